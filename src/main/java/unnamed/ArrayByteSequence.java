/*
 * Presents a slice of a byte array, given by offset and length, as a fixed-size byte sequence over
 * the same array rather than a copy. The constructor checks the slice against the array, and
 * reads, sub-ranges, copies, buffers, output and hashing all add the stored offset to the caller's
 * index. Comparison takes a direct array path when the other side is a ByteBackedSequence or
 * another ArrayByteSequence; otherwise it compares substrings or hands the check to the other
 * sequence.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ArrayByteSequence extends FixedSizeAdapter {
    public final int length;
    public final int offset;
    public final byte[] bytes;

    public ArrayByteSequence(byte[] array, int offset, int length) {
        checkRange(offset, offset + length, array.length);
        this.bytes = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean compareItems(ByteSequence other, int otherOffset, int length) {
        if (length <= other.size()) {
            int otherEnd = otherOffset + length;

            if (otherEnd <= other.size()) {
                byte[] thisArray = this.bytes;
                int thisOffset = this.offset;

                if (other instanceof ByteBackedSequence) {
                    byte[] thatArray = ((ByteBackedSequence) other).bytes;
                    return rangeEquals(thisOffset, otherOffset, length, thisArray, thatArray);
                } else {
                    if (other instanceof ArrayByteSequence) {
                        ArrayByteSequence otherSequence = (ArrayByteSequence) other;
                        byte[] thatArray = otherSequence.bytes;
                        // Another ArrayByteSequence has its own offset into its array, so that
                        // offset is added; e.g. its offset 4 with otherOffset 2 starts the
                        // comparison at index 6 of its array.
                        return rangeEquals(thisOffset, otherSequence.offset + otherOffset, length, thisArray, thatArray);
                    } else {
                        return other.substring(otherOffset, otherEnd).equals(this.substring(0, length));
                    }
                }
            } else {
                int otherSize = other.size();
                // The capacity is the digit counts of the three numbers plus the 24 and 2
                // characters of fixed text around them.
                StringBuilder builder = new StringBuilder(String.valueOf(otherOffset).length() + 24 + String.valueOf(length).length() + 2 + String.valueOf(otherSize).length());
                StringHelpers.appendFields(builder, "Ran off end of other: ", otherOffset, ", ", length);
                ErrorLogger.log(StringHelpers.appendAndBuild(builder, ", ", otherSize));
                return false;
            }
        } else {
            int lengthDigits = String.valueOf(length).length();
            int ownLength = this.length;
            throw new IllegalArgumentException((new StringBuilder(lengthDigits + 18 + String.valueOf(ownLength).length())).append("Length too large: ").append(length).append(ownLength).toString());
        }
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ByteSequence subSequence(int startIndex, int endIndex) {
        // Both sub-range methods return the shared EMPTY sequence for a zero-length range and
        // otherwise a new view on the same array; e.g. offset 10 with range 2..5 gives a view at
        // offset 12 of length 3.
        int subLength = checkRange(startIndex, endIndex, this.length);
        return (ByteSequence)(subLength == 0 ? EMPTY : (ByteSequence)(new ArrayByteSequence(this.bytes, this.offset + startIndex, subLength)));
    }

    @Override
    public final ByteSequence substring(int startIndex, int endIndex) {
        int substringLength = checkRange(startIndex, endIndex, this.length);
        return (ByteSequence)(substringLength == 0 ? EMPTY : (ByteSequence)(new ArrayByteSequence(this.bytes, this.offset + startIndex, substringLength)));
    }

    @Override
    public final void copyTo(int sourceOffset, int destOffset, int size, byte[] dest) {
        System.arraycopy(this.bytes, this.offset + sourceOffset, dest, destOffset, size);
    }

    @Override
    public final ByteBuffer asReadOnlyBuffer() {
        return ByteBuffer.wrap(this.bytes, this.offset, this.length).asReadOnlyBuffer();
    }

    @Override
    public final void writeTo(ByteOutput output) {
        output.writeBytes(this.bytes, this.offset, this.length);
    }

    @Override
    public final boolean equalsSequence(ByteSequence other) {
        // If other is neither array-backed type, the check is passed to other's own
        // equalsSequence, so that type chooses how to compare; otherwise the whole of this
        // sequence is compared from other's start.
        if (!(other instanceof ByteBackedSequence) && !(other instanceof ArrayByteSequence)) {
            return other.equalsSequence(this);
        } else {
            int size = this.size();
            return this.compareItems(other, 0, size);
        }
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        return HashHelper.hashBytes(h, this.offset + offset, length, this.bytes);
    }

    @Override
    public final ByteStringFactory asByteString() {
        return ByteStringFactory.copyFrom(this.bytes, this.offset, this.length);
    }
}
