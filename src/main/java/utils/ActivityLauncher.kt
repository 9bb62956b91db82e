package utils

import android.content.Context
import helpers.AppIntents

/** Screens the settings and theme screens open. */
object ActivityLauncher {

    /** The pro upgrade page, as from the home screen. */
    fun openUpgrade(context: Context) {
        AppIntents.openProPage(context)
    }
}
