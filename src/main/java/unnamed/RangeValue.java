package unnamed;

/** The value a TimeRange holds over its start and end. */
public final class RangeValue {
}
