/*
 * Runs delayed tasks on one background scheduled thread, so scheduled tasks never run at the same
 * time. Delays are given in milliseconds.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SingleThreadScheduler implements TaskScheduler {

    public final ScheduledExecutorService executor;


    public SingleThreadScheduler() {
        // One worker thread; a task that is due waits while another task runs.
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public final void schedule(Runnable runnable, long j) {
        // The caller's delay j is taken as milliseconds; for example, 1500 runs the task about 1.5
        // s later.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.executor.schedule(runnable, j, timeUnit);
    }

    @Override
    public final void shutdown() {

    }
}
