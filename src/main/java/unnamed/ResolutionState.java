/*
 * Abstract state whose only member gives the resolved ComponentHolder.
 */
package unnamed;

/**
 * A state of a resolution; its result is the resolved component (PendingResolution has none yet).
 */
public abstract class ResolutionState {
    public abstract ComponentHolder result();
}
