/*
 * Runnable that reports one indexed event to the owner's callbacks when run: kind 0 calls
 * notifyStarted(index), and any other kind calls notifyFinished(index). owner.callbacks is read at
 * run time, not at construction.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final int index;
    public final int kind;
    public final CallbackOwner owner;

    public DeferredCall(final CallbackOwner owner, final int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.callbacks.notifyStarted(this.index);
                break;
            default:
                this.owner.callbacks.notifyFinished(this.index);
                break;
        }
    }
}
