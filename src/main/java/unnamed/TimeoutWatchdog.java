/*
 * Background thread that starts itself on construction and waits up to timeoutMillis for doneLatch
 * to reach zero. If the latch doesn't reach zero in time, or the wait is interrupted, it calls
 * onTimeout on the target and sets timedOut.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference targetRef;
    public final long timeoutMillis;
    public final CountDownLatch doneLatch;
    public boolean timedOut;

    public TimeoutWatchdog(TimeoutTarget target, long timeoutMillis) {
        // The target is held weakly, so it can be collected while the watchdog waits; a collected
        // target gets no callback, and timedOut stays false.
        WeakReference weakReference = new WeakReference(target);
        this.targetRef = weakReference;
        this.timeoutMillis = timeoutMillis;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        // start() comes last so that the thread sees every field already set.
        start();
    }

    @Override
    public final void run() {
        WeakReference weakReference = this.targetRef;
        try {
            if (this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            TimeoutTarget target = (TimeoutTarget) weakReference.get();
            if (target != null) {
                target.onTimeout();
                this.timedOut = true;
            }
        } catch (InterruptedException ignored) {
            TimeoutTarget target = (TimeoutTarget) weakReference.get();
            if (target != null) {
                target.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
