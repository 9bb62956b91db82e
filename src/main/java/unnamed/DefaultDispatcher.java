/*
 * A single shared coroutine dispatcher that passes every runnable to one TaskScheduler. The static
 * initializer builds that scheduler from the core size, max size, keep-alive time and name in
 * DispatcherLimits. dispatch submits with code 6 and dispatchYield with code 2, and both use the
 * same scheduler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends ExecutorDispatcher
{
    public static final DefaultDispatcher INSTANCE;
    public TaskScheduler scheduler;
    
    static {
        final int corePoolSize = DispatcherLimits.corePoolSize;
        final int maxPoolSize = DispatcherLimits.maxPoolSize;
        final long keepAliveNanos = DispatcherLimits.keepAliveNanos;
        final String schedulerName = DispatcherLimits.schedulerName;
        final DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler is set before INSTANCE is published, so any caller that reaches INSTANCE
        // gets a ready scheduler.
        dispatcher.scheduler = new TaskScheduler(schedulerName, corePoolSize, maxPoolSize, keepAliveNanos);
        INSTANCE = dispatcher;
    }
    
    @Override
    public final void close() {
        // Closing always throws, so the shared scheduler can never be shut down through this
        // object.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
    
    @Override
    public final void dispatch(CoroutineContext context, final Runnable runnable) {
        TaskScheduler.submit(this.scheduler, runnable, 6);
    }
    
    @Override
    public final void dispatchYield(CoroutineContext context, final Runnable runnable) {
        TaskScheduler.submit(this.scheduler, runnable, 2);
    }
    
    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
