/*
 * Draws a search field sized to half of the a() value read from the first argument, and passes it
 * a callback built from the stored lists and callbacks. The callback is cached in the composer's
 * slot. It is rebuilt only when a composer check on a captured value reports true or the slot
 * still holds the empty marker.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeRowContent implements SuspendFloatFunction {
    public final Function1 onItemClick;
    public final List entries;
    public final Function0 onDismiss;
    public final List tabs;
    public final Function0 onClose;
    public final Function1 onTabChange;
    public final BooleanState2 trailingIcon;
    public final BooleanState2 leadingIcon;
    
    public ComposeRowContent(BooleanState2 leadingIcon, BooleanState2 trailingIcon , List entries, List tabs, Function0 onDismiss, Function0 onClose, Function1 onItemClick, Function1 onTabChange) {
        this.onDismiss = onDismiss;
        this.entries = entries;
        this.onItemClick = onItemClick;
        this.tabs = tabs;
        this.onTabChange = onTabChange;
        this.onClose = onClose;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }
    
    @Override
    public final Object invoke( Object industries, Object o, Object o2) {
        ag0 layerState = (ag0) industries;
        ComposerBox state = (ComposerBox) o;
        int state2 = (Integer) o2;
        // When flag bits 2 and 4 are both clear, the composer's f check on the first argument sets
        // 4 if it is true and 2 if it is false, so the bits are set before the R check below.
        if ((state2 & 6) == 0) {
            int orElse = 4;
            if (!((ml2) state).f((Object) layerState)) {
                orElse = 2;
            }
            state2 |= orElse;
        }
        // Content runs only when the composer asks for it; otherwise the group is skipped
        if (((ml2) state).R(state2 & 1, (state2 & 19) != 18)) {
            // Example: if a() returns 800, the field is 400 tall.
            float halfWidth = ((bg0) layerState).a() / 2.0f;
            Modifier then = SizeModifiers.height(ModifierDefaults.DEFAULT, halfWidth);
            ml2 composer = (ml2) state;
            // The non-short-circuit | makes every check run, even after one has returned true.
            boolean isInRelease = composer.f((Object) this.onDismiss) | composer.h(this.entries) | composer.f((Object) this.onItemClick) | composer.h(this.tabs) | composer.f((Object) this.onTabChange) | composer.f((Object) this.onClose);
            Object nextOrDefault = composer.O();
            // A new lambda is built and stored with k0 when any check was true or the slot is
            // still empty.
            if (isInRelease || nextOrDefault == ComposeCacheKeys.EMPTY) {
                nextOrDefault = new ScreenBuilderLambda(leadingIcon, trailingIcon, this.entries, this.tabs, this.onDismiss, this.onClose, this.onItemClick, this.onTabChange);
                composer.k0(nextOrDefault);
            }
            UiHelpersKt.SearchField(then, null, null, null, null, null, false, null, (Function1) nextOrDefault, composer, 0, 510);
            return Unit.INSTANCE;
        }
        ((ml2) state).U();
        return Unit.INSTANCE;
    }
}
