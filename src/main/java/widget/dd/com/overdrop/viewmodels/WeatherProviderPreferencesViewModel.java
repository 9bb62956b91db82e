/*
 * Keeps the settings database it is given and a list of weather providers taken from the
 * repository at construction, exposing both through getters for a provider preferences screen.
 */
package widget.dd.com.overdrop.viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.List;

import repository.WeatherProviderRepository;

import widget.dd.com.overdrop.weather.WeatherProvider;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class WeatherProviderPreferencesViewModel extends ViewModel {
    private final List<WeatherProvider> providers;
    private final SettingsPreferencesDatabase settingsPreferencesDatabase;

    public WeatherProviderPreferencesViewModel(SettingsPreferencesDatabase settingsPreferencesDatabase, WeatherProviderRepository weatherProviderRepository) {
        this.settingsPreferencesDatabase = settingsPreferencesDatabase;
        // The repository is asked for providers only here, once; getProviders returns this stored
        // list and never queries the repository again.
        this.providers = weatherProviderRepository.getProviders();
    }

    public final List<WeatherProvider> getProviders() {
        return this.providers;
    }

    public final SettingsPreferencesDatabase getSettingsPreferencesDatabase() {
        return this.settingsPreferencesDatabase;
    }
}
