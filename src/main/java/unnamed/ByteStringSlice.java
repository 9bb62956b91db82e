/*
 * Exposes a window of a shared byte array as a byte string: offset and length pick the bytes, and
 * every read adds offset to the index into the backing array.
 */
package unnamed;

public final class ByteStringSlice extends LiteralBytes {
    public final int length;


    public final int offset;

    public ByteStringSlice(byte[] bArr, int i, int i2) {
        super(bArr);
        // Checks start i and end i + i2 against the array length before the window is stored, so
        // later reads can trust offset and length.
        LiteralBytes.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // The OR is negative exactly when i < 0 or i >= length, so one test covers both bounds;
        // for example, length 4 and i 4 gives 4 - 5 = -1.
        if (((i2 - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(MiscUtils.concatWithInt(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringFormatter.format("Index > length: ", ", ", i, i2));
        }
        return this.bytes[this.offset + i];
    }

    @Override
    public final void copyTo(byte[] bArr, int i) {
        // Copies i bytes, taken from this slice's start in the backing array, to the front of
        // bArr.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }


    @Override
    public final byte immutableByteAt(int i) {
        // Unlike byteAt, this does no bounds check, so callers must pass an index below length.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
