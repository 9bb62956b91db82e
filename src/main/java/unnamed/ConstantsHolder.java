/*
 * Copies ColorValue.LONG_VALUE into DEFAULT_VALUE once, when the class initializes.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final long DEFAULT_VALUE;
    static {
        int i = ColorValue.INT_VALUE;
        DEFAULT_VALUE = ColorValue.LONG_VALUE;
    }
}
