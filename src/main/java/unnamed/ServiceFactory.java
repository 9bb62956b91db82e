/*
 * Builds the object selected by index, from 0 to 15, on every call to get. Dependencies come from
 * the providers and helper methods of the WidgetComponent held in database, and in a few cases
 * from settings. Every branch constructs a new object with new; whatever the providers hand back
 * is up to them. An index outside 0 to 15 throws an AssertionError carrying the index.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import widget.dd.com.overdrop.database.ThemeDatabase;
import widget.dd.com.overdrop.database.WidgetRestoreDB;
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class ServiceFactory implements LazyProvider {
    public final ViewModelComponentImpl settings;
    public final WidgetComponent database;
    /**
     * Fixed at construction, and each value must match one branch of get.
     */
    public final int index;

    public ServiceFactory(WidgetComponent database, ViewModelComponentImpl settings, int index) {
        super();
        this.database = database;
        this.settings = settings;
        this.index = index;
    }

    @Override
    public final Object get() {
        if(this.index == 0) {
            // This branch reads settingsPreferencesProvider while several others use
            // settingsDatabaseProvider. Both are cast to SettingsPreferencesDatabase, and each
            // branch keeps the provider it was written with.
            return new FormatSettingsViewModel((SettingsPreferencesDatabase) this.database.settingsPreferencesProvider.get());
        }

        if(this.index == 1) {
            return new IconSelectionViewModel((IconSource) this.database.iconSourceProvider.get(), (SettingsPreferencesDatabase) this.database.settingsDatabaseProvider.get());
        }

        if(this.index == 2) {
            // The module context passes through AppHelpers.findApplication before it reaches this
            // and most later constructors.
            return new PaywallViewModel(AppHelpers.findApplication(this.database.module.context));
        }

        if(this.index == 3) {
            return new ThemeViewModel(AppHelpers.findApplication(this.database.module.context), (ThemeDatabase) this.database.themeDatabaseProvider.get());
        }

        if(this.index == 4) {
            return new GeneralSettingsViewModel((SettingsPreferencesDatabase) this.database.settingsDatabaseProvider.get());
        }

        if(this.index == 5) {
            Context context = this.database.module.context;
            // The preferences file name is the package name plus _preferences, opened with mode 0,
            // which is Context.MODE_PRIVATE. requireNonNull throws NullPointerException if no
            // preferences object comes back. HomeResources alone takes its context from settings
            // rather than from database.
            return new HomeViewModel(AppHelpers.findApplication(this.database.module.context), (SettingsPreferencesDatabase) this.database.settingsPreferencesProvider.get(), this.database.locationRepository(), this.database.weatherRepository(), this.database.preferencesRepository(), new HomeResources(AppHelpers.findApplication(this.settings.component.module.context)), Objects.requireNonNull(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)), (NotificationRepository) this.database.notificationRepositoryProvider.get(), (EventTracker) this.database.eventTrackerProvider.get(), (PurchaseRepository) this.database.purchaseRepositoryProvider.get());
        }

        if(this.index == 6) {
            // Indices 6 and 9 take their widget data from settings.widgetDataSource(); their other
            // dependencies come from database.
            return new ActionRunner(AppHelpers.findApplication(this.database.module.context), this.database.locationRepository(), this.settings.widgetDataSource(), (WidgetRestoreDB) this.database.widgetRestoreDbProvider.get());
        }

        if(this.index == 7) {
            // The only branch that takes no dependencies.
            return new DefaultViewModel();
        }

        if(this.index == 8) {
            return new NotificationHolder(AppHelpers.findApplication(this.database.module.context), (NotificationRepository) this.database.notificationRepositoryProvider.get(), (SettingsPreferencesDatabase) this.database.settingsDatabaseProvider.get(), (NotificationScheduler) this.database.notificationSchedulerProvider.get(), (PurchaseRepository) this.database.purchaseRepositoryProvider.get());
        }

        if(this.index == 9) {
            return new WidgetViewModel(AppHelpers.findApplication(this.database.module.context), this.database.locationRepository(), this.settings.widgetDataSource());
        }

        if(this.index == 10) {
            return new AppSettingsViewModel(AppHelpers.findApplication(this.database.module.context), (SettingsPreferencesDatabase) this.database.settingsDatabaseProvider.get());
        }

        if(this.index == 11) {
            return new RadarViewModel(AppHelpers.findApplication(this.database.module.context), (RadarRepository) this.database.radarRepositoryProvider.get(), (SettingsPreferencesDatabase) this.database.settingsPreferencesProvider.get());
        }

        if(this.index == 12) {
            return new ThemeListViewModel(AppHelpers.findApplication(this.database.module.context), (ThemeDatabase) this.database.themeDatabaseProvider.get());
        }

        if(this.index == 13) {
            return new PreferenceUpdater((SettingsPreferencesDatabase) this.database.settingsDatabaseProvider.get());
        }

        if(this.index == 14) {
            // A new IndexedFactory with the fixed argument 12 is built on each call.
            return new DisplaySettingsViewModel((SettingsPreferencesDatabase) this.database.settingsDatabaseProvider.get(), new IndexedFactory(12));
        }

        if(this.index == 15) {
            Context context = this.database.module.context;
            // Opens the same preferences file as index 5, in the same way.
            return new WidgetSettingsViewModel(AppHelpers.findApplication(this.database.module.context), (WidgetUpdateManager) this.database.widgetUpdateManagerProvider.get(), Objects.requireNonNull(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)), this.database.locationRepository(), (EventTracker) this.database.eventTrackerProvider.get());
        }

        // Reached only when no branch matched, so a new index needs its own branch above.
        throw new AssertionError(this.index);
    }
}
