package unnamed;

/** The lifecycle events LifecycleEventOrdinals maps to its switch cases. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
