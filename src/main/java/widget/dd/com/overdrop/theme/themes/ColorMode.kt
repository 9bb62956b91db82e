/*
 * Names the three colour-mode choices; ThemeManager stores them by name and reads them back with
 * valueOf.
 */
package widget.dd.com.overdrop.theme.themes

/**
 * How the theme's colours follow the day: [Auto] follows the system night setting. The order is
 * the one the theme_preferences table stores by ordinal.
 */
enum class ColorMode {
    Auto,
    White,
    Dark
}
