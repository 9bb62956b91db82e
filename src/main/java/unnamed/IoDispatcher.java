/*
 * Coroutine dispatcher that submits every task to the scheduler of DefaultDispatcher.DEFAULT,
 * always passing true as the second flag. dispatch and dispatchYield differ only in the third
 * flag: false for a normal dispatch and true for a yield. A single INSTANCE is exposed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Scheduler scheduler = DefaultDispatcher.DEFAULT.scheduler;
        scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        Scheduler scheduler = DefaultDispatcher.DEFAULT.scheduler;
        scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        int maxParallelism;
        JobInvoker.checkLimit(i);

        maxParallelism = DispatcherLimits.maxParallelism;
        // Below the maxParallelism cap, the superclass builds a limited view. A request at or
        // above the cap returns this dispatcher unchanged, so with a cap of 64 a request for 100
        // gets this.
        if (i < maxParallelism) {
            return super.limitedParallelism(i);
        } else {
            return this;
        }
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
