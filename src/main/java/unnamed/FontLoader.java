package unnamed;

import android.graphics.Rect;

/**
 * Measuring helpers for stacked text.
 */
public final class FontLoader {
    private FontLoader() {
    }

    // Adds one line of the stack: its glyph height and the gap after it.
    public static int accumulateHeight(Rect bounds, int total, int gap) {
        return total + bounds.height() + gap;
    }

    // The baseline of a line set gap below top: one glyph height lower.
    public static int baselineBelow(Rect bounds, int top, int gap) {
        return top + gap + bounds.height();
    }

    // Appends the four parts in order (toString bodies of the library's value classes).
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }
}
