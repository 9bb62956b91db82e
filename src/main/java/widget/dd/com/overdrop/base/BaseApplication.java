package widget.dd.com.overdrop.base;

import android.app.Application;

import androidx.room.Room;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;
import work.AppWorkerFactory;

/**
 * Base of the Application: sets what Overdrop's injected fields need before its onCreate runs, and
 * holds the app-wide instances the screens are given.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    private SettingsPreferencesDatabase settingsDatabase;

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

    public synchronized SettingsPreferencesDatabase getSettingsDatabase() {
        if (settingsDatabase == null) {
            settingsDatabase = Room.databaseBuilder(this, SettingsPreferencesDatabase.class,
                    "SettingsPreferencesDatabase").build();
        }
        return settingsDatabase;
    }
}
