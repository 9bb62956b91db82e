/*
 * Cancels the target worker, but only when run on that worker's own thread: it then finishes the
 * target with -1 and CANCELLED and shuts it down. On any other thread it does nothing. Both mode
 * branches do the same work, and getClass() makes a null target throw NullPointerException.
 */
package unnamed;

public final class CancelOnThreadTask implements Runnable {
    public final int mode;
    public final ThreadWorker target;

    public CancelOnThreadTask(ThreadWorker target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ThreadWorker target = this.target;
        switch (mode) {
            case 0: {
                target.getClass();
                if (Thread.currentThread() == target.workerThread) {
                    target.finish(-1, FinishReason.CANCELLED);
                    target.shutdown();
                    return;
                }
                return;
            }
            default: {
                target.getClass();
                if (Thread.currentThread() == target.workerThread) {
                    target.finish(-1, FinishReason.CANCELLED);
                    target.shutdown();
                    return;
                }
                return;
            }
        }
    }
}
