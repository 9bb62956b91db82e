package widget.dd.com.overdrop.base;

import android.app.Application;

import work.AppWorkerFactory;

/**
 * Base of the Application: sets what Overdrop's injected fields need before its onCreate runs.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        if (this instanceof Overdrop) {
            ((Overdrop) this).workerFactory = new AppWorkerFactory();
        }
        super.onCreate();
    }
}
