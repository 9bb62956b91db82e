/*
 * An immutable pair of two SignalChannel references fixed at construction; the class adds no
 * behaviour.
 */
package unnamed;

/** Two channels; DelayedRunner signals one of them by its kind. */
public final class ChannelPair {
    public final SignalChannel first;
    public final SignalChannel second;

    public ChannelPair(SignalChannel first, SignalChannel second) {
        this.first = first;
        this.second = second;
    }
}
