/*
 * Wraps a Refreshable as a Kotlin function with no arguments: invoke calls refresh on it and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {
    public final int mode;
    public final Refreshable target2;

    public ActionRunner2(Refreshable pageCache, int mode) {
        this.mode = mode;
        this.target2 = pageCache;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Refreshable pageCache = this.target2;
        // Both branches call refresh, so every mode value has the same effect.
        switch (mode) {
            case 0:
                pageCache.refresh();
                return Unit.INSTANCE;
            default:
                pageCache.refresh();
                return Unit.INSTANCE;
        }
    }
}
