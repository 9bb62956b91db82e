/*
 * FailureState variant that adds an int field, accessed through a static
 * AtomicIntegerFieldUpdater; the constructor passes the throwable and the flag to FailureState.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumableCompletion
        extends FailureState {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            ResumableCompletion.class,
            "_resumed$volatile");
    /**
     * Must stay a volatile int with exactly this name, because the updater finds it by reflection.
     */
    private volatile int _resumed$volatile;

    public ResumableCompletion(Throwable th, boolean z) {
        super(th, z);
    }
}
