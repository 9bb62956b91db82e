package settings

import android.content.Context

/**
 * The app's own settings (launch count, onboarding), kept in SharedPreferences.
 */
class AppSettings private constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var launchCount: Int
        get() = prefs.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = prefs.edit().putInt(KEY_LAUNCH_COUNT, value).apply()

    fun shouldShowIntro(): Boolean = prefs.getBoolean(KEY_SHOW_ONBOARDING, true)

    fun setShowOnboarding(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_ONBOARDING, show).apply()
    }

    companion object {
        private const val PREFS_NAME = "app_settings"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_SHOW_ONBOARDING = "show_onboarding"

        private var instance: AppSettings? = null

        @JvmStatic
        fun init(context: Context) {
            instance = AppSettings(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): AppSettings = checkNotNull(instance) { "AppSettings.init was not called" }
    }
}
