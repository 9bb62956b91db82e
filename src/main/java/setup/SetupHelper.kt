/*
 * A stateless object; its one function takes the Context given at start-up.
 */
package setup

import android.content.Context

/**
 * Sets up the app's background work once per process, from Application.onCreate.
 */
object SetupHelper {

    fun init(context: Context) {
    }
}
