/*
 * Keeps one immutable int that the subclass chooses when it calls the constructor.
 */
package unnamed;

/**
 * Base holding one int, which DefaultBase sets to 0.
 */
public class BaseHolder {
    public final int value;

    public BaseHolder(int value) {
        this.value = value;
    }
}
