/*
 * Stateless formatters for the home list: temperatures are rounded to whole degrees, percentages
 * come from 0..1 fractions, and speed and pressure go through a km/h or hPa factor per unit before
 * rounding. The distance and precipitation unit enums carry their display symbols.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Texts of the home list. The forecast comes in the unit system its temperature-unit code asks
 * for (degrees and wind speed), with pressure in hPa, precipitation in mm and distances in km;
 * wind speed and pressure are shown in the units the settings choose.
 */
object HomeFormats {

    /**
     * roundToInt rounds halves up: 21.5 gives "22°".
     */
    @JvmStatic
    fun formatTemperature(temperatureUnit: String, value: Double): String = "${value.roundToInt()}°"

    /**
     * Highest first: a min of 12.4 and a max of 21.6 give "22° / 12°".
     */
    @JvmStatic
    fun formatTemperatureRange(min: Double, max: Double): String = "${max.roundToInt()}° / ${min.roundToInt()}°"

    /** A 0..1 fraction as a whole percentage. */
    @JvmStatic
    fun formatPercent(fraction: Double): String = "${(fraction * 100).roundToInt()}%"

    /**
     * The wind speed, which comes in the unit its temperature-unit code gives it, in the chosen
     * speed unit.
     */
    @JvmStatic
    fun formatWindSpeed(speed: Double, temperatureUnit: String, speedUnit: String, withUnit: Boolean): String {
        // Through km/h: 10 m/s ("si") shown in mph is 10 × 3.6 / 1.609344 ≈ 22.37, so "22 mph".
        val text = convertSpeed(speed, temperatureUnit, speedUnit).roundToInt().toString()
        return if (withUnit) "$text $speedUnit" else text
    }

    // Wind speed of the chart, in the chosen speed unit.
    @JvmStatic
    fun convertSpeed(speed: Double, temperatureUnit: String, speedUnit: String): Double =
        speed * kilometresPerHour(speedUnit(temperatureUnit)) / kilometresPerHour(speedUnit)

    /**
     * "us" and "uk2" report mph, "si" reports m/s, and any other code km/h.
     */
    @JvmStatic
    fun speedUnit(temperatureUnit: String): String = when (temperatureUnit) {
        "si" -> "m/s"
        "us", "uk2" -> "mph"
        else -> "km/h"
    }

    /** km/h in one of the speed unit's; unknown units count as km/h. */
    @JvmStatic
    fun kilometresPerHour(unit: String) = when (unit) {
        "mph" -> 1.609344
        "m/s" -> 3.6
        "kn", "knots" -> 1.852
        else -> 1.0
    }

    /** A pressure in hPa shown in the unit the pressure setting names. */
    @JvmStatic
    fun formatPressure(hectopascal: Double, unit: String, withUnit: Boolean): String {
        // 1013 hPa in inHg is 1013 / 33.864 ≈ 29.91.
        val value = hectopascal * pressureFactor(unit)
        // inHg, psi and bar keep two decimals because their values are small; others round to
        // whole numbers, so 1013 hPa is 760 mmHg.
        val text = when (unit) {
            "inHg", "psi", "bar" -> String.format(Locale.getDefault(), "%.2f", value)
            else -> value.roundToInt().toString()
        }
        return if (withUnit) "$text $unit" else text
    }

    /** hPa to the pressure unit; unknown units stay hPa. */
    @JvmStatic
    fun pressureFactor(unit: String) = when (unit) {
        "inHg" -> 1 / 33.864
        "mmHg" -> 0.750064
        "bar" -> 0.001
        "psi" -> 0.0145038
        else -> 1.0
    }

    /**
     * One decimal in the default locale, so the separator may be a comma.
     */
    @JvmStatic
    fun formatDistance(distance: Double): String = String.format(Locale.getDefault(), "%.1f", distance)

    /**
     * A fresh formatter each call, with the zone set before formatting so the text follows the
     * given zone, not the device's.
     */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(millis))
}

enum class DistanceUnit(@JvmField val symbol: String) { KM("km"), MI("mi") }

enum class PrecipitationUnit(@JvmField val symbol: String) { MM("mm"), IN("in") }
