/*
 * A primitive int iterator: callers check hasNext before nextInt, which avoids boxing; kind is
 * stored for subclasses.
 */
package unnamed;

/** An iterator over ints (IntRangeIterator); keeps the int its subclass hands it. */
public abstract class IntIteratorBase {
    public final int kind;

    protected IntIteratorBase(int kind) {
        this.kind = kind;
    }

    public abstract boolean hasNext();

    public abstract int nextInt();
}
