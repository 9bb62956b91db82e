/*
 * An immutable wrapper that keeps the given byte array by reference, without copying it.
 */
package unnamed;

/** The bytes ByteArrayBuilder builds. */
public final class ByteArrayValue {
    public final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
