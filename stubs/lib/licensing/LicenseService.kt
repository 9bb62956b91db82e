/*
 * Stand-in for Google Play's licence service, which can't be reached here: it refuses every
 * request.
 */
package licensing

import android.content.Context

class LicenseService(context: Context) {

    fun verify(packageName: String, onResult: (allowed: Boolean) -> Unit) {
        onResult(false)
    }
}
