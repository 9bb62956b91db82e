/*
 * The private constructor leaves of() as the only way in, and of() copies the input, so later
 * writes to the caller's array can't reach it; a null array fails on data.length.
 */
package unnamed;

import java.util.Arrays;

/**
 * Bytes that can't change after creation: of() keeps its own copy (MessageHeaders' encoded headers).
 */
public final class ImmutableBytes {
    private final byte[] data;

    private ImmutableBytes(byte[] data) {
        this.data = data;
    }

    public static ImmutableBytes of(byte[] data) {
        return new ImmutableBytes(Arrays.copyOf(data, data.length));
    }
}
