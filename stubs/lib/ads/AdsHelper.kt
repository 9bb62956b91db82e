/*
 * Stand-in for the app's banner helper, which belongs to the ads work and loads a Mobile Ads
 * banner (an ad service that is not rebuilt here) into the given container: it shows no ad and
 * leaves the container empty.
 */
package ads

import android.app.Activity
import android.view.ViewGroup

object AdsHelper {

    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup, placement: Int) {
    }
}
