/*
 * Reflection stands in for a dependency injector here: onAttach walks the fragment's class chain
 * and, for each @Inject field, asks provide for an instance chosen by the field's declared type.
 */
package widget.dd.com.overdrop.activity

import android.content.Context
import androidx.preference.PreferenceFragmentCompat
import javax.inject.Inject
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * Base of the preference screens: fills the subclass's @Inject fields with the app's instances
 * once attached, before its preferences are created.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        var type: Class<*>? = javaClass
        // The walk stops before BasePreferenceFragment, so @Inject fields in any intermediate
        // subclass are filled too, but nothing in this class or the framework classes above it is
        // scanned.
        while (type != null && type != BasePreferenceFragment::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                // Lets set write a private field, which would otherwise throw
                // IllegalAccessException.
                field.isAccessible = true
                field.set(this, provide(field.type))
            }
            type = type.superclass
        }
    }

    private fun provide(type: Class<*>): Any {
        val app = BaseApplication.getInstance()
        return when (type) {
            SettingsPreferencesDatabase::class.java -> app.settingsDatabase
            NotificationUpdateManager::class.java -> app.notificationUpdateManager
            else -> error("Nothing provides ${type.name}")
        }
    }
}
