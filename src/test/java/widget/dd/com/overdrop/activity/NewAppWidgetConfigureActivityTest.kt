/*
 * Drives the widget configure screen the way a home screen host would: it opens the screen with or
 * without an app widget id extra, then checks the activity result, the saved restore row and the
 * started services. The design is picked through a real click on a RecyclerView row, so the list
 * has to be laid out by hand first. The sticky battery broadcast is sent before each test, ahead
 * of building the activity.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widgets.WidgetCatalog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewAppWidgetConfigureActivityTest {

    /**
     * A getter, so every use reads the current application instance.
     */
    private val app get() = BaseApplication.getInstance()

    // The system keeps the battery state as a sticky broadcast; the battery designs read it.
    @Before
    fun setUp() {
        @Suppress("DEPRECATION")
        BaseApplication.getInstance().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64))
    }

    private fun open(widgetId: Int?): NewAppWidgetConfigureActivity {
        val intent = Intent(app, NewAppWidgetConfigureActivity::class.java)
        // Null leaves the extra out entirely, which is the cancel path the second test checks.
        if (widgetId != null) intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        return Robolectric.buildActivity(NewAppWidgetConfigureActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickingAWidgetSavesItForTheIdAndReturnsOkWithTheId() {
        val activity = open(31)
        val list = activity.findViewById<RecyclerView>(R.id.widget_list)!!
        assertEquals(WidgetCatalog.all().size, list.adapter!!.itemCount)
        // Catalog position of the first free design. The item count check above shows that the
        // list has one row per catalog entry.
        val position = WidgetCatalog.all().indexOfFirst { it.isFree }
        list.scrollToPosition(position)
        // The list is measured with unspecified specs (0) and laid out 1080 × 100000 px so that
        // the chosen row has a bound view holder. For a row that is not laid out,
        // findViewHolderForAdapterPosition returns null and the click below would throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)

        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(31, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // Looked up by the app widget id 31. Its widgetId field holds the picked design's catalog
        // id.
        val saved = app.widgetRestoreDatabase.widgetRestoreDao().getByWidgetId(31)!!
        assertEquals(WidgetCatalog.all()[position].id, saved.widgetId)
        // The update service is started to keep the new widget current.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(started.any { it.component?.className == UpdateWidgetService::class.java.name })
    }

    @Test
    fun withoutAWidgetIdTheScreenClosesCancelledAndSavesNothing() {
        val activity = open(null)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The count covers all rows, so nothing was written for any id.
        assertEquals(0, app.widgetRestoreDatabase.getCount())
    }
}
