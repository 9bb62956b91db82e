/*
 * Holds a public, replaceable array of listener slots, which stays null until it is assigned.
 */
package unnamed;

/**
 * The listener slots a SlotRef points into.
 */
public final class TrackGroup {
    public CallbackListener[] listeners;
}
