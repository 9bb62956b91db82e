/*
 * Keeps one counter in its own SharedPreferences file; onActivityStopped raises it and visits
 * reads it.
 */
package helpers

import android.content.Context
import widget.dd.com.overdrop.base.Overdrop

/**
 * Counts the visits to the weather screen that have ended, kept across starts: the review prompt
 * waits for a few of them.
 */
object LifecycleTracker {

    private const val PREFS_NAME = "lifecycle_tracker"
    private const val KEY_VISITS = "visits"

    @JvmStatic
    fun onActivityStopped() {
        // Reads the count, adds one and stores the result: from 0, the first stop gives 1.
        prefs().edit().putInt(KEY_VISITS, visits() + 1).apply()
    }

    @JvmStatic
    fun visits(): Int = prefs().getInt(KEY_VISITS, 0)

    private fun prefs() = Overdrop.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
