/*
 * Runnable that updates a PendingValueHolder: mode 0 commits pending into current, and any other
 * mode clears pending.
 */
package unnamed;

import java.util.Objects;

public final class TargetFieldUpdater implements Runnable {
    public final int mode;
    public final PendingValueHolder target;

    public TargetFieldUpdater(PendingValueHolder holder, int i) {
        this.mode = i;
        // Both branches store the holder the same way; a null holder throws NullPointerException
        // here rather than when run.
        switch (i) {
            case 1:
                Objects.requireNonNull(holder);
                this.target = holder;
                return;
            default:
                Objects.requireNonNull(holder);
                this.target = holder;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PendingValueHolder holder = this.target;
                holder.current = holder.pending;
                return;
            default:
                this.target.pending = null;
                return;
        }
    }
}
