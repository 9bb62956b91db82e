/*
 * Wraps an alpha fade on a view's ViewPropertyAnimator that also sets the view's visibility.
 */
package widget.dd.com.overdrop.util

import android.view.View

object AnimationUtils {

    /**
     * Fades the view from one alpha to another after a delay; a view made visible shows from the
     * start of the fade, a view hidden keeps showing until its end.
     */
    fun animateAlpha(view: View, from: Float, to: Float, duration: Long, visibility: Int, delay: Long) {
        // The start alpha is set at once, before the delay, so a view that is already shown jumps
        // to it right away.
        view.alpha = from
        // The end action runs only if the fade finishes, not if it is cancelled, so a cancelled
        // fade-out leaves the view visible.
        view.animate().alpha(to).setDuration(duration).setStartDelay(delay)
            .withStartAction { if (visibility == View.VISIBLE) view.visibility = visibility }
            .withEndAction { view.visibility = visibility }
            .start()
    }
}
