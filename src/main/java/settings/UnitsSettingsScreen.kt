/*
 * Builds the units page from the fixed unitSettings table. For each unit it observes the stored
 * string with the unit's default, shows a header and one radio choice per option, and saves the
 * option's stored string through the view model's scope. The selection shown is whatever the store
 * emits, compared exactly with each option's stored string.
 */
package settings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.viewmodels.UnitPreferencesViewModel

/**
 * One unit's group. Each option pairs the string saved in the store with the text shown, and the
 * two may differ, as "ca" is shown as °C.
 */
private class UnitSetting(
    val key: SettingKey,
    @StringRes val title: Int,
    val defaultValue: String,
    // Stored value to label
    val options: List<Pair<String, String>>
)

// Defaults are the ones the weather screens read while a unit is unset.
private val unitSettings = listOf(
    UnitSetting(SettingKey.TemperatureUnit, R.string.temperature, "ca", listOf("ca" to "°C", "us" to "°F")),
    UnitSetting(SettingKey.DistanceUnit, R.string.distance, "km", listOf("km" to "km", "mi" to "mi")),
    UnitSetting(
        SettingKey.SpeedUnit, R.string.wind_speed, "km/h",
        listOf("km/h" to "km/h", "mph" to "mph", "m/s" to "m/s", "kn" to "kn")
    ),
    UnitSetting(
        SettingKey.PressureUnit, R.string.pressure, "hPa",
        listOf("hPa", "mbar", "bar", "psi", "mmHg", "inHg").map { it to it }
    ),
    UnitSetting(SettingKey.PrecipitationUnit, R.string.precipitation, "mm", listOf("mm" to "mm", "in" to "in"))
)

/**
 * The units page: one group of choices per unit; a pick is saved in the settings store.
 */
@Composable
fun UnitsSettingsScreen(navController: NavHostController) {
    val viewModel: UnitPreferencesViewModel = activityViewModel()
    val settings = viewModel.settingsPreferencesDatabase
    SettingsPage(stringResource(R.string.units), onBack = { navController.popBackStack() }) {
        for (unit in unitSettings) {
            // Keyed on unit so each group keeps its own Flow; until it emits, the default is shown
            // as selected.
            val value by remember(unit) { settings.observeString(unit.key, unit.defaultValue) }
                .collectAsState(unit.defaultValue)
            SettingsHeader(stringResource(unit.title))
            for ((stored, label) in unit.options) {
                SettingsChoice(label, value == stored) {
                    viewModel.viewModelScope.launch { settings.save(unit.key, stored) }
                }
            }
        }
    }
}
