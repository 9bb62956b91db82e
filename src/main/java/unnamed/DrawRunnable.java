/*
 * Kotlin two-argument function that, given a composer, calls DrawComposables.render with the
 * stored duration, finish callback and repeat and reverse flags, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawRunnable implements Function2 {
    public final Function0 onFinished;
    public final boolean repeat;
    public final boolean reverse;
    public final long durationMs;

    public DrawRunnable(long durationMs, Function0 onFinished, boolean repeat, boolean reverse, int flags) {
        this.durationMs = durationMs;
        this.onFinished = onFinished;
        this.repeat = repeat;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change flags passed to render come from SharedFlowFactory.updateFlags(1) on every
        // call.
        int updatedFlags = SharedFlowFactory.updateFlags(1);
        DrawComposables.render(this.durationMs, this.onFinished, this.repeat, this.reverse, (ComposerBox) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
