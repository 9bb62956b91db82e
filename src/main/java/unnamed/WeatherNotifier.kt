/*
 * Posts weather notifications for the current location after a forecast refresh. The alerts known
 * before the refresh are gathered first, then a fresh forecast is fetched. Each alert not among
 * the earlier ones becomes its own notification on the alert channel. The wettest of the next four
 * hours may also produce a precipitation notification, rate-limited through shared preferences. A
 * failed fetch or NotificationCanShow being off ends the call before anything is posted.
 */
package unnamed

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import widget.dd.com.overdrop.activity.WeatherAlertsActivity
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.Forecast
import widget.dd.com.overdrop.weather.WeatherCondition as Units
import widget.dd.com.overdrop.location.AppLocationManager as LocationRepository
import java.util.Locale
import settings.SettingKey

object WeatherNotifier {

    /**
     * Must be called from a coroutine; each setting is read once by taking the first value its
     * flow emits.
     */
    suspend fun postWeatherNotifications(
        context: Context,
        locationRepository: LocationRepository,
        weatherCacheRepository: WeatherCacheRepository,
        settingsPreferencesDatabase: SettingsPreferencesDatabase
    ) {
        val location = locationRepository.getLocation(context)
        val lat = location.latitude
        val lon = location.longitude

        val cachedForecast = withContext(Dispatchers.IO) {
            weatherCacheRepository.cachedForecast(lat, lon, settingsPreferencesDatabase)
        }
        // Alerts are collected from the sources before fetching, so only alerts that the fetch
        // adds are treated as new below.
        val existingAlerts = ArrayList<Forecast.Alert>()
        weatherCacheRepository.fetchAlertSources().forEach {
            existingAlerts.addAll(it.forecast.alert)
        }

        // A failed fetch returns early, posting neither alerts nor precipitation.
        val result = weatherCacheRepository.fetchForecast(lat, lon, settingsPreferencesDatabase, FetchPolicy.DEFAULT)
        if (result.isFailure) {
            return
        }
        val forecast = result.getOrNull() as Forecast
        // Both settings default to true when unset; turning NotificationCanShow off suppresses
        // alerts and precipitation alike.
        val canShow = settingsPreferencesDatabase.observeBoolean(SettingKey.NotificationCanShow, true).first()
        if (!canShow) {
            return
        }
        if (settingsPreferencesDatabase.observeBoolean(SettingKey.ShowWeatherAlerts, true).first()) {
            val newAlerts = ArrayList<Forecast.Alert>()
            for (alert in forecast.alert) {
                // Matching uses the Alert type's equals, so an alert counts as new only if no
                // equal one was known before the fetch.
                if (!existingAlerts.contains(alert)) {
                    newAlerts.add(alert)
                }
            }
            // Alert notifications use consecutive ids starting at 1067
            var notificationId = 1067
            // Sorting by start gives earlier alerts the lower ids: three new alerts get 1067, 1068
            // and 1069.
            for (alert in newAlerts.sortedBy { it.start }) {
                val nextId = notificationId + 1
                var icon = R.drawable.ic_alert_3
                var priority = 0
                // Severity is compared case-insensitively: warning gets ic_alert_1 and priority 1,
                // watch gets ic_alert_2, and advisory or any other value keeps ic_alert_3 with
                // priority 0.
                when (alert.severity.lowercase(Locale.ROOT)) {
                    "warning" -> {
                        icon = R.drawable.ic_alert_1
                        priority = 1
                    }
                    "watch" -> icon = R.drawable.ic_alert_2
                    "advisory" -> icon = R.drawable.ic_alert_3
                }

                // Each notification opens the alerts screen with just its own alert and the
                // calledFromNotification flag.
                val intent = Intent(context, WeatherAlertsActivity::class.java)
                val alertsList = ArrayList<Forecast.Alert>()
                alertsList.add(alert)
                val bundle = Bundle()
                bundle.putParcelableArrayList("alerts", alertsList)
                bundle.putBoolean("calledFromNotification", true)
                intent.putExtras(bundle)
                val stackBuilder = TaskStackBuilder.create(context)
                val pendingIntent = if (stackBuilder != null) {
                    stackBuilder.addNextIntent(intent)
                    // The notification id doubles as the request code, so each alert keeps a
                    // separate PendingIntent; FLAG_UPDATE_CURRENT replaces the extras when a later
                    // call reuses a request code.
                    stackBuilder.getPendingIntent(
                        notificationId,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    null
                }

                val notification = NotificationCompat.Builder(context, "alertChannel")
                    .setSmallIcon(icon)
                    .setContentTitle(alert.title)
                    .setContentText(alert.description)
                    .setPriority(priority)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
                val notificationManager = NotificationManagerCompat.from(context)
                // The high-importance alert channel is built and registered before each post, so
                // it exists before any alert notification uses it.
                val channel = NotificationChannelCompat.Builder("alertChannel", NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName("weather Alerts")
                    .setDescription("Weather alerts notification")
                    .build()
                notificationManager.createNotificationChannel(channel)
                notifyIfPermitted(notificationManager, context, notificationId, notification)

                notificationId = nextId
            }
        }

        val sharedPreferences = context.getSharedPreferences("precipitationsharedpreferences", 0)
        // A missing timestamp defaults to -1, so the first run always passes the check below; 90
        // minutes is 5,400,000 ms.
        val lastNotification = sharedPreferences.getLong("last_precip_notification", -1L)
        val currentTimeMillis = System.currentTimeMillis()
        // At most one precipitation notification every 90 minutes
        if (currentTimeMillis - lastNotification > 90 * 60 * 1000L) {
            val hourly = forecast.hourly
            var wettestHour: Forecast.Hourly? = null
            // With fewer than five hourly entries nothing is chosen; otherwise hours 1 through 4
            // are inspected and entry 0 is skipped.
            if (hourly.size >= 5) {
                var maxPrecipitation = 0.0
                for (i in 1 until 5) {
                    val hour = hourly[i]
                    val units = Units.parse(hour.icon)
                    if (units == Units.RAIN || units == Units.SNOW || units == Units.THUNDERSTORM) {
                        val precipitation = hour.precipitation
                        // The strict comparison against a start of 0.0 means an hour without
                        // precipitation is never chosen, and on ties the earlier hour wins.
                        if (precipitation > maxPrecipitation) {
                            wettestHour = hour
                            maxPrecipitation = precipitation
                        }
                    }
                }
            }

            // A chosen hour always has precipitation above zero, while null maps to -1.0, so this
            // passes only when an hour was found, and the timestamp is saved only then.
            if ((wettestHour?.precipitation ?: -1.0) >= 0.0) {
                sharedPreferences.edit {
                    putLong("last_precip_notification", currentTimeMillis)
                    apply()
                }
                if (wettestHour != null) {
                    PrecipitationNotifier.showPrecipitationNotification(
                        context,
                        location,
                        wettestHour,
                        1064,
                        "precipChannel",
                        settingsPreferencesDatabase
                    )
                }
            }
        }
    }
}
