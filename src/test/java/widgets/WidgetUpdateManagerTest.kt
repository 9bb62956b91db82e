/*
 * Robolectric tests with native graphics for the widget pipeline, with StubServers started before
 * each test and stopped after it. The first binds a MainWidget, saves it, starts
 * UpdateWidgetService, and compares the bitmap set on the launcher's view with one drawn here from
 * the forecast the service cached. The second saves unit settings and checks the converted texts
 * and numbers from buildWidgetData. The third deletes a widget through its provider and checks
 * that the running service cleared its click type.
 */
package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import settings.SettingKey
import stubserver.StubServers
import unnamed.DailyItem
import unnamed.FetchPolicy
import unnamed.GeoPoint
import unnamed.HourForecast
import unnamed.WeatherData
import unnamed.WidgetBase
import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.widget.provider.MainWidget
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetUpdateManagerTest {

    private lateinit var servers: StubServers
    private val app get() = BaseApplication.getInstance()

    @Before
    fun setUp() {
        servers = StubServers.start()
    }

    @After
    fun tearDown() = servers.stop()

    // The design the widget shows, drawn at the widget's size from the given weather.
    private fun draw(widget: WidgetInfo, like: Bitmap, weather: WeatherData?): Bitmap {
        val design = widget.instantiate.invoke() as WidgetBase
        design.cachedWeather = weather
        // The size is taken from the bitmap being compared, because sameAs is false whenever
        // width, height or config differ.
        design.resizeBitmap(like.width, like.height)
        design.prepare(app)
        return design.bitmap
    }

    private fun awaitDrawing(widgetManager: AppWidgetManager, widgetId: Int): Bitmap {
        // At most 200 rounds of 50 ms, about 10 s, before giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Null until an update has been applied for this id, so the loop keeps pumping the
            // looper.
            val content = shadowOf(widgetManager).getViewFor(widgetId)?.findViewById<ImageView>(R.id.widget_content)
            (content?.drawable as? BitmapDrawable)?.let { return it.bitmap }
            Thread.sleep(50)
        }
        throw AssertionError("the widget was not drawn")
    }

    @Test
    fun theServiceDrawsTheSavedWidgetFromTheServersForecastForTheSavedPlace() {
        val place = runBlocking { AppLocationManager(app).saveLocation(GeoPoint.create(59.9139, 10.7522).apply { name = "Oslo" }) }
        val widgetManager = AppWidgetManager.getInstance(app)
        val widgetId = 7
        // Binds id 7 to the MainWidget provider so the manager knows which provider owns it.
        shadowOf(widgetManager).bindAppWidgetId(widgetId, ComponentName(app, MainWidget::class.java))
        // Minimum and maximum are equal, so the widget has one size, 250 by 110, whichever bound
        // is read.
        widgetManager.updateAppWidgetOptions(widgetId, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110)
        })
        // first throws NoSuchElementException if the catalog has no design by that name.
        val widget = WidgetCatalog.all().first { it.name == "Hourly Weather Widget" }

        // Saved before the service starts, so the service can find it.
        app.widgetUpdateManager.saveWidget(widgetId, widget, -1)
        val service = Robolectric.buildService(UpdateWidgetService::class.java, Intent("com.widget.dd.com.widgetapp.action.UPDATE"))
            .create().startCommand(0, 1).get()

        // A foreground notification shows that the service went to the foreground.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val drawn = awaitDrawing(widgetManager, widgetId)
        val forecast = runBlocking { app.weatherCacheRepository.cachedForecast(place.latitude, place.longitude, app.settingsDatabase) }
        assertNotNull("the server's forecast was fetched for the saved place", forecast)
        // Fetched with the default max cache age, the same call shape used for the forecast above.
        val aqi = runBlocking { app.airQualityRepository.fetchAirQuality(place.latitude, place.longitude, FetchPolicy.DEFAULT.maxCacheAgeMillis) }
        // Built by hand; the sameAs below holds only if these arguments reproduce the service's
        // pixels exactly.
        val weather = WeatherData(place, forecast!!, "ca", "km/h", "hPa", "mm", "HH", "dd/MM/yyyy", aqi)
        assertTrue(drawn.sameAs(draw(widget, drawn, weather)))
        // With null weather the design must look different, so the match above cannot be an empty
        // design matching itself.
        assertFalse(drawn.sameAs(draw(widget, drawn, null)))
    }

    @Test
    fun aPlacedWidgetsTextsShowTheForecastInTheChosenUnits() {
        runBlocking { AppLocationManager(app).saveLocation(GeoPoint.create(59.9139, 10.7522).apply { name = "Oslo" }) }
        // Built before any unit is saved, so km/h and hPa are expected.
        val defaults = runBlocking { app.widgetUpdateManager.buildWidgetData(app, 9) }
        // Math.round goes half up: a wind of 12.5 becomes "13 km/h".
        assertEquals("${Math.round(defaults.forecast.currently.windSpeed)} km/h", defaults.current.windSpeed)
        assertEquals("${Math.round(defaults.forecast.currently.pressure)} hPa", defaults.current.pressure)

        runBlocking {
            app.settingsDatabase.save(SettingKey.SpeedUnit, "m/s")
            app.settingsDatabase.save(SettingKey.PressureUnit, "inHg")
            app.settingsDatabase.save(SettingKey.PrecipitationUnit, "in")
        }
        val data = runBlocking { app.widgetUpdateManager.buildWidgetData(app, 9) }

        val forecast = data.forecast
        val day = data.daily.first() as DailyItem
        // Divides km/h by 3.6 for m/s: 18 km/h gives "5 m/s", for both the current wind and the
        // first day's.
        assertEquals(listOf("${Math.round(forecast.currently.windSpeed / 3.6)} m/s", "${Math.round(forecast.daily[0].windSpeed / 3.6)} m/s"),
            listOf(data.current.windSpeed, day.wind))
        // Divides hPa by 33.864 and keeps two decimals in the default locale: 1013.25 hPa gives
        // "29.92 inHg".
        assertEquals(listOf(forecast.currently.pressure, forecast.daily[0].pressure).map { String.format(Locale.getDefault(), "%.2f inHg", it / 33.864) },
            listOf(data.current.pressure, day.pressure))
        // Millimetres over 25.4 give inches as floats: 2.54 mm becomes 0.1.
        assertEquals(forecast.hourly.map { (it.precipitation / 25.4).toFloat() }, data.hourly.map { (it as HourForecast).amount })
        assertEquals("in", data.amountUnit)
    }

    @Test
    fun removingAWidgetReachesTheServiceWhichDropsItsTapState() {
        Robolectric.buildService(UpdateWidgetService::class.java, Intent("com.widget.dd.com.widgetapp.action.UPDATE"))
            .create().startCommand(0, 1)
        // A non-zero click type for id 8, so a 0 afterwards shows it was dropped.
        app.interactiveWidgetDatabase.setClickType(8, 2)

        // The launcher tells the widget's provider, whose broadcast reaches the running service.
        MainWidget().onDeleted(app, intArrayOf(8))
        // Idling the main looper delivers the broadcast to the service before the assert.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, app.interactiveWidgetDatabase.getClickType(8))
    }
}
