/*
 * Gathers many unrelated small behaviours in one class whose instances differ only by an integer
 * type, with shared instances kept in the companion object. Its byte methods percent-encode and
 * decode strings, its message methods check and look up schema info for MessageBase subclasses,
 * and other overrides parse points from JSON, compute an activity's visible frame, or pass
 * streams, tasks and nodes through unchanged. Two suspend functions read unit and display settings
 * from SettingsPreferencesDatabase to build radar legends and to post a weather notification built
 * from RemoteViews. The companion holds map marker and style helpers, the WebView script evaluator
 * that callBridge uses, and the status bar bitmap that each notification call recycles and
 * replaces.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.text.TextPaint
import android.text.TextUtils
import android.webkit.WebView
import android.widget.RemoteViews
import androidx.core.graphics.drawable.IconCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import widget.dd.com.overdrop.activity.MainActivity
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

/**
 * Only toString reads type, returning a fixed name for 21 and the default text otherwise; every
 * other method behaves the same for each instance.
 */
class PremiumManager(val type: Int) : CollectorHandler, MessageInfoLookup, LongFieldReader, AsciiValueMarshaller,
    kotlin.coroutines.f, MessageDecompressor, MessageCompressor, VisibleFrameProvider, ComponentCreator,
    JsonValueParser, TaskContinuation, AssociationHandler, VariantTag {

    /**
     * Delegates straight to the collector, so any ordering or threading is up to
     * EventCollector.collect.
     */
    override fun handle(collector: EventCollector) {
        collector.collect()
    }

    /**
     * True for MessageBase and any subclass of it; messageInfoFor applies the same test before it
     * looks anything up.
     */
    override fun isSupported(c: Class<*>): Boolean {
        return MessageBase::class.java.isAssignableFrom(c)
    }

    /**
     * Assumes table.values is a ReadableField; any other value makes the cast throw
     * ClassCastException.
     */
    override fun getLong(table: ValueTable, index: Int): Long {
        return (table.values as ReadableField).getLong(index)
    }

    /**
     * While every byte is printable ASCII below 126 and not '%', the scan only advances, and the
     * UTF-8 bytes come back as they are. At the first other byte it switches to encoding. Example:
     * "a%b" stops at i = 1, allocates (3 - 1) * 3 + 1 = 7 bytes, copies "a", writes "%25" and then
     * "b", and trims to the five bytes of "a%25b".
     */
    override fun toBytes(value: Any?): ByteArray {
        var bytes = (value as String).toByteArray(CharsetConstants.TEXT)
        var i = 0
        while (i < bytes.size) {
            val b = bytes[i].toInt()
            if (b >= 32 && b < 126 && b != 37) {
                i++
                continue
            }
            // Percent-encode every byte from here on that is not printable ASCII or is '%'
            val encoded = ByteArray((bytes.size - i) * 3 + i)
            // The buffer is sized for the worst case, where every byte from i on grows to three,
            // so the writes never overrun; the prefix already scanned is copied unchanged.
            if (i != 0) {
                System.arraycopy(bytes, 0, encoded, 0, i)
            }
            var out = i
            while (i < bytes.size) {
                val b1 = bytes[i].toInt()
                if (b1 >= 32 && b1 < 126 && b1 != 37) {
                    encoded[out] = b1.toByte()
                    out++
                } else {
                    encoded[out] = 37
                    // Bytes above 127 arrive as negative ints, but masking each nibble with 0xf
                    // still yields 0 to 15; byte 0xE9 is -23, -23 shr 4 and 0xf is 14 and -23 and
                    // 0xf is 9, so the digits come from HEX_DIGITS[14] and HEX_DIGITS[9].
                    encoded[out + 1] = HEX_DIGITS[b1 shr 4 and 0xf]
                    encoded[out + 2] = HEX_DIGITS[b1 and 0xf]
                    out += 3
                }
                i++
            }
            // Trims the worst-case buffer to the bytes written; the break ends the outer scan
            // because the inner loop has already consumed the rest of the input.
            bytes = Arrays.copyOf(encoded, out)
            break
        }
        return bytes
    }

    /**
     * Returns the same constant for every instance, whatever its type.
     */
    override fun getAdvice(): String {
        return "identity"
    }

    /**
     * For a class outside MessageBase the problem goes to ErrorLogger.illegalArgument and null is
     * returned if that call comes back. Otherwise the class's default instance is asked through
     * dynamicMethod with selector 3 for its schema info; any exception there is reported and
     * turned into null, so callers must handle a null result.
     */
    override fun messageInfoFor(c: Class<*>): MessageSchemaInfo? {
        return if (!MessageBase::class.java.isAssignableFrom(c)) {
            ErrorLogger.illegalArgument("Unsupported message type: ${c.name}")
            null
        } else {
            try {
                MessageBase.getDefaultInstance(c.asSubclass(MessageBase::class.java)).dynamicMethod(3, null) as MessageSchemaInfo?
            } catch (e: Exception) {
                ErrorReporter.report("Unable to get message info for ${c.name}", e)
                null
            }
        }
    }

    /**
     * Starts from Display.getRectSize, which can leave out the navigation bar. Outside
     * multi-window mode it tries adding the bar height once: if the bottom then matches the real
     * screen height the bar is below and the bottom is extended, else if the right edge matches
     * the real width the right edge is extended. Example: real size 1080x2400, reported bottom
     * 2274 and bar 126 give 2400, so the bottom becomes 2400.
     */
    override fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        val defaultDisplay = activity.windowManager.defaultDisplay
        defaultDisplay.getRectSize(rect)
        if (!WindowModeChecker.isInMultiWindowMode(activity)) {
            val point = Point()
            defaultDisplay.getRealSize(point)
            val resources = activity.resources
            // getIdentifier returns 0 when the platform has no such dimension; the height then
            // counts as 0 and the rectangle stays as reported.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            val bottom = rect.bottom + navBarHeight
            if (bottom == point.y) {
                rect.bottom = bottom
            } else {
                val right = rect.right + navBarHeight
                if (right == point.x) {
                    rect.right = right
                }
            }
        }
        return rect
    }

    /**
     * Returns the stream it was given, with no decompression; compress below does the same for
     * output.
     */
    override fun decompress(input: MessageInputStream): InputStream = input

    /**
     * Looks up the Executor registered under the Marker qualifier and wraps it with
     * Launcher.fromExecutor; the cast throws if the container holds another type under that key.
     */
    override fun create(container: DependencyContainer): Any {
        val executor = container.get(QualifiedKey(Marker::class.java, Executor::class.java))
        return Launcher.fromExecutor(executor as Executor)
    }

    override fun compress(output: MessageOutputStream): OutputStream = output

    /**
     * Token codes 1 and 3 both go to JsonPoints.parsePoint. For code 7 the next two numbers become
     * x and y, each multiplied by scale, and every value after them is skipped; 2.0 and 3.0 at
     * scale 1.5 give (3.0, 4.5). Any other token is reported with its name through
     * ErrorLogger.illegalArgument, and null is returned if that call returns.
     */
    override fun parse(reader: JsonTokenReader, scale: Float): Any? {
        val token = reader.peekToken()
        if (token == 1) {
            return JsonPoints.parsePoint(reader, scale)
        }
        if (token == 3) {
            return JsonPoints.parsePoint(reader, scale)
        }
        if (token == 7) {
            val point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            while (reader.hasNext()) {
                reader.skipValue()
            }
            return point
        }
        ErrorLogger.illegalArgument("Cannot convert json to point. Next token is " + JsonTokens.nameOf(token))
        return null
    }

    /**
     * Chooses legends by the ordinal of unit; each branch pairs a fixed color set from
     * RadarLegendColors with label strings from resources, a unit label and an icon. Preferences
     * are read with firstValue, so the call suspends until each flow yields. An ordinal outside 0
     * to 8 goes to noWhenBranchMatched and null is returned.
     */
    suspend fun getRadarLegends(context: Context, database: SettingsPreferencesDatabase, unit: ProductType): List<RadarLegend>? {
        val formatter = UnitFormatter.shared
        when (unit.ordinal) {
            0 -> {
                // Any stored unit other than "mm" selects the inch labels, while the raw
                // preference string is still used as the unit label.
                val precipitationUnit = database.stringPreference(PreferenceKey.PrecipitationUnit, "mm").firstValue()
                val valuesRes = if (precipitationUnit == "mm") {
                    R.array.radar_legend_value_nowcast_values_millimeters
                } else {
                    R.array.radar_legend_value_nowcast_values_inches
                }
                val colors = RadarLegendColors.nowcast
                val intensities = context.resources.getStringArray(R.array.radar_legend_value_nowcast_intensities).toList()
                val intensityLegend = RadarLegend(colors, intensities, "intensity", R.drawable.rain_full_status)
                val values = context.resources.getStringArray(valuesRes).toList()
                // Both legends share the same colors: one carries intensity words, the other
                // amounts in the chosen unit.
                return listOf(intensityLegend, RadarLegend(colors, values, precipitationUnit, R.drawable.rain_full_status))
            }
            1 -> {
                val colors = RadarLegendColors.clouds
                val labels = context.resources.getStringArray(R.array.radar_legend_percentage).toList()
                return listOf(RadarLegend(colors, labels, "%", R.drawable.climacons_cloud))
            }
            2 -> {
                val pressureUnit = database.stringPreference(PreferenceKey.PressureUnit, "hPa").firstValue()
                val colors = RadarLegendColors.pressure
                val labels = context.resources.getStringArray(R.array.radar_legend_value_pressure).toList()
                    .map { formatter.formatValue(it.toDouble(), database) }
                return listOf(RadarLegend(colors, labels, pressureUnit, R.drawable.pressure))
            }
            3 -> {
                val temperatureUnit = database.stringPreference(PreferenceKey.TemperatureUnit, "ca").firstValue()
                // Only "ca" means Celsius; any other stored value shows Fahrenheit labels and
                // symbol.
                val symbol = if (temperatureUnit == "ca") "\u00b0C" else "\u00b0F"
                val colors = RadarLegendColors.temperature
                val labels = context.resources.getStringArray(
                    if (temperatureUnit == "ca") {
                        R.array.radar_legend_value_temperature_celsius
                    } else {
                        R.array.radar_legend_value_temperature_fahrenheit
                    }
                ).toList()
                return listOf(RadarLegend(colors, labels, symbol, R.drawable.temperature))
            }
            4 -> {
                val speedUnit = database.stringPreference(PreferenceKey.SpeedUnit, "km/h").firstValue()
                val colors = RadarLegendColors.wind
                // Legend values are in m/s, converted to km/h before formatting
                val labels = context.resources.getStringArray(R.array.radar_legend_value_wind).toList()
                    .map { formatter.formatSpeed(it.toDouble() * 3.6, database, false) }
                return listOf(RadarLegend(colors, labels, speedUnit, R.drawable.wind))
            }
            5 -> {
                val precipitationUnit = database.stringPreference(PreferenceKey.PrecipitationUnit, "mm").firstValue()
                val colors = RadarLegendColors.precipitation
                val labels = context.resources.getStringArray(R.array.radar_legend_value_precipitations).toList()
                    .map { formatter.formatValue(it.toDouble(), database) }
                // The unit label gets "/h" appended, so "mm" becomes "mm/h".
                return listOf(RadarLegend(colors, labels, precipitationUnit + "/h", R.drawable.pressure))
            }
            6 -> {
                val colors = RadarLegendColors.humidity
                val labels = context.resources.getStringArray(R.array.radar_legend_percentage).toList()
                return listOf(RadarLegend(colors, labels, "%", R.drawable.ic_humidity))
            }
            7 -> {
                val colors = RadarLegendColors.uvIndex
                val labels = context.resources.getStringArray(R.array.radar_legend_uv_index).toList()
                // UV index has no unit, so the label is empty.
                return listOf(RadarLegend(colors, labels, "", R.drawable.uv_index))
            }
            8 -> {
                val colors = RadarLegendColors.airQuality
                val labels = context.resources.getStringArray(R.array.radar_legend_air_quality_index).toList()
                return listOf(RadarLegend(colors, labels, "US EPA", R.drawable.changelog_aqi))
            }
            else -> {
                MiscUtilsKt.noWhenBranchMatched()
                return null
            }
        }
    }

    /**
     * Assumes the task's result is a ResultHolder and returns its value; Task.getResult throws if
     * the task failed or is not complete.
     */
    override fun then(task: Task<*>): Any? {
        return (task.result as ResultHolder).value
    }

    /**
     * Builds three layouts (collapsed, expanded with the hourly forecast, and a small expanded one
     * with details only), fills them from the first notification appearance row and several
     * preferences, draws the temperature into a bitmap, and posts the notification. Each
     * preference read suspends until its flow yields. The function returns without posting when
     * weather has no days, fewer than seven alternate hours, or a detail whose ordinal no branch
     * matches; any views prepared by then are dropped.
     */
    suspend fun showWeatherNotification(
        context: Context,
        database: SettingsPreferencesDatabase,
        weather: WeatherData,
        settings: Settings2,
        sourceCanvas: Boolean
    ) {
        val dao = settings.appDatabase.notificationAppearanceDao()
        // Reads the appearance through a query flow on the notification_appearance table and takes
        // only its first value; appearanceName must name a NotificationTheme constant or valueOf
        // throws IllegalArgumentException.
        val appearance: NotificationAppearance = QueryFlows.createFlow(
            dao.db,
            arrayOf("notification_appearance"),
            NotificationAppearanceQuery(dao)
        ).firstValue()
        val showDetails = database.booleanPreference(PreferenceKey.NotificationForecastDetails, true).firstValue()
        val hourlyBackground = database.booleanPreference(PreferenceKey.NotificationHourlyForecastBackground, true).firstValue()
        val hourFormat = database.stringPreference(PreferenceKey.HourFormat, "HH").firstValue()
        val temperatureUnit = database.stringPreference(PreferenceKey.TemperatureUnit, "ca").firstValue()
        val hoursDisplayed = database.intPreference(PreferenceKey.HoursDisplayedInForecast, 5).firstValue()
        val temperatureInStatusBar = database.booleanPreference(PreferenceKey.NotificationTemperatureInStatusBar, false).firstValue()

        val details = appearance.details
        val theme = NotificationTheme.valueOf(appearance.appearanceName)
        val notificationManager = NotificationManagerWrapper(context)
        val collapsedViews = RemoteViews(context.packageName, R.layout.notification_layout)
        val expandedViews = RemoteViews(context.packageName, R.layout.notification_layout_expanded)
        val smallExpandedViews = RemoteViews(context.packageName, R.layout.notification_layout_expanded_small)
        // Detail slots are hidden from the third one down when fewer than three details are chosen
        val hiddenDetails = 3 - details.size
        // When the theme asks for it, a zero color filter is set on the icons in all three
        // layouts.
        val resetIconTint = theme.resetsIconTint
        if (resetIconTint) {
            collapsedViews.setInt(R.id.current_icon, "setColorFilter", 0)
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; the details row and the large button
        // are shown alternately.
        collapsedViews.setViewVisibility(R.id.details, if (showDetails) 0 else 8)
        collapsedViews.setViewVisibility(R.id.large_button, if (showDetails) 8 else 0)

        // Up to four trailing hourly columns are hidden, starting from the seventh. With 5 hours
        // displayed this is 2, so the day 7 and day 6 groups are gone; 7 shows all, a value below
        // 3 still hides only the four listed groups, and a value above 7 gives an empty range.
        val hiddenDays = 7 - hoursDisplayed
        listOf(
            listOf(R.id.hourly_forecast_day_7, R.id.hourly_forecast_spacer_6),
            listOf(R.id.hourly_forecast_day_6, R.id.hourly_forecast_spacer_5),
            listOf(R.id.hourly_forecast_day_5, R.id.hourly_forecast_spacer_4),
            listOf(R.id.hourly_forecast_day_4, R.id.hourly_forecast_spacer_3)
        ).forEachIndexed { index, ids ->
            val visibility = if (index in 0 until hiddenDays) 8 else 0
            for (id in ids) {
                expandedViews.setViewVisibility(id, visibility)
            }
        }
        // Groups are listed from the third detail down, so hiding counts from the end: one chosen
        // detail gives 2 and hides groups 3 and 2, leaving detail 1; more than three details gives
        // a negative count and hides nothing.
        listOf(
            listOf(R.id.detail_spacer_5, R.id.detail_3, R.id.detail_spacer_4, R.id.separator_3),
            listOf(R.id.separator_2, R.id.detail_spacer_3, R.id.detail_2, R.id.detail_spacer_2),
            listOf(R.id.detail_spacer_1, R.id.separator_1, R.id.detail_1)
        ).forEachIndexed { index, ids ->
            val visibility = if (index in 0 until hiddenDetails) 8 else 0
            for (id in ids) {
                expandedViews.setViewVisibility(id, visibility)
            }
        }
        // Visits every icon but acts only when resetIconTint is set.
        listOf(
            R.id.current_icon,
            R.id.first_icon,
            R.id.second_icon,
            R.id.third_icon,
            R.id.fourth_icon,
            R.id.fifth_icon,
            R.id.sixth_icon,
            R.id.seventh_icon
        ).forEach { id ->
            if (resetIconTint) {
                expandedViews.setInt(id, "setColorFilter", 0)
            }
        }
        expandedViews.setViewVisibility(R.id.details, if (showDetails) 0 else 8)
        expandedViews.setViewVisibility(R.id.large_button, if (showDetails) 8 else 0)
        // The hourly background follows its own preference, apart from showDetails.
        expandedViews.setViewVisibility(R.id.hourly_forecast_background, if (hourlyBackground) 0 else 8)
        // Same detail hiding as above, applied to the small expanded layout.
        listOf(
            listOf(R.id.detail_spacer_5, R.id.detail_3, R.id.detail_spacer_4, R.id.separator_3),
            listOf(R.id.separator_2, R.id.detail_spacer_3, R.id.detail_2, R.id.detail_spacer_2),
            listOf(R.id.detail_spacer_1, R.id.separator_1, R.id.detail_1)
        ).forEachIndexed { index, ids ->
            val visibility = if (index in 0 until hiddenDetails) 8 else 0
            for (id in ids) {
                smallExpandedViews.setViewVisibility(id, visibility)
            }
        }
        if (resetIconTint) {
            smallExpandedViews.setInt(R.id.current_icon, "setColorFilter", 0)
        }

        val current = weather.current
        // Without at least one day the function returns before posting anything, since the
        // precipitation and UV detail texts come from the first day.
        val today = weather.days.firstOrNull() ?: return
        val iconRes = current.iconRes(theme)
        val temperatureText = current.temperatureText(false)
        val summary = current.summary.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val locationName = weather.locationName
        val statusBarIcon = StatusBarIcons.iconFor(NotificationTheme.STATUS_BAR, current.iconCode)
        expandedViews.setImageViewResource(R.id.current_icon, iconRes)
        expandedViews.setTextViewText(R.id.current_summary, summary)
        expandedViews.setTextViewText(R.id.current_location, locationName)
        expandedViews.setTextViewText(R.id.current_temp, temperatureText)
        collapsedViews.setImageViewResource(R.id.current_icon, iconRes)
        collapsedViews.setTextViewText(R.id.current_summary, summary)
        collapsedViews.setTextViewText(R.id.current_location, locationName)
        collapsedViews.setTextViewText(R.id.current_temp, temperatureText)
        smallExpandedViews.setImageViewResource(R.id.current_icon, iconRes)
        smallExpandedViews.setTextViewText(R.id.current_summary, summary)
        smallExpandedViews.setTextViewText(R.id.current_location, locationName)
        smallExpandedViews.setTextViewText(R.id.current_temp, temperatureText)

        // Every second hour, skipping the current one
        val hours = weather.hours.filterIndexed { index, _ -> index % 2 == 0 && index > 0 }
        // The seven hourly slots use original indices 2, 4, ..., 14, so weather.hours needs at
        // least 15 entries; otherwise the function stops here and posts nothing.
        if (hours.size < 7) {
            return
        }
        // Slot n takes hours[n], so the first slot shows the hour at original index 2; in each id
        // list the icon is first, then temperature, then time.
        listOf(
            listOf(R.id.first_icon, R.id.first_temp, R.id.first_time),
            listOf(R.id.second_icon, R.id.second_temp, R.id.second_time),
            listOf(R.id.third_icon, R.id.third_temp, R.id.third_time),
            listOf(R.id.fourth_icon, R.id.fourth_temp, R.id.fourth_time),
            listOf(R.id.fifth_icon, R.id.fifth_temp, R.id.fifth_time),
            listOf(R.id.sixth_icon, R.id.sixth_temp, R.id.sixth_time),
            listOf(R.id.seventh_icon, R.id.seventh_temp, R.id.seventh_time)
        ).forEachIndexed { index, ids ->
            expandedViews.setImageViewResource(ids[0], hours[index].iconRes(theme))
            expandedViews.setTextViewText(ids[2], hours[index].timeText(hourFormat))
            expandedViews.setTextViewText(ids[1], hours[index].temperatureText(temperatureUnit))
        }
        // Details are sorted in natural order before slots are assigned, so slot 1 shows the
        // smallest whatever order they were chosen in. forEachIndexed is inline, so the return in
        // the else branch leaves showWeatherNotification itself, not just this slot.
        listOf(
            Pair(R.id.detail_1_text, R.id.detail_1_icon),
            Pair(R.id.detail_2_text, R.id.detail_2_icon),
            Pair(R.id.detail_3_text, R.id.detail_3_icon)
        ).forEachIndexed { index, (textId, iconId) ->
            val detail = details.toList().sorted().getOrNull(index)
            // getOrNull gives null past the last detail, so that slot keeps its layout content and
            // is hidden by the earlier step.
            if (detail != null) {
                expandedViews.setImageViewResource(iconId, detail.iconRes)
                val text = when (detail.ordinal) {
                    0 -> current.apparentTemperatureText(false)
                    1 -> current.humidityText
                    2 -> current.windText
                    3 -> today.precipitationText
                    4 -> current.pressureText
                    5 -> today.uvIndexText
                    6 -> current.visibilityText
                    else -> {
                        MiscUtilsKt.noWhenBranchMatched()
                        return
                    }
                }
                expandedViews.setTextViewText(textId, text)
            }
        }
        // Same filling for the small expanded layout, with the same early return on an unmatched
        // ordinal.
        listOf(
            Pair(R.id.detail_1_text, R.id.detail_1_icon),
            Pair(R.id.detail_2_text, R.id.detail_2_icon),
            Pair(R.id.detail_3_text, R.id.detail_3_icon)
        ).forEachIndexed { index, (textId, iconId) ->
            val detail = details.toList().sorted().getOrNull(index)
            if (detail != null) {
                smallExpandedViews.setImageViewResource(iconId, detail.iconRes)
                val text = when (detail.ordinal) {
                    0 -> current.apparentTemperatureText(false)
                    1 -> current.humidityText
                    2 -> current.windText
                    3 -> today.precipitationText
                    4 -> current.pressureText
                    5 -> today.uvIndexText
                    6 -> current.visibilityText
                    else -> {
                        MiscUtilsKt.noWhenBranchMatched()
                        return
                    }
                }
                smallExpandedViews.setTextViewText(textId, text)
            }
        }

        val launchIntent = Intent(context.applicationContext, MainActivity::class.java)
        // From API 31 the platform requires each PendingIntent to state whether it is mutable, so
        // a different flag set is passed there; request code 0 and the same intent make every call
        // target the same PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= 31) 167772160 else 134217728
        val contentIntent = PendingIntent.getActivity(context.applicationContext, 0, launchIntent, flags)
        val persistent = database.booleanPreference(PreferenceKey.NotificationPersistent, true).firstValue()
        val hourlyWeather = database.booleanPreference(PreferenceKey.NotificationHourlyWeather, false).firstValue()
        // The hourly view is used only when sourceCanvas is true and the preference is on.
        val showHourly = if (sourceCanvas) hourlyWeather else false

        // Temperature drawn into a bitmap for use as the status bar icon
        notificationBitmap?.recycle()
        // The previous call's bitmap, kept in the companion, was recycled just above; the field
        // stays null until the new bitmap is stored after notify.
        notificationBitmap = null
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = TextPaint()
        // -1 is opaque white as an ARGB int.
        paint.color = -1
        paint.isAntiAlias = true
        paint.isSubpixelText = true
        paint.isDither = false
        paint.density = 1.0f
        paint.textSize = 130.0f
        paint.typeface = Typeface.createFromAsset(context.assets, "font/inter_ui_medium.otf")
        val rect = Rect()
        paint.getTextBounds(temperatureText, 0, temperatureText.length, rect)
        // Rescales the text so its width fills the 200-pixel bitmap: 26000 is 130 * 200, so the
        // new size is 130 * 200 divided by the width measured at 130. If the text measures 260
        // pixels at 130, the size becomes 100 and the width about 200.
        paint.textSize = 26000.0f / paint.measureText(temperatureText)
        paint.getTextBounds(temperatureText, 0, temperatureText.length, rect)
        // The baseline sits half the text height below the vertical center at 100, so the glyphs
        // are roughly centered vertically; x starts at 0.
        canvas.drawText(temperatureText, 0.0f, (rect.height() / 2 + 100).toFloat(), paint)

        val soundUri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
        val audioAttributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val sdkInt = Build.VERSION.SDK_INT
        val channel: NotificationChannel?
        if (sdkInt < 26) {
            channel = null
        } else {
            // This channel id must match the one given to NotificationBuilder below.
            channel = ChannelApi.createChannel("WeatherNotificationChannel", 2, "Weather Notification")
            ChannelApi.setDescription(channel, null)
            ChannelApi.setGroup(channel)
            ChannelApi.setShowBadge(channel)
            ChannelApi.setSound(channel, soundUri, audioAttributes)
            ChannelApi.enableLights(channel)
            ChannelApi.setLightColor(channel)
            ChannelApi.setVibrationPattern(channel)
            ChannelApi.enableVibration(channel)
        }
        if (sdkInt >= 26) {
            ChannelApi.createNotificationChannel(notificationManager.manager, channel)
        }

        val builder = NotificationBuilder(context, "WeatherNotificationChannel")
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is the current time and showWhen is on; the notification is also silent
        // and local only.
        builder.notification.`when` = currentTimeMillis
        builder.contentView = collapsedViews
        builder.showWhen = true
        builder.localOnly = true
        builder.silent = true
        builder.setStyle(NotificationStyle(10, false))
        // The persistent preference sets or clears flag 2 on the builder.
        builder.setFlag(2, persistent)
        // With temperatureInStatusBar the drawn bitmap becomes the small icon; otherwise the
        // resource icon chosen from the current icon code is used.
        val icon = if (temperatureInStatusBar) {
            IconCompat.createWithBitmap(bitmap)
        } else {
            IconCompat.createWithResource(context.resources, context.packageName, statusBarIcon)
        }
        builder.smallIcon = icon.toIcon(builder.context)
        // The expanded layout needs both sourceCanvas and the hourly preference; failing that, the
        // small expanded layout is used only when details are on, and with neither there is no big
        // content view.
        if (sourceCanvas && showHourly) {
            builder.bigContentView = expandedViews
        } else if (showDetails) {
            builder.bigContentView = smallExpandedViews
        }
        val notification = builder.build()
        // contentIntent is set on the built notification, so a tap opens MainActivity.
        notification.contentIntent = contentIntent
        // The fixed id 1256 is used on every call.
        NotificationUtils.notify(notificationManager, context, 1256, notification)
        // Kept so the next call can recycle it.
        notificationBitmap = bitmap
    }

    /**
     * Returns the node unchanged and ignores the association.
     */
    override fun handleUnusualAssociation(node: OrNode, association: AssociationInfo): OrNode {
        return node
    }

    /**
     * Builds "if(window.omidBridge!==undefined){omidBridge.method(args)}", so the call is skipped
     * when the page has no bridge, then runs it on the WebView's thread. Null args become null,
     * strings starting with '{' are inserted raw, other strings are wrapped in double quotes, and
     * anything else uses its toString. Example: method "x" with "a", 1 and null gives
     * omidBridge.x("a",1,null). A null view does nothing.
     */
    fun callBridge(view: WebView?, method: String?, vararg args: Any?) {
        if (view != null) {
            val builder = StringBuilder(128)
            builder.append("if(window.omidBridge!==undefined){omidBridge.")
            builder.append(method)
            builder.append("(")
            for (arg in args) {
                if (arg == null) {
                    builder.append("null")
                } else if (arg is String) {
                    val text = arg.toString()
                    // JSON objects are passed through unquoted
                    if (text.startsWith("{")) {
                        builder.append(text)
                    } else {
                        builder.append('"')
                        builder.append(text)
                        builder.append('"')
                    }
                } else {
                    builder.append(arg)
                }
                builder.append(",")
            }
            // Drops the comma after the last argument; with no arguments there is none and the
            // call becomes method().
            if (args.isNotEmpty()) {
                builder.setLength(builder.length - 1)
            }
            val script = builder.append(")}").toString()
            // view.handler is null when the view is not attached to a window, so the main looper
            // is used instead.
            var handler: Handler? = view.handler
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Already on that looper the script runs at once; otherwise it is posted and runs
            // after this method has returned.
            if (Looper.myLooper() == handler.looper) {
                evaluateScript(view, script)
                return
            }
            handler.post { evaluateScript(view, script) }
        }
    }

    /**
     * Only type 21 has a name of its own.
     */
    override fun toString(): String {
        return when (type) {
            21 -> "NoDeclaredBrand"
            else -> super.toString()
        }
    }

    /**
     * Scans like toBytes: if every byte is printable ASCII below 126 and each '%' sits in the last
     * two positions, the bytes become a String directly. Otherwise the whole input is decoded: a
     * '%' followed by two bytes that parse as hexadecimal becomes that byte, other bytes are
     * copied, and the result is read with CharsetConstants.TEXT. Example: "a%25b" decodes to
     * "a%b", while "a%zzb" stays as it is.
     */
    override fun parseBytes(bytes: ByteArray): Any {
        var i = 0
        while (i < bytes.size) {
            val b = bytes[i].toInt()
            if (b >= 32 && b < 126 && (b != 37 || i + 2 >= bytes.size)) {
                i++
                continue
            }
            // Decode %XX sequences; malformed ones are kept as they are
            val buffer = ByteBuffer.allocate(bytes.size)
            // The buffer has the input's length, which suffices because decoding never writes more
            // bytes than it reads; only the first position() bytes are used.
            var j = 0
            while (j < bytes.size) {
                // A '%' with fewer than two bytes after it is copied as a literal.
                if (bytes[j].toInt() == 37 && j + 2 < bytes.size) {
                    try {
                        buffer.put(Integer.parseInt(String(bytes, j + 1, 2, CharsetConstants.HEX), 16).toByte())
                        j += 3
                        continue
                    } catch (e: NumberFormatException) {
                    }
                }
                buffer.put(bytes[j])
                j++
            }
            return String(buffer.array(), 0, buffer.position(), CharsetConstants.TEXT)
        }
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char with the
        // same low 8 bits, with no charset lookup.
        return java.lang.String(bytes, 0).toString()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PremiumManager? = null

        /**
         * Status bar bitmap from the latest showWeatherNotification; each call recycles the
         * previous one before drawing anew.
         */
        @JvmField
        var notificationBitmap: Bitmap? = null

        /**
         * Shared instances, one per type value; toString is the only member that tells them apart.
         */
        @JvmField
        val KIND_1: PremiumManager = PremiumManager(1)
        @JvmField
        val KIND_2: PremiumManager = PremiumManager(2)
        @JvmField
        val KIND_3: PremiumManager = PremiumManager(3)
        @JvmField
        val KIND_4: PremiumManager = PremiumManager(4)
        @JvmField
        val KIND_5: PremiumManager = PremiumManager(5)
        @JvmField
        val KIND_6: PremiumManager = PremiumManager(6)
        @JvmField
        val KIND_7: PremiumManager = PremiumManager(7)
        @JvmField
        val KIND_9: PremiumManager = PremiumManager(9)
        @JvmField
        val KIND_10: PremiumManager = PremiumManager(10)
        @JvmField
        val CONSTANT_ONE: ConstantOne = ConstantOne(1)
        @JvmField
        val CONSTANT_ZERO: ConstantOne = ConstantOne(0)
        @JvmField
        val KIND_12: PremiumManager = PremiumManager(12)
        @JvmField
        val KIND_13: PremiumManager = PremiumManager(13)
        @JvmField
        val KIND_14: PremiumManager = PremiumManager(14)
        @JvmField
        val KIND_15: PremiumManager = PremiumManager(15)
        /**
         * Indexed by a nibble from 0 to 15 in toBytes to write the two digits after each '%'.
         */
        @JvmField
        val HEX_DIGITS: ByteArray = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70)
        @JvmField
        val KIND_17: PremiumManager = PremiumManager(17)
        @JvmField
        val KIND_18: PremiumManager = PremiumManager(18)
        @JvmField
        val KIND_19: PremiumManager = PremiumManager(19)
        @JvmField
        val KIND_20: PremiumManager = PremiumManager(20)
        @JvmField
        val KIND_21: PremiumManager = PremiumManager(21)
        @JvmField
        val KIND_22: PremiumManager = PremiumManager(22)
        @JvmField
        val KIND_23: PremiumManager = PremiumManager(23)
        @JvmField
        val KIND_24: PremiumManager = PremiumManager(24)
        @JvmField
        val KIND_25: PremiumManager = PremiumManager(25)
        @JvmField
        val KIND_26: PremiumManager = PremiumManager(26)
        @JvmField
        val KIND_27: PremiumManager = PremiumManager(27)
        @JvmField
        val KIND_28: PremiumManager = PremiumManager(28)
        @JvmField
        val KIND_29: PremiumManager = PremiumManager(29)

        /**
         * Converts both Long colors to ARGB ints and adds a marker at latLng with the tinted icon;
         * if createMarkerIcon returns null the spec gets a null icon.
         */
        @JvmStatic
        fun addRadarMarker(context: Context, map: MapHandle, latLng: LatLng, color: Long, innerColor: Long) {
            val createMarkerIcon = createMarkerIcon(context, ColorConverter.toArgb(color), ColorConverter.toArgb(innerColor))
            val markerSpec = MarkerSpec()
            markerSpec.position = latLng
            markerSpec.icon = createMarkerIcon
            map.addMarker(markerSpec)
        }

        @JvmStatic
        fun applyMapStyle(context: Context, map: MapHandle, mode: ValueEnum, useDefaultStyle: Boolean) {
            // Ordinal 0 applies the custom style unless useDefaultStyle, 1 clears the style, 2
            // always applies the custom style, and 3 switches to map type 4 with no style; the
            // first three use map type 1. Any other ordinal is passed to noWhenBranchMatched.
            when (mode.ordinal) {
                0 -> {
                    map.setMapType(1)
                    map.setMapStyle(if (!useDefaultStyle) IconResolver.loadMapStyle(context) else null)
                }
                1 -> {
                    map.setMapType(1)
                    map.setMapStyle(null)
                }
                2 -> {
                    map.setMapType(1)
                    map.setMapStyle(IconResolver.loadMapStyle(context))
                }
                3 -> {
                    map.setMapType(4)
                    map.setMapStyle(null)
                }
                else -> MiscUtilsKt.noWhenBranchMatched()
            }
        }

        /**
         * Tints layers 0 and 2 with color and layer 1 with innerColor, so the drawable must be a
         * LayerDrawable with at least three layers or the cast or lookup throws. It returns null
         * only when the drawable cannot be loaded or the remote call's exception is rethrown and
         * that call returns.
         */
        @JvmStatic
        fun createMarkerIcon(context: Context, color: Int, innerColor: Int): MapBitmap? {
            val drawable = context.getDrawable(R.drawable.ic_radar_marker) ?: return null
            val layerDrawable = drawable as LayerDrawable
            layerDrawable.getDrawable(0).setTint(color)
            layerDrawable.getDrawable(1).setTint(innerColor)
            layerDrawable.getDrawable(2).setTint(color)
            // Bounds must be set before draw, or the drawable renders into an empty area.
            drawable.setBounds(0, 0, layerDrawable.intrinsicWidth, layerDrawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(layerDrawable.intrinsicWidth, layerDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            layerDrawable.draw(Canvas(bitmap))
            return try {
                // checkNotNull throws with this message if the factory has not been initialized,
                // so the map services must be set up before the first marker.
                val factoryBinder = BitmapFactoryRegistry.delegate
                Checks.checkNotNull(factoryBinder, "IBitmapDescriptorFactory is not initialized")
                val proxy: RemoteProxy = factoryBinder as BitmapFactoryProxy
                val request = proxy.obtainData()
                ParcelHelper.writeParcelable(request, bitmap)
                // The request parcel carries the bitmap; the reply's strong binder is read and
                // wrapped before the reply parcel is recycled.
                val reply = proxy.transact(request, 6)
                val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
                reply.recycle()
                MapBitmap(wrapper)
            } catch (e: RemoteException) {
                // RemoteException goes to Messages.rethrow; null is returned only if that call
                // returns.
                Messages.rethrow(e)
                null
            }
        }

        @JvmStatic
        fun evaluateScript(view: WebView?, script: String?) {
            if (view != null && !TextUtils.isEmpty(script)) {
                try {
                    try {
                        view.evaluateJavascript(script!!, null)
                    } catch (e: IllegalStateException) {
                        // The fallback loads the script as a javascript: URL; the extra 12 in the
                        // capacity is the length of "javascript: ". Any other exception from
                        // either call is caught and dropped, so failures stay silent.
                        val length = script.toString().length + 12
                        view.loadUrl(StringBuilder(length).append("javascript: ").append(script).toString())
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }
}
