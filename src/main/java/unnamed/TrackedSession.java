package unnamed;

/** The session a SessionTracker currently follows. */
public abstract class TrackedSession {
}
