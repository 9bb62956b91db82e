package unnamed;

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

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // The last parts of a toString body: appends them and builds the string.
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }
}
