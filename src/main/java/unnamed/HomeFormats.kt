package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Texts of the home list. The forecast comes in the unit system its temperature-unit code asks
 * for (degrees and wind speed), with pressure in hPa, precipitation in mm and distances in km.
 */
object HomeFormats {

    @JvmStatic
    fun formatTemperature(temperatureUnit: String, value: Double): String = "${value.roundToInt()}°"

    @JvmStatic
    fun formatTemperatureRange(min: Double, max: Double): String = "${max.roundToInt()}° / ${min.roundToInt()}°"

    /** A 0..1 fraction as a whole percentage. */
    @JvmStatic
    fun formatPercent(fraction: Double): String = "${(fraction * 100).roundToInt()}%"

    /** The wind speed in the unit its temperature-unit code gives it. */
    @JvmStatic
    fun formatWindSpeed(speed: Double, temperatureUnit: String, withUnit: Boolean): String {
        val text = speed.roundToInt().toString()
        return if (withUnit) "$text ${speedUnit(temperatureUnit)}" else text
    }

    // Wind speed of the chart: already in the unit the forecast was asked in.
    @JvmStatic
    fun convertSpeed(speed: Double, temperatureUnit: String): Double = speed

    @JvmStatic
    fun speedUnit(temperatureUnit: String): String = when (temperatureUnit) {
        "si" -> "m/s"
        "us", "uk2" -> "mph"
        else -> "km/h"
    }

    /** A pressure in hPa shown in the unit the pressure setting names. */
    @JvmStatic
    fun formatPressure(hectopascal: Double, unit: String, withUnit: Boolean): String {
        val text = when (unit) {
            "inHg" -> String.format(Locale.getDefault(), "%.2f", hectopascal * 0.02953)
            "mmHg" -> (hectopascal * 0.750062).roundToInt().toString()
            else -> hectopascal.roundToInt().toString()
        }
        return if (withUnit) "$text $unit" else text
    }

    @JvmStatic
    fun formatDistance(distance: Double): String = String.format(Locale.getDefault(), "%.1f", distance)

    @JvmStatic
    fun formatTime(millis: Long, pattern: String, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(millis))
}

enum class DistanceUnit(@JvmField val symbol: String) { KM("km"), MI("mi") }

enum class PrecipitationUnit(@JvmField val symbol: String) { MM("mm"), IN("in") }
