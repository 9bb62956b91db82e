/*
 * tryLock returns whether it took the lock for target; unlock is its counterpart on the same
 * target.
 */
package unnamed;

/** A lock over a field of its target; AtomicLockAdapter keeps it in an int field. */
public abstract class EventState {
    public abstract boolean tryLock(LockTarget target);

    public abstract void unlock(LockTarget target);
}
