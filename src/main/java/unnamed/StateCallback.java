/*
 * Receives the cancelled and completed flags together in one call.
 */
package unnamed;

/** Told DeferredRunnable's cancelled and completed flags through a CallbackHolder. */
public interface StateCallback {
    void onStateChanged(boolean cancelled, boolean completed);
}
