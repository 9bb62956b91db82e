/*
 * Passes every argument straight on to PaywallComposablesKt.DefaultPaywall, including the caller's
 * composer and change flags, so the paywall becomes part of the caller's composition rather than a
 * separate one.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's own paywall, called with the caller's composer. */
public final class ScreenSupport {

    public static void defaultPaywall(String placementId, Function0<Unit> onDismiss, boolean embedded,
            PaywallViewModel viewModel, Composer composer, int changed) {
        PaywallComposablesKt.DefaultPaywall(placementId, onDismiss, embedded, viewModel, composer, changed);
    }
}
