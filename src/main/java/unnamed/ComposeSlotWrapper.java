/*
 * Adapts a ComposableLambda to a three-argument function: it completes the changed flags, then
 * either runs the lambda with the stored slotKey or tells the composer to skip the current group.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeSlotWrapper implements SuspendFloatFunction {
    public final ComposableLambda content;
    public final int slotKey;

    public ComposeSlotWrapper(ComposableLambda composableLambda, int i) {
        this.content = composableLambda;
        this.slotKey = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScopeHolder scope = (ComposeScopeHolder) obj;
        ComposerBox composerBox = (ComposerBox) obj2;
        int changed = (Integer) obj3;
        if ((changed & 6) == 0) {
            // When bits 2 and 4 are both clear, one of them is filled in: 4 if isChangedScope
            // returns true, 2 if not.
            changed |= ((Composer) composerBox).isChangedScope(scope) ? 4 : 2;
        }
        // Only a masked value of exactly 18 turns shouldRun off; e.g. changed 2 masks to 2, so it
        // is true.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer composer = (Composer) composerBox;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            Integer key = this.slotKey;
            Integer contentChanged = changed & 0xe;
            this.content.invoke(scope, key, composer, contentChanged);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
