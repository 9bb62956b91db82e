package widget.dd.com.overdrop.util

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens other apps' screens.
 */
object ActivityNavigator {

    /** The system settings of this app's notifications. */
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
