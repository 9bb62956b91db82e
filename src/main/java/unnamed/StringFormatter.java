/*
 * join concatenates its parts in order, so ("Size ", "x", 3, 4) gives "Size 3x4". appendColor
 * writes ColorValue.describe's text into the given builder, then appends next.
 */
package unnamed;

/** Builds messages of two numbers: prefix, first, separator, second; appendColor adds a colour and the text after it. */
public abstract class StringFormatter {
    public static String join(String prefix, String separator, int first, int second) {
        return prefix + first + separator + second;
    }

    public static void appendColor(long color, String next, StringBuilder sb) {
        sb.append(ColorValue.describe(color));
        sb.append(next);
    }
}
