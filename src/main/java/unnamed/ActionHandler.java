/*
 * Abstract handler that processes ActionEvent objects and, when invokeCallback runs, passes itself
 * to an optional callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ActionHandler {
    public Function1 callback;

    public Function1 getCallback() {
        return this.callback;
    }

    /**
     * The callback is read through getCallback, so a subclass that overrides it decides which
     * callback fires; nothing happens when it returns null.
     */
    public final void invokeCallback() {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public abstract void handle(ActionEvent event);

    public void setCallback(HandlerCallback callback) {
        this.callback = callback;
    }
}
