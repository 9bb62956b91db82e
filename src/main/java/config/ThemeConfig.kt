/*
 * Reads ThemeManager.currentTheme on every access, so it sees later theme changes rather than a
 * copy taken at startup.
 */
package config

import widget.dd.com.overdrop.theme.ThemeManager
import widget.dd.com.overdrop.theme.themes.Theme

/**
 * The theme the Compose screens start from: the one ThemeManager holds.
 */
object ThemeConfig {
    val theme: Theme
        get() = ThemeManager.currentTheme
}
