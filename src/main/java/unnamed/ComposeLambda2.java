/*
 * Holds a tooltip anchor, position provider, calendar item range, modifier and elevation, and
 * passes all of them to ContentLayout.show when invoked as a two-argument function. The kind field
 * is set by whichever constructor ran. It selects either a path that first checks with the
 * composer or a path that always calls show.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final TooltipAnchorPosition anchorPosition;
    public final PlainTooltipPositionProvider positionProvider;
    public final CalendarItemRange itemRange;
    public final Modifier modifier;
    public final ButtonElevation elevation;

    // The extra int only selects the second variant; its value is not used.
    public ComposeLambda2(TooltipAnchorPosition anchorPosition, PlainTooltipPositionProvider positionProvider, CalendarItemRange itemRange, Modifier modifier, ButtonElevation elevation, int variant) {
        this.kind = 1;
        this.anchorPosition = anchorPosition;
        this.positionProvider = positionProvider;
        this.itemRange = itemRange;
        this.modifier = modifier;
        this.elevation = elevation;
    }
    public ComposeLambda2(TooltipAnchorPosition anchorPosition, PlainTooltipPositionProvider positionProvider, CalendarItemRange itemRange, Modifier modifier, ButtonElevation elevation) {
        this.kind = 0;
        this.anchorPosition = anchorPosition;
        this.positionProvider = positionProvider;
        this.itemRange = itemRange;
        this.modifier = modifier;
        this.elevation = elevation;
    }
    /**
     * p1 must be an x01, and for kind 0 it must also be an ml2. p2 must be an Integer. Both
     * branches return Unit.INSTANCE.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                x01 composer = (x01) p1;
                Object obj = p2;
                boolean z = false;
                int intValue = ((Integer) obj).intValue();
                // z is false only when the low two bits of the flags equal 2. For example, flags 2
                // gives R(0, false) and flags 3 gives R(1, true). A false result from R skips show
                // and calls U instead.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ml2 composerImpl = (ml2) composer;
                if (composerImpl.R((intValue & 1) != 0 ? 1 : 0, z)) {
                    ContentLayout.show(this.anchorPosition, this.positionProvider, this.itemRange, this.modifier, this.elevation, composerImpl, 48);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                x01 composer2 = (x01) p1;
                Integer num = (Integer) p2;
                // Unboxing throws on a null Integer. Otherwise the value is discarded, and show
                // always runs with pma.E(49) instead of the constant 48.
                num.intValue();
                ContentLayout.show(this.anchorPosition, this.positionProvider, this.itemRange, this.modifier, this.elevation, composer2, pma.E(49));
                return Unit.INSTANCE;
            }
        }
    }
}
