/*
 * Supplies the stateless, no-argument factory that Kotlin's lazy delegate calls to build the
 * provider list holder; the shared INSTANCE returns a new, empty MutableLiveData on each invoke.
 */
package widget.dd.com.overdrop.viewmodels;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import java.util.List;

import widget.dd.com.overdrop.weather.WeatherProvider;

import kotlin.jvm.internal.Lambda;

final class ProvidersLazy extends Lambda<MutableLiveData<List<WeatherProvider>>> implements Function0<MutableLiveData<List<WeatherProvider>>> {
    public static final ProvidersLazy INSTANCE = new ProvidersLazy();

    ProvidersLazy() {
        // Arity 0 marks a lambda that takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<List<WeatherProvider>> invoke() {
        return new MutableLiveData<>();
    }
}
