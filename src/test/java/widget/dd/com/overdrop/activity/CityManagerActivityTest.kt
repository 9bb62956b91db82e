/*
 * Exercises the saved-places screen end to end. Places are added through its search field, which a
 * local places server answers; then one row is swiped away and the remaining one tapped. Each
 * addition opens a fresh CityManagerActivity and reads the chosen Address from its result. A later
 * open lists both places, so they are kept between activity instances. The swipe is built from
 * synthetic touch events sent to the RecyclerView.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import android.location.Address
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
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
import stubserver.PlacesServer
import unnamed.NetworkClients
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.view.SearchPlaceView

@RunWith(RobolectricTestRunner::class)
class CityManagerActivityTest {

    private lateinit var server: PlacesServer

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
     * Polls until the condition holds, advancing the main looper 50 ms per pass so posted and
     * delayed work runs. Fails the test after 10 seconds.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun open() = Robolectric.buildActivity(CityManagerActivity::class.java).setup().get()

    /**
     * Every way of choosing a place must finish the activity with RESULT_OK and return the Address
     * as a parcelable extra; !! fails the test if the extra is missing.
     */
    private fun chosenAddress(activity: Activity): Address {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("ChoosenAddress")!!
    }

    // Types in the search field and picks the first suggestion, as a tap in its drop-down does.
    private fun addBySearch(text: String): Address {
        val activity = open()
        val search = activity.findViewById<SearchPlaceView>(R.id.search_view)!!
        // The text field is reached as the second child of SearchPlaceView, so this depends on
        // that view's child order.
        val input = (search.getChildAt(1) as TextInputLayout).editText as AutoCompleteTextView
        input.setText(text)
        await { input.adapter.count > 0 }
        // Position 0 is the first suggestion. The parent-view argument is null because only the
        // position is used here.
        input.onItemClickListener.onItemClick(null, input, 0, 0)
        await { activity.isFinishing }
        return chosenAddress(activity)
    }

    private fun swipe(recycler: RecyclerView, position: Int) {
        val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        // Aims at the row's vertical centre so every event of the gesture lands on that row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // The swipe starts at x = 1 and moves right in ten 10 ms steps of a tenth of the width.
        // For a 1000-pixel list that gives x = 101, 201 … 1001, then it lifts at the right edge at
        // 110 ms.
        recycler.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1f, y, 0))
        for (step in 1..10) {
            recycler.dispatchTouchEvent(
                MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, 1f + step * recycler.width / 10f, y, 0)
            )
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, recycler.width.toFloat(), y, 0))
    }

    @Test
    fun placesAreAddedBySearchSelectedByTapAndDeletedBySwipe() {
        // Added first, so once position 1 is swiped away, London is the row that remains.
        val london = addBySearch("Lond")
        assertEquals("London", london.locality)
        assertEquals(51.5074, london.latitude, 1e-4)
        assertEquals("Edinburgh", addBySearch("Edinb").locality)

        val activity = open()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits both for two rows and for the second row's view holder, since swipe needs that
        // holder to find the row.
        await { recycler.adapter!!.itemCount == 2 && recycler.findViewHolderForAdapterPosition(1) != null }
        swipe(recycler, 1)
        await { recycler.adapter!!.itemCount == 1 }

        // Tapping the remaining row returns it as the chosen place, which chosenAddress then
        // checks.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chosen = chosenAddress(activity)
        assertEquals("London", chosen.locality)
        assertEquals("England, United Kingdom", chosen.getAddressLine(0))
    }
}
