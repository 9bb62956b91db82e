/*
 * Keeps a list of back callbacks and a map from each callback to the listener handle attached for
 * it, and runs onChanged after every removal so the owner can recheck state such as
 * hasEnabledCallbacks. The list is copy-on-write, so iterating it while callbacks are removed does
 * not fail.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final Runnable onChanged;
    public final CopyOnWriteArrayList callbacks;
    public final HashMap handles;

    public final boolean hasEnabledCallbacks() {
        for (Object callback : this.callbacks) {
            if (((CallbackWrapper) (OnBackCallback) callback).enabledState.isEnabled()) {
                return true;
            }
        }

        return false;
    }

    public CallbackRegistry(Runnable onChanged) {
        this.onChanged = onChanged;
        this.callbacks = new CopyOnWriteArrayList();
        this.handles = new HashMap();
    }

    public final void removeCallback(OnBackCallback callback) {
        this.callbacks.remove(callback);
        CallbackHandle handle = (CallbackHandle) this.handles.remove(callback);
        if (handle != null) {
            handle.source.removeListener(handle.listener);
            handle.listener = null;
        }

        this.onChanged.run();
    }
}
