/*
 * Builds small ImmutableBytes values: one shared empty instance created at class load, and tagged
 * five-byte records wrapping an int.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class MessageHeaders {

    public static final ImmutableBytes EMPTY_BYTES;

    public MessageHeaders() {
        super();
    }

    static {
        EMPTY_BYTES = ImmutableBytes.of(new byte[0]);
    }

    // Five bytes: a type byte followed by the big-endian int.
    public static final ImmutableBytes encodeTypeZero(int source) {
        return ImmutableBytes.of(ByteBuffer.allocate(5).put(((byte)0)).putInt(source).array());
    }

    /**
     * Same layout as encodeTypeZero, with a leading 1 instead of 0.
     */
    public static final ImmutableBytes encodeTypeOne(int source) {
        return ImmutableBytes.of(ByteBuffer.allocate(5).put(((byte)1)).putInt(source).array());
    }
}
