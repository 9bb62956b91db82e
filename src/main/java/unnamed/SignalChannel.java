/*
 * A single-method channel; each implementation decides what signal does.
 */
package unnamed;

/** One of a ChannelPair's two channels, which DelayedRunner signals. */
public interface SignalChannel {
    void signal();
}
