/*
 * Creates, on demand, one dependency of a WidgetComponent container, selected by the index given
 * at construction: database instances, HTTP service proxies, repositories, controllers and a
 * coroutine scope. get switches on index. It either builds the object from the container's context
 * and other providers, or returns what another provider yields after a null check. Nothing here
 * caches results, so the building cases create a new instance on every call. An unhandled index
 * throws AssertionError only when get is called, not at construction.
 */
package unnamed;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import widget.dd.com.overdrop.database.AirQualityDatabase;
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase;
import widget.dd.com.overdrop.database.LocationDatabase;
import widget.dd.com.overdrop.database.NotificationAppearanceDatabase;
import widget.dd.com.overdrop.database.ThemeDatabase;
import widget.dd.com.overdrop.database.WeatherCacheDatabase;
import widget.dd.com.overdrop.database.WidgetRestoreDB;
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class RetryPolicyFactory implements LazyProvider {

    /**
     * module.context supplies the Context for the database, repository and app-widget cases. The
     * container's other providers supply what cases 1, 3, 4, 10, 12, 15, 19 and 21 read.
     */
    public final WidgetComponent container;
    /**
     * Fixed at construction; picks the case in get, and the handled values are 0 to 27.
     */
    public final int index;

    public RetryPolicyFactory(WidgetComponent widgetComponent, int i) {
        this.container = widgetComponent;
        this.index = i;
    }

    @Override
    public final Object get() {
        WidgetComponent widgetComponent = this.container;
        int i = this.index;
        switch (i) {
            case 0:
                // Builds the widget restore database and requests destructive fallback on
                // migration.
                DatabaseBuilder databaseBuilder = RoomHelper.databaseBuilder(widgetComponent.module.context, WidgetRestoreDB.class, "widgetrestoreDB");
                databaseBuilder.fallbackToDestructiveMigration();
                return (WidgetRestoreDB) databaseBuilder.build();
            case 1:
                // Builds nothing: it returns the networkClient provider's object cast to
                // SettingsPreferencesDatabase. The getClass call makes a null result throw
                // NullPointerException here. Cases 4, 10 and 12 use the same pattern with other
                // providers.
                SettingsPreferencesDatabase settingsPreferencesDatabase = (SettingsPreferencesDatabase) widgetComponent.networkClient.get();
                settingsPreferencesDatabase.getClass();
                return settingsPreferencesDatabase;
            case 2:
                Context context = widgetComponent.module.context;
                DatabaseBuilder settingsBuilder = RoomHelper.databaseBuilder(context, SettingsPreferencesDatabase.class, "SettingsPreferencesDatabase");
                // A PreferencesMigration built with the context and 1 is registered as a builder
                // callback; case 24 registers the same type with 0 for the theme database.
                PreferencesMigration settingsCallback = new PreferencesMigration(context, 1);
                settingsBuilder.callbacks.add(settingsCallback);
                settingsBuilder.fallbackToDestructiveMigration();
                return (SettingsPreferencesDatabase) settingsBuilder.build();
            case 3:
                // Combines several providers with fresh repositories from createLocationRepository
                // and createWeatherCacheRepository, which are called again on each get.
                return new NotificationController((SettingsPreferencesDatabase) widgetComponent.networkClient.get(), widgetComponent.createLocationRepository(), widgetComponent.createWeatherCacheRepository(), (Settings2) widgetComponent.geocoderSource.get(), (WeatherRepository) widgetComponent.scheduler.get());
            case 4:
                LocationDatabase locationDatabase = (LocationDatabase) widgetComponent.clock.get();
                locationDatabase.getClass();
                return locationDatabase;
            case 5:
                Context locationContext = widgetComponent.module.context;
                // Only the location database combines a seeding callback, a migration and
                // destructive fallback.
                VersionMigration versionMigration = new VersionMigration(1, 2, 11);
                DatabaseBuilder locationBuilder = RoomHelper.databaseBuilder(locationContext, LocationDatabase.class, "LocationDatabase");
                DatabaseSeeder locationSeeder = new DatabaseSeeder(0);
                locationBuilder.callbacks.add(locationSeeder);
                locationBuilder.addMigrations(versionMigration);
                locationBuilder.fallbackToDestructiveMigration();
                return (LocationDatabase) locationBuilder.build();
            case 6:
                OkHttpClient.Builder locationClientBuilder = NetworkClients.clientBuilder;
                // Unlike the other service cases, a RequestInterceptor is added through
                // NetworkClients.clientBuilder before the client is built. Retrofit.create then
                // returns a proxy implementing LocationDao, with Moshi converting bodies.
                Retrofit locationRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.addInterceptor(new RequestInterceptor()).build()).baseUrl("https://nominatim.openstreetmap.org").addConverterFactory(MoshiConverterFactory.create()).build();
                Object locationProxy = locationRetrofit.create(LocationDao.class);
                LocationDao locationDao = (LocationDao) locationProxy;
                locationDao.getClass();
                return locationDao;
            case 7:
                OkHttpClient.Builder geocoderClientBuilder = NetworkClients.clientBuilder;
                // Cases 9, 17 and 26 use this same host with other service interfaces.
                Retrofit geocoderRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.build()).baseUrl("https://api.weatherwidget.example").addConverterFactory(MoshiConverterFactory.create()).build();
                Object geocoderProxy = geocoderRetrofit.create(GeocoderService.class);
                GeocoderService geocoderService = (GeocoderService) geocoderProxy;
                geocoderService.getClass();
                return geocoderService;
            case 8:
                DatabaseBuilder weatherCacheBuilder = RoomHelper.databaseBuilder(widgetComponent.module.context, WeatherCacheDatabase.class, "WeatherCacheDatabase");
                // Main-thread queries stay disallowed and write-ahead logging is enabled, the same
                // settings as case 16.
                weatherCacheBuilder.allowMainThreadQueries = false;
                weatherCacheBuilder.enableWriteAheadLogging = true;
                weatherCacheBuilder.fallbackToDestructiveMigration();
                return (WeatherCacheDatabase) weatherCacheBuilder.build();
            case 9:
                OkHttpClient.Builder weatherCacheClientBuilder = NetworkClients.clientBuilder;
                Retrofit weatherCacheRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.build()).baseUrl("https://api.weatherwidget.example").addConverterFactory(MoshiConverterFactory.create()).build();
                Object weatherCacheProxy = weatherCacheRetrofit.create(WeatherCacheMapper.class);
                WeatherCacheMapper weatherCacheMapper = (WeatherCacheMapper) weatherCacheProxy;
                weatherCacheMapper.getClass();
                return weatherCacheMapper;
            case 10:
                // The notification appearance database from the notifications provider is wrapped
                // in a new Settings2.
                NotificationAppearanceDatabase notificationAppearanceDatabase = (NotificationAppearanceDatabase) widgetComponent.notifications.get();
                notificationAppearanceDatabase.getClass();
                return new Settings2(notificationAppearanceDatabase);
            case 11:
                // Built on the Application found from the module context rather than on the
                // context itself, with a DatabaseSeeder(1) callback and no destructive fallback.
                DatabaseBuilder notificationBuilder = RoomHelper.databaseBuilder(AppHelpers.findApplication(widgetComponent.module.context), NotificationAppearanceDatabase.class, "notification_appearance");
                DatabaseSeeder notificationSeeder = new DatabaseSeeder(1);
                notificationBuilder.callbacks.add(notificationSeeder);
                return (NotificationAppearanceDatabase) notificationBuilder.build();
            case 12:
                WeatherRepository weatherRepository = (WeatherRepository) widgetComponent.widgetUpdater.get();
                weatherRepository.getClass();
                return weatherRepository;
            case 13:
                return new WeatherRepository(widgetComponent.module.context);
            case 14:
                // Passes this factory itself to ConfigProvider.
                return new ConfigProvider(this);
            case 15:
                // requireNonNull makes a missing AppWidgetManager fail here with
                // NullPointerException rather than inside WidgetUpdateManager.
                AppWidgetManager appWidgetManager = Objects.requireNonNull(AppWidgetManager.getInstance(widgetComponent.module.context));
                return new WidgetUpdateManager(appWidgetManager, widgetComponent.createWeatherCacheRepository(), (SettingsPreferencesDatabase) widgetComponent.preferences.get(), (InteractiveWidgetDatabase) widgetComponent.airQualityDao.get(), (WidgetRestoreDB) widgetComponent.appConfig.get(), widgetComponent.createLocationRepository(), widgetComponent.createAirQualityRepository());
            case 16:
                DatabaseBuilder interactiveBuilder = RoomHelper.databaseBuilder(widgetComponent.module.context, InteractiveWidgetDatabase.class, "InteractieWIdgetsDB");
                interactiveBuilder.allowMainThreadQueries = false;
                interactiveBuilder.enableWriteAheadLogging = true;
                interactiveBuilder.fallbackToDestructiveMigration();
                return (InteractiveWidgetDatabase) interactiveBuilder.build();
            case 17:
                OkHttpClient.Builder airQualityClientBuilder = NetworkClients.clientBuilder;
                Retrofit airQualityRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.build()).baseUrl("https://api.weatherwidget.example").addConverterFactory(MoshiConverterFactory.create()).build();
                Object airQualityProxy = airQualityRetrofit.create(AirQualityApi.class);
                AirQualityApi airQualityApi = (AirQualityApi) airQualityProxy;
                airQualityApi.getClass();
                return airQualityApi;
            case 18:
                DatabaseBuilder airQualityBuilder = RoomHelper.databaseBuilder(widgetComponent.module.context, AirQualityDatabase.class, "air_quality_index_database");
                // Adds a VersionMigration but, unlike cases 0, 2, 5, 8 and 16, requests no
                // destructive fallback.
                airQualityBuilder.addMigrations(new VersionMigration(1, 2, 10));
                return (AirQualityDatabase) airQualityBuilder.build();
            case 19:
                // Wraps the WeatherApiClient from the weatherClient provider together with the
                // module context.
                return new WeatherCacheStore(widgetComponent.module.context, (WeatherApiClient) widgetComponent.weatherClient.get());
            case 20:
                return new WeatherApiClient();
            case 21:
                // Takes the WeatherCacheStore from forecastSource and the CoroutineContextProvider
                // from themeProvider.
                return new InterstitialAdManager((WeatherCacheStore) widgetComponent.forecastSource.get(), (CoroutineContextProvider) widgetComponent.themeProvider.get());
            case 22:
                // Returns a scope whose context joins RoomHelper.createContext() with the
                // AppDispatchers.io dispatcher.
                return SharedHelpers.createScope(CoroutineContext.DefaultImpls.plus(RoomHelper.createContext(), AppDispatchers.io));
            case 23:
                Application application = AppHelpers.findApplication(widgetComponent.module.context);
                // ApplicationHolder wraps the Application found from the module context.
                return new ApplicationHolder(application);
            case 24:
                Context themeContext = widgetComponent.module.context;
                // The theme database gets a PreferencesMigration callback built with 0 and
                // requests no destructive fallback.
                DatabaseBuilder themeBuilder = RoomHelper.databaseBuilder(themeContext, ThemeDatabase.class, "ThemePreferenceDatabase");
                PreferencesMigration themeCallback = new PreferencesMigration(themeContext, 0);
                themeBuilder.callbacks.add(themeCallback);
                return (ThemeDatabase) themeBuilder.build();
            case 25:
                OkHttpClient.Builder nominatimClientBuilder = NetworkClients.clientBuilder;
                // Same host as case 6, but with a trailing slash, no added interceptor and the
                // NominatimService interface.
                Retrofit nominatimRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.build()).baseUrl("https://nominatim.openstreetmap.org/").addConverterFactory(MoshiConverterFactory.create()).build();
                Object nominatimProxy = nominatimRetrofit.create(NominatimService.class);
                NominatimService nominatimService = (NominatimService) nominatimProxy;
                nominatimService.getClass();
                return nominatimService;
            case 26:
                OkHttpClient.Builder weatherClientBuilder = NetworkClients.clientBuilder;
                Retrofit weatherRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.build()).baseUrl("https://api.weatherwidget.example").addConverterFactory(MoshiConverterFactory.create()).build();
                Object weatherProxy = weatherRetrofit.create(WeatherApi.class);
                WeatherApi weatherApi = (WeatherApi) weatherProxy;
                weatherApi.getClass();
                return weatherApi;
            case 27:
                OkHttpClient.Builder nowcastingClientBuilder = NetworkClients.clientBuilder;
                // Uses a separate host, unlike the shared host of cases 7, 9, 17 and 26.
                Retrofit nowcastingRetrofit = new Retrofit.Builder().client(NetworkClients.clientBuilder.build()).baseUrl("https://nowcasting.weatherwidget.example").addConverterFactory(MoshiConverterFactory.create()).build();
                Object nowcastingProxy = nowcastingRetrofit.create(NowcastingApi.class);
                NowcastingApi nowcastingApi = (NowcastingApi) nowcastingProxy;
                nowcastingApi.getClass();
                return nowcastingApi;
            default:
                // Any index outside 0 to 27 reaches here and throws, with the index as the
                // message.
                throw new AssertionError(i);
        }
    }
}
