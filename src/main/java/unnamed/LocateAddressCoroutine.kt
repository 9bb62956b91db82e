package unnamed

import android.os.Build

internal suspend inline fun ActionScope.LocateAddressCoroutine(
    latitude: Double,
    longitude: Double,
    geocoderHolder: GeocoderSource) {
    try {
        val sdkVersion = Build.VERSION.SDK_INT

        val geocoder = geocoderHolder.geocoder
        // From API 33 the result arrives through GeocoderListener; older levels use the
        // synchronous deprecated overload, ask for up to 5 results and pass on the first, or null.
        if (sdkVersion >= 33) {
            @Suppress("DEPRECATION")
            GeocoderCompat.getFromLocationCompat(geocoder, latitude, longitude, GeocoderListener(geocoderHolder, this, 1))
        } else {
            @Suppress("DEPRECATION")
            GeocoderSource.handleAddress(geocoderHolder, geocoder.getFromLocation(latitude, longitude, 5)?.X()?.firstOrNull(), this)
        }
    } catch (e: Exception) {
        close(e)
    }
    // Keep the scope open until the consumer cancels, also after a failure
    awaitCloseDefault()
}
