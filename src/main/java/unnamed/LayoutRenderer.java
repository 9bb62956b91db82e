/*
 * Function2 adapter that lets a composer call ComposeTabRow with the layout values captured here.
 * invoke casts its first argument to UiComposer, ignores the second argument, and always returns
 * Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutRenderer implements Function2 {
    public final EnumKind renderer;
    public final float spacing;
    public final Pair startOffset;
    public final Pair endOffset;
    public final Pair scaleRange;

    /**
     * defaultMask is accepted but not stored, so it has no effect on later calls.
     */
    public LayoutRenderer(EnumKind renderer, float spacing, Pair startOffset, Pair endOffset, Pair scaleRange, int defaultMask) {
        this.renderer = renderer;
        this.spacing = spacing;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scaleRange = scaleRange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer)composerArg;
        // The changed flags come from ChangedFlags.update(1) on every call, not from changedArg.
        int changedFlags = ChangedFlags.update(1);
        // The captured renderer, spacing, start and end offsets and scale range are passed through
        // unchanged on every recomposition.
        ResultUtils.ComposeTabRow(this.renderer, this.spacing, this.startOffset, this.endOffset, this.scaleRange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
