/*
 * Runs one deferred action against a ComposeOwnerView, chosen by kind at construction: draining
 * its queued out-of-frame tasks, replaying a pending hover exit, or dispatching layout of the
 * root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

public final class OwnerTask implements Runnable {

    public final int kind;
    public final ComposeOwnerView owner;

    public OwnerTask(ComposeOwnerView composeOwnerView, int i) {
        this.kind = i;
        this.owner = composeOwnerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComposeOwnerView composeOwnerView = this.owner;
        switch (this.kind) {
            case 0:
                TaskDeque deque = composeOwnerView.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the end until the deque is empty, so tasks added during
                    // the loop also run. endSection sits in finally, so the trace section closes
                    // even if a task throws.
                    while (!deque.isEmpty()) {
                        ((Function0) deque.removeLast()).invoke();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                composeOwnerView.hoverExitPending = false;
                MotionEvent motionEvent = composeOwnerView.lastHoverEvent;
                // A saved hover event is required; a null one throws here after the pending flag
                // has already been cleared.
                motionEvent.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other action means the saved event was
                // replaced, and that case is only logged.
                if (motionEvent.getActionMasked() != 10) {
                    ErrorLogger.log("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                } else {
                    composeOwnerView.processHoverEvent(motionEvent);
                    return;
                }
            case 2:
                ComposeOwnerView.dispatchRootLayout(composeOwnerView.getRoot());
                return;
            // Any kind other than 0 and 1 dispatches root layout, as case 2 does.
            default:
                ComposeOwnerView.dispatchRootLayout(composeOwnerView.getRoot());
                return;
        }
    }
}
