/*
 * Reverse geocodes one latitude and longitude into an Android Address and wraps results and caught
 * errors in Result. Each method casts source to a different type: a geocoder repository that
 * chains fallbacks, an OpenStreetMap geocoder, or a server geocoder. The caller must therefore
 * pair each method with the matching source. Within the chain, each failure is logged and the next
 * geocoder is tried.
 */
package unnamed

import android.location.Address
import android.util.Log
import java.util.Locale
import widget.dd.com.overdrop.location.GeocoderRepository as OverdropGeocoder

class ReverseGeocoder(
    private val latitude: Double,
    private val longitude: Double,
    private val source: Any
) {

    /**
     * Tries the local geocoder first, then OpenStreetMap, then the Overdrop server.
     */
    suspend fun reverseGeocodeWithSource(): Result<Address> {
        // The cast sits outside any try, so a source of another type throws instead of returning a
        // failure.
        val geocoder = source as OverdropGeocoder
        return when {
            // Only the exact point 0.0, 0.0 is rejected; a point with just one zero coordinate is
            // still geocoded.
            latitude == 0.0 && longitude == 0.0 -> {
                Result.failure(IllegalArgumentException("A location with lat = 0.0 and lon = 0.0 is passed"))
            }
            else -> {
                val localReverseGeocode = geocoder.reverseGeocodeLocally(latitude, longitude)
                if (localReverseGeocode.isFailure) {
                    Log.i(
                        "OverdropGeocoder",
                        "Local reverse geocoder failed ${localReverseGeocode.exceptionOrNull()}"
                    )
                    val openStreetMapReverseGeocode =
                        geocoder.openStreetMapGeocoder.reverseGeocode(latitude, longitude)
                    if (openStreetMapReverseGeocode.isFailure) {
                        Log.i(
                            "OverdropGeocoder",
                            "Open street map reverse geocoder failed ${openStreetMapReverseGeocode.exceptionOrNull()}"
                        )
                        val overdropServerReverseGeocode =
                            geocoder.serverGeocoder.reverseGeocode(latitude, longitude)
                        if (overdropServerReverseGeocode.isFailure) {
                            Log.i(
                                "OverdropGeocoder",
                                "Overdrop reverse geocoder failed ${overdropServerReverseGeocode.exceptionOrNull()}"
                            )
                        }
                        // The server result is returned even when it failed, so the caller sees
                        // the server's error and not the earlier ones.
                        overdropServerReverseGeocode
                    } else {
                        openStreetMapReverseGeocode
                    }
                } else {
                    localReverseGeocode
                }
            }
        }
    }

    suspend fun reverseGeocodeWithOpenStreetMap(): Result<Address> {
        val geocoder = source as OpenStreetMapGeocoder
        return try {
            val response = geocoder.service.reverseGeocode(
                OPEN_STREET_MAP_REV_GEOCODE_FORMAT,
                latitude,
                longitude
            )
            if (response.isSuccessful) {
                // A successful response with a null body throws here, and the catch below turns
                // that into a failure.
                Result.success(geocoder.toAddress(response.body()!!))
            } else {
                Result.failure(IllegalAccessError("OpenStreetMap Reverse Geocode failed"))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun reverseGeocodeWithServer(): Result<Address> = try {
        // Here the cast is inside the try, so a wrong source type becomes a failed Result.
        val response = (source as ServerGeocoder).service.reverseGeocode(
            latitude,
            longitude,
            Locale.getDefault().language
        )
        if (response.isSuccessful) {
            Result.success(response.body()!!.toAndroidAddress())
        } else {
            Result.failure(IllegalAccessError("Server Reverse Geocode failed"))
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    companion object {
        private const val OPEN_STREET_MAP_REV_GEOCODE_FORMAT = "jsonv2"
    }
}
