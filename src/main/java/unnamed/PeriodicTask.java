package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A periodic task that can be executed by a {@link TaskScheduler}, either with
 * a fixed rate or a fixed delay, depending on the {@link #kind}.
 */
public final class PeriodicTask implements ScheduledTask {

    public final int kind;
    public final TaskScheduler executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    /**
     * Creates a new {@code PeriodicTask} with the specified parameters.
     *
     * @param executor     the executor which will run the task.
     * @param task         the task to execute.
     * @param initialDelay the initial delay before the first execution.
     * @param period       the period between successive executions.
     * @param unit         the time unit of the delay and period parameters.
     * @param kind         the type of scheduling; {@code 0} for fixed rate, anything else for fixed delay.
     */
    public PeriodicTask(TaskScheduler executor, Runnable task,
                 long initialDelay, long period,
                 TimeUnit unit, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    /**
     * Schedules the task to be executed periodically.
     *
     * <p>The execution will either be at a fixed rate or a fixed delay based on
     * the kind ({@code kind} field) set in the constructor.
     *
     * @param timeSource The time source
     * @return A {@link ScheduledFuture} representing the pending completion of the
     * task.
     */
    @Override
    public ScheduledFuture schedule(TimeSource timeSource) {
        // Any kind other than 0 gives fixed-delay scheduling.
        switch (kind) {
            case 0:
                // With a fixed rate, start times stay anchored to initialDelay plus multiples of
                // period, so a late run does not shift later ones.
                return executor.service.scheduleAtFixedRate(new DispatchRunnable(executor, task, timeSource, 0), initialDelay, period, unit);
            default:
                // With a fixed delay, the period is measured from the end of one run to the start
                // of the next, so slow runs push later ones back.
                return executor.service.scheduleWithFixedDelay(new DispatchRunnable(executor, task, timeSource, 2), initialDelay, period, unit);
        }
    }

}
