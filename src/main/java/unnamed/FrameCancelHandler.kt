/*
 * Invoked with the cancellation cause, it removes the callback from wherever it was queued, so a
 * cancelled frame wait does not run later.
 */
package unnamed

import android.view.Choreographer

/**
 * Takes a cancelled caller's frame callback back: kind 3 off a [FrameTarget]'s queue, otherwise
 * off the [ChoreographerFrameClock]'s Choreographer.
 */
class FrameCancelHandler(
    private val kind: Int,
    private val owner: Any,
    private val callback: Choreographer.FrameCallback
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 3) {
            val target = owner as FrameTarget
            // This is the lock FrameTarget's frame callback takes, so removal can't interleave
            // with it draining the list.
            synchronized(target.lock) {
                target.pendingCallbacks.remove(callback)
            }
        } else {
            (owner as ChoreographerFrameClock).choreographer.removeFrameCallback(callback)
        }
    }
}
