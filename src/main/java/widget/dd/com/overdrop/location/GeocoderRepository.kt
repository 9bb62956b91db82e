/*
 * Geocodes place names and positions by trying sources in turn, each returning a Result so that
 * failures are passed on rather than thrown. The platform geocoder is wrapped in a callbackFlow,
 * so its listener API and its older blocking call both end in one suspending first() on IO.
 */
package widget.dd.com.overdrop.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.GeocoderListener
import unnamed.LocateAddressCoroutine
import unnamed.OpenStreetMapGeocoder
import unnamed.ReverseGeocoder
import unnamed.ServerGeocoder

/**
 * Turns a place name into an address and a position into an address. Each way asks the
 * platform geocoder first, then OpenStreetMap, then the app's server; the first that answers wins.
 */
class GeocoderRepository(
    val geocoder: Geocoder,
    val openStreetMapGeocoder: OpenStreetMapGeocoder,
    val serverGeocoder: ServerGeocoder
) {

    /**
     * The platform geocoder uses the device's default locale, so names come back in its language.
     */
    constructor(context: Context) : this(
        Geocoder(context, Locale.getDefault()),
        OpenStreetMapGeocoder(PlacesServices.openStreetMap()),
        ServerGeocoder(PlacesServices.geocoder())
    )

    suspend fun geocode(location: String): Result<Address> {
        val local = geocodeLocally(location)
        // A local hit ends the chain, and a local failure's exception is dropped.
        if (local.isSuccess) return local
        val openStreetMap = openStreetMapGeocoder.geocode(location)
        if (openStreetMap.isSuccess) return openStreetMap
        // As in the reverse chain, the server's failure is the one the caller gets.
        return serverGeocoder.geocode(location)
    }

    /**
     * The reverse chain's order lives in ReverseGeocoder, which calls back into this repository.
     */
    suspend fun reverseGeocode(latitude: Double, longitude: Double): Result<Address> =
        ReverseGeocoder(latitude, longitude, this).reverseGeocodeWithSource()

    suspend fun reverseGeocodeLocally(latitude: Double, longitude: Double): Result<Address> =
        withContext(Dispatchers.IO) {
            runCatching {
                // A null first element becomes an IOException, which runCatching returns as a
                // failure.
                callbackFlow { LocateAddressCoroutine(latitude, longitude, this@GeocoderRepository) }.first()
                    ?: throw IOException("No address at $latitude, $longitude")
            }
        }

    private suspend fun geocodeLocally(location: String): Result<Address> =
        withContext(Dispatchers.IO) {
            runCatching {
                callbackFlow {
                    // From SDK 33 the geocoder answers through a listener bound to the flow.
                    // Before that, the deprecated call blocks this IO thread and sends its first
                    // result, which may be null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        geocoder.getFromLocationName(location, 1, GeocoderListener(this))
                    } else {
                        @Suppress("DEPRECATION")
                        trySend(geocoder.getFromLocationName(location, 1)?.firstOrNull())
                    }
                    // Keeps the flow open until first() takes its element and cancels it.
                    awaitClose()
                }.first() ?: throw IOException("No address for $location")
            }
        }
}
