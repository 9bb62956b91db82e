/*
 * Ties this future to a task scheduled through the given FutureScheduler: delay queries and
 * ordering are answered by the scheduler's returned future, and cancelling this future cancels
 * that scheduled one.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Future whose delay and ordering are taken from a wrapped {@link ScheduledFuture}.
 */
public final class DelegatingScheduledFuture extends BaseFuture implements ScheduledFuture {
	public final ScheduledFuture future;

	public DelegatingScheduledFuture(FutureScheduler resolver) {
		future = resolver.schedule(new TimeSource(12, this));
	}

	@Override
	public final void onCancel() {
		// The scheduled task is interrupted only when the stored value is a CancellationState with
		// its interrupted flag set; any other value cancels without interrupting.
		future.cancel(value instanceof CancellationState && ((CancellationState) value).interrupted);
	}

	@Override
	public final int compareTo(Object o) {
		return future.compareTo((Delayed) o);
	}

	@Override
	public final long getDelay(TimeUnit timeUnit) {
		return future.getDelay(timeUnit);
	}
}
