/*
 * Runs one of two work-cleanup routines, chosen by the variant given at construction. Variant 0
 * runs a DatabaseLambda through the database's o method, wrapped in a ReduceOp. Any other variant
 * cancels jobs known to the system job scheduler, and on API 34 and up it first cancels everything
 * in the namespaced scheduler. It then runs a blocking database query. Both routines end by
 * calling SchedulerUtils.schedule with the manager's config, database and schedulers, and both
 * return Unit.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkCleanupTask implements Function0 {
    public final int variant;
    public final WorkManagerCore workManager;

    public WorkCleanupTask(WorkManagerCore workManager, int variant) {
        this.variant = variant;
        this.workManager = workManager;
    }

    @Override
    public final Object invoke() {
        final int variant = this.variant;
        final WorkManagerCore workManager = this.workManager;
        switch (variant) {
            case 0: {
                final WorkDatabase database = workManager.database;
                final DatabaseLambda block = new DatabaseLambda(12, database, workManager);
                database.o(new ReduceOp(9, block));
                // Scheduling runs only after the database block above has returned.
                SchedulerUtils.schedule(workManager.config, database, workManager.schedulers);
                return Unit.INSTANCE;
            }
            default: {
                final WorkDatabase database = workManager.database;
                final Context context = workManager.context;
                final String tag = JobSchedulerUtils.TAG;
                // The namespaced scheduler is only used on SDK 34 or newer, and older devices skip
                // this call.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedJobScheduler.get(context).cancelAll();
                }
                // Cancel every job still registered with the system scheduler before rescheduling.
                final JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                final ArrayList jobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
                // A null or empty pending list skips the loop, and the query and schedule calls
                // below still run.
                if (jobs != null && !jobs.isEmpty()) {
                    final int size = jobs.size();
                    int i = 0;
                    while (i < size) {
                        final Object job = jobs.get(i);
                        i++;
                        // Each pending job is cancelled by its id on the same JobScheduler that
                        // listed it.
                        JobSchedulerUtils.cancelJob(jobScheduler, ((JobInfo) job).getId());
                    }
                }
                ((Number) ColorConverter.runBlocking(database.w().a, false, true, new QueryLambda(22))).intValue();
                SchedulerUtils.schedule(workManager.config, database, workManager.schedulers);
                return Unit.INSTANCE;
            }
        }
    }
}
