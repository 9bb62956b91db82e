/*
 * Drives the home screen's state. load launches a coroutine that resolves the place, gets a
 * forecast and optionally air quality, hands both to a WeatherItemsBuilder built from the current
 * settings, and then updates the notification. Screen state lives in the single uiState flow,
 * which the code here changes through update with copy; update retries atomically, so concurrent
 * writers don't lose each other's fields. When no forecast can be had at all, loading and
 * refreshing are cleared and the items are left as they were.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import helpers.Edition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingKey
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.WeatherProvider

/**
 * The home screen: the forecast and air quality of the place the weather is shown for, built
 * into the home list by WeatherItemsBuilder. A failed fetch falls back to the last forecast kept.
 */
open class HomeViewModel(
    application: Application,
    private val settings: SettingsPreferencesDatabase,
    private val locationManager: AppLocationManager,
    private val weatherRepository: WeatherCacheRepository,
    private val airQualityRepository: AirQualityRepository,
    private val notificationUpdateManager: NotificationUpdateManager =
        BaseApplication.getInstance().notificationUpdateManager,
) : AndroidViewModel(application) {

    /**
     * Starts loading with an empty list, every animation flag set to true and
     * expandedDailyForecastIndex at -1.
     */
    @JvmField
    val uiState = MutableStateFlow(
        HomeUiState(
            loading = true,
            items = emptyList(),
            chartType = ChartType.TEMPERATURE,
            detailsExpanded = false,
            aqiExpanded = false,
            expandedDailyForecastIndex = -1,
            detailsAnimationsRequired = true,
            dailyForecastAnimationsRequired = true,
            refreshing = false,
            aqiAnimationsRequired = true,
            shouldAnimateHourlyChart = true,
            weatherAlertExpanded = false,
        )
    )

    /**
     * Built from the Application, so it holds no activity context.
     */
    @JvmField
    val resourceProvider = HomeItemProvider(application)

    /** Pull to refresh: asks the server again whatever the cache holds. */
    fun refresh() {
        // Set before loading so the indicator shows at once; fetch itself clears it only on the
        // no-forecast path.
        uiState.update { it.copy(refreshing = true) }
        load(FetchPolicy.REFRESH)
    }

    fun selectChartType(chartType: ChartType) {
        uiState.update { it.copy(chartType = chartType) }
    }

    /**
     * Loads the weather, as the screen does each time it comes back, and posts the notification
     * with it.
     */
    fun load(policy: FetchPolicy) {
        // viewModelScope cancels this work when the view model is cleared. The notification update
        // runs after fetch returns, including when it returned early without a forecast.
        viewModelScope.launch {
            fetch(policy)
            // As the older home does once its weather has come.
            notificationUpdateManager.updateNotification(getApplication())
        }
    }

    /** Fetches the forecast and air quality of the current place and publishes the list. */
    protected suspend fun fetch(policy: FetchPolicy) {
        // getOrNull turns a failed fetch into null, and the cached forecast for the same
        // coordinates and settings is used in its place.
        val place = locationManager.getLocation(getApplication())
        val forecast = weatherRepository.fetchForecast(place.latitude, place.longitude, settings, policy).getOrNull()
            ?: weatherRepository.cachedForecast(place.latitude, place.longitude, settings)
        // Both the network and the cache came up empty, so nothing can be built and the current
        // items stay.
        if (forecast == null) {
            uiState.update { it.copy(loading = false, refreshing = false) }
            return
        }
        // first() reads the setting's current value once instead of observing it. With ShowAQI
        // off, air quality is never requested.
        val airQuality = if (settings.observe(SettingKey.ShowAQI, true).first()) {
            // A null result here, from either branch, is passed to the builder unchanged.
            airQualityRepository.fetchAirQuality(place.latitude, place.longitude, AIR_QUALITY_MAX_AGE)
        } else {
            null
        }
        // A new builder is made on every fetch, so it sees settings changed since the last load.
        itemsBuilder(place).invoke(forecast, airQuality)
    }

    /**
     * Each setting is read once with its fallback default, in the order WeatherItemsBuilder's
     * constructor takes them; the two bare true values and the final flag are positional, so any
     * change must match that constructor.
     */
    private suspend fun itemsBuilder(place: GeoPoint): WeatherItemsBuilder {
        // Only the provider lookup is moved to the IO dispatcher, which keeps it off the main
        // thread that viewModelScope runs on.
        return WeatherItemsBuilder(
            this,
            place,
            settings.observe(SettingKey.TemperatureUnit, "ca").first(),
            settings.observe(SettingKey.HourFormat, "HH").first(),
            place.formatLabel(),
            settings.observe(SettingKey.PrecipitationUnit, "mm").first(),
            settings.observe(SettingKey.SpeedUnit, "km/h").first(),
            // The radar's map layers may be more than the card's styles: others show as Auto.
            settings.observe(SettingKey.RadarMapLayer, MapType.Auto.name).first()
                .let { layer -> MapType.entries.firstOrNull { it.name == layer } ?: MapType.Auto }.name,
            withContext(Dispatchers.IO) { WeatherProvider.getActuallyWeatherProvider(settings).key },
            settings.observe(SettingKey.DistanceUnit, "km").first(),
            settings.observe(SettingKey.PressureUnit, "hPa").first(),
            settings.observe(SettingKey.ShowRadar, true).first(),
            true,
            true,
            settings.observe(SettingKey.ShowWeatherAlerts, true).first(),
            // 48 hours in the chart is a pro feature.
            !Edition.isFree(),
        )
    }

    private companion object {
        /**
         * One hour, 60 × 60 × 1000 = 3,600,000 ms, passed as the air quality's maximum age.
         */
        const val AIR_QUALITY_MAX_AGE = 60 * 60 * 1000L
    }
}
