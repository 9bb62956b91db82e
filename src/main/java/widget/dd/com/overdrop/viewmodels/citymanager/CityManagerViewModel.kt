/*
 * Holds the city manager screen's state in two StateFlows fed by the saved-locations stream, and
 * passes user edits on to the location manager. The init collector rebuilds both flows on every
 * emission, and deleteLocation rebuilds them itself when a removal returns false.
 * updateGpsLocation sets the current location without saving it.
 */
package widget.dd.com.overdrop.viewmodels.citymanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cities.CityItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.GeoPoint as SavedLocation
import widget.dd.com.overdrop.geo.AddressFormatter
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.location.GeocoderRepository

class CityManagerViewModel(
    val locationManager: AppLocationManager,
    private val geocoderRepository: GeocoderRepository
) : ViewModel() {

    /**
     * Both flows are written only from viewModelScope coroutines; currentLocation stays null until
     * the first saved-locations emission.
     */
    val cities = MutableStateFlow<List<CityItem>>(emptyList())
    val currentLocation = MutableStateFlow<SavedLocation?>(null)

    init {
        locationManager
            .savedLocations()
            .onEach(::applyLocations)
            .launchIn(viewModelScope)
    }

    // The first saved location is the current one; the rest are listed as cities.
    private fun applyLocations(locations: List<SavedLocation>) {
        locations.toMutableList().apply {
            // Expects at least one location, since removeAt(0) throws on an empty list; for [A, B,
            // C], A becomes current and B and C become cities.
            currentLocation.value = removeAt(0)
            cities.value = toList().map(::CityItem)
        }
    }

    fun deleteLocation(position: Int) {
        viewModelScope.launch {
            // Position indexes cities, which leaves out the current location, so position 0 is the
            // second saved location; on false, the state is rebuilt from the stream's first value.
            if (!locationManager.removeLocation(cities.value[position].location)) {
                applyLocations(locationManager.savedLocations().first())
            }
        }
    }

    fun setLocation(location: SavedLocation) {
        viewModelScope.launch {
            locationManager.saveLocation(location)
        }
    }

    fun setLocationFromString(location: String, block: (SavedLocation) -> Unit) {
        viewModelScope.launch {
            geocoderRepository.geocode(location)
                .onSuccess {
                    val savedLocation = SavedLocation.create(it.latitude, it.longitude)
                        .apply {
                            this.name = AddressFormatter.formatName(it)
                            this.address = AddressFormatter.formatSubtitle(it)
                        }
                    // The callback gets the saved place only after a successful geocode and save;
                    // on failure nothing is saved and block is never called.
                    block(locationManager.saveLocation(savedLocation))
                }
        }
    }

    fun updateGpsLocation(catch: (Throwable) -> Unit) {
        viewModelScope.launch {
            // Errors go to the callback and end the flow, so firstOrNull yields null and the
            // current location stays unchanged.
            val location = locationManager.gpsLocation().catch { catch(it) }.firstOrNull()
            if (location != null) {
                // This location is not saved, so the next saved-locations emission replaces it.
                currentLocation.value = location
            }
        }
    }
}
