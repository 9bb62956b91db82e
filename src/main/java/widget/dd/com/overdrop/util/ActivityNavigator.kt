/*
 * Builds intents for the support mail and the notification settings. After a device restart it
 * brings widget updating back: the service starts only when restore rows exist, while the periodic
 * wake-up is scheduled in every case.
 */
package widget.dd.com.overdrop.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.background.work.WidgetServiceWakeUpWorker
import widget.dd.com.overdrop.database.WidgetRestoreDatabase
import widget.dd.com.overdrop.free.R

/**
 * Opens other apps' screens.
 */
object ActivityNavigator {

    /** An e-mail to the app's support, through the user's choice of mail app. */
    fun getSupportIntent(context: Context): Intent {
        // SENDTO with a mailto: URI limits the chooser to apps that handle mail addresses. The
        // caller must start the returned intent.
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, "Overdrop Support")
        return Intent.createChooser(email, context.getString(R.string.overdrop_support))
    }

    /** The system settings of this app's notifications. */
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }

    /**
     * After a restart: the widget update service runs again while widgets are placed, and the
     * periodic wake-up that restarts it if the system stops it is scheduled again.
     */
    fun restartOnBoot(context: Context) {
        // The service starts only when the restore database holds at least one row.
        if (WidgetRestoreDatabase.getInstance(context).getCount() > 0) {
            UpdateWidgetService.start(context)
        }
        // Work is enqueued under a unique name with UPDATE, so repeated calls revise the one
        // scheduled job instead of adding copies. Fifteen minutes is the shortest period
        // WorkManager allows.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "WidgetServiceWakeUpWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<WidgetServiceWakeUpWorker>(15, TimeUnit.MINUTES).build()
        )
    }
}
