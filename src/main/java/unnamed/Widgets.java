/*
 * Forwards all its arguments unchanged to PaywallComposablesKt.ErrorDialog, so Java callers supply
 * the composer and change flags themselves.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's error dialog, called with the caller's composer. */
public final class Widgets {

    public static void errorDialog(String title, String message, Function0<Unit> onDismiss, Composer composer, int changed) {
        PaywallComposablesKt.ErrorDialog(title, message, onDismiss, composer, changed);
    }
}
