/*
 * Handles two broadcasts after the base receiver runs. Boot completion reschedules every
 * notification alarm through NotificationScheduler. The weather-notification update action
 * rebuilds the notification from the injected location manager, weather cache and settings. Any
 * other action gets only the base class handling.
 */
package widget.dd.com.overdrop.notification

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import widget.dd.com.overdrop.notification.NotificationScheduler as AlarmScheduler
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences
import widget.dd.com.overdrop.location.AppLocationManager
import unnamed.WeatherCacheRepository as WeatherRepository

class NotificationAlarmReceiver : BaseNotificationAlarmReceiver() {
    @Inject lateinit var locationManager: AppLocationManager
    @Inject lateinit var weatherRepository: WeatherRepository
    @Inject lateinit var settingsPreferences: SettingsPreferences

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // The two checks are separate ifs, but an intent carries one action, so at most one branch
        // runs.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            AlarmScheduler.scheduleAll(context)
        }

        if (intent.action == "widget.dd.com.overdrop.free.WEATHER_NOTIFICATION_UPDATE") {
            NotificationUpdater.updateNotification(
                context.applicationContext,
                locationManager,
                weatherRepository,
                settingsPreferences,
            )
        }
    }
}
