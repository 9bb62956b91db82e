/*
 * Combines a stored app setting with PowerManager's exemption check to decide whether to ask, and
 * hands the request itself to ActivityLauncher.
 */
package util

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import settings.AppSettings
import utils.ActivityLauncher

/**
 * Battery optimisation stops the widget updates in the background; the widget screen asks once to
 * lift it.
 */
object BatteryOptimization {

    /** Until the user went through the battery screen, and only while the app is still optimised. */
    @JvmStatic
    fun shouldShow(context: Context): Boolean {
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        // The setting is checked first, so PowerManager is not queried once that setting turns
        // false.
        return AppSettings.getInstance().shouldShowBatteryOptimization() &&
            !powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun request(activity: Activity) = ActivityLauncher.handleBatteryOptimization(activity)
}
