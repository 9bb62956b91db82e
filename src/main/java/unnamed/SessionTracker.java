/*
 * Holds a tracker's name, clock and executor, two listeners created with this tracker and the tags
 * 0 and 1, and a current session that starts null.
 */
package unnamed;

public final class SessionTracker {

    public final String name;
    public final ClockSource clock;
    public final Executor2 config;
    /**
     * Field initializers run before the constructor body, so both listeners receive this tracker
     * before name, clock and config are assigned.
     */
    public final TrackerListener startListener = new TrackerListener(this, 0);
    public final TrackerListener stopListener = new TrackerListener(this, 1);
    public TrackedSession session;

    public SessionTracker(String name, ClockSource range, Executor2 context) {

        this.name = name;
        this.clock = range;
        this.config = context;

    }

}
