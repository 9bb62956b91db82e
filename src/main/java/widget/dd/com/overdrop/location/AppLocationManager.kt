/*
 * Keeps the saved places in LocationDatabase and fills the device-position entry from a fix of the
 * platform location manager, named through the geocoders and AddressFormatter. Database reads and
 * writes run on the IO dispatcher, and a fix is awaited by suspending until the location callback
 * answers. getLocation chooses between the stored current place and a fresh fix. It falls back to
 * the stored place when permission, location or the fix is missing.
 */
package widget.dd.com.overdrop.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import errors.LocationUnavailableException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.GeoPoint
import widget.dd.com.overdrop.database.LocationDatabase
import widget.dd.com.overdrop.geo.AddressFormatter

/**
 * The saved places and the device position. The first saved place is always the device
 * position; the place last saved or picked is the one the weather is shown for.
 */
class AppLocationManager(
    context: Context,
    private val geocoderRepository: GeocoderRepository = GeocoderRepository(context)
) {

    /**
     * The !! throws while the object is being built if the system has no location manager.
     */
    private val locationManager = context.getSystemService(LocationManager::class.java)!!
    private val database = LocationDatabase(context)

    /**
     * flowOn moves the database's work to IO, so main-thread collectors do no database work.
     */
    fun savedLocations(): Flow<List<GeoPoint>> = database.locations().flowOn(Dispatchers.IO)

    suspend fun saveLocation(location: GeoPoint): GeoPoint = withContext(Dispatchers.IO) {
        database.save(location)
    }

    // The place the weather is shown for: the one last saved or picked, else the device position.
    suspend fun getDefaultLocation(): GeoPoint = withContext(Dispatchers.IO) {
        database.currentLocation()
    }

    /**
     * Takes only the first list the flow emits, then stops collecting.
     */
    suspend fun getLocations(): List<GeoPoint> = savedLocations().first()

    /**
     * Where the weather is wanted now: the current place, and when that is the device position a
     * fresh fix if the app may ask for one, else the last one kept.
     */
    suspend fun getLocation(context: Context): GeoPoint {
        val current = getDefaultLocation()
        // Coarse permission alone is enough to attempt a fix.
        val mayLocate = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // A chosen saved place is returned as stored; only the device-position entry is refreshed.
        if (current.kind != LocationDatabase.DEVICE_POSITION || !mayLocate) return current
        // catch drops every failure of the fix, including LocationUnavailableException and
        // SecurityException. An empty flow also falls back to the stored place.
        return gpsLocation().catch { }.firstOrNull() ?: current
    }

    suspend fun removeLocation(location: GeoPoint): Boolean = withContext(Dispatchers.IO) {
        // The entry is found by its kind alone; latitude and longitude play no part.
        database.delete(location.kind)
    }

    /**
     * One fix of the device position, named by the geocoders and kept as the first saved place.
     * Fails with LocationUnavailableException when location is off or no fix comes, and with
     * SecurityException without the location permission.
     */
    fun gpsLocation(): Flow<GeoPoint> = flow {
        // The flow is cold, so each collection takes a new fix and saves it again.
        emit(saveDevicePosition(currentFix()))
    }

    /** A fix the system delivered with its location updates, kept as the device position. */
    suspend fun handleResult(result: LocationResult) {
        // A result without a last location is ignored.
        result.lastLocation?.let { saveDevicePosition(it) }
    }

    private suspend fun saveDevicePosition(fix: Location): GeoPoint {
        // Geocoding failure is not fatal; the place is then saved with a null name and subtitle.
        val address = geocoderRepository.reverseGeocode(fix.latitude, fix.longitude).getOrNull()
        val location = GeoPoint(
            LocationDatabase.DEVICE_POSITION, fix.latitude, fix.longitude,
            address?.let(AddressFormatter::formatName), address?.let(AddressFormatter::formatSubtitle)
        )
        return withContext(Dispatchers.IO) { database.saveDevicePosition(location) }
    }

    // Asks to turn location on; the activity hears the answer in onActivityResult(938).
    fun promptEnable(activity: Activity) {
        // Checks the settings needed for balanced-power accuracy. Only a resolvable failure shows
        // the system dialog; success and other failures do nothing.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request).addOnFailureListener {
            if (it is ResolvableApiException) it.startResolutionForResult(activity, REQUEST_ENABLE_LOCATION)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun currentFix(): Location {
        // Checking this first lets a disabled location service fail at once, instead of waiting
        // for a callback.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            throw LocationUnavailableException("Location is turned off")
        }
        // The network provider is preferred over GPS when both are on.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
            ?: throw LocationUnavailableException("No location provider is on")
        return suspendCancellableCoroutine { continuation ->
            val cancellation = CancellationSignal()
            // Cancelling the waiting coroutine also cancels the platform request.
            continuation.invokeOnCancellation { cancellation.cancel() }
            // The fix is handed over on the thread that delivers it.
            LocationManagerCompat.getCurrentLocation(locationManager, provider, cancellation, Runnable::run) { fix ->
                if (fix != null) {
                    continuation.resume(fix)
                } else {
                    // A null fix fails the wait, so gpsLocation's flow throws instead of emitting.
                    continuation.resumeWith(Result.failure(LocationUnavailableException("No fix from $provider")))
                }
            }
        }
    }

    companion object {
        /**
         * The settings dialog's result comes back with this request code, and the activity must
         * check for the same value.
         */
        const val REQUEST_ENABLE_LOCATION = 938
    }
}
