package helpers

import android.content.Context
import android.content.Intent
import widget.dd.com.overdrop.activity.SubscriptionsActivity

/** Screens the app opens from several places. */
object AppIntents {

    /** The pro upgrade page. */
    @JvmStatic
    fun openProPage(context: Context) {
        context.startActivity(Intent(context, SubscriptionsActivity::class.java))
    }
}
