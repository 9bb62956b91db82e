/*
 * Static helpers that add an integer's printed length or computed size to fixed offsets, append a
 * prefix, value and suffix to a builder, and test the low three bits of an int.
 */
package unnamed;

public abstract class AppendHelpers {
    public static int lengthSum(int value, int base) {
        // String.valueOf counts the minus sign, so lengthSum(-42, 3) gives 3 + 3 = 6.
        return String.valueOf(value).length() + base;
    }

    public static int sizeSum(int value, int base, int extra) {
        return NumberUtils.computeSize(value) + base + extra;
    }

    public static int sizeSumOfThree(int value, int base, int extra1, int extra2) {
        return NumberUtils.computeSize(value) + base + extra1 + extra2;
    }

    public static String appendIntAndBuild(StringBuilder sb, String prefix, int value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        // The result is the builder's whole content, including anything it held before the three
        // appends.
        return sb.toString();
    }

    public static void appendDouble(StringBuilder sb, String prefix, double value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    // True when the low three bits are 4, or 3 when the flag is set
    public static boolean isEndMarker(int extent, boolean reverse) {
        // For example, extent 11 has low bits 3, so it matches only when reverse is true, while 12
        // (low bits 4) always matches.
        return (extent & 7) == 4 || (reverse && (extent & 7) == 3);
    }
}
