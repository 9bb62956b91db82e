/*
 * Holds the arguments of one PaywallScreen call so the composer can run it again. When invoked, it
 * passes the stored placement, onDismiss and change flags back in, together with the composer it
 * is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs PaywallScreen again when its scope is invalidated; kind 0 is the early exit before the
 * placement's state arrived, kind 1 the normal one.
 */
public final class PaywallRestart implements Function2<Composer, Integer, Unit> {
    public final PaywallPlacement placement;
    public final Function0<Unit> onDismiss;
    public final int changed;
    /**
     * The constructor stores kind, but invoke makes the same call whichever kind it holds.
     */
    public final int kind;

    public PaywallRestart(PaywallPlacement placement, Function0<Unit> onDismiss, int changed, int kind) {
        this.placement = placement;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The low bit is set on the stored flags. PaywallScreen's skip test masks with 0x13, so
        // flags that keep that bit never equal 18, and the body runs again.
        PaywallScreens.PaywallScreen(placement, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
