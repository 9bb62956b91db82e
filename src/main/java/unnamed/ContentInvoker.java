/*
 * Wraps a modifier, a content lambda and two flag ints as a two-argument function. When invoked
 * with a Composer and an int, it ignores the int and calls ModifierContent, first setting the
 * lowest bit of the stored changed flags before updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker extends ComposeLambda implements Function2 {

    public final Modifier modifier;

    public final Function2 content;
    public final int changed;
    public final int extraFlags;

    public ContentInvoker(Modifier modifier, Function2 content, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.content = content;
        this.changed = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ModifierContentKt.ModifierContent(this.modifier, this.content, (Composer) obj, ComposeFlags.updateChangedFlags(this.changed | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
