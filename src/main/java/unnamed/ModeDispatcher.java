/*
 * Adapts two stored callbacks into a two-argument function whose mode, fixed at construction,
 * picks the call made on each invocation. The first argument is cast to ComposerBox. The second
 * must be an Integer, and its value is otherwise ignored. Mode 0 goes to
 * NullChecks.ViewModelBinding and any other mode to CoroutineHelpers.SettingsScreen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeDispatcher implements Function2 {

    public final Function0 action;

    public final Function1 callback;

    public final int flags;

    public final int mode;

    public ModeDispatcher(Function0 action, Function1 callback, int flags, int mode) {
        this.mode = mode;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final int mode = this.mode;
        final ComposerBox composerBox = (ComposerBox) composer;
        ((Integer) changed).getClass();
        switch (mode) {
            case 0:
                // The stored flags get their lowest bit set and pass through
                // SharedFlowFactory.updateChangedFlags; every branch returns Unit.INSTANCE.
                NullChecks.ViewModelBinding(this.action, this.callback, composerBox, SharedFlowFactory.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                CoroutineHelpers.SettingsScreen(this.action, this.callback, composerBox, SharedFlowFactory.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                CoroutineHelpers.SettingsScreen(this.action, this.callback, composerBox, SharedFlowFactory.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
