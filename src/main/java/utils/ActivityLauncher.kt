/*
 * Builds and starts intents for other screens; nothing here waits for a result.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import helpers.AppIntents

/** Screens the settings and theme screens open. */
object ActivityLauncher {

    /** The pro upgrade page, as from the home screen. */
    fun openUpgrade(context: Context) {
        AppIntents.openProPage(context)
    }

    /** Asks the system to lift battery optimisation for this app, so widget updates keep running. */
    fun handleBatteryOptimization(context: Context) {
        val settingsIntent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        // The data URI is "package:" followed by this app's package name, which names the app the
        // system dialog asks about.
        settingsIntent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(settingsIntent)
    }
}
