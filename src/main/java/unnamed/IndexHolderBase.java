/*
 * Stores one int index, fixed at construction, for subclasses to read.
 */
package unnamed;

/** Holds the index its subclass hands it (ZeroIndexHolder: 0). */
public class IndexHolderBase {
    public final int index;

    public IndexHolderBase(int index) {
        this.index = index;
    }
}
