/*
 * Builds the general page from three fixed lists. Each choice or switch observes its key in the
 * view model's settings store as a Flow collected into Compose state, and every tap launches a
 * save. Rows never change local state, so a pick shows as selected only once the store emits it
 * back, and the page recomposes whenever a saved value changes elsewhere.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.viewmodels.GeneralPreferencesViewModel

// The switches of the page; all are on while unset, as the weather screens read them.
private val switches = listOf(
    SettingKey.ShowAnimation to R.string.show_animation,
    SettingKey.LoadAnimation to R.string.load_animation,
    SettingKey.WidgetClickVibration to R.string.widget_click_vibration,
    SettingKey.ShowWeatherAlerts to R.string.show_weather_alerts,
    SettingKey.ShowRadar to R.string.show_radar,
    SettingKey.ShowAQI to R.string.show_aqi
)

/**
 * Stored pattern first, label second; the saved string is compared exactly, so a saved value
 * outside this list leaves no hour choice selected.
 */
private val hourFormats = listOf("HH" to R.string.hour_format_24, "hh" to R.string.hour_format_12)

private val dateFormats = listOf("dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd")

/**
 * The general page: hour and date format and the display switches, saved in the settings store.
 */
@Composable
fun GeneralSettingsScreen(navController: NavHostController) {
    val viewModel: GeneralPreferencesViewModel = activityViewModel()
    val settings = viewModel.settingsPreferencesDatabase
    // Saves run in viewModelScope rather than the composition's scope, so a write started just
    // before the page is popped still completes while the activity-scoped view model lives.
    val save = { key: SettingKey, value: Any -> viewModel.viewModelScope.launch { settings.save(key, value) } }
    SettingsPage(stringResource(R.string.general), onBack = { navController.popBackStack() }) {
        // remember keeps one Flow across recompositions; "HH" serves both as the unset value and
        // as the value shown before the first emission.
        val hourFormat by remember { settings.observeString(SettingKey.HourFormat, "HH") }.collectAsState("HH")
        SettingsHeader(stringResource(R.string.hour_format))
        for ((format, label) in hourFormats) {
            SettingsChoice(stringResource(label), hourFormat == format) { save(SettingKey.HourFormat, format) }
        }
        val dateFormat by remember { settings.observeString(SettingKey.DateFormat, "dd/MM/yyyy") }
            .collectAsState("dd/MM/yyyy")
        SettingsHeader(stringResource(R.string.date_format))
        for (format in dateFormats) {
            SettingsChoice(format, dateFormat == format) { save(SettingKey.DateFormat, format) }
        }
        SettingsHeader(stringResource(R.string.display))
        for ((key, title) in switches) {
            // Keyed on key so the remembered Flow is rebuilt if a different key lands at this loop
            // position; true is both the unset value and the value shown before the first
            // emission.
            val checked by remember(key) { settings.observeBoolean(key, true) }.collectAsState(true)
            SettingsSwitch(stringResource(title), checked) { save(key, it) }
        }
    }
}
