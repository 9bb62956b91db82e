/*
 * Callback through which ThemeManager pushes a newly built Theme to the screens that registered.
 */
package widget.dd.com.overdrop.theme

import widget.dd.com.overdrop.theme.themes.Theme

/**
 * Told by [ThemeManager] whenever the theme or the colour mode changes.
 */
interface ThemeListener {
    fun setTheme(theme: Theme)
}
