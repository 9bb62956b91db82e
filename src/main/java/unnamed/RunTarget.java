/*
 * Holds one untyped controller object, fixed at construction.
 */
package unnamed;

/** What a DelayedRunner runs against: its controller (a ChannelPair). */
public final class RunTarget {
    public final Object controller;

    public RunTarget(Object controller) {
        this.controller = controller;
    }
}
