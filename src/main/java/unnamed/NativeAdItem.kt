/*
 * Wraps a native ad as a list item of view type 2.
 */
package unnamed

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdItem(val nativeAd: NativeAd) : ListItem {
    override fun getViewType(): Int = 2
}
