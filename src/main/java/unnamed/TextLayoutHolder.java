/*
 * Wraps styled text and its layout settings into one ic1 object built at construction, and keeps
 * an int as baseline. Many ic1 slots get fixed values: Integer.MIN_VALUE, -Float.MAX_VALUE, null,
 * or zero.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutHolder {
    public static final ni DEFAULT_STYLE = new ni(3);
    public final ic1 layout;
    public final int baseline;

    public TextLayoutHolder(
            SpannableStringBuilder text,
            Layout.Alignment alignment,
            float spacingMultiplier,
            int spacingAdd,
            float spacingSubtract,
            int color,
            boolean hasShadow,
            int maxLines,
            int ellipsizedLines) {
        // falls back to opaque black when hasShadow is false
        int shadowColor = hasShadow ? maxLines : -16777216;
        // Argument order matters: spacingAdd follows a literal 0 in the sixth slot, and hasShadow
        // and shadowColor fill the fourteenth and fifteenth slots.
        this.layout = new ic1(
                text,
                alignment,
                null,
                null,
                spacingMultiplier,
                0,
                spacingAdd,
                spacingSubtract,
                color,
                Integer.MIN_VALUE,
                -3.4028235E38F,
                -3.4028235E38F,
                -3.4028235E38F,
                hasShadow,
                shadowColor,
                Integer.MIN_VALUE,
                0.0f,
                0
        );
        this.baseline = ellipsizedLines;
    }
}
