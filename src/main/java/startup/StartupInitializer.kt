/*
 * A stateless object; @JvmStatic lets Java call initialize on the class itself, without INSTANCE.
 */
package startup

import android.content.Context
import analytics.Analytics

/**
 * The first step of the app's start: analytics, which the later steps may already log to.
 */
object StartupInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        Analytics.init(context)
    }
}
