/*
 * Exposes a zero constant; its static block also reads ConstantsHolder.VALUE.
 */
package unnamed;

public abstract class IntDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        int initTrigger = ConstantsHolder.VALUE;
    }
}
