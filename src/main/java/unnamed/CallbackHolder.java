/*
 * An immutable holder of one untyped callback object, fixed at construction.
 */
package unnamed;

/** Holds the callback that DeferredRunnable's last kind notifies. */
public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
