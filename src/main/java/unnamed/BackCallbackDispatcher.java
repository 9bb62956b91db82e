/*
 * Routes an Android back-invoked event to one target object, chosen by an integer kind fixed at
 * construction: kind 0 invokes a Kotlin function, 1 dismisses, 2 calls onBack, and any other value
 * runs a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallbackDispatcher implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The target must have the type matching kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                Function0 function = (Function0) target;
                // Only the kind 0 branch checks the target for null.
                if (function != null) {
                    function.invoke();
                }
                return;
            }
            case 1: {
                ((Dismissable) target).dismiss();
                return;
            }
            case 2:
                ((Callback) target).onBack();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }

}
