/*
 * Models the home list as a closed set of section types, each a subclass of the sealed HomeItem
 * carrying display-ready strings or chart series, so a when over them can be exhaustive. Every
 * section passes a fixed position to the base class, and both PlaceholderItem and CurrentItem pass
 * 0, since the placeholder list holds that one item alone. DailyRow is not a HomeItem itself but
 * one row inside DailyForecastItem.
 */
package unnamed

import widget.dd.com.overdrop.aqi.model.AQIDailyForecast
import widget.dd.com.overdrop.weather.Forecast

/**
 * One section of the home list, as WeatherItemsBuilder builds them: current, alerts, details,
 * hourly, air quality, map, daily, provider. [position] is the section's place in that order.
 */
sealed class HomeItem(@JvmField val position: Int)

/** Shown while no forecast with days and hours is at hand. */
object PlaceholderItem : HomeItem(0)

/**
 * The top section, built by HomeItemProvider.createCurrentItem: every value is already formatted,
 * and wind is null when the wind setting is off.
 */
class CurrentItem(
    val place: String,
    val temperature: String,
    val summary: String,
    val icon: String,
    val showDetails: Boolean,
    val wind: String?,
) : HomeItem(0)

/** The first alert still in force and all of them, sorted by start. */
class AlertsItem(val alert: Forecast.Alert, val alerts: List<Forecast.Alert>, val header: String) : HomeItem(1)

/**
 * Every reading is a finished display string, so units and formatting are settled before this item
 * is built.
 */
class CurrentDetailsItem(
    val tempRange: String,
    val feelsLike: String,
    val precipitation: String,
    val wind: String,
    val pressure: String,
    val humidity: String,
    val uvIndex: String,
    val cloudCover: String,
    val dewPoint: String,
    val visibility: String,
    val sunrise: String,
    val sunset: String,
) : HomeItem(2)

/** Parallel per-hour lists for the hourly chart; [hours] entries each. */
class HourlyForecastItem(
    val precipProbabilities: List<Int>,
    val precipIntensities: List<Double>,
    val precipAmounts: List<String>,
    val temperatures: List<Double>,
    val windSpeeds: List<Double>,
    val uvIndexes: List<Int>,
    val cloudCovers: List<Int>,
    val windBearings: List<Int>,
    val icons: List<Any>,
    val times: List<Any>,
    val hours: Int,
    val precipUnit: String,
) : HomeItem(3)

/**
 * aqi is the raw index value, while the title and description arrive as resource ids that still
 * need a context to resolve.
 */
class AirQualityItem(
    val aqi: Float,
    val forecast: AQIDailyForecast,
    val titleRes: Int,
    val descriptionRes: Int,
) : HomeItem(4)

/** The radar card, centred on the place. */
class MapItem(val mapType: MapType, val latitude: Double, val longitude: Double) : HomeItem(5)

/**
 * One day of the daily section; index is the row's place among the rows.
 */
class DailyRow(
    val date: String,
    val summary: String,
    val tempRange: String,
    val precipitation: String,
    val humidity: String,
    val cloudCover: String,
    val uvIndex: String,
    val wind: String,
    val sunrise: String,
    val sunset: String,
    val icon: String,
    val index: Int,
)

/**
 * Rows keep the order they are given in.
 */
class DailyForecastItem(val rows: List<DailyRow>) : HomeItem(6)

/**
 * The provider's name with an icon resource id.
 */
class ProviderItem(val name: String, val iconRes: Int) : HomeItem(7)
