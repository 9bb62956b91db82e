package widget.dd.com.overdrop.notification

import android.content.Context
import kotlinx.coroutines.runBlocking
import unnamed.WeatherCacheRepository as WeatherRepository
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences

/**
 * The refresh the worker and the alarm receiver run: it returns once the notification is posted.
 */
object NotificationRefresher {

    fun refreshNotification(
        context: Context,
        settingsPreferences: SettingsPreferences,
        locationManager: AppLocationManager,
        weatherRepository: WeatherRepository,
    ) = runBlocking {
        NotificationUpdateManager(settingsPreferences, locationManager, weatherRepository).refresh(context)
    }
}

/**
 * The daily alarm's update: posts the notification, then arms the alarm for the next day, as an
 * alarm fires once.
 */
object NotificationUpdater {

    fun updateNotification(
        context: Context,
        locationManager: AppLocationManager,
        weatherRepository: WeatherRepository,
        settingsPreferences: SettingsPreferences,
    ) = runBlocking {
        NotificationUpdateManager(settingsPreferences, locationManager, weatherRepository).refresh(context)
        NotificationScheduler.schedule(context, settingsPreferences)
    }
}
