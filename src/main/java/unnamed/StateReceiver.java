/*
 * Takes DeferredRunnable's cancelled and completed flags in one update call.
 */
package unnamed;

/** Receives DeferredRunnable's cancelled and completed flags (its kind 1). */
public interface StateReceiver {
    void update(boolean cancelled, boolean completed);
}
