/*
 * Collects frame callbacks in a locked list and, through frameRunnable, runs them all with one
 * frame time; scheduled is cleared when a batch is taken, so later callbacks need a new posting.
 */
package unnamed

import android.view.Choreographer

/** A frame queue on one [Choreographer]: callbacks queued here run together from a single posted frame callback. */
class FrameTarget(val choreographer: Choreographer) {
    val lock = Any()
    val pendingCallbacks = mutableListOf<Choreographer.FrameCallback>()
    var scheduled = false

    val frameRunnable = Choreographer.FrameCallback { frameTimeNanos ->
        // The queue is taken under the lock, so callbacks queued while these run wait for the next frame.
        val callbacks = synchronized(lock) {
            scheduled = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        // Callbacks run outside the lock, so one may queue another without blocking on it.
        for (callback in callbacks) {
            callback.doFrame(frameTimeNanos)
        }
    }
}
