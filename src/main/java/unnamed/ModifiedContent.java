/*
 * Two-argument content lambda that forwards a stored Modifier and flags to one of three content
 * functions chosen by kind. The first argument is cast to the ComposerBox that every branch
 * receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    public ModifiedContent(Modifier modifier, int changed, int flags) {
        super();
        // the second argument is not stored
        this.kind = 0;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * kind is taken as given: 1 selects SettingsItem.Content and any value other than 0 or 1
     * selects BaseEmitter.ItemListContent.
     */
    public ModifiedContent(Modifier modifier, int flags, int kind, byte marker) {
        super();
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 passes changedFlags(1) and hands flags over as a separate argument, while the
        // other kinds fold flags into the changed value with 1 OR-ed in, so flags 4 becomes
        // changedFlags(5).
        switch(this.kind) {
            case 0: {
                ((Integer)changed).intValue();

                ComposeHelper.ScreenContent(this.modifier, (ComposerBox)composer, SharedFlowFactory.changedFlags(1), this.flags);

                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)changed).intValue();
                SettingsItem.Content(this.modifier, (ComposerBox)composer, SharedFlowFactory.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            }
            default: {
                ((Integer)changed).intValue();
                BaseEmitter.ItemListContent(this.modifier, (ComposerBox)composer, SharedFlowFactory.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            }
        }
    }
}
