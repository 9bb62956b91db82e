/*
 * Runs a deferred task once, after the first broadcast it receives. It unregisters itself, starts
 * a TaskFuture for the task on the executor, and hands that future to callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UnlockReceiver extends BroadcastReceiver {
    public final AtomicBoolean unlocked;
    public final Context appContext;
    public final ResultFuture callback;
    public final DeferredTask task;
    public final Executor executor;

    public UnlockReceiver(AtomicBoolean unlocked, Context appContext, ResultFuture callback, DeferredTask task, Executor executor) {
        this.unlocked = unlocked;
        this.appContext = appContext;
        this.callback = callback;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AtomicBoolean unlocked = this.unlocked;
        // compareAndSet lets only the first delivery through; repeated or concurrent broadcasts
        // see true and do nothing.
        boolean result = unlocked.compareAndSet(false, true);

        if (result) {
            Context appContext = this.appContext;

            try {
                appContext.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }

            BaseFuture t = this.callback;
            TaskFuture future = new TaskFuture();
            // The runner is attached before execute so the future already has its task when the
            // executor starts it.
            future.task = new TaskRunner(future, this.task);
            this.executor.execute(future);
            t.setFuture(future);
        }
    }
}
