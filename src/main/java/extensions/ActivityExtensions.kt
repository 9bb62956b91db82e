/*
 * Themes an activity's window from ThemeManager's current theme.
 */
package extensions

import android.app.Activity
import ui.StatusBarStyle
import widget.dd.com.overdrop.theme.ColorUtils
import widget.dd.com.overdrop.theme.ThemeManager

// Paints the screen in the current theme's background, with status bar icons that stay readable.
fun Activity.applyTheme() {
    val theme = ThemeManager.currentTheme
    window.decorView.setBackgroundColor(ColorUtils.toArgb(theme.backgroundColor))
    // The flag is true when luminance is above 0.5, as for a white background; a black background
    // gives false.
    StatusBarStyle.apply(this, ColorUtils.luminance(theme.backgroundColor) > 0.5)
}
