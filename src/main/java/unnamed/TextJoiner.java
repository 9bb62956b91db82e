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
}
