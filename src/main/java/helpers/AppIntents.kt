/*
 * Builds the intents for the pro page and for the support mail from string resources.
 */
package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.activity.SubscriptionsActivity

/** Screens the app opens from several places. */
object AppIntents {

    /** The pro upgrade page. */
    @JvmStatic
    fun openProPage(context: Context) {
        context.startActivity(Intent(context, SubscriptionsActivity::class.java))
    }

    /** A chooser of mail apps with a mail to support. */
    @JvmStatic
    fun contactUsIntent(context: Context): Intent {
        // ACTION_SENDTO with a mailto: URI narrows the choice to apps that handle mail; the
        // address comes from support_email.
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
        email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.overdrop_support))
        // The subject and the chooser title share one string.
        return Intent.createChooser(email, context.getString(R.string.overdrop_support))
    }
}
