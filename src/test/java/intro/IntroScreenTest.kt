/*
 * Drives the Compose onboarding screen end to end under Robolectric. Place searches are answered
 * by a local places server, which setUp starts and points the network clients at through a system
 * property. One test searches a place by name, including a name with no match; the other lets the
 * shadow location manager supply a GPS fix. Both read the saved location back through
 * AppLocationManager, then call continueToHome, which checks that the intro flag is cleared, the
 * home activity is started and the intro activity finishes.
 */
package intro

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import stubserver.PlacesServer
import unnamed.NetworkClients
import widget.dd.com.overdrop.activity.IntroActivity
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.home.activity.HomeActivity
import widget.dd.com.overdrop.location.AppLocationManager

/** The onboarding as the launcher opens it after a fresh install, driven through its screen. */
@RunWith(RobolectricTestRunner::class)
class IntroScreenTest {

    /**
     * Launches IntroActivity afresh for each test and exposes both its composition and the
     * activity itself.
     */
    @get:Rule
    val rule = createAndroidComposeRule<IntroActivity>()

    private lateinit var server: PlacesServer
    /**
     * Used to resolve string resources for node lookups and to reach Robolectric's shadow of the
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = PlacesServer.start()
        System.setProperty(NetworkClients.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkClients.SERVER_URL_PROPERTY)
        server.stop()
    }

    private fun text(id: Int) = app.getString(id)

    /**
     * Search results arrive asynchronously, so this waits up to 10 seconds for a node with the
     * text to appear rather than asserting at once. waitUntil throws if time runs out.
     */
    private fun awaitText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The counterpart of awaitText: it waits until no node carries the text, which lets a test see
     * old suggestions disappear.
     */
    private fun awaitNoText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    // Going on from the place found ends onboarding and opens the home screen, as the launcher
    // does on every later start.
    private fun continueToHome() {
        rule.onNodeWithText(text(R.string.continue_button)).performClick()
        assertFalse(AppSettings.getInstance().shouldShowIntro())
        // The shadow records started intents, and the next one must name HomeActivity. The intro
        // activity must also be finishing, so it does not stay behind the home screen.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun placeSearchedByNameIsSavedAndOnboardingEnds() {
        // Precondition: the intro is still pending before any step. This makes the false checked
        // in continueToHome a change caused by this flow.
        assertTrue(AppSettings.getInstance().shouldShowIntro())
        rule.onNodeWithText(text(R.string.get_started)).performClick()
        rule.onNodeWithText(text(R.string.search_place)).performClick()

        // hasSetTextAction finds the single editable field. Typing a prefix starts the place
        // search against the local server.
        rule.onNode(hasSetTextAction()).performTextInput("San Fr")
        awaitText("San Francisco, California, United States")
        // A name the server knows no place for: the earlier suggestions go and the user is told.
        rule.onNode(hasSetTextAction()).performTextReplacement("Nowhere At All")
        awaitNoText("San Francisco, California, United States")
        rule.onNodeWithText(text(R.string.position_not_found)).assertExists()

        rule.onNode(hasSetTextAction()).performTextReplacement("San Fr")
        awaitText("San Francisco, California, United States")
        rule.onNodeWithText("San Francisco, California, United States").performClick()
        // Waiting for the suggestion's secondary text gives the selection time to be handled
        // before the saved location is read.
        awaitText("California, United States")

        val saved = runBlocking { AppLocationManager(app).getDefaultLocation() }
        assertEquals("San Francisco", saved.name)
        // The tolerance is 0.05, so any stored latitude from 37.72 to 37.82 passes.
        assertEquals(37.77, saved.latitude, 0.05)
        continueToHome()
    }

    @Test
    fun devicePositionIsFoundAndOnboardingEnds() {
        // The device-position path needs location permission, an enabled location setting and a
        // provider with a fix. Only GPS is enabled, so the simulated GPS location is the one
        // available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.95
            longitude = -3.19
            time = System.currentTimeMillis()
            // Stamped with both the wall clock and the elapsed-realtime clock, so the fix reads as
            // just taken.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        rule.onNodeWithText(text(R.string.get_started)).performClick()
        rule.onNodeWithText(text(R.string.use_my_location)).performClick()
        // Waits until the place name resolved for the simulated coordinates appears on screen.
        awaitText("Edinburgh")

        // savedLocations is a flow: first() takes its current list and [0] the first entry, which
        // must be the place just found.
        val first = runBlocking { AppLocationManager(app).savedLocations().first()[0] }
        assertEquals("Edinburgh", first.name)
        // A 1e-6 tolerance means the stored latitude must be the simulated 55.95 itself.
        assertEquals(55.95, first.latitude, 1e-6)
        continueToHome()
    }
}
