/*
 * Declares what a primitive array builder must do: reserve room for at least a given count, report
 * how many elements it holds, and produce the finished value.
 */
package unnamed;

/** A growable primitive array builder: ByteArrayBuilder grows its buffer and builds the array value. */
public abstract class ArrayBuilderBase {
    public abstract Object build();

    public abstract void ensureCapacity(int minCapacity);

    public abstract int size();
}
