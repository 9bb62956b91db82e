/*
 * Static integer helpers for stacking text lines from measured bounds, plus a font-and-palette
 * shortcut and a four-part append.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.Map;

/**
 * Measuring helpers for stacked text.
 */
public final class FontLoader {
    private FontLoader() {
    }

    // Adds one line of the stack: its glyph height and the gap after it.
    public static int accumulateHeight(Rect bounds, int total, int gap) {
        // With a 40 px glyph and a gap of 10, a total of 100 becomes 150.
        return total + bounds.height() + gap;
    }

    // The baseline of a line set gap below top: one glyph height lower.
    public static int baselineBelow(Rect bounds, int top, int gap) {
        // A top of 100, a gap of 10 and a 40 px glyph put the baseline at 150.
        return top + gap + bounds.height();
    }

    // The right end of a text centred on center: half the measured width past it.
    public static int halfWidthOffset(Rect bounds, int divisor, int center) {
        // Integer division: a 101 px text with divisor 2 adds 50.
        return center + bounds.width() / divisor;
    }

    // Sets the font on the paint and reads one colour of the design's palette.
    public static Object applyFontAndGet(Context context, String font, TextPaint paint, Map map, String key) {
        paint.setTypeface(WidgetBase.loadFont(context, font));
        // The lookup is untyped, so the caller casts the colour and gets null for a missing key.
        return map.get(key);
    }

    // Appends the four parts in order (toString bodies of the library's value classes).
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }
}
