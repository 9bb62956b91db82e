/*
 * Exposes the stored hour and date format preferences as flows, defaulting to "HH" and
 * "dd/MM/yyyy" when unset. It also holds a read-only FormatState flow that starts from an empty
 * string. The init block combines both preference flows in viewModelScope for the ViewModel's
 * lifetime.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

class FormatSettingsViewModel(database: SettingsPreferencesDatabase) : ViewModel() {

    val hourFormat = database.stringFlow(PreferenceKey.HourFormat, "HH")
    val dateFormat = database.stringFlow(PreferenceKey.DateFormat, "dd/MM/yyyy")
    private val _formatState = MutableStateFlow(FormatState(""))
    val formatFlow = _formatState.asStateFlow()

    init {
        viewModelScope.launch {
            combine(hourFormat, dateFormat) { hF, dF -> hF to dF }
                .collect {

                }
        }
    }
}
