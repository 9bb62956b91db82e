/*
 * Wiring container that builds the widget's repositories. Each dependency is a provider field made
 * by ColorResolver.lazyProvider from this component and an integer key. The create methods read
 * those providers through get, cast the results and pass them into repository constructors. Only
 * retryPolicy is assembled by hand in the constructor. createLocationRepository calls
 * createGeocoderSource, so each location repository receives a newly built geocoder source.
 */
package unnamed;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import widget.dd.com.overdrop.database.AirQualityDatabase;
import widget.dd.com.overdrop.database.LocationDatabase;
import widget.dd.com.overdrop.database.WeatherCacheDatabase;

public final class WidgetComponent
        implements ComponentMarker, LifecycleObserver, ScopeProvider, EventSource,
                   ResourceProvider, SyncTrigger, ConfigProvider, ServiceBinder {

    public final WidgetComponent self = this;
    public final AppContextHolder module;

    /**
     * Field initializers run before the constructor body, so this call and every provider field
     * below receive this while module is still null.
     */
    public final LazyProvider analytics = ColorResolver.lazyProvider(this, 27);
    public final LazyProvider appConfig = ColorResolver.lazyProvider(this, 0);
    public final LazyProvider clock = ColorResolver.lazyProvider(this, 5);
    public final LazyProvider crashReporter = ColorResolver.lazyProvider(this, 26);
    public final LazyProvider airQualityClient = ColorResolver.lazyProvider(this, 17);
    public final LazyProvider airQualityDao = ColorResolver.lazyProvider(this, 16);
    public final LazyProvider airQualityDatabase = ColorResolver.lazyProvider(this, 18);
    public final LazyProvider alarmManager = ColorResolver.lazyProvider(this, 21);
    public final LazyProvider geocoderSource = ColorResolver.lazyProvider(this, 10);
    public final LazyProvider logger = ColorResolver.lazyProvider(this, 15);
    public final LazyProvider networkClient = ColorResolver.lazyProvider(this, 2);
    public final LazyProvider notifications = ColorResolver.lazyProvider(this, 11);
    public final LazyProvider weatherCacheDao = ColorResolver.lazyProvider(this, 9);
    public final LazyProvider weatherCacheDatabase = ColorResolver.lazyProvider(this, 8);
    public final LazyProvider dispatcher = ColorResolver.lazyProvider(this, 3);
    public final LazyProvider forecastSource = ColorResolver.lazyProvider(this, 19);
    public final LazyProvider locationDao = ColorResolver.lazyProvider(this, 6);
    public final LazyProvider locationDatabase = ColorResolver.lazyProvider(this, 4);
    public final LazyProvider locationSource = ColorResolver.lazyProvider(this, 7);
    public final LazyProvider scheduler = ColorResolver.lazyProvider(this, 12);
    public final LazyProvider retryPolicy;
    public final LazyProvider preferences = ColorResolver.lazyProvider(this, 1);
    public final LazyProvider sunTimes = ColorResolver.lazyProvider(this, 23);
    public final LazyProvider themeProvider = ColorResolver.lazyProvider(this, 22);
    public final LazyProvider updateChecker = ColorResolver.lazyProvider(this, 25);
    public final LazyProvider wallpaperSource = ColorResolver.lazyProvider(this, 24);
    public final LazyProvider weatherClient = ColorResolver.lazyProvider(this, 20);
    public final LazyProvider widgetUpdater = ColorResolver.lazyProvider(this, 13);

    public WidgetComponent(AppContextHolder module) {
        this.module = module;
        // Lazily created, cached on first use
        RetryPolicyFactory factory = new RetryPolicyFactory(this, 14);
        // The holder starts in the UNINITIALIZED state with the factory as its provider; both
        // fields are set before the holder is published through the final retryPolicy field.
        SynchronizedLazy2 lazy = new SynchronizedLazy2();
        lazy.instance = SynchronizedLazy2.UNINITIALIZED;
        lazy.provider = factory;
        this.retryPolicy = lazy;
    }

    // 1. Air quality repository
    public final AirQualityRepository createAirQualityRepository() {
        AirQualityApi client = (AirQualityApi) this.airQualityClient.get();
        AirQualityDatabase database = (AirQualityDatabase) this.airQualityDatabase.get();
        AirQualityDao dao = database.airQualityDao();
        // Stops with an error if the database returns no DAO, before the client is even checked.
        NullChecks.requireNonNull(dao);
        // getClass serves as a null check: a null client throws NullPointerException here rather
        // than inside the repository.
        client.getClass();
        return new AirQualityRepository(client, dao, false, 8);
    }

    // 2. Geocoder source
    public final GeocoderSource createGeocoderSource() {
        Context errors = this.module.context;
        // The default locale is read on each call, so a locale change applies to geocoder sources
        // built afterwards.
        Locale color = Locale.getDefault();
        Geocoder generator = new Geocoder(errors, color);
        LocationDao dao = (LocationDao) this.locationDao.get();

        // The same location DAO backs the mapper, and the locationSource provider's result is cast
        // to GeocoderService for the formatter.
        return new GeocoderSource(
            10,
            generator,
            new LocationMapper(dao),
            new DateFormatter((GeocoderService) this.locationSource.get())
        );
    }

    // 3. Location repository
    public final LocationRepository createLocationRepository() {
        LocationDatabase locationDb = (LocationDatabase) this.locationDatabase.get();
        // A new location provider is built on each call from the module's context.
        LocationProvider provider = new LocationProvider(
            this.module.context,
            null,
            LocationProvider.API,
            LocationCallbacks.DEFAULT,
            LocationScheduler.DEFAULT
        );
        // Builds a fresh geocoder source, and with it a fresh Geocoder and mapper, for this
        // repository alone.
        GeocoderSource geocoder = this.createGeocoderSource();
        LocationRepository repository = new LocationRepository(0);
        // Fields are assigned one by one after construction; primaryRequest and backupRequest must
        // be set before their values are read below.
        repository.database = locationDb;
        repository.client = provider;
        repository.geocoder = geocoder;
        repository.primaryRequest = LiveDataFactory.create(new LazyFactory(7));
        repository.backupRequest = LiveDataFactory.create(new LazyFactory(8));

        List initialNonNull = new ArrayList();
        LocationRequest primaryLocation = (LocationRequest) repository.primaryRequest.getValue();
        if (primaryLocation != null) initialNonNull.add(primaryLocation);
        List fallbackLocation = new ArrayList();
        LocationRequest backupSource = (LocationRequest) repository.backupRequest.getValue();
        if (backupSource != null) fallbackLocation.add(backupSource);

        // With DROP_OLDEST, a full buffer drops an older pending value instead of making the emit
        // fail.
        EventFlow flow = ChannelFactory.create(0, 2, BufferOverflow.DROP_OLDEST);
        flow.tryEmit(Unit.INSTANCE);
        repository.updates = flow;
        return repository;
    }

    // 4. Weather cache repository
    public final WeatherCacheRepository createWeatherCacheRepository() {
        WeatherCacheDatabase weatherCache = (WeatherCacheDatabase) this.weatherCacheDatabase.get();
        WeatherCacheDao dao = weatherCache.weatherCacheDao();
        // Fails fast if the database yields no DAO.
        NullChecks.requireNonNull(dao);
        // The mapper comes from the provider named weatherCacheDao, while the DAO itself is taken
        // from the database.
        WeatherCacheMapper mapper = (WeatherCacheMapper) this.weatherCacheDao.get();
        return new WeatherCacheRepository(dao, mapper);
    }
}
