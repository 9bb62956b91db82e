/*
 * A two-argument function that renders through ScheduleComposables when it is invoked. It treats
 * the first argument as a ComposerBox and ignores the second. It supplies the stored flags,
 * callback, start and end times and condition flags, plus changed flags derived from 1, and it
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskInvoker implements Function2 {
	public final int flags;
	public final Function0 callback;
	public final long startTime;
	public final long endTime;
	public final int conditionFlags;

	public TaskInvoker(
		int changedFlags, Function0 callback,
		long startTime, long endTime,
		int otherChangedFlags, int conditionFlags
	) {
		this.flags = changedFlags;
		this.callback = callback;
		this.startTime = startTime;
		this.endTime = endTime;
		this.conditionFlags = conditionFlags;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		ComposerBox composer = (ComposerBox)first;
		// The changed flags are worked out on each invocation rather than stored.
		int changedFlags = SharedFlowFactory.updateChangedFlags(1);
		ScheduleComposables.render(
			this.flags, this.callback,
			this.startTime, this.endTime,
			composer, changedFlags,
			conditionFlags
		);
		return Unit.INSTANCE;
	}
}
