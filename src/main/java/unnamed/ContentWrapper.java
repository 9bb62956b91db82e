/*
 * A Function2 whose branch is fixed by mode: the no-argument constructor sets 1, and the int
 * constructor sets 0 whatever its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int mode;

    public ContentWrapper() {
        this.mode = 1;
    }

    public ContentWrapper(int i) {
        this.mode = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        ComposerBox composerBox = (ComposerBox) obj;
        Integer flags = (Integer) obj2;
        switch (i) {
            case 0:
                flags.getClass();
                EmptyContent.render(composerBox, SharedFlowFactory.changedFlags(1));
                return Unit.INSTANCE;
            default:
                int value = flags;
                // z is true unless the low two bits equal 2, so flags 2 gives false and flags 3
                // gives true.
                boolean z = (value & 3) != 2;
                DefaultComposer composer = (DefaultComposer) composerBox;
                // If the composer reports nothing to run, the group is skipped; neither path draws
                // anything.
                if (!composer.shouldExecute(value & 1, z)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
