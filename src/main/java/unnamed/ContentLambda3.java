/*
 * Captures every argument of one ContentKt.Content call so that the call can be repeated later as
 * a two-argument function. The composer comes from the first invoke argument, and the second
 * argument is ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final float $alpha;
    public final long $colorFilter;
    public final int $defaultFlags;
    public final int $filterQuality;
    public final Modifier $modifier;
    public final long $offset;
    public final int $changed;

    public ContentLambda3(Modifier modifier, long j, float f, long j2, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$offset = j;
        this.$alpha = f;
        this.$colorFilter = j2;
        this.$filterQuality = i;
        this.$changed = i2;
        this.$defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured changed flags get their lowest bit set and go through ChangedFlags.update
        // before being passed on, so each repeat uses the same adjusted value.
        int changed = ChangedFlags.update(this.$changed | 1);
        ContentKt.Content(this.$modifier, this.$offset, this.$alpha, this.$colorFilter, this.$filterQuality, (ComposerBox) obj, changed, this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
