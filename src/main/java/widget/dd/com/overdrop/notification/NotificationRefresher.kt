/*
 * Runs the notification work for callers that are not coroutines, blocking the calling thread with
 * runBlocking until the work ends. The refresher first posts alerts and rain notices through
 * WeatherNotifier, then refreshes the weather notification; the updater runs that refresh and then
 * re-arms the alarm.
 */
package widget.dd.com.overdrop.notification

import android.content.Context
import kotlinx.coroutines.runBlocking
import unnamed.WeatherNotifier
import unnamed.WeatherCacheRepository as WeatherRepository
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences

/**
 * The refresh the worker and the alarm receiver run: new weather alerts and coming rain are
 * notified, then the weather notification is posted; it returns once they are.
 */
object NotificationRefresher {

    fun refreshNotification(
        context: Context,
        settingsPreferences: SettingsPreferences,
        locationManager: AppLocationManager,
        weatherRepository: WeatherRepository,
    ) = runBlocking {
        WeatherNotifier.postWeatherNotifications(context, locationManager, weatherRepository, settingsPreferences)
        // Builds a new NotificationUpdateManager on each call, from the same dependencies.
        NotificationUpdateManager(settingsPreferences, locationManager, weatherRepository).refresh(context)
    }
}

/**
 * The daily alarm's update: the same refresh, then the alarm is armed for the next day, as an
 * alarm fires once.
 */
object NotificationUpdater {

    fun updateNotification(
        context: Context,
        locationManager: AppLocationManager,
        weatherRepository: WeatherRepository,
        settingsPreferences: SettingsPreferences,
    ) = runBlocking {
        // Rescheduling comes after the refresh, so a refresh that throws does so before the next
        // alarm is armed.
        NotificationRefresher.refreshNotification(context, settingsPreferences, locationManager, weatherRepository)
        NotificationScheduler.schedule(context, settingsPreferences)
    }
}
