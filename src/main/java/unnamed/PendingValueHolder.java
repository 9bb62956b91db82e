/*
 * Two plain mutable slots with no locking of their own.
 */
package unnamed;

/** A current value and the pending one TargetFieldUpdater moves into it or drops. */
public final class PendingValueHolder {
    public Object current;
    public Object pending;
}
