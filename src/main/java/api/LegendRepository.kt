/*
 * Builds the colour-and-label legend rows of each radar layer. Labels come from resource arrays
 * and are converted into the unit stored in the settings. Each unit preference is read once
 * through first(), so the call suspends until the store yields a value and the result doesn't
 * follow later changes. NowCast returns two rows that share the same colours; every other layer
 * returns one. Converted numbers go through number, which drops trailing zeros.
 */
package api

import android.content.Context
import java.util.Locale
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.first
import radar.LegendLayer
import radar.RadarLayer
import settings.SettingKey
import unnamed.HomeFormats
import unnamed.RadarLegendColors
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * The legend bars of a radar layer, as PremiumManager.getRadarLegends builds them: labels from
 * the string arrays, in the units the user chose; colours from RadarLegendColors.
 */
object LegendRepository {

    suspend fun fetchLegendLayers(
        context: Context,
        database: SettingsPreferencesDatabase,
        layer: RadarLayer,
    ): List<LegendLayer> {
        val resources = context.resources
        return when (layer) {
            RadarLayer.NowCast -> {
                // "mm" is used when the preference is unset, which selects the millimetre array.
                val precipitationUnit = database.stringPreference(SettingKey.PrecipitationUnit, "mm").first()
                // Any unit other than "mm" picks the inch values.
                val valuesRes = if (precipitationUnit == "mm") {
                    R.array.radar_legend_value_nowcast_values_millimeters
                } else {
                    R.array.radar_legend_value_nowcast_values_inches
                }
                val colors = RadarLegendColors.nowcast
                val intensities = resources.getStringArray(R.array.radar_legend_value_nowcast_intensities).toList()
                val values = resources.getStringArray(valuesRes).toList()
                // The first row labels the colours by intensity, with the literal unit
                // "intensity"; the second labels them by amount, in the chosen unit.
                listOf(
                    LegendLayer(colors, intensities, "intensity", R.drawable.rain_full_status),
                    LegendLayer(colors, values, precipitationUnit, R.drawable.rain_full_status),
                )
            }
            RadarLayer.Clouds -> {
                val labels = resources.getStringArray(R.array.radar_legend_percentage).toList()
                listOf(LegendLayer(RadarLegendColors.clouds, labels, "%", R.drawable.climacons_cloud))
            }
            RadarLayer.Pressure -> {
                val pressureUnit = database.stringPreference(SettingKey.PressureUnit, "hPa").first()
                val labels = resources.getStringArray(R.array.radar_legend_value_pressure).toList()
                    .map { number(it.toDouble() * HomeFormats.pressureFactor(pressureUnit)) }
                listOf(LegendLayer(RadarLegendColors.pressure, labels, pressureUnit, R.drawable.pressure))
            }
            RadarLayer.Temperature -> {
                val temperatureUnit = database.stringPreference(SettingKey.TemperatureUnit, "ca").first()
                // Only "ca" counts as Celsius. Any other stored value shows Fahrenheit.
                val symbol = if (temperatureUnit == "ca") "\u00b0C" else "\u00b0F"
                val labels = resources.getStringArray(
                    if (temperatureUnit == "ca") {
                        R.array.radar_legend_value_temperature_celsius
                    } else {
                        R.array.radar_legend_value_temperature_fahrenheit
                    }
                ).toList()
                listOf(LegendLayer(RadarLegendColors.temperature, labels, symbol, R.drawable.temperature))
            }
            RadarLayer.Wind -> {
                val speedUnit = database.stringPreference(SettingKey.SpeedUnit, "km/h").first()
                // Legend values are in m/s, converted to km/h and then to the chosen unit.
                val labels = resources.getStringArray(R.array.radar_legend_value_wind).toList()
                    .map { number(it.toDouble() * 3.6 / HomeFormats.kilometresPerHour(speedUnit)) }
                listOf(LegendLayer(RadarLegendColors.wind, labels, speedUnit, R.drawable.wind))
            }
            RadarLayer.Precipitations -> {
                val precipitationUnit = database.stringPreference(SettingKey.PrecipitationUnit, "mm").first()
                val labels = resources.getStringArray(R.array.radar_legend_value_precipitations).toList()
                    .map { number(if (precipitationUnit == "mm") it.toDouble() else it.toDouble() / 25.4) }
                // The unit gets a per-hour suffix, so "mm" is shown as "mm/h".
                listOf(LegendLayer(RadarLegendColors.precipitation, labels, "$precipitationUnit/h", R.drawable.pressure))
            }
        }
    }

    // Whole numbers without decimals, others with at most two.
    private fun number(value: Double): String =
        if (value == value.roundToLong().toDouble()) value.roundToLong().toString()
        else String.format(Locale.getDefault(), "%.2f", value).trimEnd('0').trimEnd('.', ',')
}
