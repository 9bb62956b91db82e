package widget.dd.com.overdrop.viewmodels;

import androidx.lifecycle.ViewModel;

import repository.WeatherProviderRepository;

import settings.Settings;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WeatherProviderViewModel extends ViewModel {
    private final Settings settings;
    private final WeatherProviderRepository weatherProviderRepository;
    // Provider list holder, created on first access
    private final Lazy<MutableLiveData<List<Object>>> providers;

    public WeatherProviderViewModel(Settings settings, WeatherProviderRepository weatherProviderRepository) {
        super();
        this.settings = settings;
        this.weatherProviderRepository = weatherProviderRepository;
        // Kotlin's lazy defaults to synchronized mode, so the holder is built at most once even if
        // several threads read it first. It starts with no value until something posts a provider
        // list.
        this.providers = LazyKt.lazy(ProvidersLazy.INSTANCE);
    }
}
