/*
 * Applies an AppIcon choice by setting the enabled state of each icon's alias component, one call
 * per enum entry.
 */
package appicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Switches the launcher icon: enables the chosen icon's activity-alias and disables the others,
 * without killing the app.
 */
class AppIconManager(private val context: Context) {

    fun setAppIcon(appIcon: AppIcon) {
        // Every entry, the chosen one included, is written on each call, so the result doesn't
        // depend on earlier states and exactly one alias is left enabled.
        for (icon in AppIcon.values()) {
            val state = if (icon == appIcon) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, icon.alias), state, PackageManager.DONT_KILL_APP
            )
        }
    }
}
