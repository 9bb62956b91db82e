package unnamed;

/** Builds messages of two numbers: prefix, first, separator, second. */
public abstract class StringFormatter {
    public static String join(String prefix, String separator, int first, int second) {
        return prefix + first + separator + second;
    }
}
