/*
 * Application class that stores itself in a static field during onCreate, so other code can reach
 * the application and its context. onCreate runs the startup and settings initialisers, turns on
 * crash reporting and sets up notifications, but sets up ads only in the free edition. It then
 * increments the stored launch count. It also supplies WorkManager with a configuration built
 * around workerFactory.
 */
package widget.dd.com.overdrop.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.webkit.WebView;

import androidx.work.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helpers.Edition;
import settings.AppSettings;
import setup.SetupHelper;
import startup.StartupInitializer;
import widget.dd.com.overdrop.notification.NotificationHelper;
import widgets.WidgetCatalog;
import work.AppWorkerFactory;

public class Overdrop extends BaseApplication implements Configuration.Provider {

    AppWorkerFactory workerFactory;

    private static Overdrop instance;

    public static Overdrop getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // This dereferences instance, so calling it before onCreate has run fails.
        return instance.getApplicationContext();
    }

    public Intent getBatteryIntent() {
        // Registering a null receiver registers nothing and returns the current sticky broadcast
        // that matches the filter, or null if there is none.
        return registerReceiver(null, WidgetCatalog.BATTERY_INTENT_FILTER);
    }

    public int getNightMode() {
        // Masking uiMode leaves only the night bits, which match Configuration.UI_MODE_NIGHT_YES,
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
        return getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
    }

    public static void dispatchEvent(InitializationStatus event) {
        consumeEvent(event);
    }

    private static void consumeEvent(InitializationStatus event) { }

    /// Increment the launch count
    private void incrementLaunchCount() {
        AppSettings prefs = AppSettings.getInstance();
        // The count is read and written back plus one, so each onCreate adds exactly one launch.
        prefs.setLaunchCount(prefs.getLaunchCount() + 1);
    }

    protected Typeface loadTypeface(String name) {
        // The name is resolved under the assets/font/ folder.
        return Typeface.createFromAsset(getAssets(), "font/" + name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        StartupInitializer.initialize(this);

        // AppSettings must be initialised here, before incrementLaunchCount calls
        // AppSettings.getInstance.
        AppSettings.init(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        SetupHelper.INSTANCE.init(this);

        if (Edition.isFree()) {
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();

                String packageName = this.getPackageName();

                // On API 28 and above, each process other than the main one gets its own WebView
                // data directory suffix, because processes cannot share one WebView data
                // directory.
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }

            // The ads initialisation callback goes to dispatchEvent.
            MobileAds.initialize(this, Overdrop::dispatchEvent);
        }

        NotificationHelper.INSTANCE.init(this);

        incrementLaunchCount();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }
}
