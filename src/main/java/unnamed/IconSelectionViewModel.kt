/*
 * Exposes the app icon choices, split into visible and hidden lists by their isHidden flag, plus
 * flows for the stored app icon and whether its preview was opened.
 */
package unnamed

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

class IconSelectionViewModel(
    val owner: AppIconManager,
    val preferencesDatabase: SettingsPreferencesDatabase
) : BaseViewModel() {
    val visibleIcons: ArrayList<EnumKind> = EnumKind.values().filterTo(ArrayList()) { !it.isHidden }
    val hiddenIcons: ArrayList<EnumKind> = EnumKind.values().filterTo(ArrayList()) { it.isHidden }

    val appIconFlow = preferencesDatabase.observeValue(SettingKey.AppIcon, AppIconPreference.DEFAULT)
    val previewOpenedFlow = preferencesDatabase.observeBoolean(SettingKey.AppIconPreviewOpened, false)
}
