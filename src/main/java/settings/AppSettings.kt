/*
 * Keeps the launch count, the onboarding flag and the battery prompt flag in SharedPreferences.
 * Notification settings are read and written in the settings database, blocking until each call
 * finishes. init must run with a context before getInstance is used.
 */
package settings

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import widget.dd.com.overdrop.base.BaseApplication

/**
 * The app's own settings (launch count, onboarding), kept in SharedPreferences.
 */
class AppSettings private constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Each set writes through apply; with nothing stored, get returns 0.
     */
    var launchCount: Int
        get() = prefs.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = prefs.edit().putInt(KEY_LAUNCH_COUNT, value).apply()

    /**
     * True until setShowOnboarding(false) is stored, so a fresh install shows the intro.
     */
    fun shouldShowIntro(): Boolean = prefs.getBoolean(KEY_SHOW_ONBOARDING, true)

    fun setShowOnboarding(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_ONBOARDING, show).apply()
    }

    // Whether the widget screen still asks to lift battery optimisation.
    fun shouldShowBatteryOptimization(): Boolean = prefs.getBoolean(KEY_SHOW_BATTERY_OPTIMIZATION, true)

    fun setShowBatteryOptimization(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_BATTERY_OPTIMIZATION, show).apply()
    }

    // The notification's settings are rows of the settings database, which the notification and
    // its alarm read; the notification screen reads and writes them here on the main thread.
    val isNotificationExpanded: Boolean get() = notificationSetting(SettingKey.NotificationHourlyWeather, false)

    fun setHourlyForecast(enabled: Boolean) = saveNotificationSetting(SettingKey.NotificationHourlyWeather, enabled)

    fun setPersistentNotification(persistent: Boolean) =
        saveNotificationSetting(SettingKey.NotificationPersistent, persistent)

    fun setTemperatureStatusbar(enabled: Boolean) =
        saveNotificationSetting(SettingKey.NotificationTemperatureInStatusBar, enabled)

    /**
     * With nothing saved, the daily notification time reads as 8:00 (hour 8, minute 0).
     */
    fun getNotificationHour(): Int = notificationSetting(SettingKey.NotificationDailyLaunchHour, 8)

    fun getNotificationMinute(): Int = notificationSetting(SettingKey.NotificationDailyLaunchMinute, 0)

    fun setNotificationHour(hour: Int) = saveNotificationSetting(SettingKey.NotificationDailyLaunchHour, hour)

    fun setNotificationMinute(minute: Int) = saveNotificationSetting(SettingKey.NotificationDailyLaunchMinute, minute)

    /**
     * runBlocking waits for the first value the settings flow emits, holding the calling thread
     * until then.
     */
    private fun <T> notificationSetting(key: SettingKey, defaultValue: T): T =
        runBlocking { BaseApplication.getInstance().settingsDatabase.observe(key, defaultValue).first() }

    /**
     * Blocks the caller until the database save returns.
     */
    private fun saveNotificationSetting(key: SettingKey, value: Any) {
        runBlocking { BaseApplication.getInstance().settingsDatabase.save(key, value) }
    }

    companion object {
        private const val PREFS_NAME = "app_settings"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_SHOW_ONBOARDING = "show_onboarding"
        private const val KEY_SHOW_BATTERY_OPTIMIZATION = "show_battery_optimization"

        /**
         * Null until init; while it is still null, getInstance throws IllegalStateException with
         * the message below.
         */
        private var instance: AppSettings? = null

        @JvmStatic
        fun init(context: Context) {
            // Keeps the application context, so the singleton holds no activity; calling init
            // again replaces the instance.
            instance = AppSettings(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): AppSettings = checkNotNull(instance) { "AppSettings.init was not called" }
    }
}
