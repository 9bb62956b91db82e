/*
 * Holds a lock object, a volatile Handler slot and a fixed pool of four worker threads made by the
 * ul1 factory. createHandler builds an asynchronous Handler for a Looper: from SDK 28 it uses the
 * public API, and before that a reflected constructor.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor extends AppHelpers {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
    public final ExecutorService workerExecutor = Executors.newFixedThreadPool(4, new ul1(0));

    public MainThreadExecutor() {
        super(22);
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiCompat.createAsyncHandler(looper);
        }
        try {
            // Before SDK 28 the constructor with an async flag is hidden, so it is reached by
            // reflection and called with true.
            return Handler.class.getDeclaredConstructor(
                    Looper.class,
                    Handler.Callback.class,
                    Boolean.TYPE
            ).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // If reflection fails, a plain synchronous Handler on the same looper is returned
            // instead.
            return new Handler(looper);
        } catch (InvocationTargetException e7) {
            return new Handler(looper);
        }
    }
}
