/*
 * Static string helpers for the widget drawings: plain concatenation, StringBuilder appends, and
 * an int equality test.
 */
package unnamed;

import android.content.Context;

/**
 * Small helpers the widget drawings share.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    // drawAlignedText compares its alignment code through this.
    public static boolean equalsValue(int value, int expected) {
        return value == expected;
    }

    /**
     * Plain Java concatenation, so a null argument appears as the text "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // A localised label followed by a suffix, e.g. "Rain" and ": " give "Rain: ".
    public static String withSuffix(Context context, int resId, StringBuilder builder, String suffix) {
        // getString resolves resId for the context's current configuration; an unknown id throws
        // Resources.NotFoundException.
        return builder.append(context.getString(resId)).append(suffix).toString();
    }

    /**
     * Returns the same builder it was given, so further appends can be chained.
     */
    public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third);
    }

    // The last parts of a toString body: appends them and builds the string.
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        // Returns the whole builder's content, not just the two appended parts.
        return sb.append(first).append(second).toString();
    }

    /**
     * The float uses StringBuilder's float text, so 2.5f and ')' append "2.5)", and 1f appends
     * "1.0" before the char.
     */
    public static String appendAndBuild(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    // The two texts followed by the char, e.g. '.', "Can't open ", url give "Can't open <url>.".
    public static String concatWithChar(char end, String first, String second) {
        // The char goes last even though it is the first parameter; (')', "a", "b") gives "ab)".
        return first + second + end;
    }
}
