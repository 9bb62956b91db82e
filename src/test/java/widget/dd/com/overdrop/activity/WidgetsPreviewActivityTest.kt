/*
 * Opens WidgetsPreviewActivity and checks that its list has one row per WidgetCatalog entry, and
 * that in the free edition tapping a paid widget shows nothing while tapping a free one opens a
 * dialog whose negative button starts the tutorial link.
 */
package widget.dd.com.overdrop.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widgets.WidgetCatalog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsPreviewActivityTest {

    // The system keeps the battery state as a sticky broadcast; the battery designs read it.
    @Before
    fun setUp() {
        @Suppress("DEPRECATION")
        BaseApplication.getInstance().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64))
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // The list is measured with unspecified specs and laid out 1080 by 100 000 by hand, so the
        // scrolled-to row is bound before findViewHolderForAdapterPosition reads it.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theGalleryListsTheCatalogueAndExplainsHowToAddAFreeWidget() {
        val activity = Robolectric.buildActivity(WidgetsPreviewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(WidgetCatalog.all().size, list.adapter!!.itemCount)

        // The free edition explains adding only the widgets it may use.
        tap(list, WidgetCatalog.all().indexOfFirst { !it.isFree })
        // No dialog has been shown yet, so the paid row's tap opened none.
        assertNull(ShadowDialog.getLatestDialog())
        tap(list, WidgetCatalog.all().indexOfFirst { it.isFree })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        // The started intent's data must equal the tutorial_link string resource.
        assertEquals(activity.getString(R.string.tutorial_link), opened.dataString)
    }
}
