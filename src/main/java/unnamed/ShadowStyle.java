/*
 * Value type for a shadow, defined by radius, vertical offset and color, with equality, hashing
 * and text built from those three fields.
 */
package unnamed;

public final class ShadowStyle {
    public final float offsetY;
    public final int color;
    public final float radius;

    public ShadowStyle(float radius, float offsetY, int color) {
        this.radius = radius;
        this.offsetY = offsetY;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle shadowStyle = (ShadowStyle) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the floatToIntBits values used in hashCode.
        return Float.compare(this.radius, shadowStyle.radius) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(this.offsetY, shadowStyle.offsetY) == 0 && this.color == shadowStyle.color;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the same order that equals compares them.
        return ((Float.floatToIntBits(this.radius) * 31 + Float.floatToIntBits(0.0f)) * 31 + Float.floatToIntBits(this.offsetY)) * 31 + this.color;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Shadow(radius=").append(this.radius).append("").append(this.offsetY).append(", color=")
                .append(this.color).append(")").toString();
    }
}
