/*
 * Schedules the next daily notification alarm from stored settings, skipped when the notification
 * is persistent or cannot be shown.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.Calendar
import kotlinx.coroutines.flow.first
import widget.dd.com.overdrop.notification.NotificationScheduler
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

internal suspend fun scheduleNotificationAlarm(
    database: SettingsPreferencesDatabase,
    context: Context,
) {
    val notificationPersistent = database.booleanFlow(
        PreferenceKey.NotificationPersistent,
        true
    ).first() as Boolean
    val notificationCanShow = database.booleanFlow(
        PreferenceKey.NotificationCanShow,
        true
    ).first() as Boolean
    // Both flags default to true, so with nothing stored the function returns here.
    if (notificationPersistent || !notificationCanShow) return

    val hour = (database.intFlow(
        PreferenceKey.NotificationDailyLaunchHour,
        8
    ).first() as Number).toInt()
    val minute = (database.intFlow(
        PreferenceKey.NotificationDailyLaunchMinute,
        0
    ).first() as Number).toInt()

    val currentTime = Calendar.getInstance()
    val targetTime = Calendar.getInstance()
    // Milliseconds keep their value at call time; only hour, minute and second are set.
    targetTime.set(Calendar.HOUR_OF_DAY, hour)
    targetTime.set(Calendar.MINUTE, minute)
    targetTime.set(Calendar.SECOND, 0)

    Log.d(
        "NotificationAlarmManager",
        "Started NotificationAlarmManager"
    )

    // A time already passed today moves to tomorrow; e.g. at 09:30 with the default 8:00, the
    // alarm is set for 8:00 the next day.
    if (currentTime.after(targetTime)) {
        targetTime.add(Calendar.DAY_OF_YEAR, 1)
    }

    val alarmTimeMillis = targetTime.timeInMillis
    NotificationScheduler.setAlarm(context, alarmTimeMillis)
}
