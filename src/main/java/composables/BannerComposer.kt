/*
 * Schedules the weather screen's banner on the view's message queue after a delay.
 */
package composables

import android.app.Activity
import android.view.ViewGroup
import ads.AdsHelper

/** The weather screen's bottom ad banner (the free edition's only). */
object BannerComposer {

    /** Loads the banner into [view] after [delay] ms, once: a banner already there stays. */
    fun showBanner(view: ViewGroup, delay: Long) {
        view.postDelayed({
            // childCount is checked when the delayed task runs, so repeated calls add no second
            // banner once the first one is attached.
            if (view.childCount == 0) {
                // view.context must be an Activity or the cast throws; index 0 picks the first
                // banner ad unit id.
                AdsHelper.loadBanner(view.context as Activity, view, 0)
            }
        }, delay)
    }
}
