/*
 * Turns OpenStreetMap results into android.location.Address values wrapped in Result, so callers
 * receive failures as values. Reverse lookups go through ReverseGeocoder with this instance;
 * forward lookups rank their matches here, and both paths end in toAddress.
 */
package unnamed

import android.location.Address
import java.util.Locale
import widget.dd.com.overdrop.location.openstreetmap.OpenStreetMapReverseGeocodeModel

/**
 * The second geocoder of the chain, over OpenStreetMap's search and reverse endpoints.
 */
class OpenStreetMapGeocoder(val service: LocationDao) {

    suspend fun reverseGeocode(latitude: Double, longitude: Double): Result<Address> =
        ReverseGeocoder(latitude, longitude, this).reverseGeocodeWithOpenStreetMap()

    // The most important match answers; a search that finds nothing is a failure.
    suspend fun geocode(location: String): Result<Address> = try {
        val response = service.geocode(location, FORMAT, 1)
        // A null body or an empty list gives null; with importances 0.4 and 0.7, the 0.7 match
        // wins.
        val best = response.body()?.sortedByDescending { it.importance }?.firstOrNull()
        if (response.isSuccessful && best != null) {
            // The match is recast as a reverse model so that both lookup paths share toAddress.
            Result.success(toAddress(OpenStreetMapReverseGeocodeModel(best.lat, best.lon, best.address)))
        } else {
            Result.failure(IllegalAccessError("OpenStreetMap Geocode found nothing for $location"))
        }
    } catch (e: Throwable) {
        // Exceptions thrown by the call, such as network or parsing errors, become a failure
        // instead of propagating.
        Result.failure(e)
    }

    fun toAddress(model: OpenStreetMapReverseGeocodeModel): Address = Address(Locale.getDefault()).also {
        it.latitude = model.lat
        it.longitude = model.lon
        // ifEmpty turns empty strings into null, so missing parts read as absent on the Address.
        it.thoroughfare = model.address.road.ifEmpty { null }
        it.locality = model.address.locality.ifEmpty { null }
        it.adminArea = model.address.regionOrCity.ifEmpty { null }
        it.postalCode = model.address.postcode.ifEmpty { null }
        it.countryName = model.address.country.ifEmpty { null }
        // Locale.ROOT keeps the result independent of the device locale, so de becomes DE.
        it.countryCode = model.address.countryCode.uppercase(Locale.ROOT).ifEmpty { null }
    }

    private companion object {
        const val FORMAT = "jsonv2"
    }
}
