/*
 * Drives WeatherActivity under Robolectric the way a cold start reaches it. SplashScreenActivity
 * runs with onboarding off and Milan saved, the intent it starts is checked and replayed into
 * WeatherActivity, and the tests then read its RecyclerView of cards while stub servers, started
 * before each test, answer the load. The first card is awaited until its title shows the saved
 * place, and the forecast the screen used is read back from the weather cache to build the
 * expected text. The controller is kept in a field so the teardown closes the screen after
 * stopping the servers.
 */
package widget.dd.com.overdrop.activity

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import settings.AppSettings
import stubserver.StubServers
import unnamed.AlertsItem
import unnamed.GeoPoint
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.home.activity.HomeActivityTest.Companion.awaitUntil
import widget.dd.com.overdrop.home.activity.HomeActivityTest.Companion.close
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.weather.Forecast

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    private lateinit var servers: StubServers
    private var screen: ActivityController<WeatherActivity>? = null
    /**
     * The place every test saves; the cards title it "name - region", which placeCard and the
     * alerts header both match.
     */
    private val place = GeoPoint(GeoPoint.UNSAVED, 45.4642, 9.19, "Milan", "Lombardy, Italy")

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
        screen?.let(::close)
    }

    /** Starts the older launcher with onboarding done and the place saved, and opens the screen it starts. */
    private fun openWeatherAsTheSplashDoes(): WeatherActivity {
        AppSettings.getInstance().setShowOnboarding(false)
        // Saved before the splash starts, so the place card has a stored place to show.
        runBlocking { AppLocationManager(RuntimeEnvironment.getApplication()).saveLocation(place) }
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val next = LaunchBridgeActivityTest.awaitNextScreen()!!
        assertEquals(WeatherActivity::class.java.name, next.component!!.className)
        // Stored in screen before setup, so the teardown closes the activity even if a later
        // assertion fails.
        return Robolectric.buildActivity(WeatherActivity::class.java, next).also { screen = it }.setup().get()
    }

    /** The first card once it shows the place. */
    private fun placeCard(activity: WeatherActivity): View = awaitUntil {
        // Gives null until position 0 is bound and titled with the place, which keeps awaitUntil
        // running the main looper for up to 10 s.
        activity.requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)?.itemView
            ?.takeIf { it.requireViewById<TextView>(R.id.card_title).text == "Milan - Lombardy, Italy" }
    }

    @Test
    fun theListShowsTheSavedPlaceWithTheServersTemperature() {
        val card = placeCard(openWeatherAsTheSplashDoes())

        val forecast = runBlocking {
            BaseApplication.getInstance().weatherCacheRepository
                .cachedForecast(place.latitude, place.longitude, BaseApplication.getInstance().settingsDatabase)!!
        }
        val text = card.requireViewById<TextView>(R.id.card_text).text.toString()
        // Only the prefix is compared: the rounded temperature and a degree sign, so a cached 21.5
        // expects text starting "22°".
        assertTrue(text.startsWith("${Math.round(forecast.currently.temperature)}°"))
    }

    @Test
    fun theAlertsCardShowsThePlaceAndTheAlertsStartInTheHourFormat() {
        val weather = openWeatherAsTheSplashDoes()
        placeCard(weather)
        val start = System.currentTimeMillis()
        val alert = Forecast.Alert(start, start + 3_600_000L, "Heat", "", "", "warning")

        // The header as WeatherItemsBuilder makes it for the 24-hour format; given again while a
        // load still under way replaces the list.
        val card = awaitUntil {
            weather.requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.requireViewById<TextView>(R.id.card_title).text == "Heat" }
                ?: null.also { weather.adapter.setItems(listOf(AlertsItem(alert, listOf(alert), "Milan - Lombardy, Italy, HH:mm"))) }
        }
        // The card formats the alert start with the header's HH:mm pattern in the default locale,
        // so a start at 14:05 expects "Milan - Lombardy, Italy, 14:05".
        assertEquals("Milan - Lombardy, Italy, " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(start)),
            card.requireViewById<TextView>(R.id.card_text).text.toString())
    }

    @Test
    fun theMenuOpensSettingsWidgetsAndThemes() {
        val weather = openWeatherAsTheSplashDoes()
        for ((entry, screen) in listOf(
            R.id.preferences_button to PreferenceActivity::class.java,
            R.id.widgets_button to WidgetsPreviewActivity::class.java,
            R.id.theme_button to ThemeActivity::class.java,
        )) {
            // Each round opens the menu afresh from the place card's settings icon, then taps the
            // entry in the newest window.
            placeCard(weather).requireViewById<View>(R.id.settings_icon).performClick()
            menuWindow().requireViewById<View>(entry).performClick()

            // Started intents are taken off the application's queue in order, so each round sees
            // the screen its own tap started.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
        }
    }

    /** The menu's window, the last one added. */
    private fun menuWindow(): View = WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }
}
