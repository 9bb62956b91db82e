/*
 * Wraps a MeasureItem array, keeping the given array reference.
 */
package unnamed;

public final class MeasureWrapperList implements MeasureWrapper {
    public final MeasureItem[] items;
    
    public MeasureWrapperList(MeasureItem[] items) {
        this.items = items;
    }
}
