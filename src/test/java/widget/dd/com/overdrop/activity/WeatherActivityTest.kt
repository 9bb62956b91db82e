package widget.dd.com.overdrop.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers
import unnamed.GeoPoint
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    private lateinit var servers: StubServers

    @Before
    fun setUp() {
        servers = StubServers.start()
        runBlocking { AppLocationManager(BaseApplication.getInstance()).saveLocation(GeoPoint.create(48.8566, 2.3522).apply { name = "Paris" }) }
    }

    @After
    fun tearDown() = servers.stop()

    @Test
    fun theMenuOpensTheWidgetGallery() {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onSettingsClicked(activity.findViewById<RecyclerView>(R.id.recycler_view)!!)
        val popup = shadowOf(BaseApplication.getInstance()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.widgets_button)!!.performClick()

        assertEquals(WidgetsPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
