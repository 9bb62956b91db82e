/*
 * Builds the home items that need formatting help: a one-item placeholder list, and the
 * current-conditions item assembled from the forecast's current reading and the place's label.
 */
package unnamed

import android.content.Context
import widget.dd.com.overdrop.weather.Forecast

/** The home items that need the app's context or more than the forecast alone. */
class HomeItemProvider(@JvmField val context: Context) {

    fun placeholderItems(): List<HomeItem> = listOf(PlaceholderItem)

    /**
     * Temperature and wind both go through HomeFormats with the same temperature unit, and wind
     * stays null unless showWind is set.
     */
    fun createCurrentItem(
        forecast: Forecast,
        location: GeoPoint,
        temperatureUnit: String,
        speedUnit: String,
        showDetails: Boolean,
        showWind: Boolean,
    ): HomeItem {
        val currently = forecast.currently
        return CurrentItem(
            place = location.formatLabel(),
            temperature = HomeFormats.formatTemperature(temperatureUnit, currently.temperature),
            summary = currently.summary,
            icon = currently.icon,
            showDetails = showDetails,
            wind = if (showWind) HomeFormats.formatWindSpeed(currently.windSpeed, temperatureUnit, speedUnit, true) else null,
        )
    }
}
