/*
 * Builds and posts the weather notification, then arms the next daily post. Each public entry
 * point launches onto an IO scope. refresh checks NotificationCanShow, then gets the location and
 * a forecast. showWeatherNotification reads the display settings and fills a collapsed and an
 * expanded RemoteViews, both coloured by themedViews. It posts them under NOTIFICATION_ID, so
 * every post replaces the last. enableNotification and disableNotification write the
 * NotificationCanShow flag that refresh reads first, so each write is ordered before the work that
 * depends on it.
 */
package widget.dd.com.overdrop.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import config.NotificationConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notifications.NotificationAppearanceRepository
import notifications.NotificationDetail
import settings.SettingKey
import unnamed.FetchPolicy
import unnamed.GeoPoint
import unnamed.HomeFormats
import unnamed.WeatherCacheRepository as WeatherRepository
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.database.AppDatabase
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.home.activity.HomeActivity
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences
import widget.dd.com.overdrop.theme.icon.IconThemeHelper
import widget.dd.com.overdrop.weather.Forecast
import widget.dd.com.overdrop.weather.WeatherCondition

/**
 * The weather notification: current conditions of the place the weather is shown for and, when
 * hourly forecast is on, the next hours, in the colours and icons chosen in the notification
 * screen. The screens call in on the main thread; the forecast is fetched off it.
 */
class NotificationUpdateManager(
    private val settingsPreferences: SettingsPreferences,
    private val locationManager: AppLocationManager,
    private val weatherRepository: WeatherRepository,
    private val appearanceRepository: NotificationAppearanceRepository =
        BaseApplication.getInstance().notificationAppearanceRepository,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later updates can still
     * run. Work runs on Dispatchers.IO because refresh reads the database and fetches the
     * forecast.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Posts the notification again with a fresh forecast and arms the next daily one. */
    fun updateNotification(context: Context) {
        // The application context is held instead of the caller's, so an Activity is not kept
        // alive by the launched coroutine.
        val appContext = context.applicationContext
        scope.launch {
            refresh(appContext)
            // The next alarm is armed even when refresh returned without posting, for example
            // while the flag is off or when the fetch failed.
            NotificationScheduler.schedule(appContext, settingsPreferences)
        }
    }

    /**
     * update, showNotification and startNotificationInstantly all do the same work as
     * updateNotification.
     */
    fun update(context: Context) = updateNotification(context)

    fun showNotification(context: Context) = updateNotification(context)

    fun startNotificationInstantly(context: Context) = updateNotification(context)

    /**
     * This removes the posted notification only. The daily alarm stays armed.
     */
    fun cancel(context: Context) = NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)

    fun cancelNotification(context: Context) = cancel(context)

    fun enableNotification(context: Context) {
        val appContext = context.applicationContext
        scope.launch {
            // The flag is saved before refresh runs, because refresh returns at once while it
            // reads false.
            settingsPreferences.save(SettingKey.NotificationCanShow, true)
            refresh(appContext)
            NotificationScheduler.schedule(appContext, settingsPreferences)
        }
    }

    fun disableNotification(context: Context) {
        val appContext = context.applicationContext
        scope.launch {
            // Saved first, so a refresh that starts now no longer posts.
            settingsPreferences.save(SettingKey.NotificationCanShow, false)
            // The alarm is cancelled before the posted notification is removed.
            NotificationScheduler.cancel(appContext)
            cancel(appContext)
        }
    }

    /** Posts the notification for the current place; nothing while it is off or no forecast comes. */
    suspend fun refresh(context: Context) {
        // The flag defaults to true, so a key that was never stored counts as on.
        if (!settingsPreferences.booleanFlow(SettingKey.NotificationCanShow, true).first()) return
        val location = locationManager.getLocation(context)
        // A failed fetch returns without posting, so any notification already shown keeps its old
        // contents.
        val forecast = weatherRepository.fetchForecast(
            location.latitude, location.longitude, settingsPreferences, FetchPolicy.DEFAULT
        ).getOrNull() ?: return
        showWeatherNotification(context, location, forecast)
    }

    /**
     * All settings are read once with first() before any views are built, so one post uses a
     * single consistent snapshot.
     */
    private suspend fun showWeatherNotification(context: Context, location: GeoPoint, forecast: Forecast) {
        val config = AppDatabase.getInstance(context).notificationConfig
        val hourFormat = settingsPreferences.stringPreference(SettingKey.HourFormat, "HH").first()
        val persistent = settingsPreferences.booleanPreference(SettingKey.NotificationPersistent, true).first()
        val hourlyWeather = settingsPreferences.booleanPreference(SettingKey.NotificationHourlyWeather, false).first()
        val temperatureInStatusBar =
            settingsPreferences.booleanPreference(SettingKey.NotificationTemperatureInStatusBar, false).first()
        // What the settings' notification page chose: the icon style, the details, the hours and
        // their band.
        val appearance = appearanceRepository.appearanceFlow().first()
        // iconStyle is set before any call to config.iconTheme(), so the current icon, the hourly
        // icons and the tint check in themedViews all use the chosen style. valueOf throws if
        // appearance.iconType names no IconStyle.
        config.iconStyle = IconThemeHelper.IconStyle.valueOf(appearance.iconType)
        val details = appearance.details
        val forecastDetails = settingsPreferences.booleanPreference(SettingKey.NotificationForecastDetails, true).first()
        val hourlyBackground =
            settingsPreferences.booleanPreference(SettingKey.NotificationHourlyForecastBackground, true).first()
        // The default is 5, the number of forecast slots. See the visibility loop below.
        val hoursDisplayed = settingsPreferences.intPreference(SettingKey.HoursDisplayedInForecast, 5).first()

        val current = forecast.currently
        val temperatureText = temperatureText(current.temperature)
        // Only the first character is title-cased, in the default locale, so "partly cloudy"
        // becomes "Partly cloudy".
        val summary = current.summary.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        val currentIcon = IconThemeHelper.iconResource(config.iconTheme(), WeatherCondition.parse(current.icon))
        val collapsedViews = themedViews(context, R.layout.notification_layout, config)
        val expandedViews = themedViews(context, R.layout.notification_layout_expanded, config)
        // The current conditions appear in both layouts, so these four views are set on each one.
        for (views in listOf(collapsedViews, expandedViews)) {
            views.setImageViewResource(R.id.currentIcon, currentIcon)
            views.setTextViewText(R.id.currentTitle, location.formatLabel())
            views.setTextViewText(R.id.currentSubtitle, summary)
            views.setTextViewText(R.id.currentValue, temperatureText)
        }

        // Every second hour, skipping the current one, one per slot of the expanded layout.
        val hours = forecast.hourly.filterIndexed { index, _ -> index % 2 == 0 && index > 0 }
        // The "HH" setting selects 24-hour labels, and any other value selects 12-hour labels. An
        // hour at 15:00 reads "15:00" in the first case and "3 PM" in the second.
        val timeFormat = SimpleDateFormat(if (hourFormat == "HH") "HH:mm" else "h a", Locale.getDefault())
        // take caps the hours at the five slots. Fewer hours leave the remaining slots with their
        // layout contents. For example, eight hourly entries give indices 2, 4 and 6, which fill
        // three slots.
        hours.take(FORECAST_ICONS.size).forEachIndexed { index, hour ->
            expandedViews.setImageViewResource(
                FORECAST_ICONS[index],
                IconThemeHelper.iconResource(config.iconTheme(), WeatherCondition.parse(hour.icon))
            )
            // hour.time is passed to Date, so it is read as epoch milliseconds.
            expandedViews.setTextViewText(FORECAST_LABELS[index], timeFormat.format(Date(hour.time)))
            expandedViews.setTextViewText(FORECAST_VALUES[index], temperatureText(hour.temperature))
        }

        // The chosen details fill the slots in their fixed order; slots left over are hidden.
        val detailTexts = details.sorted().map { detailText(context, it, forecast) }
        // With three slots, a fourth chosen detail is dropped. With one chosen detail, slots two
        // and three are set to GONE.
        DETAILS.forEachIndexed { index, id ->
            val text = detailTexts.getOrNull(index)
            // A hidden slot keeps whatever text it had, but it is not shown.
            expandedViews.setViewVisibility(id, if (text == null) View.GONE else View.VISIBLE)
            if (text != null) expandedViews.setTextViewText(id, text)
        }
        expandedViews.setViewVisibility(R.id.details, if (forecastDetails) View.VISIBLE else View.GONE)
        expandedViews.setViewVisibility(R.id.hourlyForecast, if (hourlyWeather) View.VISIBLE else View.GONE)
        // A background resource of 0 clears the background of the hourly band.
        expandedViews.setInt(
            R.id.hourlyForecast, "setBackgroundResource",
            if (hourlyBackground) R.drawable.notification_hourly_background else 0
        )
        // A slot is visible only when its index is below hoursDisplayed. A value of 3 shows slots
        // 1 to 3, 0 hides all five, and anything from 5 up shows all of them.
        FORECAST_SLOTS.forEachIndexed { index, id ->
            expandedViews.setViewVisibility(id, if (index < hoursDisplayed) View.VISIBLE else View.GONE)
        }

        // FLAG_IMMUTABLE is needed for PendingIntents from API 31 on. With request code 0 and the
        // same intent, each post reuses one PendingIntent.
        val contentIntent = PendingIntent.getActivity(
            context, 0, Intent(context, HomeActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // This draws the rounded temperature as the status bar icon in place of the app icon.
        val smallIcon = if (temperatureInStatusBar) {
            IconCompat.createWithBitmap(statusBarBitmap(temperatureText))
        } else {
            IconCompat.createWithResource(context, R.drawable.ic_overdrop_status2)
        }
        // The notification is posted silently and only on this device. setOngoing(persistent)
        // stops the user from swiping it away while persistent is on.
        val builder = NotificationCompat.Builder(context, NotificationHelper.WEATHER_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setCustomContentView(collapsedViews)
            .setShowWhen(true)
            .setLocalOnly(true)
            .setSilent(true)
            .setOngoing(persistent)
            .setContentIntent(contentIntent)
        // Expanded, the notification shows the hours, the details, or both.
        if (hourlyWeather || forecastDetails) {
            // With both hourly forecast and details off, no big view is set, so the notification
            // cannot be expanded.
            builder.setCustomBigContentView(expandedViews)
        }
        // The fixed id makes each post replace the previous weather notification.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * Each call creates a fresh RemoteViews for the given layout, so the collapsed and expanded
     * views are built independently. Both layouts must contain every id this method touches.
     */
    private fun themedViews(context: Context, layoutId: Int, config: NotificationConfig): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        views.setInt(R.id.notificationRoot, "setBackgroundColor", config.backgroundColor())
        // Titles, temperatures and hour labels take the primary colour.
        for (id in listOf(R.id.currentTitle, R.id.currentValue) + FORECAST_LABELS + FORECAST_VALUES) {
            views.setTextColor(id, config.primaryTextColor())
        }
        // The summary and the detail lines take the secondary colour.
        for (id in listOf(R.id.currentSubtitle) + DETAILS) {
            views.setTextColor(id, config.secondaryTextColor())
        }
        // Coloured icon styles keep their own colours; the others take the icon colour.
        if (!config.iconTheme().isColored) {
            for (id in listOf(R.id.currentIcon) + FORECAST_ICONS) {
                // setColorFilter with a single colour tints the whole icon that colour.
                views.setInt(id, "setColorFilter", config.tintColor())
            }
        }
        return views
    }

    /**
     * The value is rounded to the nearest whole degree and given no unit letter. For example, 21.5
     * gives "22°" and -0.4 gives "0°".
     */
    private fun temperatureText(temperature: Double) = "${temperature.roundToInt()}\u00b0"

    // The forecast comes in the units its temperature-unit code asks for, pressure in hPa,
    // precipitation in mm and distances in km; all are shown in the chosen units.
    private suspend fun detailText(context: Context, detail: NotificationDetail, forecast: Forecast): String {
        val current = forecast.currently
        // Today's daily entry, when the daily list is not empty, takes precedence over the current
        // values for precipitation and UV index.
        val today = forecast.daily.firstOrNull()
        val value = when (detail) {
            // FeelsLike is rounded the same way as the main temperature.
            NotificationDetail.FeelsLike -> temperatureText(current.feelsLike)
            NotificationDetail.Humidity -> HomeFormats.formatPercent(current.humidity)
            NotificationDetail.Wind -> HomeFormats.formatWindSpeed(
                current.windSpeed, settingsPreferences.stringPreference(SettingKey.TemperatureUnit, "ca").first(),
                settingsPreferences.stringPreference(SettingKey.SpeedUnit, "km/h").first(), true
            )
            NotificationDetail.Precipitation -> (today?.precipitation ?: current.precipitation).let { millimetres ->
                // 25.4 mm to the inch.
                if (settingsPreferences.stringPreference(SettingKey.PrecipitationUnit, "mm").first() == "in") {
                    // Division by 25.4 converts millimetres to inches. For example, 12.7 mm gives
                    // "0.50 in", with two decimals in the default locale.
                    String.format(Locale.getDefault(), "%.2f in", millimetres / 25.4)
                } else {
                    HomeFormats.formatDistance(millimetres) + " mm"
                }
            }
            NotificationDetail.Pressure -> HomeFormats.formatPressure(
                current.pressure, settingsPreferences.stringPreference(SettingKey.PressureUnit, "hPa").first(), true
            )
            // The UV index is shown as the raw number, with no unit.
            NotificationDetail.UvIndex -> (today?.uVIndex ?: current.uVIndex).toString()
            NotificationDetail.Visibility ->
                if (settingsPreferences.stringPreference(SettingKey.DistanceUnit, "km").first() == "mi") {
                    // The factor converts kilometres to miles. For example, 10 km becomes 6.21371
                    // before formatDistance runs.
                    HomeFormats.formatDistance(current.visibility * 0.621371) + " mi"
                } else {
                    HomeFormats.formatDistance(current.visibility) + " km"
                }
        }
        // The line is the detail's localised title, a space, and the formatted value.
        return context.getString(detail.titleRes) + " " + value
    }

    // The temperature drawn to fill a 200 px square, for the status bar icon.
    private fun statusBarBitmap(temperatureText: String): Bitmap {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val paint = TextPaint()
        // -1 is opaque white in ARGB.
        paint.color = -1
        paint.isAntiAlias = true
        paint.typeface = Typeface.DEFAULT_BOLD
        // The text is first measured at 130 px. The size then becomes 26000 / width, which is 130
        // × 200 / width, so the text spans the bitmap's 200 px. A width of 260 at 130 px gives a
        // size of 100, and 200 px wide.
        paint.textSize = 130.0f
        paint.textSize = 26000.0f / paint.measureText(temperatureText)
        val rect = Rect()
        // The bounds are measured at the final size.
        paint.getTextBounds(temperatureText, 0, temperatureText.length, rect)
        // The baseline sits half the text height below the centre line at y 100, which roughly
        // centres the text vertically. rect.height() / 2 is integer division.
        Canvas(bitmap).drawText(temperatureText, 0.0f, (rect.height() / 2 + 100).toFloat(), paint)
        return bitmap
    }

    companion object {
        /**
         * cancel and notify both use this id, so there is always at most one weather notification.
         */
        const val NOTIFICATION_ID = 1256

        /**
         * These are the three detail slots, in the order the sorted details fill them.
         */
        private val DETAILS = listOf(R.id.detail1, R.id.detail2, R.id.detail3)

        /**
         * Index i of FORECAST_SLOTS, FORECAST_ICONS, FORECAST_LABELS and FORECAST_VALUES refers to
         * the same hourly slot. All four lists must keep five entries in the same order.
         */
        private val FORECAST_SLOTS = listOf(
            R.id.forecastSlot1, R.id.forecastSlot2, R.id.forecastSlot3, R.id.forecastSlot4, R.id.forecastSlot5
        )
        private val FORECAST_ICONS = listOf(
            R.id.forecastIcon1, R.id.forecastIcon2, R.id.forecastIcon3, R.id.forecastIcon4, R.id.forecastIcon5
        )
        private val FORECAST_LABELS = listOf(
            R.id.forecastLabel1, R.id.forecastLabel2, R.id.forecastLabel3, R.id.forecastLabel4, R.id.forecastLabel5
        )
        private val FORECAST_VALUES = listOf(
            R.id.forecastValue1, R.id.forecastValue2, R.id.forecastValue3, R.id.forecastValue4, R.id.forecastValue5
        )
    }
}
