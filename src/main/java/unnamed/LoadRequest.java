/*
 * Declares a load's lifecycle: begin and clear it, then ask whether it is running, complete,
 * cleared or has its resource set.
 */
package unnamed;

/** A load that can be begun, cleared and asked for its state. */
public interface LoadRequest {
    boolean isResourceSet();

    boolean isEquivalentTo(LoadRequest other);

    void clear();

    boolean isCleared();

    boolean isComplete();

    boolean isRunning();

    void begin();
}
