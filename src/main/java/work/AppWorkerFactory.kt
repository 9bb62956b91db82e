/*
 * Builds WorkManager workers that need app-wide dependencies. The class name WorkManager asks for
 * is checked against the two workers whose constructors take extra arguments, and those are built
 * with databases and repositories taken from the application singleton. Any other name gets null,
 * so WorkManager falls back to its own construction.
 */
package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import widget.dd.com.overdrop.background.work.WidgetServiceWakeUpWorker
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.notification.NotificationWorker

/**
 * WorkManager's factory for the app's workers. A null answer lets WorkManager build the worker
 * through its (Context, WorkerParameters) constructor.
 */
class AppWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // The singleton is looked up before any class name is checked, so it is read for every
        // request, including those answered with null.
        val app = BaseApplication.getInstance()
        if (workerClassName == WidgetServiceWakeUpWorker::class.java.name) {
            return WidgetServiceWakeUpWorker(appContext, workerParameters, app.widgetRestoreDatabase)
        }
        // Only these two workers take more than WorkManager's two arguments.
        if (workerClassName != NotificationWorker::class.java.name) return null
        return NotificationWorker(
            appContext, workerParameters, app.settingsDatabase, AppLocationManager(appContext), app.weatherCacheRepository
        )
    }
}
