/*
 * Wraps a byte array and gives it equality and hashing by content. copyOf copies the array on the
 * way in and toByteArray copies it on the way out. The public constructor and the public bytes
 * field share the caller's array as given. concat joins two instances through copyOf, and byteAt
 * reads one byte after a single combined bounds check.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ByteString {
    public static final ByteString EMPTY;
    /**
     * Stored as passed to the constructor, so changes to that array show through this instance.
     */
    public final byte[] bytes;

    static {
        EMPTY = new ByteString(new byte[0]);
    }

    public ByteString(final byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Copies the input so later writes to the caller's array do not reach the result; a
     * zero-length input gets a fresh empty array and skips the copy.
     */
    public static ByteString copyOf(final byte[] array) {
        int length;
        final int len = length = array.length;
        byte[] dest = null;
        byte[] bytes;
        if (length != 0) {
            dest = new byte[length];
            bytes = dest;
            System.arraycopy(array, 0, dest, 0, len);
        }
        else {
            bytes = new byte[0];
        }
        return new ByteString(bytes);
    }

    public static int mask(final byte b) {
        final int[] keys = {};
        final int k0 = keys[0];
        final int k1 = keys[1];
        final int k2 = keys[2];
        final int k3 = keys[3];
        final int k4 = keys[4];
        final int k5 = keys[5];
        final int k6 = keys[6];
        final int k7 = keys[7];
        final int mixed = LayoutMath.combine(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
        return b & (k7 % 837626799 ^ mixed);
    }

    /**
     * Returns a new array on each call, so callers may change it without affecting this instance.
     */
    public final byte[] toByteArray() {
        final byte[] array = this.bytes;
        final int len = array.length;
        if (len == 0) {
            return new byte[0];
        }
        if (len == 0) {
            return new byte[0];
        }
        final byte[] dest = new byte[len];
        System.arraycopy(array, 0, dest, 0, len);
        return dest;
    }

    public final byte byteAt(final int index) {
        final byte[] array = this.bytes;
        final int length = array.length;
        // One test covers both bounds: a negative index makes the OR negative, and index >= length
        // makes length - (index + 1) negative. For length 4, index 4 gives 4 - 5 = -1 and fails,
        // while index 3 gives 0 | 3 = 3 and passes.
        if ((length - (index + 1) | index) < 0) {
            // A negative index gets a message carrying only the index; an index past the end also
            // carries the length.
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(AppendHelpers.digitCountPlus(index, 11)).append(EncodedStrings.decode("")).append(index).toString());
            }
            final StringBuilder builder = new StringBuilder(AppendHelpers.digitCountPlus(length, AppendHelpers.digitCountPlus(index, 18)));
            final String prefix = EncodedStrings.decode("");
            final String separator = EncodedStrings.decode("");
            throw new ArrayIndexOutOfBoundsException(builder.append(prefix).append(index).append(separator).append(length).toString());
        }
        else {
            return array[index];
        }
    }

    /**
     * Decodes the whole array with the charset whose name comes from EncodedStrings.decode;
     * Charset.forName throws if that name is not supported.
     */
    public final String asString() {
        return new String(this.bytes, Charset.forName(EncodedStrings.decode("")));
    }

    /**
     * This instance's bytes come first and the argument's follow; copyOf then copies the joined
     * array again, so the result shares no array with either input.
     */
    public final ByteString concat(final ByteString byteString) {
        final byte[] bytes = byteString.bytes;
        final int length = bytes.length;
        final byte[] bytes2 = this.bytes;
        final int length2 = bytes2.length;
        final byte[] dest = new byte[length2 + length];
        System.arraycopy(bytes2, 0, dest, 0, length2);
        System.arraycopy(bytes, 0, dest, length2, length);
        return copyOf(dest);
    }

    @Override
    public final boolean equals(final Object o) {
        // equals and hashCode both go through Arrays by content, so instances over equal bytes
        // match and hash alike as map keys.
        return o instanceof ByteString && Arrays.equals(this.bytes, ((ByteString)o).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        final int[] keys = {};
        final int k0 = keys[0];
        final int k1 = keys[1];
        final int k2 = keys[2];
        final int k3 = keys[3];
        final int k4 = keys[4];
        final int k5 = keys[5];
        final int k6 = keys[6];
        final int k7 = keys[7];
        final int mixed = LayoutMath.combine(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
        final int extra = k7 % 981766422;
        final String string = Arrays.toString(this.bytes);
        final StringBuilder sb = new StringBuilder(String.valueOf(string).length() + (extra ^ mixed));
        sb.append(EncodedStrings.decode(""));
        sb.append(string);
        sb.append(EncodedStrings.decode(""));
        return sb.toString();
    }
}
