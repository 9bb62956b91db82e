package unnamed;

/** One item a MeasureWrapperList holds. */
public final class MeasureItem {
}
