/*
 * Wires the widget update service to the application's shared widget manager and interactive
 * widget store, and gives each service instance its own location manager.
 */
package widget.dd.com.overdrop.background.service

import android.app.Service
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.location.AppLocationManager

/** Base of the widget update service: fills its @Inject fields before its onCreate runs. */
abstract class BaseUpdateService : Service() {

    override fun onCreate() {
        val app = BaseApplication.getInstance()
        // The cast means only UpdateWidgetService can extend this class; any other subclass throws
        // ClassCastException here.
        val service = this as UpdateWidgetService
        service.widgetUpdateManager = app.widgetUpdateManager
        service.interactiveWidgetDatabase = app.interactiveWidgetDatabase
        service.locationManager = AppLocationManager(this)
        super.onCreate()
    }
}
