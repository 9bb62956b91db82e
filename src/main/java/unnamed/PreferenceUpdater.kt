/*
 * Saves string settings through the preferences database without blocking the caller: each call
 * launches the write in viewModelScope and returns at once.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

class PreferenceUpdater(@JvmField val database: SettingsPreferencesDatabase): ViewModel() {
    fun saveSetting(setting: SettingKey, value: String) {
        viewModelScope.launch {
            database.saveSetting(setting, value)
        }
    }
}
