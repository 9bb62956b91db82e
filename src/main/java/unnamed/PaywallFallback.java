/*
 * A composable lambda object: when Compose invokes it with a composer and change bits, it draws
 * the default paywall in embedded mode for the held placement and view model.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's own paywall inside the SDK's paywall host, drawn while the SDK's paywall is not there;
 * the host closes the screen.
 */
public final class PaywallFallback implements Function2<Composer, Integer, Unit> {
    public final PaywallPlacement placement;
    public final PaywallViewModel viewModel;

    public PaywallFallback(PaywallPlacement placement, PaywallViewModel viewModel) {
        this.placement = placement;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the change bits and the composer allow skipping, the previous output is kept;
        // otherwise the paywall is composed again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes embedded=true and a dismiss lambda that does nothing, so the paywall never
            // closes itself.
            ScreenSupport.defaultPaywall(placement.getPlacementId(), () -> Unit.INSTANCE, true, viewModel, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
