/*
 * Holds a network's size as an immutable int set by the constructor.
 */
package unnamed;

/** The network an ObservableValue belongs to; each value starts with its own, made with size 1. */
public final class ValueNetwork {
    public final int size;

    public ValueNetwork(int size) {
        this.size = size;
    }
}
