/*
 * A single-instance Executor that hands each command to one shared main-looper Handler, so
 * commands run on the main thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Always queues commands on the main looper, even from there.
 */
public enum MainLooperExecutor implements Executor {
    INSTANCE;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        mainHandler.post(command);
    }
}
