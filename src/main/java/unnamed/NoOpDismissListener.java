package unnamed;

import android.content.DialogInterface;

/**
 * A no-op OnDismissListener that does nothing when the dialog is dismissed.
 */
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    /**
     * The dialog argument is never read, so any dialog may be passed in.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
