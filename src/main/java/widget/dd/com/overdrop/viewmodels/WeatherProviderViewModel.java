/*
 * Holds the list of available weather providers as LiveData and stores the user's chosen provider
 * in settings. The LiveData is created only on first read, and loadProviders fills it with the
 * repository's list. selectProvider saves the choice asynchronously and does not change the list.
 */
package widget.dd.com.overdrop.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import repository.WeatherProviderRepository;

import settings.SettingKey;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;
import widget.dd.com.overdrop.weather.WeatherProvider;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WeatherProviderViewModel extends ViewModel {
    private final SettingsPreferencesDatabase settings;
    private final WeatherProviderRepository weatherProviderRepository;
    // Provider list holder, created on first access
    private final Lazy<MutableLiveData<List<WeatherProvider>>> providers;

    public WeatherProviderViewModel(SettingsPreferencesDatabase settings, WeatherProviderRepository weatherProviderRepository) {
        super();
        this.settings = settings;
        this.weatherProviderRepository = weatherProviderRepository;
        // The shared factory keeps no state, so each view model still gets its own LiveData.
        this.providers = LazyKt.lazy(ProvidersLazy.INSTANCE);
    }

    public final MutableLiveData<List<WeatherProvider>> getProviders() {
        return this.providers.getValue();
    }

    public final void loadProviders() {
        // setValue must be called on the main thread, and it hands the list to active observers at
        // once.
        getProviders().setValue(this.weatherProviderRepository.getProviders());
    }

    public final void selectProvider(WeatherProvider provider) {
        // The suspending save runs in viewModelScope, so it is cancelled if the view model is
        // cleared before the save completes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.settings.save(SettingKey.WeatherProvider, provider, continuation));
    }
}
