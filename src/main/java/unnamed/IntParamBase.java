/*
 * Stores a single int, fixed at construction, for subclasses.
 */
package unnamed;

/**
 * Base holding one int, which ZeroBase sets to 0.
 */
public class IntParamBase {
    public final int value;

    public IntParamBase(int value) {
        this.value = value;
    }
}
