/*
 * Stores one boolean in its own SharedPreferences file. isFree and isRestricted read it and
 * setFree writes it, while isPlayStore asks the package manager instead.
 */
package helpers

import android.content.Context
import widget.dd.com.overdrop.base.Overdrop

/**
 * The edition the app runs as, stored across starts: free until the licence check allows pro.
 */
object Edition {

    private const val PREFS_NAME = "edition"
    private const val KEY_FREE = "free"
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /**
     * Defaults to true, so a fresh install counts as free until setFree(false) runs.
     */
    @JvmStatic
    fun isFree(): Boolean = prefs().getBoolean(KEY_FREE, true)

    // Pro features (the notification's hourly forecast) are closed to the free edition.
    @JvmStatic
    fun isRestricted(): Boolean = isFree()

    @JvmStatic
    fun setFree(free: Boolean) {
        // apply updates the in-memory value at once and writes to disk later, so a following
        // isFree already sees the new value.
        prefs().edit().putBoolean(KEY_FREE, free).apply()
    }

    /** Whether the app was installed from the Play Store, as the package manager names its installer. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isPlayStore(): Boolean {
        val context = Overdrop.getAppContext()
        return context.packageManager.getInstallerPackageName(context.packageName) == PLAY_STORE_PACKAGE
    }

    private fun prefs() = Overdrop.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
