/*
 * Groups fourteen sets of work specs by category, together with a lock and a settable listener.
 * The constructor takes each set and the lock straight from the builder and casts them, so both
 * objects refer to the same instances. The constructor never assigns listener, so it stays null
 * until something sets it.
 */
package unnamed;

import java.util.HashSet;

public final class WorkSpecSets
{
    public final HashSet allTasks;
    public final HashSet blockedTasks;
    public final HashSet cancelledTasks;
    public final HashSet completedTasks;
    public final HashSet enqueuedTasks;
    public final HashSet expiredTasks;
    public final HashSet failedTasks;
    public final SetConfig lock;
    public SetSubscriber listener;
    public final HashSet pendingTasks;
    public final HashSet queuedTasks;
    public final HashSet readyTasks;
    public final HashSet retryTasks;
    public final HashSet runningTasks;
    public final HashSet scheduledTasks;
    public final HashSet stoppedTasks;
    
    public WorkSpecSets(final WorkSpecSetsBuilder builder) {
        // Each cast throws ClassCastException if the builder field holds a set that is not a
        // HashSet.
        this.cancelledTasks = (HashSet) builder.cancelledTasks;
        this.pendingTasks = (HashSet) builder.pendingTasks;
        this.failedTasks = (HashSet) builder.failedTasks;
        this.completedTasks = (HashSet) builder.completedTasks;
        this.runningTasks = (HashSet) builder.runningTasks;
        this.retryTasks = (HashSet) builder.retryTasks;
        this.queuedTasks = (HashSet) builder.queuedTasks;
        this.stoppedTasks = (HashSet) builder.stoppedTasks;
        this.blockedTasks = (HashSet) builder.blockedTasks;
        this.expiredTasks = (HashSet) builder.expiredTasks;
        this.readyTasks = (HashSet) builder.readyTasks;
        this.scheduledTasks = (HashSet) builder.scheduledTasks;
        this.lock = (SetConfig) builder.lock;
        this.enqueuedTasks = (HashSet) builder.enqueuedTasks;
        this.allTasks = (HashSet) builder.allTasks;
    }
}
