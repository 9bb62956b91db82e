/*
 * areEqual uses Float.compare, so NaN equals NaN and 0.0 differs from −0.0, unlike ==.
 */
package unnamed;

/** A dp length; BorderStroke compares two widths and prints one. */
public final class FloatConfig {
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String toText(float value) {
        return value + ".dp";
    }
}
