/*
 * Defines a WorkManager worker that restarts the widget update service when the restore database
 * counts any rows. Its constructor takes the database as a third argument, so it must be built by
 * a custom worker factory rather than WorkManager's default one.
 */
package widget.dd.com.overdrop.background.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import widget.dd.com.overdrop.database.WidgetRestoreDatabase;

import widget.dd.com.overdrop.background.service.UpdateWidgetService;

/**
 * Periodic wake-up that restarts the widget update service, but only while the restore database
 * holds a placed widget.
 */
public final class WidgetServiceWakeUpWorker extends Worker {

    private final WidgetRestoreDatabase widgetRestoreDB;

    public WidgetServiceWakeUpWorker(Context context, WorkerParameters workerParams, WidgetRestoreDatabase widgetRestoreDB) {
        super(context, workerParams);
        this.widgetRestoreDB = widgetRestoreDB;
    }

    @Override
    public ListenableWorker.Result doWork() {
        if (widgetRestoreDB.getCount() > 0) {
            UpdateWidgetService.Companion.start(getApplicationContext());
        }
        // Success is reported even when the count is zero and nothing is started, so WorkManager
        // does not retry the run.
        return ListenableWorker.Result.success();
    }
}
