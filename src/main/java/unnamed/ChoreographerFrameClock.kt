package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementation of [MonotonicFrameClock] that uses the Android [Choreographer] to run frame
 * callbacks.
 *
 * When [frameTarget] uses the same [Choreographer], callbacks are queued on it and a single
 * [Choreographer.postFrameCallback] is posted for the queue; otherwise each callback is posted
 * directly.
 */
class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val frameTarget: FrameTarget
) : MonotonicFrameClock {

    /**
     * Posts a frame callback to the [Choreographer] and suspends until it runs.
     *
     * @see MonotonicFrameClock
     */
    override suspend fun <R> withFrameNanos(function: (Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = FrameCallback(continuation, this, function)
            val target: FrameTarget = frameTarget
            // A target on another Choreographer cannot batch this callback, so it is posted on its
            // own and removed again if the coroutine is cancelled.
            if (target.choreographer != choreographer) {
                choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation(FrameCancelHandler(4, this, callback))
            } else {
                // The lock guards both the queue and the scheduled flag, so only one frameRunnable
                // is posted per batch no matter how many callers arrive before the frame.
                synchronized(target.lock) {
                    target.pendingCallbacks.add(callback)
                    if (!target.scheduled) {
                        target.scheduled = true
                        target.choreographer.postFrameCallback(target.frameRunnable)
                    }
                }

                // On cancellation, the queued callback is taken off the target's pending list so
                // it does not resume a dead continuation.
                continuation.invokeOnCancellation(FrameCancelHandler(3, target, callback))
            }
        }

    /**
     * The key of the [MonotonicFrameClock] for accessing it in a
     * [kotlin.coroutines.CoroutineContext].
     */
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key
}
