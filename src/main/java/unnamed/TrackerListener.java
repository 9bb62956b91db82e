/*
 * Both fields are fixed at construction, so a listener never switches between handling starts and
 * handling stops.
 */
package unnamed;

/** One of SessionTracker's two listeners; kind 0 hears starts and kind 1 stops. */
public final class TrackerListener {
    public final SessionTracker tracker;
    public final int kind;

    public TrackerListener(SessionTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
