/*
 * Implements an error callback: a null error means success and is ignored, otherwise it logs at
 * error level with a message chosen by kind. The companion helpers log a plain message or a caught
 * throwable under one tag.
 */
package unnamed

import android.util.Log
import com.selnodex.errors.SelnodexError
import com.selnodex.utils.ErrorCallback

/**
 * Logs the error, if any, of a call whose result nothing waits for; kind names the call
 * (12 the attribution id, 13 the attribution data). logError reports a message (a value out of
 * range, a call out of order) without failing the caller; log reports a caught exception.
 */
class ErrorLogger(private val kind: Int) : ErrorCallback {
    override fun onResult(error: SelnodexError?) {
        if (error == null) return
        when (kind) {
            // Kind 12 has its own message; every other kind, including 13, gets the attribution
            // message.
            12 -> Log.e("AppsFlyer", "Error setting the integration identifier", error)
            else -> Log.e("AppsFlyer", "Error updating attribution", error)
        }
    }

    companion object {
        @JvmStatic
        fun logError(message: String) {
            Log.e("ErrorLogger", message)
        }

        @JvmStatic
        fun log(error: Throwable) {
            Log.e("ErrorLogger", error.toString(), error)
        }
    }
}
