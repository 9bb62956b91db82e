/*
 * Supplies one task collection of a WorkSpecSets object on demand, chosen by an index that is
 * fixed at construction.
 */
package unnamed;

public final class FieldSelector implements InstanceProvider
{
  public final WorkSpecSets source;
  public final int index;

  public FieldSelector(WorkSpecSets source, int index) {
    this.index = index;
    this.source = source;
  }

  @Override
  public final Object provide() {
    // Indexes 0 to 13 each map to one task field, and the field is read again on every call, so
    // later changes to the source show through.
    switch (this.index) {
      case 0:
        return (Object)this.source.enqueuedTasks;
      case 1:
        return (Object)this.source.cancelledTasks;
      case 2:
        return (Object)this.source.stoppedTasks;
      case 3:
        return (Object)this.source.blockedTasks;
      case 4:
        return (Object)this.source.failedTasks;
      case 5:
        return (Object)this.source.runningTasks;
      case 6:
        return (Object)this.source.retryTasks;
      case 7:
        return (Object)this.source.queuedTasks;
      case 8:
        return (Object)this.source.expiredTasks;
      case 9:
        return (Object)this.source.completedTasks;
      case 10:
        return (Object)this.source.scheduledTasks;
      case 11:
        return (Object)this.source.allTasks;
      case 12:
        return (Object)this.source.readyTasks;
      case 13:
        return (Object)this.source.pendingTasks;
    }
    // Any index outside 0 to 13, such as -1 or 14, falls through and yields the whole source
    // object instead of one of its fields.
    return (Object)this.source;
  }
}
