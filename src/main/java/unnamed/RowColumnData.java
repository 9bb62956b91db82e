/*
 * Parent data with one mutable cross-axis alignment, which is null until set.
 */
package unnamed;

/** A Row or Column child's parent data; ValueWrapperFactory sets its cross-axis alignment. */
public final class RowColumnData {
    public HorizontalCrossAxis crossAxisAlignment;
}
