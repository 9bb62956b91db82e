/*
 * Opens the pro page through AppIntents, shows the bundled privacy policy in a WebView dialog, and
 * sends the user to the app's store listing.
 */
package widget.dd.com.overdrop.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import helpers.AppIntents
import widget.dd.com.overdrop.free.R

/**
 * Pages the app opens outside itself.
 */
object BrowserUtils {

    /** The pro upgrade page. */
    fun openProVersionPage(context: Context) {
        AppIntents.openProPage(context)
    }

    /** The privacy policy the app ships, in a dialog. */
    fun openPrivacyPolicy(context: Context) {
        val policy = WebView(context)
        policy.loadUrl("file:///android_asset/privacy_policy.html")
        // AlertDialog needs an activity context. The null listener makes OK simply dismiss the
        // dialog.
        AlertDialog.Builder(context).setView(policy).setPositiveButton(R.string.ok, null).show()
    }

    /** The app's store page, where the pro features are offered. */
    fun openBrowser(context: Context) {
        // If no app handles market: URIs, startActivity throws ActivityNotFoundException.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        )
    }
}
