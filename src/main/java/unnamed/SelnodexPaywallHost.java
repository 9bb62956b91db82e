/*
 * Lets Java code show the SDK's paywall composable for a placement by forwarding every argument,
 * including the composer, unchanged to SelnodexPaywallContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The SDK's paywall of a placement, called with the caller's composer. */
public final class SelnodexPaywallHost {

    /**
     * changed carries the caller's Compose change bits and is passed through as is.
     */
    public static void content(String placementId, Function0<Unit> onDismiss, Function1 onPurchase, Function1 onRestore,
            Function2 fallbackContent, Composer composer, int changed) {
        PaywallComposablesKt.SelnodexPaywallContent(placementId, onDismiss, onPurchase, onRestore, fallbackContent,
                composer, changed);
    }
}
