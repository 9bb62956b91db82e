/*
 * Renders the notification settings from one NotificationSettingsState taken from the view model's
 * settingsStateFlow, and sends every change to a view model setter. The page reads no store itself
 * and keeps no state of its own. Switches and radio groups show the state's fields, and each
 * NotificationDetail switch toggles that detail's membership in the appearance's details.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import icons.NotificationIcons
import java.util.Locale
import notifications.NotificationDetail
import utils.ActivityLauncher
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.viewmodels.NotificationPreferencesViewModel

// The notification's expanded layout has five hourly slots.
private val hoursDisplayedChoices = 3..5

/**
 * The weather notification page: whether and how the notification shows, edited through
 * [NotificationPreferencesViewModel], which saves each change and updates the notification.
 */
@Composable
fun WeatherNotificationSettingsScreen(navController: NavHostController) {
    val viewModel: NotificationPreferencesViewModel = activityViewModel()
    val context = LocalContext.current
    // Called without an initial value, so settingsStateFlow is a StateFlow; its null before
    // loading is handled below.
    val state by viewModel.settingsStateFlow.collectAsState()
    SettingsPage(stringResource(R.string.weather_notification), onBack = { navController.popBackStack() }) {
        // Nothing to show until the store's first values arrive.
        val settings = state ?: return@SettingsPage
        SettingsSwitch(stringResource(R.string.settings_show_weather_notification), settings.canShow) {
            viewModel.setEnableNotification(it)
        }
        SettingsSwitch(stringResource(R.string.notification_persistent_title), settings.persistent) {
            viewModel.setPersistent(it)
        }
        // Only a notification that isn't kept in the shade is posted at a daily time.
        if (!settings.persistent) {
            SettingsItem(
                stringResource(R.string.notification_hour_start_title),
                String.format(Locale.getDefault(), "%02d:%02d", settings.dailyLaunchHour, settings.dailyLaunchMinute)
            ) { viewModel.showNotificationTimePicker(context) }
        }
        SettingsSwitch(stringResource(R.string.notification_hourly_forecast_title), settings.hourlyWeather) {
            // The lambda passed along opens the upgrade screen with this page's context whenever
            // the view model invokes it.
            viewModel.setHourlyWeather(it) { ActivityLauncher.openUpgrade(context) }
        }
        SettingsSwitch(stringResource(R.string.notification_temperature_statusbar_title), settings.temperatureInStatusBar) {
            viewModel.setTemperatureInStatusBar(it)
        }
        SettingsSwitch(stringResource(R.string.notification_forecast_details_title), settings.forecastDetails) {
            viewModel.setForecastDetails(it)
        }
        SettingsSwitch(
            stringResource(R.string.notification_hourly_forecast_background_title),
            settings.hourlyForecastBackground
        ) { viewModel.setHourlyForecastBackground(it) }

        SettingsHeader(stringResource(R.string.notification_hours_displayed_title))
        for (hours in hoursDisplayedChoices) {
            SettingsChoice(hours.toString(), settings.hoursDisplayed == hours) { viewModel.setHoursDisplayed(hours) }
        }

        SettingsHeader(stringResource(R.string.notification_icon_style_title))
        // Indexed by each type's ordinal, so the array must list names in the enum's declaration
        // order, with at least one entry per type, or the lookup throws.
        val iconStyleNames = stringArrayResource(R.array.notification_icon_style_entries)
        for (type in NotificationIcons.NotificationIconType.values()) {
            // The stored icon type is a string compared with the enum name, so a stored value
            // matching no name leaves every choice unselected.
            SettingsChoice(iconStyleNames[type.ordinal], settings.appearance.iconType == type.name) {
                viewModel.setNotificationIconType(type)
            }
        }

        SettingsHeader(stringResource(R.string.notification_details_title))
        for (detail in NotificationDetail.values()) {
            // The switch's new value is ignored; a tap always toggles the detail in or out of the
            // set.
            SettingsSwitch(stringResource(detail.titleRes), detail in settings.appearance.details) {
                viewModel.toggleNotificationDetail(detail)
            }
        }
    }
}
