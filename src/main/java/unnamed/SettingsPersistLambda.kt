/*
 * Maps an index to a preference key and writes the flag to the database.
 */
package unnamed

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

// Stores one of the boolean display settings, chosen by settingIndex.
internal suspend fun settingsPersistLambda(
    database: SettingsPreferencesDatabase,
    enabled: Boolean,
    settingIndex: Int,
) {
    // Any index outside 0 to 4, negative ones included, falls through to ShowRadar.
    val key: PreferenceKey = when (settingIndex) {
        0 -> PreferenceKey.ShowAQI
        1 -> PreferenceKey.ShowWeatherAlerts
        2 -> PreferenceKey.WidgetClickVibration
        3 -> PreferenceKey.ShowAnimation
        4 -> PreferenceKey.LoadAnimation
        else -> PreferenceKey.ShowRadar
    }
    database.put(key, enabled)
}
