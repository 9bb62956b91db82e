package unnamed;

/** A wrapper of measure items (MeasureWrapperList holds them in an array). */
public interface MeasureWrapper {
}
