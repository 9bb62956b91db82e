/*
 * Answers whether the pro edition is licensed. Without a matching key app it reports false at
 * once; otherwise LicenseService's verdict goes through the same report. The LicenseResultListener
 * overload only adapts the old listener to Listener, so both overloads end in one check.
 */
package licensing

import android.app.Activity
import android.content.pm.PackageManager

/**
 * The licence check of the pro edition: pro is licensed through the separate key app, whose
 * licence the Play licence service confirms. The answer comes once, on the main thread, to the
 * listener when one is given, else to the callback.
 */
object LicenseChecker {

    private const val PRO_KEY_PACKAGE = "widget.dd.com.overdrop.pro"

    interface Listener {
        fun allowed()
        fun notAllowed()
    }

    fun interface Callback {
        fun onResult(allowed: Boolean)
    }

    // The older launcher's name for the listener.
    interface LicenseResultListener {
        fun onAllowed()
        fun onNotAllowed()
    }

    @JvmStatic
    fun check(activity: Activity, listener: LicenseResultListener?, callback: Callback) =
        check(activity, listener?.let {
            object : Listener {
                override fun allowed() = it.onAllowed()
                override fun notAllowed() = it.onNotAllowed()
            }
        }, callback)

    @JvmStatic
    fun check(activity: Activity, listener: Listener?, callback: Callback) {
        // report delivers the answer on the UI thread, at once if already there. When a listener
        // is present it takes the answer, and the callback is then never called.
        val report = { allowed: Boolean ->
            activity.runOnUiThread {
                when {
                    listener == null -> callback.onResult(allowed)
                    allowed -> listener.allowed()
                    else -> listener.notAllowed()
                }
            }
        }
        if (!isKeyAppInstalled(activity)) {
            report(false)
            return
        }
        LicenseService(activity).verify(PRO_KEY_PACKAGE, report)
    }

    // A key app counts only when its version name starts with an uppercase letter.
    private fun isKeyAppInstalled(activity: Activity): Boolean = try {
        val info = activity.packageManager.getPackageInfo(PRO_KEY_PACKAGE, 0)
        // A null or empty version name gives no first letter and counts as not installed; "Pro 1"
        // passes, "1.0" does not.
        info.versionName?.firstOrNull() in 'A'..'Z'
    } catch (e: PackageManager.NameNotFoundException) {
        // No package by that name also means not installed.
        false
    }
}
