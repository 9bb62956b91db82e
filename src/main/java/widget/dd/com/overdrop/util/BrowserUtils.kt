package widget.dd.com.overdrop.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Pages the app opens outside itself.
 */
object BrowserUtils {

    /** The app's store page, where the pro features are offered. */
    fun openBrowser(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        )
    }
}
