/*
 * Registers the app's three notification channels. A notification is tied to a channel, with its
 * importance and user settings, only through these ids.
 */
package widget.dd.com.overdrop.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Creates the app's notification channels at start, with the ids its notifications post to.
 */
object NotificationHelper {

    const val WEATHER_CHANNEL_ID = "WeatherNotificationChannel"
    const val ALERT_CHANNEL_ID = "alertChannel"
    const val WIDGET_UPDATE_CHANNEL_ID = "WidgtesUpdaterNotification"

    fun init(context: Context) {
        // Channels exist only from API 26, so on older versions the call is skipped.
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(NotificationManager::class.java)
        // Recreating an existing id keeps the user's settings for that channel, so this can run at
        // every start.
        manager?.createNotificationChannels(
            listOf(
                NotificationChannel(WEATHER_CHANNEL_ID, "Weather Notification", NotificationManager.IMPORTANCE_LOW),
                NotificationChannel(ALERT_CHANNEL_ID, "weather Alerts", NotificationManager.IMPORTANCE_HIGH),
                NotificationChannel(WIDGET_UPDATE_CHANNEL_ID, "Widget updates", NotificationManager.IMPORTANCE_LOW),
            )
        )
    }
}
