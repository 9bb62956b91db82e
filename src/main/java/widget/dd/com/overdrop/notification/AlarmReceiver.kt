/*
 * Refreshes the weather notification through NotificationRefresher after the base receiver runs.
 * It uses the injected settings, location manager and weather cache, and checks no action, so
 * every delivered broadcast triggers a refresh.
 */
package widget.dd.com.overdrop.notification

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences
import widget.dd.com.overdrop.location.AppLocationManager
import unnamed.WeatherCacheRepository as WeatherRepository

class AlarmReceiver : BaseAlarmReceiver() {
    @Inject lateinit var settingsPreferences: SettingsPreferences
    @Inject lateinit var locationManager: AppLocationManager
    @Inject lateinit var weatherRepository: WeatherRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        NotificationRefresher.refreshNotification(
            context,
            settingsPreferences,
            locationManager,
            weatherRepository,
        )
    }
}
