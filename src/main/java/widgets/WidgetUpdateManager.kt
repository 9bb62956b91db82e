/*
 * Keeps a cached design object for each app widget id and redraws widgets on a background IO
 * scope. An update reads the widget's saved record to choose its design and theme, picks its
 * location, fetches a forecast and adds the unit settings and air quality. It then builds the
 * remote views and hands them to AppWidgetManager. The two maps are guarded by mutex, and drawing
 * and releasing are serialized by drawMutex. Every path that takes both locks takes drawMutex
 * first, so the two locks are never taken in opposite orders.
 */
package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import settings.SettingKey
import unnamed.AirQualityRepository
import unnamed.FetchPolicy
import unnamed.GeoPoint
import unnamed.ThemeMode
import unnamed.WeatherCacheRepository
import unnamed.WeatherData
import unnamed.WidgetBase
import unnamed.WidgetRestoreEntity
import unnamed.WidgetUpdateCoroutine
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase
import widget.dd.com.overdrop.database.WidgetRestoreDatabase
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.SampleWeather
import widget.dd.com.overdrop.weather.Forecast
import widget.dd.com.overdrop.widget.provider.MainWidget

class WidgetUpdateManager(
        private val appWidgetManager: AppWidgetManager,
        private val weatherRepository: WeatherCacheRepository,
        private val settingsDatabase: SettingsPreferencesDatabase,
        val interactiveWidgetDatabase: InteractiveWidgetDatabase,
        private val restoreDatabase: WidgetRestoreDatabase,
        private val locationProvider: AppLocationManager,
        private val airQualityRepository: AirQualityRepository,
) {
    /**
     * Widget id to its built design object; null is stored when no catalog entry matches the
     * record's type.
     */
    private val widgets = ArrayMap<Int, WidgetBase?>()
    /**
     * Last design id seen for each widget id, compared with the record to notice a change of
     * design.
     */
    private val widgetTypes = ArrayMap<Int, Int>()
    private val mutex = Mutex()
    // Held while a widget is drawn, so a release never recycles bitmaps that a draw still uses.
    private val drawMutex = Mutex()

    /**
     * SupervisorJob: a launched update that fails does not cancel the scope or the other updates
     * launched in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A non-null widgetType drops the cached object first, so the following getWidget builds a
     * fresh one. The returned Job lets callers wait for or cancel this update.
     */
    fun launchWidgetUpdate(context: Context, widgetId: Int, widgetType: Int?) =
            scope.launch {
                if (widgetType != null) {
                    drawMutex.withLock { mutex.withLock { releaseWidget(widgetId) } }
                }
                updateWidget(context, widgetId)
            }

    fun updateAllWidgets(context: Context) {
        scope.launch {
            // Snapshot of the keys, because getWidget changes the map while this loop runs; only
            // widgets already cached are redrawn.
            for (widgetId in widgets.keys.toList()) {
                updateWidget(context, widgetId)
            }
        }
    }

    // Every widget the launcher holds: after a restart none is drawn yet, so the drawn ones
    // (updateAllWidgets) would be none.
    fun updateWidgets(context: Context) {
        scope.launch { refresh(context) }
    }

    /** Keeps [widget] as the design of app widget [widgetId]; the next update draws it. */
    fun saveWidget(widgetId: Int, widget: WidgetInfo, delay: Long) {
        // The record starts with the Auto theme and no location id, so fetchLocationForecast uses
        // the default location until one is set. The delay argument is not read here.
        restoreDatabase.widgetRestoreDao().insert(WidgetRestoreEntity(widgetId, widget.id, System.currentTimeMillis(), ThemeMode.Auto, null))
    }

    /**
     * Only stores the record; drawing waits for a later update.
     */
    fun updateWidget(widgetId: Int, widget: WidgetInfo) = saveWidget(widgetId, widget, -1)

    /** Draws every widget the launcher holds, and returns once all are drawn. */
    suspend fun refresh(context: Context) {
        // Only ids bound to the MainWidget provider are drawn, one after another.
        for (widgetId in appWidgetManager.getAppWidgetIds(ComponentName(context, MainWidget::class.java))) {
            updateWidget(context, widgetId)
        }
    }

    suspend fun refreshWidgets(context: Context) = refresh(context)

    fun onWidgetRemoved(widgetId: Int) {
        // Waits for any draw in progress before recycling this widget's bitmaps.
        scope.launch { drawMutex.withLock { mutex.withLock { releaseWidget(widgetId) } } }
    }

    private suspend fun updateWidget(context: Context, widgetId: Int) {
        // Held for the whole draw, so draws of all widgets run one at a time and never overlap a
        // release.
        drawMutex.withLock {
            // A widget with no resolvable type (none chosen for the id yet) is not drawn.
            val widget = getWidget(widgetId) ?: return
            val weatherData = buildWidgetData(context, widgetId)

            // refresh is public and suspending and may run on any dispatcher, so building is moved
            // onto IO here.
            val remoteViews = withContext(Dispatchers.IO) {
                WidgetUpdateCoroutine(context, this@WidgetUpdateManager, widgetId, widget, weatherData).run()
            }
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }

        Log.d("UpdateManager", "Widget $widgetId updated.")
    }

    internal suspend fun buildWidgetData(context: Context, widgetId: Int): WeatherData {
        val (location, weather) = fetchLocationForecast(context, widgetId)
        // Throws a NullPointerException if either the location or the forecast is null.
        return createWeatherData(location!!, weather!!)
    }

    // The forecast in the user's units and formats, with the place's air quality.
    private suspend fun createWeatherData(location: GeoPoint, weather: Forecast) = WeatherData(
            location, weather,
            settingsDatabase.stringPreference(SettingKey.TemperatureUnit, "ca").first(),
            settingsDatabase.stringPreference(SettingKey.SpeedUnit, "km/h").first(),
            settingsDatabase.stringPreference(SettingKey.PressureUnit, "hPa").first(),
            settingsDatabase.stringPreference(SettingKey.PrecipitationUnit, "mm").first(),
            settingsDatabase.stringPreference(SettingKey.HourFormat, "HH").first(),
            settingsDatabase.stringPreference(SettingKey.DateFormat, "dd/MM/yyyy").first(),
            airQualityRepository.fetchAirQuality(location.latitude, location.longitude, FetchPolicy.DEFAULT.maxCacheAgeMillis),
    )

    private suspend fun fetchLocationForecast(context: Context, widgetId: Int): Pair<GeoPoint?, Forecast?> {
        // Read first because it serves both as the fallback kind and as the fallback point.
        val aboutLocation = locationProvider.getDefaultLocation()
        val record = restoreDatabase.widgetRestoreDao().getByWidgetId(widgetId)
        // Get search location using it's reference id. If it gets null, it takes the about location
        val widgetLocation = record?.locationId ?: aboutLocation.kind
        // Find the saved location with that id, or fall back to the default one
        val userLocation = locationProvider.getLocations().firstOrNull { it.kind == widgetLocation }
                ?: aboutLocation

        val weatherForecast = fetchWeatherData(context, userLocation)
        return Pair(userLocation, weatherForecast)
    }

    private suspend fun fetchWeatherData(context: Context, location: GeoPoint): Forecast? {
        val response = weatherRepository.fetchForecast(location.latitude, location.longitude, settingsDatabase, FetchPolicy.DEFAULT)

        when {
            // Fallback order: fresh fetch, then the cached forecast for the same coordinates, then
            // a sample forecast, so a widget always gets some forecast.
            response.isFailure -> {
                val latestWeather = withContext(Dispatchers.IO) {
                    weatherRepository.cachedForecast(location.latitude, location.longitude, settingsDatabase)
                }
                return if (latestWeather != null) {
                    Log.d("UpdateManager", "Weather data of location ${location.formatLabel()} fetched from latest cache." +
                            " Fetch from repository wasn't successful")
                    latestWeather
                } else {
                    Log.d("UpdateManager", "Weather data of location ${location.formatLabel()} fetching failed")
                    //we return a default weather data!
                    SampleWeather.create(context)
                }
            }
            else -> {
                Log.d("UpdateManager", "Weather data of location ${location.formatLabel()} fetched")
                return response.getOrThrow()
            }

        }
    }

    internal suspend fun getWidget(widgetId: Int): WidgetBase? {
        mutex.withLock {
            val widgetCache = widgets[widgetId]
            // -1 when this id has not been seen yet. A missing record also yields -1, so the cache
            // check below then decides.
            val widgetLastType = widgetTypes[widgetId] ?: -1
            val record = getWidgetRecord(widgetId)
            // The record's widgetId field is used as the catalog design id.
            val widgetNewType = record.widgetId
            if (widgetLastType != widgetNewType) {
                widgetTypes[widgetId] = widgetNewType
            }
            // Rebuilt when nothing is cached, when the type changed, or for id 9999 on every call.
            // The replaced object is not passed to releaseWidget.
            val widget = if (widgetCache == null || widgetNewType == 9999 || widgetLastType != widgetNewType) {
                (WidgetCatalog.all().firstOrNull { it.id == widgetNewType }?.instantiate?.invoke() as WidgetBase?)
                        .also {
                            // Stores null too, so a widget whose type has no catalog entry stays
                            // undrawn.
                            widgets[widgetId] = it
                        }
            } else {
                widgetCache
            }
            // Applied on every call, cached or new, so a theme change in the record shows without
            // rebuilding the design.
            widget?.themeMode = record.colorMode
            return widget
        }
    }

    private suspend fun getWidgetRecord(widgetId: Int): WidgetRestoreEntity {
        // A missing record becomes a placeholder with -1 ids and the Auto theme.
        return restoreDatabase.widgetRestoreDao().getByWidgetId(widgetId)
                ?: WidgetRestoreEntity(-1, -1, -1, ThemeMode.Auto, null)
    }

    /**
     * Both call sites hold drawMutex and then mutex, so no draw can still be using these bitmaps.
     */
    private fun releaseWidget(widgetId: Int) {
        widgets.remove(widgetId)?.let {
            if (it is WidgetBase) {
                @Suppress("UNCHECKED_CAST")
                val bitmaps = it.bitmapList as MutableList<Bitmap?>
                val bottomBitmap = it.bitmap
                if (bottomBitmap != null && !bottomBitmap.isRecycled) {
                    bottomBitmap.recycle()
                }
                bitmaps.forEach {
                    if (it != null && !it.isRecycled) {
                        it.recycle()
                    }
                }
                // Drops the references once they are recycled; the isRecycled checks make a
                // repeated release harmless.
                bitmaps.clear()
            }
        }
    }

    fun bundleDpToPx(str: String, bundle: Bundle): Int {
        // dp to px with the system density, truncated by toInt. For example, 110 dp at density
        // 2.75 gives 302.5, which becomes 302. A missing key reads as 0.
        return (bundle.getInt(str) * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun getWidgetSize(context: Context, widgetId: Int): IntArray {
        val appWidgetOptions = appWidgetManager.getAppWidgetOptions(widgetId)
        val widgetWidth: Int
        val widgetHeight: Int
        // Portrait pairs the minimum width with the maximum height, and landscape pairs the
        // maximum width with the minimum height. The result is [width, height] in px.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            widgetWidth = bundleDpToPx("appWidgetMinWidth", appWidgetOptions)
            widgetHeight = bundleDpToPx("appWidgetMaxHeight", appWidgetOptions)
        } else {
            widgetWidth = bundleDpToPx("appWidgetMaxWidth", appWidgetOptions)
            widgetHeight = bundleDpToPx("appWidgetMinHeight", appWidgetOptions)
        }
        return intArrayOf(widgetWidth, widgetHeight)
    }
}
