/*
 * A Runnable whose run behaviour is chosen by kind. Kind 0 runs a wrapped Runnable once unless it
 * is cancelled. Kind 1 forwards the cancelled and completed flags to a StateReceiver. Any other
 * kind forwards them to a CallbackHolder's callback.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public boolean cancelled;
    public boolean completed;
    public final Object target;

    public DeferredRunnable(int kind, Object target, boolean cancelled, boolean completed) {
        this.kind = kind;
        this.target = target;
        this.cancelled = cancelled;
        this.completed = completed;
    }

    /**
     * Wraps a plain Runnable as kind 0, with both flags starting false.
     */
    public DeferredRunnable(Runnable r) {
        this.kind = 0;
        this.target = r;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                if (!this.cancelled) {
                    // completed is set before the wrapped task runs, so it stays true even if that
                    // task throws.
                    this.completed = true;
                    ((Runnable)this.target).run();
                }
                break;
            case 1:
                StateReceiver receiver = (StateReceiver)this.target;
                receiver.update(this.cancelled, this.completed);
                break;
            default:
                CallbackHolder holder = (CallbackHolder)this.target;
                boolean wasCancelled = this.cancelled;
                boolean wasCompleted = this.completed;
                ((StateCallback)holder.callback).onStateChanged(wasCancelled, wasCompleted);
        }
    }
}
