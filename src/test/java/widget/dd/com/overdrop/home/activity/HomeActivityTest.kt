/*
 * Drives HomeActivity end to end under Robolectric: stub servers answer the forecast and air
 * quality, LaunchBridgeActivity runs with Milan saved, and the intent it starts is replayed into
 * HomeActivity. Assertions read HomeUiState from HomeViewModel and the screen's Compose semantics
 * tree, which the companion's texts and clickNodeWithText walk without a Compose test rule. Some
 * tests edit uiState directly to put a card on screen. The companion's helpers are shared by the
 * other screen tests, each of which ends the activities it builds through close.
 */
package widget.dd.com.overdrop.home.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import widget.dd.com.overdrop.activity.CityManagerActivity
import widget.dd.com.overdrop.activity.PreferenceActivity
import widget.dd.com.overdrop.activity.RadarActivity
import widget.dd.com.overdrop.activity.ThemeActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import settings.AppSettings
import settings.SettingKey
import stubserver.StubServers
import unnamed.AirQualityItem
import unnamed.AlertsItem
import unnamed.CurrentItem
import unnamed.DailyForecastItem
import unnamed.GeoPoint
import unnamed.HomeUiState
import unnamed.HomeViewModel
import unnamed.HourlyForecastItem
import unnamed.MapItem
import widget.dd.com.overdrop.activity.LaunchBridgeActivity
import widget.dd.com.overdrop.activity.WeatherAlertsActivity
import widget.dd.com.overdrop.activity.WidgetsPreviewActivity
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.theme.ThemeManager
import widget.dd.com.overdrop.theme.themes.ColorMode
import widget.dd.com.overdrop.view.AQIProgressView
import widget.dd.com.overdrop.weather.Forecast

// A tall screen, so the whole home list is composed.
@Config(qualifiers = "w411dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private lateinit var servers: StubServers
    /**
     * The place saved before every launch; shown as "Milan - Lombardy, Italy" and used for the
     * cache lookup and the radar coordinates.
     */
    private val place = GeoPoint(GeoPoint.UNSAVED, 45.4642, 9.19, "Milan", "Lombardy, Italy")

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    private var home: ActivityController<HomeActivity>? = null

    @After
    fun stopServers() {
        servers.stop()
        home?.let(::close)
    }

    /** Starts the launcher with onboarding done and the place saved, and opens the screen it starts. */
    private fun openHomeAsTheLauncherDoes(): HomeActivity {
        AppSettings.getInstance().setShowOnboarding(false)
        runBlocking { AppLocationManager(RuntimeEnvironment.getApplication()).saveLocation(place) }
        Robolectric.buildActivity(LaunchBridgeActivity::class.java).setup()
        // Polled for, since the bridge's start may come only after the looper runs.
        val next = awaitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).also { this.home = it }.setup().get()
        // Ready means no load or refresh under way and at least one item.
        awaitUntil { state(home).takeIf { !it.loading && !it.refreshing && it.items.isNotEmpty() } }
        // The screen has caught up with the state once the list's texts are there.
        awaitUntil { texts(home).takeIf { it.isNotEmpty() } }
        return home
    }

    /**
     * With the activity as owner this returns the HomeViewModel the screen itself uses, so tests
     * can read and edit its state.
     */
    private fun viewModel(activity: HomeActivity) = ViewModelProvider(activity)[HomeViewModel::class.java]

    private fun state(activity: HomeActivity): HomeUiState = viewModel(activity).uiState.value

    /**
     * The forecast the screen was built from, read from the weather cache for the saved place; the
     * !! fails the test if nothing was cached.
     */
    private fun cachedForecast(): Forecast = runBlocking {
        BaseApplication.getInstance().weatherCacheRepository
            .cachedForecast(place.latitude, place.longitude, BaseApplication.getInstance().settingsDatabase)!!
    }

    @Test
    fun theLauncherOpensHomeOnTheSavedPlaceShowingTheServersForecastAndAirQuality() {
        val home = openHomeAsTheLauncherDoes()
        val forecast = cachedForecast()
        val items = state(home).items
        val texts = texts(home)

        assertTrue(texts.contains("Milan - Lombardy, Italy"))
        // The current card shows the rounded temperature with a degree sign, so 21.5 reads "22°".
        assertTrue(texts.contains("${Math.round(forecast.currently.temperature)}°"))
        val hourly = items.filterIsInstance<HourlyForecastItem>().single()
        // The hourly card spans 24 hours, and its first time label must be on screen.
        assertEquals(24, hourly.hours)
        assertTrue(texts.contains(hourly.times[0].toString()))
        val daily = items.filterIsInstance<DailyForecastItem>().single()
        assertTrue(daily.rows.isNotEmpty())
        assertTrue(texts.contains(daily.rows[0].date))
        assertTrue(texts.contains(daily.rows[0].tempRange))

        // Air quality: fetched for the place and shown in the gauge and as text.
        val airQuality = items.filterIsInstance<AirQualityItem>().single()
        // The text uses aqi.toInt(), which drops any fraction: 57.8 would read "AQI 57".
        assertTrue(texts.contains("AQI ${airQuality.aqi.toInt()}"))
        // AQIProgressView is a plain View, found by walking the decor view, and must hold the same
        // value as the state.
        assertEquals(airQuality.aqi, findView(home.window.decorView, AQIProgressView::class.java)!!.aqiValue)
    }

    @Test
    fun aRefreshThatFailsKeepsShowingTheCachedForecastAndAirQuality() {
        val home = openHomeAsTheLauncherDoes()
        val before = state(home).items.filterIsInstance<CurrentItem>().single().temperature
        val aqiBefore = state(home).items.filterIsInstance<AirQualityItem>().single().aqi
        // With the servers down the refresh cannot reach them, so what stays on screen must come
        // from the cache.
        servers.stop()

        viewModel(home).refresh()
        // Waits for the refresh to end, whatever its outcome.
        awaitUntil { state(home).takeIf { !it.refreshing } }

        val items = state(home).items
        assertEquals(before, items.filterIsInstance<CurrentItem>().single().temperature)
        assertEquals(aqiBefore, items.filterIsInstance<AirQualityItem>().single().aqi)
        assertTrue(items.any { it is HourlyForecastItem } && items.any { it is DailyForecastItem })
        assertTrue(texts(home).contains(before))
        // Restarted so the teardown's stop finds running servers.
        servers = StubServers.start()
    }

    @Test
    fun settingsThatHideAirQualityAndRadarLeaveTheirCardsOut() {
        val settings = BaseApplication.getInstance().settingsDatabase
        // Saved before launch so the first state is built without those cards.
        runBlocking {
            settings.save(SettingKey.ShowAQI, false)
            settings.save(SettingKey.ShowRadar, false)
        }
        val home = openHomeAsTheLauncherDoes()

        val items = state(home).items
        assertFalse(items.any { it is AirQualityItem || it is MapItem })
        assertTrue(items.any { it is CurrentItem } && items.any { it is DailyForecastItem })
        // No AQIProgressView is left anywhere in the view tree either.
        assertEquals(null, findView(home.window.decorView, AQIProgressView::class.java))
    }

    @Test
    fun tappingTheAlertsCardOpensTheAlertsScreenWithEveryAlert() {
        val home = openHomeAsTheLauncherDoes()
        // Times are relative to now; 3 600 000 ms is an hour, so the second alert runs from two to
        // three hours ahead.
        val now = System.currentTimeMillis()
        val alerts = listOf(
            Forecast.Alert(now, now + 3_600_000L, "Cold warning", "Down to -26 °C", "", "warning"),
            Forecast.Alert(now + 7_200_000L, now + 10_800_000L, "Wind advisory", "Gusts up to 75 km/h", "", "advisory"),
        )
        // The forecast of the day may have no alert, so the screen is given one.
        viewModel(home).uiState.update { it.copy(items = listOf(AlertsItem(alerts[0], alerts, "Milan, HH:mm")) + it.items) }
        // Waits for the prepended card to reach the semantics tree before clicking it.
        awaitUntil { texts(home).takeIf { "Cold warning" in it } }

        clickNodeWithText(home, "Cold warning")

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WeatherAlertsActivity::class.java.name, next.component!!.className)
        // The extra must carry the whole list given to the item, not only the alert shown.
        assertEquals(alerts, IntentCompat.getParcelableArrayListExtra(next, "alerts", Forecast.Alert::class.java))
    }

    @Test
    fun tappingTheRadarCardOpensTheRadarOnThePlace() {
        val home = openHomeAsTheLauncherDoes()
        val map = state(home).items.filterIsInstance<MapItem>().single()
        // The card sits below the fold, where the list composes nothing: it is moved to the top.
        viewModel(home).uiState.update { state -> state.copy(items = listOf(map) + state.items.filter { it !== map }) }
        awaitUntil { texts(home).takeIf { "Radar" in it } }

        clickNodeWithText(home, "Radar")

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RadarActivity::class.java.name, next.component!!.className)
        // The coords extra is the saved place's latitude and longitude as a LatLng.
        assertEquals(LatLng(place.latitude, place.longitude), IntentCompat.getParcelableExtra(next, "coords", LatLng::class.java))
    }

    @Test
    fun thePlaceOpensThePlaceManagerAndThePlacePickedThereIsShown() {
        val home = openHomeAsTheLauncherDoes()

        clickNodeWithText(home, "Milan - Lombardy, Italy")

        // Started for a result, so its intent is taken from the shadow's for-result queue and kept
        // to answer it.
        val manager = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(CityManagerActivity::class.java.name, manager.component!!.className)
        // The place manager saves the place picked and answers OK.
        runBlocking {
            AppLocationManager(RuntimeEnvironment.getApplication())
                .saveLocation(GeoPoint(GeoPoint.UNSAVED, 41.9028, 12.4964, "Rome", "Lazio, Italy"))
        }
        // The result carries no data; the name awaited next can only come from the place saved
        // just before.
        shadowOf(home).receiveResult(manager, Activity.RESULT_OK, Intent())
        awaitUntil { texts(home).takeIf { "Rome - Lazio, Italy" in it } }
    }

    @Test
    fun theMenuOpensSettingsWidgetsAndThemes() {
        val home = openHomeAsTheLauncherDoes()
        // An open menu follows its anchor on every frame and each frame moves the clock on, so the
        // looper would never be idle: frames come only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        for ((entry, screen) in listOf(
            "Settings" to PreferenceActivity::class.java,
            "Widgets" to WidgetsPreviewActivity::class.java,
            "Themes" to ThemeActivity::class.java,
        )) {
            // The menu button is described as settings, as on the older home's card.
            clickNodeWithText(home, "Settings")
            // The menu has its own window, so the entry is searched there rather than in the
            // activity.
            clickNodeWithText(menuWindow(), entry)

            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homePostsTheNotificationAndComingBackShowsTheUnitsAndThemeChosenMeanwhile() {
        val home = openHomeAsTheLauncherDoes()
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        // Waits until opening home has posted the notification.
        awaitUntil { notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID) }
        // Renders the decor view into a bitmap and samples the pixel one in from the left edge and
        // two up from the bottom.
        fun background() = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
            .also { home.window.decorView.draw(Canvas(it)) }.let { it.getPixel(1, it.height - 2) }
        val light = background()

        // Off to settings and themes, and back.
        this.home!!.pause().stop()
        // Changed while the screen is stopped, so restart and resume must pick up both the unit
        // and the colour mode.
        runBlocking { BaseApplication.getInstance().settingsDatabase.save(SettingKey.SpeedUnit, "m/s") }
        ThemeManager.setColorMode(ColorMode.Dark)
        this.home!!.restart().resume()

        // The cached wind divided by 3.6 and rounded, so 36 km/h expects "10 m/s".
        val wind = Math.round(cachedForecast().currently.windSpeed / 3.6)
        awaitUntil { texts(home).takeIf { "$wind m/s" in it } }
        assertNotEquals(light, background())
        assertEquals(home.getColor(R.color.dark_card), background())
    }

    /** The menu's window, the last one added. */
    private fun menuWindow(): View = WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }

    companion object {

        /** Runs the main looper until [value] gives non-null, or 10 s have passed. */
        fun <T> awaitUntil(value: () -> T?): T {
            // Real time bounds the wait; each round advances the looper 50 ms of shadow time and
            // sleeps 20 ms so background work can progress.
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                value()?.let { return it }
                Thread.sleep(20)
            }
            // One last try after the deadline, so a value that arrived during the final sleep is
            // still used.
            return value() ?: throw AssertionError("timed out")
        }

        /**
         * Ends the screen and lets the main looper run dry, so Compose's main-thread dispatcher
         * (one per thread, kept across tests) has nothing pending when Robolectric clears the
         * looper for the next test.
         */
        fun close(controller: ActivityController<*>) {
            // The lifecycle is walked pause, stop, destroy in order before the looper is drained
            // for a second.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        /** Every text of the screen's Compose semantics tree. */
        @OptIn(ExperimentalComposeUiApi::class)
        fun texts(activity: Activity): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The first RootForTest under the decor view is the Compose root; the !! fails when
            // the screen has none.
            val root = findView(activity.window.decorView, RootForTest::class.java)!!
            // As the Compose test rule does: nothing draws here, so layout is run by hand.
            root.measureAndLayoutForTest()
            val texts = ArrayList<String>()
            fun walk(node: SemanticsNode) {
                // Walks the unmerged tree in pre-order, adding a node's texts before its
                // children's.
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
                node.children.forEach(::walk)
            }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            return texts
        }

        fun clickNodeWithText(activity: Activity, text: String) = clickNodeWithText(activity.window.decorView, text)

        /** Clicks the innermost clickable node in [window] that holds or is described by [text]. */
        fun clickNodeWithText(window: View, text: String) {
            val root = findView(window, RootForTest::class.java)!!
            // True when the node or any node below it has a text equal to text or a content
            // description equal to it.
            fun holds(node: SemanticsNode): Boolean =
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true || node.children.any(::holds)
            // Children are searched first, so the deepest clickable node holding the text wins: a
            // clickable button inside a clickable card is chosen over the card.
            fun find(node: SemanticsNode): SemanticsNode? =
                node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { SemanticsActions.OnClick in it.config && holds(it) }
            // The click runs through the OnClick semantics action; the !! fails the test when no
            // clickable node holds the text.
            find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Half a second of looper time lets the click's work, such as starting an activity,
            // run before the caller checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        fun <T> findView(view: View, type: Class<T>): T? {
            // Depth-first: the view itself is tested before its children, and the first match in
            // child order is returned.
            if (type.isInstance(view)) return type.cast(view)
            if (view !is ViewGroup) return null
            return (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
        }
    }
}
