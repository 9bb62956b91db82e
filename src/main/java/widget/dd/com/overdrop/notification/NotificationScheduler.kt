/*
 * Arms and cancels the one alarm behind the daily weather notification. schedule and scheduleAll
 * pass the work to scheduleNotificationAlarm. setAlarm and cancel both build their PendingIntent
 * through alarmIntent, so cancel removes the alarm that setAlarm armed, and each new setAlarm
 * replaces the previous one.
 */
package widget.dd.com.overdrop.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.runBlocking
import unnamed.scheduleNotificationAlarm
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences

/**
 * The daily notification's alarm: while the notification is on and not persistent it is posted
 * once a day at the chosen time (scheduleNotificationAlarm works the time out). The alarm goes to
 * NotificationAlarmReceiver with the action it updates the notification on.
 */
object NotificationScheduler {

    /**
     * The request code, the action and the receiver class together identify the PendingIntent that
     * setAlarm and cancel share. If any of them changes, an alarm that is already armed can no
     * longer be reached by cancel.
     */
    private const val REQUEST_CODE = 189132123
    private const val ACTION = "widget.dd.com.overdrop.free.WEATHER_NOTIFICATION_UPDATE"

    /**
     * This is for callers already inside a coroutine. It passes the given settings straight to
     * scheduleNotificationAlarm.
     */
    suspend fun schedule(context: Context, settingsPreferences: SettingsPreferences) {
        scheduleNotificationAlarm(settingsPreferences, context)
    }

    /** Alarms do not survive a reboot: arms them again from the stored settings. */
    fun scheduleAll(context: Context) = runBlocking {
        // runBlocking holds the calling thread until the settings are read and the alarm work
        // finishes.
        schedule(context, BaseApplication.getInstance().settingsDatabase)
    }

    fun setAlarm(context: Context, triggerAtMillis: Long) {
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        // RTC_WAKEUP reads triggerAtMillis as wall-clock epoch milliseconds and wakes the device
        // at that time. set is inexact, so delivery may come somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent(context))
    }

    fun cancel(context: Context) {
        // The PendingIntent matches the armed one by request code, action and component, so only
        // this alarm is removed.
        context.getSystemService(AlarmManager::class.java)!!.cancel(alarmIntent(context))
    }

    // The fixed request code makes a new alarm replace the one set before.
    private fun alarmIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context, REQUEST_CODE,
        Intent(context, NotificationAlarmReceiver::class.java).setAction(ACTION),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}
