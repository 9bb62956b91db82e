/*
 * Runs as a WorkManager job and refreshes the weather notification with the same
 * NotificationRefresher call that AlarmReceiver makes. WorkManager supplies the context and
 * parameters through assisted injection, and the dependency graph supplies settings, location and
 * weather.
 */
package widget.dd.com.overdrop.notification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences
import widget.dd.com.overdrop.location.AppLocationManager
import unnamed.WeatherCacheRepository as WeatherRepository

class NotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val settingsPreferences: SettingsPreferences,
    private val locationManager: AppLocationManager,
    private val weatherRepository: WeatherRepository,
) : Worker(context, params) {

    override fun doWork(): ListenableWorker.Result {
        NotificationRefresher.refreshNotification(
            applicationContext,
            settingsPreferences,
            locationManager,
            weatherRepository,
        )
        // Success is returned once the refresh call returns, so this code never asks WorkManager
        // to retry.
        return ListenableWorker.Result.success()
    }
}
