/*
 * Builds a banner ad view in code, adds it to a container and starts its ad request, for the free
 * edition only.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import helpers.Edition
import widget.dd.com.overdrop.free.R

/** Banner ads, shown to the free edition only. */
object AdsHelper {

    /**
     * Adds an adaptive banner as wide as the screen to the end of [container] and requests an ad
     * for it from ad unit [adUnit]; the pro edition gets none.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup, adUnit: Int) {
        if (!Edition.isFree()) return
        // The adaptive size wants the width in dp, so pixels are divided by density: 1080 px at
        // density 2.75 gives 392 dp after truncation.
        val metrics = activity.resources.displayMetrics
        val adView = AdView(activity)
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        )
        // adUnit indexes the banner_ad_unit_ids array, so it must lie within that array's bounds.
        adView.setAdUnitId(activity.resources.getStringArray(R.array.banner_ad_unit_ids)[adUnit])
        // The banner is appended after any views the container already holds.
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
