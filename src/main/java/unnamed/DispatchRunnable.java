/*
 * When run, wraps the stored task and callback in a new DispatchTask and hands it to the owner's
 * executor. The mode given to DispatchTask is derived from kind, and a fresh DispatchTask is built
 * on every run.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final ExecutorHolder owner;
    public final Runnable task;
    public final TimeSource callback;

    public DispatchRunnable(ExecutorHolder owner, Runnable task, TimeSource callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each kind hands the task to the owner's executor in a different dispatch mode.
        switch (this.kind) {
            // Kind 0 maps to mode 0 and kind 1 to mode 2; every other kind, negative values
            // included, falls through to mode 1.
            case 0:
                this.owner.executor.execute(new DispatchTask(this.task, this.callback, 0));
                break;
            case 1:
                this.owner.executor.execute(new DispatchTask(this.task, this.callback, 2));
                break;
            default:
                this.owner.executor.execute(new DispatchTask(this.task, this.callback, 1));
                break;
        }
    }
}
