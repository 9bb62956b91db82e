/*
 * Turns each finger release (ACTION_UP, action 1) into a call to tapTarget.onTap. Before the call,
 * tapTarget.recentTap is true only if the previous release came at most 300 ms earlier, which
 * marks a double tap.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener
{
    public final TapTarget tapTarget;
    
    public DoubleTapListener(final TapTarget tapTarget) {
        this.tapTarget = tapTarget;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            final long uptimeMillis = SystemClock.uptimeMillis();
            final TapTarget tapTarget = this.tapTarget;
            final long elapsed = uptimeMillis - tapTarget.lastTapTime;
            // only a release within 300 ms of the previous one keeps the recent-tap flag
            if (elapsed < 0L || elapsed > 300L) {
                tapTarget.recentTap = false;
            }
            // onTap runs before recentTap and lastTapTime are updated, so it sees the state left
            // by the previous release.
            tapTarget.onTap();
            tapTarget.recentTap = true;
            tapTarget.lastTapTime = SystemClock.uptimeMillis();
        }
        // Returning false leaves the event unconsumed, so other touch handling still runs.
        return false;
    }
}
