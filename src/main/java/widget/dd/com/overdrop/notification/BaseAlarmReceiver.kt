/*
 * Fills a receiver's @Inject fields by reflection when a broadcast arrives. onReceive walks from
 * the runtime class up to this base class. provide maps each field's type either to an app-wide
 * instance or to a new AppLocationManager.
 */
package widget.dd.com.overdrop.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import unnamed.WeatherCacheRepository
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * Base of the alarm receivers: onReceive fills the subclass's @Inject fields with the app's
 * instances, so the subclass calls it before it reads them.
 */
abstract class BaseAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        var type: Class<*>? = javaClass
        // Superclasses are walked too, so fields declared in an intermediate receiver are filled;
        // this class's own fields are never touched.
        while (type != null && type != BaseAlarmReceiver::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                // Private fields need this before set will work.
                field.isAccessible = true
                field.set(this, provide(context, field.type))
            }
            type = type.superclass
        }
    }

    private fun provide(context: Context, type: Class<*>): Any {
        val app = BaseApplication.getInstance()
        // Types are matched exactly, so a field typed as a supertype or an interface falls to the
        // error branch and makes onReceive throw.
        return when (type) {
            SettingsPreferencesDatabase::class.java -> app.settingsDatabase
            AppLocationManager::class.java -> AppLocationManager(context.applicationContext)
            WeatherCacheRepository::class.java -> app.weatherCacheRepository
            else -> error("Nothing provides ${type.name}")
        }
    }
}

// Both receivers are filled the same way.
typealias BaseNotificationAlarmReceiver = BaseAlarmReceiver
