/*
 * A mutable holder of public fields that stay null until a caller assigns them. It has no methods,
 * so nothing checks whether the sets are filled or overlap.
 */
package unnamed;

import java.util.Set;

/** Collects the task sets and lock setting that a WorkSpecSets is built from. */
public final class WorkSpecSetsBuilder {
    public Set allTasks;
    public Set blockedTasks;
    public Set cancelledTasks;
    public Set completedTasks;
    public Set enqueuedTasks;
    public Set expiredTasks;
    public Set failedTasks;
    public SetConfig lock;
    public Set pendingTasks;
    public Set queuedTasks;
    public Set readyTasks;
    public Set retryTasks;
    public Set runningTasks;
    public Set scheduledTasks;
    public Set stoppedTasks;
}
