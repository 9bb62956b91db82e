/*
 * Builds a new WeatherService on every get call. The application and clock come from their
 * providers at call time, and the settings and location providers come from the module holder. The
 * stored settings object is passed in alongside them.
 */
package unnamed;

import android.app.Application;

public final class ServiceProviderFactory implements ProviderFactory 
{
    public final ModuleHolder module;
    public final ContextProvider settings;
    public final Provider3 contextProvider;
    public final Provider3 clockProvider;

    public ServiceProviderFactory(ModuleHolder module, ContextProvider settings, Provider3 contextProvider, Provider3 clockProvider) {
        this.module = module;
        this.settings = settings;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }
    
    @Override
    public final Object get() {
        Application application = (Application) this.contextProvider.get();
        ClockProvider clock = (ClockProvider) this.clockProvider.get();
        // The module's fields are read on each call, so later changes to the holder show up in
        // services built afterwards.
        SettingsProvider settingsProvider = (SettingsProvider) this.module.settingsProvider;
                                                    
        return new WeatherService(this.settings, settingsProvider, application, (LocationProvider2) module.locationProvider, clock);
    }
}
