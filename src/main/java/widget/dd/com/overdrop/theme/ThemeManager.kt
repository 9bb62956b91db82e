package widget.dd.com.overdrop.theme

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Collections
import java.util.WeakHashMap
import widget.dd.com.overdrop.base.Overdrop
import widget.dd.com.overdrop.theme.themes.ColorMode
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.theme.themes.ThemeType

/**
 * Keeps the chosen theme and colour mode and tells the registered screens when either changes.
 * The choice lives in the store and under the keys that the newer theme_preferences code migrates
 * from, so the current theme is read from there on every call.
 */
object ThemeManager {
    private const val PREFERENCES = "ThemeManagerSharedPref"
    private const val KEY_THEME = "theme"
    private const val KEY_COLOR_MODE = "colormode"

    // Fragments register but never unregister, so listeners are held weakly; screens unregister
    // when they are destroyed.
    private val listeners: MutableSet<ThemeListener> = Collections.newSetFromMap(WeakHashMap())

    private val preferences: SharedPreferences
        get() = Overdrop.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val themes: Array<ThemeType>
        get() = ThemeType.ALL

    val currentTheme: Theme
        get() {
            val type = ThemeType.named(preferences.getString(KEY_THEME, "Light")!!)
            val mode = ColorMode.valueOf(preferences.getString(KEY_COLOR_MODE, ColorMode.Auto.name)!!)
            // Auto follows the system night setting, as ThemeUiState.isDarkTheme does.
            val dark = mode == ColorMode.Dark ||
                mode == ColorMode.Auto && Overdrop.getInstance().nightMode == Configuration.UI_MODE_NIGHT_YES
            return Theme(type, dark)
        }

    // The name the views and the weather screen use for it.
    fun currentTheme(): Theme = currentTheme

    fun setTheme(name: String) {
        preferences.edit().putString(KEY_THEME, name).apply()
        notifyListeners()
    }

    // The name the weather screen uses when the theme screen returns its choice.
    fun saveTheme(name: String) = setTheme(name)

    fun setColorMode(colorMode: ColorMode) {
        preferences.edit().putString(KEY_COLOR_MODE, colorMode.name).apply()
        notifyListeners()
    }

    fun register(listener: ThemeListener) {
        listeners.add(listener)
    }

    fun unregister(listener: ThemeListener) {
        listeners.remove(listener)
    }

    // The name the settings fragment uses for register.
    fun addListener(listener: ThemeListener) = register(listener)

    private fun notifyListeners() {
        val theme = currentTheme
        listeners.toList().forEach { it.setTheme(theme) }
    }
}
