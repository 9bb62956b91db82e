/*
 * Immutable pair of a stroke width and a Brush, with value equality, a matching hash and a
 * readable text form.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class BorderStroke {
    public final Brush brush;
    public final float width;

    public BorderStroke(float width, Brush colorStyle) {
        this.width = width;
        this.brush = colorStyle;
    }

    @Override
    public final boolean equals(Object otherObj) {
        boolean result = false;
        if (this == otherObj) {
            return true;
        }
        if (otherObj instanceof BorderStroke) {
            BorderStroke other = (BorderStroke) otherObj;
            float otherWidth = other.width;
            // The width is compared with FloatConfig.areEqual rather than ==, and the brushes with
            // their own equals; both must match for the strokes to be equal.
            if (FloatConfig.areEqual(this.width, otherWidth) && this.brush.equals(other.brush)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the width's raw float bits, scaled by 31, with the brush's hash.
        int hashCode = Float.floatToIntBits(this.width) * 31;
        Brush colorStyle = this.brush;
        return colorStyle.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + FloatConfig.toText(this.width) + ", brush=" + this.brush + ")";
    }
}
