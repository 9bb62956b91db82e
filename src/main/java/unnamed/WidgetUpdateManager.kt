package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase
import widget.dd.com.overdrop.database.WidgetRestoreDB
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.DefaultForecast
import widget.dd.com.overdrop.weather.Forecast

class WidgetUpdateManager(
        private val appWidgetManager: AppWidgetManager,
        private val weatherRepository: WeatherCacheRepository,
        private val settingsDatabase: SettingsPreferencesDatabase,
        private val widgetDatabase: InteractiveWidgetDatabase,
        private val restoreDatabase: WidgetRestoreDB,
        private val locationProvider: LocationRepository,
        private val preferences: ServiceHolder,
) {
    private val widgets = ArrayMap<Int, WidgetBase2?>()
    private val widgetTypes = ArrayMap<Int, Int>()
    private val mutex = Mutex()

    private val scope = WorkerScope(co2.m() + Dispatchers.IO)

    fun launchWidgetUpdate(context: Context, widgetId: Int, widgetType: Int?) =
            scope.launch {
                if (widgetType != null) {
                    // Passing a type drops the cached instance and recycles its bitmaps so the
                    // next lookup rebuilds it for the new type.
                    releaseWidget(widgetId)
                }
                updateWidget(context, widgetId)
            }

    fun updateAllWidgets(context: Context) {
        scope.launch {
            // Copying the keys avoids iterating the map while another coroutine adds or removes
            // entries.
            for (widgetId in widgets.keys.toList()) {
                updateWidget(context, widgetId)
            }
        }
    }

    private suspend fun updateWidget(context: Context, widgetId: Int) {
        // A widget with no resolvable type is still drawn, using VectorWidget.
        val widget = getWidget(widgetId) ?: VectorWidget()
        val weatherData = buildWidgetData(context, widgetId)

        if (widget is BaseInteractive) {
            weatherData.prepareInteractiveData(preferences, settingsDatabase)
        }
        val remoteViews = withContext(Dispatchers.IO) {
            widget.createRemoteViews(context, getWidgetSize(context, widgetId), weatherData)
        }
        appWidgetManager.updateAppWidget(widgetId, remoteViews)

        Log.d("UpdateManager", "Widget $widgetId updated.")
    }

    internal suspend fun buildWidgetData(context: Context, widgetId: Int): WeatherData {
        val (location, weather) = fetchLocationForecast(context, widgetId)
        return WeatherData.create(context, location, weather, settingsDatabase)
    }

    private suspend fun fetchLocationForecast(context: Context, widgetId: Int): Pair<GeoPoint?, Forecast?> {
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
        val (responseType, respond) = weatherRepository.getForecast(location.latitude, location.longitude, settingsDatabase, FetchMode.DEFAULT)

        when {
            // On a failed fetch the latest cached forecast is used, then a default forecast, so
            // the widget is always updated with some data.
            respond.isFailure -> {
                val latestWeather = withContext(Dispatchers.IO) {
                    weatherRepository.getLatestCachedForecast(location.latitude, location.longitude, settingsDatabase)
                }
                return if (latestWeather != null) {
                    Log.d("UpdateManager", "Weather data of location ${location.formatLabel()} fetched from latest cache." +
                            " Fetch from repository wasn't successful")
                    latestWeather
                } else {
                    Log.d("UpdateManager", "Weather data of location ${location.formatLabel()} fetching failed")
                    //we return a default weather data!
                    DefaultForecast.create(context)
                }
            }
            else -> {
                val message = when (responseType) {
                    ResponseType.CACHE -> "Weather data of location ${location.formatLabel()} fetched from cache"
                    ResponseType.FRESH -> "Weather data of location ${location.formatLabel()} fetched from remote"
                }
                Log.d("UpdateManager", message)
                // This branch is reached only on success, so getOrThrow cannot throw here.
                return respond.getOrThrow()
            }

        }
    }

    internal suspend fun getWidget(widgetId: Int): WidgetBase2? {
        // The lock keeps the widget and type maps consistent when several update coroutines look
        // up the same id at once.
        mutex.withLock {
            val widgetCache = widgets[widgetId]
            val widgetLastType = widgetTypes[widgetId] ?: -1
            val record = getWidgetRecord(widgetId)
            val widgetNewType = record.type
            // The type map is updated before the rebuild check below, which still compares against
            // the old value read above.
            if (widgetLastType != widgetNewType) {
                widgetTypes[widgetId] = widgetNewType
            }
            // A fresh instance is built when nothing is cached, the stored type changed, or the
            // type is 9999; an unknown type id yields null and caches null.
            val widget = if (widgetCache == null || widgetNewType == 9999 || widgetLastType != widgetNewType) {
                WidgetTypes.all.firstOrNull { it.id == widgetNewType }?.factory?.invoke()
                        .also {
                            widgets[widgetId] = it
                        }
            } else {
                widgetCache
            }
            (widget as WidgetBase?)?.units = record.units
            return widget
        }
    }

    private suspend fun getWidgetRecord(widgetId: Int): WidgetRecord {
        return restoreDatabase.widgetRestoreDao().getByWidgetId(widgetId)
                ?: WidgetRecord(-1, -1, -1, WidgetUnits.Auto, null)
    }

    /**
     * Recycles every bitmap still held by the released instance; already recycled ones are
     * skipped.
     */
    private fun releaseWidget(widgetId: Int) {
        widgets.remove(widgetId)?.let {
            if (it is WidgetBase) {
                val bitmaps = it.bitmaps
                val bottomBitmap = it.bottomBitmap
                if (bottomBitmap != null && !bottomBitmap.isRecycled) {
                    bottomBitmap.recycle()
                }
                bitmaps.forEach {
                    if (it != null && !it.isRecycled) {
                        it.recycle()
                    }
                }
                bitmaps.clear()
            }
        }
    }

    /**
     * Option values are in dp; for example 110 dp at density 2.0 gives 220 px, truncated toward
     * zero.
     */
    fun bundleDpToPx(str: String, bundle: Bundle): Int {
        return (bundle.getInt(str) * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun getWidgetSize(context: Context, widgetId: Int): IntArray {
        val appWidgetOptions = appWidgetManager.getAppWidgetOptions(widgetId)
        val widgetWidth: Int
        val widgetHeight: Int
        // Portrait uses the minimum width with the maximum height, landscape the maximum width
        // with the minimum height.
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
