package state

import entity.NotificationAppearance

/** What the notification settings page shows, gathered from the settings store and the appearance. */
data class NotificationSettingsState(
    val canShow: Boolean,
    val persistent: Boolean,
    val hourlyWeather: Boolean,
    val temperatureInStatusBar: Boolean,
    val appearance: NotificationAppearance,
    val hourFormat: String,
    val hoursDisplayed: Int,
    val forecastDetails: Boolean,
    val dailyLaunchHour: Int,
    val dailyLaunchMinute: Int,
    val hourlyForecastBackground: Boolean,
)
