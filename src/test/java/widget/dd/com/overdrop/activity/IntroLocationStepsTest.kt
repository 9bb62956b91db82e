/*
 * Runs the two location activities of the earlier intro under Robolectric, with place lookups
 * answered by a local places server that setUp starts and points the network clients at. The
 * automatic test grants location permission, supplies a single GPS fix, waits for the continue
 * button and the resolved name, and checks the OK result. The manual test types a prefix, picks
 * the first suggestion and checks that AppLocationManager stored it as the default location.
 */
package widget.dd.com.overdrop.activity

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.PlacesServer
import unnamed.NetworkClients
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.view.SearchPlaceView

/** The older intro steps: the device position found on its own, and a place searched by name. */
@RunWith(RobolectricTestRunner::class)
class IntroLocationStepsTest {

    private lateinit var server: PlacesServer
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

    /**
     * Polls until the condition holds, advancing the main looper 50 ms per pass, and fails the
     * test after 10 seconds.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun devicePositionFoundThenContinueReportsOk() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        // With the network provider off and GPS on, the simulated GPS fix is the only position
        // available.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.95
            longitude = -3.19
            time = System.currentTimeMillis()
            // Stamped with the current wall-clock and elapsed-realtime values, so the fix reads as
            // just taken.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        val activity = Robolectric.buildActivity(IntroLocationAutomaticActivity::class.java).setup().get()
        val continueButton = activity.findViewById<View>(R.id.button_continue)!!
        // Waiting for the continue button to become visible gives the position time to be resolved
        // before the address text is read.
        await { continueButton.visibility == View.VISIBLE }
        assertEquals("Edinburgh", activity.findViewById<TextView>(R.id.address)!!.text.toString())

        continueButton.performClick()
        // Continuing finishes the activity at once with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun placePickedBySearchIsSavedAndReportsOk() {
        // The manual step needs no location permission, only the places server for suggestions.
        val activity = Robolectric.buildActivity(IntroLocationManualActivity::class.java).setup().get()
        val search = activity.findViewById<SearchPlaceView>(R.id.search_place)!!
        // Reached as the second child of SearchPlaceView, as in the other search tests.
        val input = (search.getChildAt(1) as TextInputLayout).editText as AutoCompleteTextView
        input.setText("Edinb")
        await { input.adapter.count > 0 }
        // Selects the first suggestion through the listener, then waits for the activity to finish
        // once the choice is handled.
        input.onItemClickListener.onItemClick(null, input, 0, 0)
        await { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read back through a new AppLocationManager, so the place must have been stored, not only
        // held by the activity.
        val saved = runBlocking { AppLocationManager(app).getDefaultLocation() }
        assertEquals("Edinburgh", saved.name)
        // The stored address is the suggestion's secondary text.
        assertEquals("Scotland, United Kingdom", saved.address)
    }
}
