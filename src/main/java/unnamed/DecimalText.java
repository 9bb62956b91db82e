/*
 * Formats a float to one decimal place with the root locale, so the separator is always a dot.
 */
package unnamed;

import java.util.Locale;

/**
 * Writes a float with one decimal, as SizeValue prints its width and height.
 */
public final class DecimalText {
    private DecimalText() {
    }

    public static String format(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
