/*
 * Opens the radar screen against local stub servers and checks the map, its tile overlays and the
 * view model's state; the chosen settings are saved first. The servers start before each test and
 * stop after it. Helpers find the MapView in the view tree, fetch its GoogleMap through the async
 * callback, and wait for loading by polling the view model's state while idling the main looper.
 * Each frame is one tile overlay whose provider carries the frame index, and the frame times are
 * read back out of the tile URLs.
 */
package widget.dd.com.overdrop.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
import org.robolectric.Shadows.shadowOf
import radar.RadarLayer
import settings.SettingKey
import stubserver.StubServers
import unnamed.RadarTileProvider
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.viewmodels.weather.RadarViewModel

@RunWith(RobolectricTestRunner::class)
class RadarActivityTest {

    private lateinit var servers: StubServers

    @Before
    fun setUp() {
        servers = StubServers.start()
    }

    @After
    fun tearDown() {
        servers.stop()
    }

    /**
     * Polls for up to 10 s of wall time, idling the main looper and sleeping 10 ms between checks
     * so that background loading can progress. fail throws, which ends the loop.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(vararg settings: Pair<SettingKey, Any>): RadarActivity {
        val database = BaseApplication.getInstance().settingsDatabase
        // Saved and waited on before the activity exists, so the screen reads the values on its
        // first load.
        runBlocking { settings.forEach { (key, value) -> database.save(key, value) } }
        val intent = Intent(BaseApplication.getInstance(), RadarActivity::class.java)
            .putExtra("coords", LatLng(45.46, 9.19))
        return Robolectric.buildActivity(RadarActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first; returns the first MapView found, or null.
     */
    private fun find(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun mapOf(activity: RadarActivity): GoogleMap {
        var map: GoogleMap? = null
        // The callback arrives through the main looper, so one idle sets map. A missing MapView or
        // a callback that never arrives ends in a null pointer exception.
        find(activity.window.decorView)!!.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return map!!
    }

    private fun loaded(activity: RadarActivity): RadarViewModel {
        val viewModel = ViewModelProvider(activity)[RadarViewModel::class.java]
        // Loading is finished once a frame is selected (the index is not negative) and preloading
        // has ended.
        await { viewModel.uiState.value.let { it.index >= 0 && !it.isPreloading } }
        return viewModel
    }

    private fun indexOf(overlay: TileOverlay) = (overlay.tileProvider as RadarTileProvider).index

    /**
     * Frame indexes of the visible overlays, in overlay order.
     */
    private fun shown(map: GoogleMap) = map.tileOverlays.filter { it.isVisible }.map(::indexOf)

    /** The frame times in the tile URLs the map's overlays were given, by frame index. */
    private fun frameTimes(map: GoogleMap, layer: String): List<Long> =
        map.tileOverlays.sortedBy(::indexOf).map { overlay ->
            val provider = overlay.tileProvider as RadarTileProvider
            // The arguments 3, 2 and 4 come back at the end of the URL as /4/3/2.png. The path
            // segment before them is the frame time in seconds. For example,
            // /tiles/temperature/10800/4/3/2.png gives 10800000 ms.
            val url = provider.source.getUrl(3, 2, 4, provider.index)
            // A URL that does not match fails the test. The cast to Nothing lets fail stand on the
            // right of the elvis operator.
            val match = Regex("/tiles/$layer/(\\d+)/4/3/2\\.png$").find(url) ?: fail("tile URL $url") as Nothing
            match.groupValues[1].toLong() * 1000
        }

    @Test
    fun openingTheRadarCentresTheMapOnThePlace() {
        val map = mapOf(open())

        assertEquals(LatLng(45.46, 9.19), map.cameraPosition.target)
    }

    @Test
    fun framesOfALayerAreLabelledSteppedAnimatedAndHandedToTheMap() {
        val activity = open(
            SettingKey.RadarSourceLayer to RadarLayer.Temperature,
            SettingKey.HourFormat to "hh",
            SettingKey.RadarAnimationSpeed to 50,
            SettingKey.RadarOpacityLevel to 0.75f,
        )
        val viewModel = loaded(activity)
        val map = mapOf(activity)
        val state = viewModel.uiState.value

        // Every frame has its overlay, with the URLs of its own tiles; only the selected one shows.
        val times = frameTimes(map, "temperature")
        // The frame count equals the interval's last index plus one.
        assertEquals(state.totalInterval.endInclusive + 1, times.size)
        // Consecutive frames are 3 h apart, which is 10,800,000 ms.
        assertTrue(times.zipWithNext().all { (a, b) -> b - a == 3 * 3600_000L })
        assertEquals(listOf(state.index), shown(map))
        // Once the map has the shown frame's tiles, the frame takes the opacity setting.
        val overlay = map.tileOverlays.single { it.isVisible }
        val tile = overlay.tileProvider.getTile(3, 2, 4)
        // Bytes 1 to 3 of the PNG file signature spell PNG, so the provider served an actual PNG
        // from the stub server.
        assertEquals("PNG", String(tile.data, 1, 3))
        shadowOf(Looper.getMainLooper()).idle()
        // An opacity of 0.75 appears as a transparency of 1 - 0.75 = 0.25. It is applied once the
        // tile has been fetched and the looper has idled.
        assertEquals(0.25f, overlay.transparency, 0.001f)
        // The latest observed frame first; 12-hour labels, with the day as frames are 3 h apart.
        assertTrue(times[state.index] <= System.currentTimeMillis() && times[state.index + 1] > System.currentTimeMillis())
        // Builds the expected label for a frame: the lowercased 12-hour time, following the hh
        // setting, paired with the weekday and day of the month.
        val label = { i: Int ->
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(times[i])).lowercase() to
                SimpleDateFormat("EEE, dd", Locale.getDefault()).format(Date(times[i]))
        }
        assertEquals(label(state.index), state.label)
        // The legend is the temperature one.
        assertEquals("\u00b0C", state.legendLayers.single().unit)
        assertEquals(R.drawable.temperature, state.legendLayers.single().iconRes)

        viewModel.stepForward()
        val stepped = viewModel.uiState.value.index
        assertEquals(state.index + 1, stepped)
        assertEquals(label(stepped), viewModel.uiState.value.label)
        assertEquals(listOf(stepped), shown(map))

        // Playing steps one frame every 50 ms (the speed setting) and wraps to the first frame.
        viewModel.toggleAnimating()
        // The index was at least 1 after the step, so reaching 0 shows that playback wrapped past
        // the last frame.
        await { viewModel.uiState.value.index == 0 }
        // Playback is stopped again so the index stays put for the checks below.
        viewModel.toggleAnimating()
        assertEquals(50, viewModel.uiState.value.animationDelay)
        assertEquals(listOf(0), shown(map))
    }

    @Test
    fun theNowcastShowsItsTwoLegendsAndTimesWithoutDays() {
        val viewModel = loaded(open(SettingKey.RadarSourceLayer to RadarLayer.NowCast, SettingKey.HourFormat to "HH"))
        val state = viewModel.uiState.value

        assertEquals(listOf("intensity", "mm"), state.legendLayers.map { it.unit })
        // Frames 10 min apart get no day, and 24-hour times.
        assertEquals("", state.label.second)
        // Two digits, a colon, then minutes ending in 0, because nowcast frames fall on 10-minute
        // steps.
        assertTrue(state.label.first.matches(Regex("\\d\\d:\\d0")))
    }
}
