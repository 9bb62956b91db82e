/*
 * Immutable float rectangle given by its left, top, right and bottom edges. Several methods take
 * or return a packed long holding two floats: the raw bits of the x value (or width) in the high
 * 32 bits and the y value (or height) in the low 32 bits. Every operation that changes geometry
 * returns a new instance, and nothing checks that left is at most right or top at most bottom.
 */
package unnamed;

public final class FloatRect {
    public static final FloatRect ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Half-open test: the left and top edges count as inside, the right and bottom edges do not,
     * so (0, 0, 10, 10) contains (0, 0) but not (10, 5). A NaN coordinate fails every comparison
     * and is never contained.
     */
    public final boolean containsPacked(long offset) {
        float f1 = Float.intBitsToFloat((int)(offset >> 32));
        float f2 = Float.intBitsToFloat((int)(offset & 0xffff_ffffL));
        return (f1 >= left) & (f1 < right) & (f2 >= top) & (f2 < bottom);
    }

    public final long centerPacked() {
        // For (2, 4, 6, 10) the centre is (4, 7), packed as x in the high word and y in the low
        // word.
        float centerX = left + (right - left) / 2.0f;
        float centerY = top + (bottom - top) / 2.0f;
        return ((long) Float.floatToRawIntBits(centerX) << 32)
                | (Float.floatToRawIntBits(centerY) & 0xffff_ffffL);
    }

    public final long sizePacked() {
        // Width and height come out negative when the edges are reversed; nothing clamps them.
        float width = right - left;
        float height = bottom - top;
        return ((long) Float.floatToRawIntBits(width) << 32)
                | (Float.floatToRawIntBits(height) & 0xffff_ffffL);
    }

    public final long topLeftPacked() {
        return ((long) Float.floatToRawIntBits(left) << 32)
                | (Float.floatToRawIntBits(top) & 0xffff_ffffL);
    }

    /**
     * Disjoint inputs are not special-cased: (0, 0, 5, 5) with (10, 10, 20, 20) gives (10, 10, 5,
     * 5), which isEmpty reports as empty.
     */
    public final FloatRect intersect(FloatRect other) {
        return new FloatRect(
                Math.max(left, other.left),
                Math.max(top, other.top),
                Math.min(right, other.right),
                Math.min(bottom, other.bottom)
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatRect)) return false;
        FloatRect other = (FloatRect) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashing in hashCode.
        if (Float.compare(left, other.left) != 0) return false;
        if (Float.compare(top, other.top) != 0) return false;
        if (Float.compare(right, other.right) != 0) return false;
        return Float.compare(bottom, other.bottom) == 0;
    }

    public final boolean isEmpty() {
        // A rectangle of zero width or height counts as empty, as does any rectangle with reversed
        // edges.
        return (left >= right) | (top >= bottom);
    }

    public final boolean overlaps(FloatRect other) {
        // Strict comparisons, so rectangles that only share an edge, such as (0, 0, 5, 5) and (5,
        // 0, 10, 5), do not overlap.
        return (left < other.right) & (other.left < right) & (top < other.bottom) & (other.top < bottom);
    }

    public final FloatRect translate(float dx, float dy) {
        return new FloatRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    @Override
    public final int hashCode() {
        int code = Float.floatToIntBits(left) * 31;
        code = MiscUtilsKt.hashFloat(top, code, 31);
        code = MiscUtilsKt.hashFloat(right, code, 31);
        return code + Float.floatToIntBits(bottom);
    }

    /**
     * Same result as translate, with dx taken from the high word and dy from the low word of the
     * packed offset.
     */
    public final FloatRect translatePacked(long offset) {
        float dx = Float.intBitsToFloat((int)(offset >> 32));
        float newLeft = dx + left;
        float dy = Float.intBitsToFloat((int)(offset & 0xffff_ffffL));
        float newTop = dy + top;
        float newRight = dx + right;
        float newBottom = dy + bottom;
        return new FloatRect(newLeft, newTop, newRight, newBottom);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form Rect.fromLTRB(left, top, right, bottom), each value formatted by
        // FloatFormatter.
        sb.append("Rect.fromLTRB(");
        sb.append(FloatFormatter.format(left));
        sb.append(", ");
        sb.append(FloatFormatter.format(top));
        sb.append(", ");
        sb.append(FloatFormatter.format(right));
        sb.append(", ");
        sb.append(FloatFormatter.format(bottom));
        sb.append(")");
        return sb.toString();
    }

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
}
