/*
 * Receives the launcher's widget broadcasts and taps on widget areas, and turns them into redraws
 * through the application's widget update manager. Launcher actions go through AppWidgetProvider
 * to onUpdate, onAppWidgetOptionsChanged and onDeleted. Tap actions are handled in onReceive
 * itself and never reach the superclass.
 */
package widget.dd.com.overdrop.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import widget.dd.com.overdrop.activity.NewAppWidgetConfigureActivity
import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.base.BaseApplication

/**
 * The home-screen widget the launcher holds. Drawing is the update manager's; this hands it the
 * launcher's requests and the taps on the widget's click areas (WidgetUpdateCoroutine).
 */
class MainWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val manager = BaseApplication.getInstance().widgetUpdateManager
        for (widgetId in appWidgetIds) {
            manager.launchWidgetUpdate(context, widgetId, null)
        }
        // Started after the update requests on every onUpdate, even when appWidgetIds is empty.
        UpdateWidgetService.start(context)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        // A new size is drawn at once.
        BaseApplication.getInstance().widgetUpdateManager.launchWidgetUpdate(context, appWidgetId, null)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The update service drops the widget's rows.
        for (widgetId in appWidgetIds) {
            // setPackage keeps the broadcast inside this app.
            context.sendBroadcast(Intent("widget.dd.com.overdrop.WIDGET_REMOVED").setPackage(context.packageName).putExtra("widgetId", widgetId))
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without an action is dropped, launcher intents included.
        val action = intent.action ?: return
        when {
            // AppWidgetProvider.onReceive dispatches these actions to onUpdate, onDeleted and the
            // other callbacks.
            action.startsWith("android.appwidget.action.") -> super.onReceive(context, intent)
            // A tap that changes what the widget shows: its new state is kept and drawn.
            action.startsWith("UpdateWidget") -> {
                // Any action that begins with UpdateWidget lands here. Missing extras give
                // INVALID_APPWIDGET_ID and click type 0.
                val widgetId = intent.getIntExtra("widgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
                val app = BaseApplication.getInstance()
                // The click type is stored before the redraw is launched.
                app.interactiveWidgetDatabase.setClickType(widgetId, intent.getIntExtra("dataAction", 0))
                app.widgetUpdateManager.launchWidgetUpdate(context, widgetId, null)
            }
            // A receiver's context has no activity task, so NEW_TASK is required. The broadcast's
            // extras pass on to the configure screen.
            action == "WidgetGallery" -> context.startActivity(
                Intent(context, NewAppWidgetConfigureActivity::class.java).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Every other area opens the app.
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                // If the package has no launch intent, the tap does nothing.
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
