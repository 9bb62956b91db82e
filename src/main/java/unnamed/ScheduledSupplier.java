/*
 * Derives a value from another supplier by kind. Kind 0 resolves a LazyHolder into a
 * ServiceClient; any other kind schedules a new TimeoutTask on the supplied scheduler's executor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledSupplier implements ValueSupplier {
    public final int kind;
    public final ValueSupplier source;

    public ScheduledSupplier(final ValueSupplier source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                final Object defaults = ServiceDefaults.DEFAULT;
                return (ServiceClient)((LazyHolder)this.source.get()).resolve();
            }
            default: {
                final TimeoutScheduler scheduler = (TimeoutScheduler)this.source.get();
                scheduler.getClass();
                final TimeoutTask task = new TimeoutTask(TimeoutReason.TIMEOUT);
                // Each call schedules a fresh task to run after 10000 ms, ten seconds, and returns
                // it paired with the result of schedule.
                return new ScheduledTimeout(task, scheduler.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS));
            }
        }
    }
}
