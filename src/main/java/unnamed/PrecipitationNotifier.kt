/*
 * Builds and posts one notification announcing likely precipitation at a location for one forecast
 * hour. The suspending call reads the first value of the stored hour format and formats the hour
 * and probability into the localized subtitle. It attaches a tap intent that opens the home
 * activity, then registers the channel and posts through showNotification.
 */
package unnamed

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import widget.dd.com.overdrop.home.activity.HomeActivity as MainActivity
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.Forecast
import settings.SettingKey as PreferenceKey

/**
 * Shows precipitation notifications.
 */
internal object PrecipitationNotifier {
    /**
     * Shows a notification with the hour and the probability of
     * precipitation of [hourly].
     */
    suspend fun showPrecipitationNotification(
        context: Context,
        location: GeoPoint,
        hourly: Forecast.Hourly,
        notificationId: Int,
        channelId: String,
        database: SettingsPreferencesDatabase
    ) {
        // Intent to launch main activity
        val intent = Intent(context, MainActivity::class.java)
        // Using notificationId as the request code keeps pending intents of different
        // notifications apart, and FLAG_UPDATE_CURRENT refreshes one already held under the same
        // id.
        val mainIntent = TaskStackBuilder.create(context)?.run {
            addNextIntent(intent)
            getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        //Time and percent lines
        val hourFormat = database.stringFlow(PreferenceKey.HourFormat, "HH").first()
        // Only the stored value "hh" selects the 12-hour pattern with a day-period marker, and any
        // other value gives 24-hour time. Minutes are always 00, and lowercasing turns 15:20 into
        // "03:00 pm" under an English locale.
        val time = SimpleDateFormat(
            if (hourFormat == "hh") {
                "hh:00 a"
            } else {
                "HH:00"
            },
            Locale.getDefault()
        ).format(Date(hourly.time)).lowercase()

        // precipProb is a fraction, so 0.374 becomes 37.4 and rounds to 37.
        val percentOfPrecipitation = (hourly.precipProb * 100).roundToInt()

        // Notification with resources for title and text
        val precipitationNotification =
            NotificationCompat.Builder(context, channelId)
                .apply {
                    setSmallIcon(R.drawable.ic_overdrop_status2)
                    setAutoCancel(true)
                    setContentTitle(context.getString(R.string.precipitation_notification_title)
                        .format(location.name))

                    val str = context.getString(R.string.precipitation_notification_subtitle)
                    // Argument order follows the placeholder that appears first in the translated
                    // string. With no "%s" only the percent is passed, and "%d%% at %s" has %s
                    // after %d, so it takes the else branch.
                    val firstFormatPercentIndex = str.indexOf("%d")
                    val firstFormatStringIndex = str.indexOf("%s")
                    this.setContentText(
                        when {
                            firstFormatStringIndex == -1 -> {
                                str.format(percentOfPrecipitation) // only percent
                            }
                            firstFormatStringIndex < firstFormatPercentIndex -> {
                                str.format(time, percentOfPrecipitation)
                            }
                            else -> str.format(percentOfPrecipitation, time)
                        }
                    )
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setContentIntent(mainIntent)
                }
                .build()

        // Create the channel and send the notification
        NotificationManagerCompat.from(context).apply {
            // Registers the channel on every call before posting, with a fixed English name and
            // description.
            val channel = NotificationChannelCompat.Builder(channelId, 4)
                .setName("Precipitation Notifications")
                .setDescription("Precipitations")
                .build()

            createNotificationChannel(channel)

            showNotification(context, notificationId, precipitationNotification)
        }
    }
}
