/*
 * Wraps a size packed into one long, with the width's float bits in the high 32 bits and the
 * height's in the low 32. The static helpers work on raw packed longs, so callers need not create
 * the wrapper. One reserved packed value marks an unspecified size.
 */
package unnamed;

public final class SizeValue {
    public final long packedValue;

    public static final float getWidth(long packed) {
        // The int cast drops the sign-extended high bits from the arithmetic shift, leaving
        // exactly the width's bits.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SizeValue) && this.packedValue == ((SizeValue) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        long packed = this.packedValue;
        // Folds the high half into the low half, as Long.hashCode does.
        return (int) ((packed >>> 32) ^ packed);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }

    public static String format(long packed) {
        // the packed pair of NaN values marks an unspecified size
        if (packed != 9205357640488583168L) {
            return "Size(" + DecimalText.format(Float.intBitsToFloat((int) (packed >> 32))) + ", " + DecimalText.format(Float.intBitsToFloat((int) (packed & 4294967295L))) + ")";
        }
        return "Size.Unspecified";
    }

    public SizeValue(long packed) {
        this.packedValue = packed;
    }

    public static final boolean isEqual(long packed, long other) {
        return packed == other;
    }

    public static final boolean isUnspecifiedOrEmpty(long packed) {
        // True for the unspecified value or when either side is zero, negative or NaN, because NaN
        // fails the > 0 test.
        if (packed != 9205357640488583168L && Float.intBitsToFloat((int) (packed >> 32)) > 0.0f && Float.intBitsToFloat((int) (packed & 4294967295L)) > 0.0f) {
            return false;
        }
        return true;
    }

    public static final float getMinDimension(long packed) {
        // The mask clears each sign bit, so this returns the smaller absolute dimension; width -3
        // and height 2 give 2.
        return Math.min(Float.intBitsToFloat((int) ((packed >> 32) & 2147483647L)), Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final float getHeight(long packed) {
        // The mask and cast keep only the low 32 bits, the height's.
        return Float.intBitsToFloat((int) (4294967295L & packed));
    }
}
