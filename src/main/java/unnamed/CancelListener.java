/*
 * Routes a dialog cancel to a target chosen by kind. Kind 0 does nothing, 1 cancels a
 * CancellableAction, 2 and 3 cancel a JavaScript alert or prompt result, and any other value calls
 * handleCancel on a ScreenHost.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface d) {
        var x = kind;
        Object target = this.target;
        switch (x) {
            case 0:
                break;
            case 1:
                ((CancellableAction)target).cancel();
                break;
            case 2:
                ((JsResult)target).cancel();
                break;
            case 3:
                ((JsPromptResult)target).cancel();
                break;
            // Only this branch checks for null. Kinds 1 to 3 call cancel directly and would throw
            // NullPointerException on a null target.
            default:
                ScreenHost viewHost = (ScreenHost)target;
                if (viewHost != null) {
                    viewHost.handleCancel();
                }
        }
    }
}
