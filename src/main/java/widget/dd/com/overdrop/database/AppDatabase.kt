/*
 * Keeps the notification's colours and icon style as separate SharedPreferences entries and
 * rebuilds a NotificationConfig from them on every read. Saving choices and switching the type are
 * separate calls. Saved colours take effect only once the type reads CUSTOM; until then every read
 * returns NotificationConfig's defaults.
 */
package widget.dd.com.overdrop.database

import android.content.Context
import config.NotificationConfig
import widget.dd.com.overdrop.theme.icon.IconThemeHelper

/**
 * The notification's look: the built-in one until the notification screen switches to the
 * custom one and saves its choices. Kept in SharedPreferences, one value per field.
 */
class AppDatabase private constructor(context: Context) {

    enum class NotificationType { DEFAULT, CUSTOM }

    private val prefs = context.getSharedPreferences("notification_config", Context.MODE_PRIVATE)

    /**
     * A getter, not a cached value: each access reads the preferences again and returns a new
     * object.
     */
    val notificationConfig: NotificationConfig get() = loadNotificationConfig()

    fun setNotificationType(type: NotificationType) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a read right after already sees the new type.
        prefs.edit().putString(KEY_TYPE, type.name).apply()
    }

    fun loadNotificationConfig(): NotificationConfig {
        val config = NotificationConfig()
        if (prefs.getString(KEY_TYPE, null) != NotificationType.CUSTOM.name) return config
        // A key that was never saved falls back to the default the new config already holds.
        config.textColor = prefs.getInt(KEY_TEXT_COLOR, config.textColor)
        config.backgroundColor = prefs.getInt(KEY_BACKGROUND_COLOR, config.backgroundColor)
        config.iconColor = prefs.getInt(KEY_ICON_COLOR, config.iconColor)
        config.secondaryTextColor = prefs.getInt(KEY_SECONDARY_TEXT_COLOR, config.secondaryTextColor)
        // valueOf throws IllegalArgumentException when the stored name matches no IconStyle
        // constant.
        config.iconStyle = IconThemeHelper.IconStyle.valueOf(prefs.getString(KEY_ICON_STYLE, config.iconStyle.name)!!)
        return config
    }

    fun saveConfig(config: NotificationConfig) {
        prefs.edit()
            .putInt(KEY_TEXT_COLOR, config.textColor)
            .putInt(KEY_BACKGROUND_COLOR, config.backgroundColor)
            .putInt(KEY_ICON_COLOR, config.iconColor)
            .putInt(KEY_SECONDARY_TEXT_COLOR, config.secondaryTextColor)
            .putString(KEY_ICON_STYLE, config.iconStyle.name)
            .apply()
    }

    companion object {
        private const val KEY_TYPE = "notification_type"
        private const val KEY_TEXT_COLOR = "text_color"
        private const val KEY_BACKGROUND_COLOR = "background_color"
        private const val KEY_ICON_COLOR = "icon_color"
        private const val KEY_SECONDARY_TEXT_COLOR = "secondary_text_color"
        private const val KEY_ICON_STYLE = "icon_style"

        // The preferences behind it are shared by the process, so each caller gets a light view.
        @JvmStatic
        fun getInstance(context: Context) = AppDatabase(context.applicationContext)
    }
}
