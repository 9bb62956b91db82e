/*
 * Function2 that renders one of three composables with the captured owner, content and flags,
 * chosen by mode. Mode 0 calls DelayUtils.delayedContent, mode 1 calls CommonUtils.drawStatusItem,
 * and any other mode calls ScreenContent.draw. The first argument is the ComposerBox and the
 * second is ignored. Each call ORs 1 into flags before passing them through
 * SharedFlowFactory.updateFlags, and every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeFunction2 implements Function2 {
    public final int mode;
    public final Function0 content;
    public final int flags;
    public final ScreenState owner;

    public RecomposeFunction2(ScreenState owner, Function0 content, int flags, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                DelayUtils.delayedContent(this.owner, this.content, (ComposerBox) obj, SharedFlowFactory.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                CommonUtils.drawStatusItem(this.owner, this.content, (ComposerBox) obj, SharedFlowFactory.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ScreenContent.draw(this.owner, this.content, (ComposerBox) obj, SharedFlowFactory.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
