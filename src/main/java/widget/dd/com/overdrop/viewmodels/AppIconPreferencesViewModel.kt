/*
 * Splits the app icons into visible and hidden lists and streams the saved icon and preview-opened
 * flag from the settings database. Each setter writes to the database in a coroutine that ends
 * with this view model.
 */
package widget.dd.com.overdrop.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appicon.AppIcon
import appicon.AppIconManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import settings.SettingKey
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

class AppIconPreferencesViewModel(
    private val appIconManager: AppIconManager,
    private val settingsPreferencesDatabase: SettingsPreferencesDatabase
) : ViewModel() {
    /**
     * Both lists keep AppIcon's declaration order, and together they hold each value exactly once.
     */
    val visibleIcons: List<AppIcon> = AppIcon.values().filter { !it.isHidden }
    val hiddenIcons: List<AppIcon> = AppIcon.values().filter { it.isHidden }

    val appIconFlow: Flow<String> = settingsPreferencesDatabase.observeString(
        key = SettingKey.AppIcon,
        defaultValue = SettingKey.Defaults.appIcon()
    )

    val previewOpenedFlow: Flow<Boolean> = settingsPreferencesDatabase.observeBoolean(
        key = SettingKey.AppIconPreviewOpened,
        defaultValue = false
    )

    fun setAppIcon(appIcon: AppIcon) {
        // The manager switches the icon before the save is launched, so appIconFlow may briefly
        // show the old value.
        appIconManager.setAppIcon(appIcon)

        viewModelScope.launch {
            settingsPreferencesDatabase.set(SettingKey.AppIcon, appIcon)
        }
    }

    fun setAppIconPreviewOpened(value: Boolean) {
        viewModelScope.launch {
            settingsPreferencesDatabase.set(SettingKey.AppIconPreviewOpened, value)
        }
    }
}
