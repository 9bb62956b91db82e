/*
 * Writes the one key string under either the hour-format or the date-format setting, depending on
 * which suspending method the caller invokes.
 */
package unnamed

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

class DateFormatPreferenceSaver(
    private val database: SettingsPreferencesDatabase,
    private val key: String
) {

    suspend fun saveHourFormat() {
        database.saveString(SettingKey.HourFormat, key)
    }

    suspend fun saveDateFormat() {
        database.saveString(SettingKey.DateFormat, key)
    }
}
