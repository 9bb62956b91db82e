/*
 * Maps each selectable launcher icon to the alias that AppIconManager toggles, to its drawable,
 * and to whether it is listed as hidden.
 */
package appicon

import androidx.annotation.DrawableRes
import widget.dd.com.overdrop.free.R

/**
 * The launcher icons the user can pick; each one is an activity-alias of the launcher in the
 * manifest. The settings store keeps the name (SettingKey.Defaults.appIcon() is "Default").
 * Hidden icons are listed apart from the others on the icon screen.
 */
enum class AppIcon(val alias: String, @DrawableRes val icon: Int, val isHidden: Boolean) {
    Default("widget.dd.com.overdrop.activity.LauncherDefault", R.mipmap.ic_launcher, false),
    /**
     * The alias is used as the component class name when PackageManager enables or disables this
     * icon.
     */
    Gold("widget.dd.com.overdrop.activity.LauncherGold", R.drawable.overdrop_gold, true)
}
