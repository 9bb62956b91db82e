/*
 * Subclasses track a filled length, grow storage on ensureCapacity and return the finished array
 * from toArray.
 */
package unnamed;

/** A growable primitive array (FloatArrayBuilder): its filled length, growth and finished copy. */
public abstract class FloatBuilderBase {
    public abstract Object toArray();

    public abstract void ensureCapacity(int i);

    public abstract int length();
}
