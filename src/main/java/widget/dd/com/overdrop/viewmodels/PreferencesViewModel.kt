/*
 * Exposes the stored app icon setting as a StateFlow: the string values the database reports are
 * turned into AppIcon values on the IO dispatcher, then shared eagerly in the view model's scope.
 */
package widget.dd.com.overdrop.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import appicon.AppIcon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import settings.SettingKey as SettingsKey
import kotlinx.coroutines.Dispatchers
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

class PreferencesViewModel(
    application: Application,
    settingsPreferencesDatabase: SettingsPreferencesDatabase
) : AndroidViewModel(application) {

    /**
     * Eagerly starts collecting as soon as the view model is built, so observers see null until
     * the first stored value has been read and mapped; flowOn moves both observe and the mapping
     * onto IO.
     */
    val appIconState: StateFlow<AppIcon?> = MappingFlow(settingsPreferencesDatabase.observe(SettingsKey.AppIcon, SettingsKey.Defaults.appIcon()))
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Turns the stored icon names into AppIcon values.
    private class MappingFlow(
        private val flow: Flow<String>
    ) : Flow<AppIcon> {

        override suspend fun collect(collector: FlowCollector<AppIcon>) {
            // Each collection of this flow starts its own collection of the wrapped flow, with the
            // downstream collector wrapped so every string is converted before it is passed on.
            flow.collect(MappingCollector(collector))
        }

        private class MappingCollector(
            private val collector: FlowCollector<AppIcon>
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // An exception thrown by valueOf propagates out of collect.
                collector.emit(AppIcon.valueOf(value))
            }
        }
    }
}
