/*
 * Stores the arguments of one ContentLayouts.render call so that a composer can replay the call
 * later through the Function2 interface.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final LayoutContent layoutState;
    public final Modifier modifier;
    public final Function2 header;
    public final Function2 footer;
    public final SurfaceShape shape;
    public final long startOffset;
    public final long endOffset;

    public ComposeContentWrapper(LayoutContent layoutState, Modifier modifier, Function2 header, Function2 footer, SurfaceShape shape, long startOffset, long endOffset, int i) {
        this.layoutState = layoutState;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.shape = shape;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // The caller's flags are not passed on; render always receives changedFlags(1) with the
        // stored layout, modifier, slots, shape and offsets.
        ContentLayouts.render(this.layoutState, this.modifier, this.header, this.footer, this.shape, this.startOffset, this.endOffset, (ComposerBox) p0, SharedFlowFactory.changedFlags(1));
        return Unit.INSTANCE;
    }
}
