/*
 * Acts as a hand-built service locator. A static instance set in onCreate lets services and
 * fragments reach the application, and each synchronized getter builds its object on the first
 * call and caches it in a field. Getters call each other to share dependencies, so the widget and
 * notification managers use the same settings database and weather cache. Synchronizing on the
 * application means the first build happens once even when threads race, and because the monitor
 * is reentrant, nested getter calls don't block.
 */
package widget.dd.com.overdrop.base;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.room.Room;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import unnamed.AirQualityApi;
import unnamed.AirQualityRepository;
import unnamed.DatabaseSeeder;
import unnamed.NetworkClients;
import unnamed.WeatherCacheMapper;
import unnamed.WeatherCacheRepository;
import widget.dd.com.overdrop.database.AirQualityDatabase;
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase;
import widget.dd.com.overdrop.database.NotificationAppearanceDatabase;
import widget.dd.com.overdrop.database.WeatherCacheDatabase;
import widget.dd.com.overdrop.database.WidgetRestoreDatabase;
import widget.dd.com.overdrop.location.AppLocationManager;
import widget.dd.com.overdrop.location.GeocoderRepository;
import widget.dd.com.overdrop.notification.NotificationUpdateManager;
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;
import widgets.WidgetUpdateManager;
import notifications.NotificationAppearanceRepository;
import work.AppWorkerFactory;

/**
 * Base of the Application: sets what Overdrop's injected fields need before its onCreate runs, and
 * holds the app-wide instances the screens are given.
 */
public abstract class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so any call to getInstance before then returns null.
     */
    private static BaseApplication instance;

    private SettingsPreferencesDatabase settingsDatabase;

    private WeatherCacheRepository weatherCacheRepository;

    private AirQualityRepository airQualityRepository;

    private NotificationUpdateManager notificationUpdateManager;

    private WidgetRestoreDatabase widgetRestoreDatabase;

    private InteractiveWidgetDatabase interactiveWidgetDatabase;

    private WidgetUpdateManager widgetUpdateManager;
    private NotificationAppearanceRepository notificationAppearanceRepository;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned first, so code that runs during the rest of startup already sees this
        // application.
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

    public synchronized WeatherCacheRepository getWeatherCacheRepository() {
        if (weatherCacheRepository == null) {
            // fallbackToDestructiveMigration makes Room drop and recreate the cache tables when
            // the schema version changes without a migration. Cached weather is then lost instead
            // of the open failing.
            WeatherCacheDatabase database = Room.databaseBuilder(this, WeatherCacheDatabase.class,
                    "WeatherCacheDatabase").fallbackToDestructiveMigration().build();
            // Each repository builds its own Retrofit, with a new HTTP client built from
            // NetworkClients' builder on every call.
            WeatherCacheMapper mapper = new Retrofit.Builder().client(NetworkClients.clientBuilder.build())
                    .baseUrl("https://api.weatherwidget.example")
                    .addConverterFactory(MoshiConverterFactory.create()).build()
                    .create(WeatherCacheMapper.class);
            weatherCacheRepository = new WeatherCacheRepository(database.weatherCacheDao(), mapper);
        }
        return weatherCacheRepository;
    }

    public synchronized AirQualityRepository getAirQualityRepository() {
        if (airQualityRepository == null) {
            // Unlike the weather cache, this database has no destructive fallback, so a schema
            // change without a migration makes Room throw when the database is opened.
            AirQualityDatabase database = Room.databaseBuilder(this, AirQualityDatabase.class,
                    "air_quality_index_database").build();
            AirQualityApi api = new Retrofit.Builder().client(NetworkClients.clientBuilder.build())
                    .baseUrl("https://api.weatherwidget.example")
                    .addConverterFactory(MoshiConverterFactory.create()).build()
                    .create(AirQualityApi.class);
            airQualityRepository = new AirQualityRepository(api, database.airQualityDao());
        }
        return airQualityRepository;
    }

    // The analytics the old settings screen logs its choices to.
    public FirebaseAnalytics getAnalytics() {
        // Not cached here, because FirebaseAnalytics.getInstance already returns its own shared
        // instance.
        return FirebaseAnalytics.getInstance(this);
    }

    public synchronized NotificationUpdateManager getNotificationUpdateManager() {
        if (notificationUpdateManager == null) {
            // The manager gets its own AppLocationManager and GeocoderRepository, while the
            // settings database, weather cache and appearance repository are the shared ones.
            notificationUpdateManager = new NotificationUpdateManager(getSettingsDatabase(),
                    new AppLocationManager(this, new GeocoderRepository(this)), getWeatherCacheRepository(),
                    getNotificationAppearanceRepository());
        }
        return notificationUpdateManager;
    }

    // The widget stores are read and written from the widget screens, receivers and service on
    // the main thread; their queries are single rows.
    public synchronized WidgetRestoreDatabase getWidgetRestoreDatabase() {
        if (widgetRestoreDatabase == null) {
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread.
            widgetRestoreDatabase = Room.databaseBuilder(this, WidgetRestoreDatabase.class, "widgetrestoreDB")
                    .allowMainThreadQueries().build();
        }
        return widgetRestoreDatabase;
    }

    public synchronized InteractiveWidgetDatabase getInteractiveWidgetDatabase() {
        if (interactiveWidgetDatabase == null) {
            interactiveWidgetDatabase = Room.databaseBuilder(this, InteractiveWidgetDatabase.class, "InteractieWIdgetsDB")
                    .allowMainThreadQueries().build();
        }
        return interactiveWidgetDatabase;
    }

    public synchronized WidgetUpdateManager getWidgetUpdateManager() {
        if (widgetUpdateManager == null) {
            // Asking for this manager also builds, if they don't exist yet, the weather cache,
            // settings database, both widget stores and the air-quality repository, since it holds
            // all of them.
            widgetUpdateManager = new WidgetUpdateManager(AppWidgetManager.getInstance(this), getWeatherCacheRepository(),
                    getSettingsDatabase(), getInteractiveWidgetDatabase(), getWidgetRestoreDatabase(),
                    new AppLocationManager(this, new GeocoderRepository(this)), getAirQualityRepository());
        }
        return widgetUpdateManager;
    }

    public synchronized NotificationAppearanceRepository getNotificationAppearanceRepository() {
        if (notificationAppearanceRepository == null) {
            // The seeder writes the default look (material icons, three details) into the new file.
            NotificationAppearanceDatabase database = Room.databaseBuilder(this, NotificationAppearanceDatabase.class,
                    "notification_appearance").addCallback(new DatabaseSeeder(1)).build();
            notificationAppearanceRepository = new NotificationAppearanceRepository(database);
        }
        return notificationAppearanceRepository;
    }
}
