/*
 * Locks a LockTarget through an int field updater, where 0 means free and -1 means held.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicLockAdapter extends EventState {
    public final AtomicIntegerFieldUpdater updater;

    public AtomicLockAdapter(AtomicIntegerFieldUpdater spinLock) {
        this.updater = spinLock;
    }

    @Override
    public final boolean tryLock(LockTarget atomicMachine) {
        // Fails whenever the field is already -1, so a holder cannot lock again.
        return this.updater.compareAndSet(atomicMachine, 0, -1);
    }

    @Override
    public final void unlock(LockTarget atomicMachine) {
        this.updater.set(atomicMachine, 0);
    }
}
