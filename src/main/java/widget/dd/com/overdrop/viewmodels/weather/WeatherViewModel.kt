/*
 * Extends HomeViewModel and turns its uiState into LiveData results for the weather screen. init
 * starts a first fetch and collects uiState, caching each non-empty list it posts. updateWeather,
 * onWeatherUpdated and setAddress all end in a fetch whose outcome reaches the screen through that
 * collector. Its own preferences record whether a store review was requested and which version's
 * changelog was last shown.
 */
package widget.dd.com.overdrop.viewmodels.weather

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Address
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManagerFactory
import helpers.LifecycleTracker
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.AppSettings
import unnamed.AirQualityRepository
import unnamed.FetchPolicy
import unnamed.GeoPoint
import unnamed.HomeViewModel
import unnamed.WeatherCacheRepository
import widget.dd.com.overdrop.geo.AddressFormatter
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * The weather screen's list: the home list HomeViewModel builds, handed over as a result whose
 * first value is -1 for a whole list or the position of one item to redraw. A load that finds no
 * forecast at all is a failure; the screen then shows the cached items.
 */
class WeatherViewModel(
    application: Application,
    settings: SettingsPreferencesDatabase,
    private val locationManager: AppLocationManager,
    weatherRepository: WeatherCacheRepository,
    airQualityRepository: AirQualityRepository,
) : HomeViewModel(application, settings, locationManager, weatherRepository, airQualityRepository) {

    /**
     * Written only by the uiState collector in init.
     */
    private val weatherData = MutableLiveData<Result<Pair<Int, List<Any>>>>()
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Declared before init, so it holds the placeholder before the collector can replace it; a
     * posted failure never overwrites it.
     */
    private var cachedItems: List<Any> = resourceProvider.placeholderItems()

    init {
        // The first load; the screen loads again on every resume.
        viewModelScope.launch { fetch(FetchPolicy.DEFAULT) }
        // viewModelScope runs on the main thread, so setting LiveData.value directly in the
        // collector is allowed.
        viewModelScope.launch {
            // uiState is a MutableStateFlow, so the collector first gets the current state and
            // then each distinct new one.
            uiState.collect { state ->
                if (state.loading || state.refreshing) return@collect
                // Only settled states get here, since loading and refreshing ones were skipped
                // above. Example: items [a, b] post success(-1 to [a, b]) and become cachedItems.
                if (state.items.isEmpty()) {
                    weatherData.value = Result.failure(IllegalStateException("No forecast for this place"))
                } else {
                    cachedItems = state.items
                    weatherData.value = Result.success(-1 to state.items)
                }
            }
        }
    }

    fun getWeatherData(): LiveData<Result<Pair<Int, List<Any>>>> = weatherData

    /** The list last shown, or the placeholder while there was none. */
    fun getCachedItems(): List<Any> = cachedItems

    /** Loads the forecast again; the cache answers while it is fresh. */
    suspend fun updateWeather() {
        // Sets refreshing first. The collector ignores states while that flag stays set, so
        // nothing is posted until a later state clears it.
        uiState.update { it.copy(refreshing = true) }
        fetch(FetchPolicy.DEFAULT)
    }

    /** Another part of the app has fetched the weather anew. */
    fun onWeatherUpdated() {
        // Launched in viewModelScope so callers outside a coroutine can trigger it; it is
        // cancelled along with the view model.
        viewModelScope.launch { updateWeather() }
    }

    /** Shows the weather for the chosen place from now on. */
    fun setAddress(address: Address) {
        viewModelScope.launch {
            // Saved before updateWeather in the same coroutine, so the reload starts only after
            // saveLocation returns.
            locationManager.saveLocation(
                GeoPoint(
                    GeoPoint.UNSAVED, address.latitude, address.longitude,
                    AddressFormatter.formatName(address), AddressFormatter.formatSubtitle(address)
                )
            )
            updateWeather()
        }
    }

    /** Asks once for a store review, after a few visits to the weather screen. */
    fun maybeRequestReview(activity: Activity) {
        // Example: at two visits, visits() is below 3 and nothing happens; from the third visit on
        // it proceeds, but only once.
        if (prefs.getBoolean(KEY_REVIEW_REQUESTED, false) || LifecycleTracker.visits() < REVIEW_AFTER_VISITS) return
        // The flag is set before the request, so a failed or unanswered review flow is never tried
        // again.
        prefs.edit().putBoolean(KEY_REVIEW_REQUESTED, true).apply()
        val manager = ReviewManagerFactory.create(activity)
        // A failed request is ignored, and the store decides whether the dialog actually appears.
        manager.requestReviewFlow().addOnSuccessListener { manager.launchReviewFlow(activity, it) }
    }

    /** The changelog shows once for each version, never on a fresh install. */
    fun shouldShowChangelog(): Boolean {
        // On the first launch the current version is stored first, so the comparison below gives
        // false.
        if (AppSettings.getInstance().launchCount <= 1) onChangelogShown()
        // A stored -1 means never shown. Example: stored 41 with the app at 42 gives true until
        // onChangelogShown stores 42.
        return prefs.getLong(KEY_CHANGELOG_VERSION, -1L) != versionCode()
    }

    fun onChangelogShown() {
        // Callers must call this after showing the changelog, or shouldShowChangelog keeps
        // returning true.
        prefs.edit().putLong(KEY_CHANGELOG_VERSION, versionCode()).apply()
    }

    private fun versionCode(): Long {
        val app = getApplication<Application>()
        // getLongVersionCode includes versionCodeMajor where the platform provides it.
        return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    }

    private companion object {
        const val PREFS_NAME = "weather_screen"
        const val KEY_REVIEW_REQUESTED = "review_requested"
        const val KEY_CHANGELOG_VERSION = "changelog_version"
        const val REVIEW_AFTER_VISITS = 3
    }
}
