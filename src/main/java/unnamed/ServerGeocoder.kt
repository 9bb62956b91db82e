/*
 * Geocodes through the app's GeocoderService and returns a Result instead of throwing. Reverse
 * lookups go through a ReverseGeocoder built with this instance. Forward lookups call
 * forwardGeocode directly with the device language.
 */
package unnamed

import android.location.Address
import java.util.Locale

/**
 * The last geocoder of the chain: the app's own server.
 */
class ServerGeocoder(val service: GeocoderService) {

    suspend fun reverseGeocode(latitude: Double, longitude: Double): Result<Address> =
        ReverseGeocoder(latitude, longitude, this).reverseGeocodeWithServer()

    /**
     * Any throwable, including a null body reaching the !!, becomes a failed Result.
     */
    suspend fun geocode(location: String): Result<Address> = try {
        val response = service.forwardGeocode(location, Locale.getDefault().language)
        if (response.isSuccessful) {
            Result.success(response.body()!!.toAndroidAddress())
        } else {
            Result.failure(IllegalAccessError("Server Geocode failed"))
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
