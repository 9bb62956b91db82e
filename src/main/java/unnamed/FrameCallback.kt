/*
 * When the frame arrives it runs the function with the frame time and resumes the waiting
 * coroutine with its value, or with the exception if the function threw.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

/** A frame callback that resumes a [ChoreographerFrameClock.withFrameNanos] caller with its function's result. */
class FrameCallback<R>(
    private val continuation: CancellableContinuation<R>,
    clock: ChoreographerFrameClock,
    private val function: (Long) -> R
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { function(frameTimeNanos) })
    }
}
