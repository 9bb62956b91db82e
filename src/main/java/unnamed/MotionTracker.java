package unnamed;

/** The tracker a MotionEventQueue keeps beside its pending events. */
public final class MotionTracker {
}
