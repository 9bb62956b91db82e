/*
 * Renders one weather widget into a bitmap and builds the RemoteViews that show it. run fits the
 * widget's base size into the cell size reported for this id while keeping the aspect ratio. It
 * shrinks that size when the bitmap would be too large for the screen, then resizes, clears and
 * prepares the bitmap. For Drawable2 widgets it lays a click view over each click area, mapped to
 * cell coordinates, with a broadcast to MainWidget.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.WindowManager
import android.widget.RemoteViews
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.widget.provider.MainWidget
import widgets.WidgetUpdateManager
import kotlin.math.sqrt

class WidgetUpdateCoroutine(private val context: Context, private val widgetRepository: WidgetUpdateManager, private val appWidgetId: Int, private val widgetBase: WidgetBase, data: WeatherData) {
    private val data: WeatherData
    suspend fun run(): RemoteViews? {
        val views = RemoteViews(context.packageName, R.layout.main_widget)
        val size: IntArray = widgetRepository.getWidgetSize(context, appWidgetId)

        var w: Int = widgetBase.width
        var h: Int
        val cellWidth = size[0]
        val cellHeight = size[1]
        // Example: a 400 by 200 base gives a coeff of 2. A 300 by 200 cell gives an h of 150,
        // which fits, so w is 300. A 300 by 100 cell also gives 150, which is too tall, so h
        // becomes 100 and w becomes 200.
        val coeff: Float = w.toFloat() / widgetBase.height
        h = (cellWidth / coeff).toInt()
        w = if (cellHeight < h) ((cellHeight * coeff).toInt()).also { h = cellHeight } else cellWidth
        // This is the base width divided by the drawn width, used below to map click areas into
        // the cell. 400 over 300 gives about 1.33.
        val scaleFactor = widgetBase.width.toFloat() / w

        widgetBase.cachedWeather = data
        if (widgetBase is ClickableWidget) {
            val database: InteractiveWidgetDatabase = widgetRepository.interactiveWidgetDatabase
            widgetBase.setClickType(
                database.getClickType(appWidgetId)
            )
        }
        // Bitmap size at four bytes per pixel, computed as a Long so it cannot overflow Int.
        val bitmapBytes = w * 4L * h

        // shrink the bitmap once it reaches six times the screen's pixel count
        val point = Point()
        val winMgr: WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display: Display? = winMgr?.defaultDisplay
        display?.getRealSize(point)
        val sizeLimit = point.x * 6L * point.y
        if (bitmapBytes >= sizeLimit) {
            // Keeps 80 percent of the limit's pixel budget at ratio coeff, since w is the square
            // root of pixels times coeff. A 1080 by 2400 screen gives 3,110,400 pixels, and with a
            // coeff of 2, w is 2494 and h is 1247.
            val f = (sizeLimit * 0.8).toLong() / 4L * coeff
            w = sqrt(f.toDouble()).toInt()
            h = (w / coeff).toInt()
        }
        // The bitmap is sized, then cleared, then prepared, and the RemoteViews receive it only
        // after prepare.
        widgetBase.resizeBitmap(w, h)
        val bitmap: Bitmap? = widgetBase.bitmap
        bitmap?.eraseColor(Color.TRANSPARENT) // reset bitmap
        widgetBase.prepare(context)
        views.setImageViewBitmap(R.id.widget_content, widgetBase.bitmap)
        if (widgetBase is Drawable2) {
            views.removeAllViews(R.id.widget_click)
            val actions: Array<ClickArea> = widgetBase.getClickAreas()
            for (area in actions) {
                val r: Rect = area.bounds
                val clickView = RemoteViews(context.packageName, R.layout.widget_click_area2)

                // centre the click areas inside the widget's cell
                val marginTop: Int = ((widgetRepository.getWidgetSize(context, appWidgetId)[1] - h) / 2f).toInt()
                val marginLeft: Int = ((widgetRepository.getWidgetSize(context, appWidgetId)[0] - w) / 2f).toInt()

                val l = marginLeft + (r.left / scaleFactor).toInt()
                val t = marginTop + (r.top / scaleFactor).toInt()
                // The right and bottom paddings are measured from the drawn bitmap's far edges, so
                // the padded view covers exactly the scaled area.
                val right = marginLeft + (w - r.right / scaleFactor).toInt()
                val b = marginTop + (h - r.bottom / scaleFactor).toInt()
                clickView.setViewPadding(R.id.click_padding, l, t, right, b)

                val action = area.label
                val clickIntent = Intent(context, MainWidget::class.java)
                clickIntent.action = action
                val params: Bundle? = area.extras
                if (params != null) clickIntent.putExtras(params)
                // Appending the widget id gives each widget a different action. The widget id and
                // the area's order are also added as extras.
                if (action.contains("UpdateWidget")) {
                    clickIntent.action = action + appWidgetId
                    clickIntent.putExtra("widgetId", appWidgetId)
                    clickIntent.putExtra("dataAction", area.order)
                } else if (action == "WidgetGallery") {
                    val widgetIdExtras = Bundle()
                    widgetIdExtras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    clickIntent.putExtras(widgetIdExtras)
                }

                // Every area shares request code 792. FLAG_UPDATE_CURRENT replaces extras when
                // intents are equal under Intent.filterEquals, so the data URI carries the extras
                // to keep intents with different extras apart.
                clickIntent.data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME))
                val clickPendingIntent = PendingIntent.getBroadcast(
                    context,
                    792,
                    clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                clickView.setOnClickPendingIntent(R.id.click_area, clickPendingIntent!!)
                views.addView(R.id.widget_click, clickView)
            }
        } else {
            // Widgets that are not Drawable2 get no click areas, and any earlier click views are
            // removed.
            views.removeAllViews(R.id.widget_click)
        }
        return views
    }

    init {
        this.data = data
    }
}
