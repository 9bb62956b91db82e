/*
 * Stores every argument of a list-composing call so the call can be replayed as a two-argument
 * function. On invoke, the first argument is cast to Composer and ListComposables.itemList runs
 * with the stored values. The second argument is ignored and Unit is returned.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {

    public final ComposableLambda content;
    public final boolean enabled;
    public final int flags;

    public final Modifier modifier;

    public final List items;

    public final ComposeStateHolder state;

    public final float width;

    public ComposableContentLambda(List list, ComposeStateHolder composeStateHolder, float f, Modifier modifier, boolean z, ComposableLambda composableLambda, int i) {
        this.items = list;
        this.state = composeStateHolder;
        this.width = f;
        this.modifier = modifier;
        this.enabled = z;
        this.content = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is forced on in the stored flags before ComposeFlags.updateFlags derives the value
        // passed on.
        ListComposables.itemList(this.items, this.state, this.width, this.modifier, this.enabled, this.content, composer, ComposeFlags.updateFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
