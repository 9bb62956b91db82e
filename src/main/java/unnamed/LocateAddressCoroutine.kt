/*
 * Reverse-geocodes a latitude and longitude into a producer channel. It sends at most one Address
 * or null, or closes the channel with the caught exception. On API 33 and later the result arrives
 * through a GeocoderListener callback.
 */
package unnamed

import android.location.Address
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import widget.dd.com.overdrop.location.GeocoderRepository

internal suspend inline fun ProducerScope<Address?>.LocateAddressCoroutine(
    latitude: Double,
    longitude: Double,
    geocoderHolder: GeocoderRepository) {
    try {
        val sdkVersion = Build.VERSION.SDK_INT

        val geocoder = geocoderHolder.geocoder
        if (sdkVersion >= 33) {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(latitude, longitude, 1, GeocoderListener(this))
        } else {
            @Suppress("DEPRECATION")
            trySend(geocoder.getFromLocation(latitude, longitude, 5)?.firstOrNull())
        }
    } catch (e: Exception) {
        close(e)
    }
    // Keep the scope open until the consumer cancels, also after a failure
    awaitClose()
}
