/*
 * Gives the home activity its own view-model factory, so every viewModel() lookup from its Compose
 * content goes through create. Only HomeViewModel is built: the application singleton supplies the
 * settings, caches, air quality and notification manager, and a fresh location manager and
 * geocoder are added. Asking for any other class throws.
 */
package widget.dd.com.overdrop.home.activity;


import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.HomeViewModel;
import widget.dd.com.overdrop.base.BaseApplication;
import widget.dd.com.overdrop.location.AppLocationManager;
import widget.dd.com.overdrop.location.GeocoderRepository;

/**
 * Base of the home screen, a Compose activity. Stands for the injecting base: the screen's view
 * models (looked up from its content) are built from the app-wide instances.
 */
public abstract class BaseHomeActivity extends ComponentActivity {

    /**
     * The provider calls create only when its ViewModelStore has no instance yet, so one
     * HomeViewModel, with its own AppLocationManager, is built per store and not per
     * recomposition.
     */
    private final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass == HomeViewModel.class) {
                BaseApplication app = BaseApplication.getInstance();
                return modelClass.cast(new HomeViewModel(app, app.getSettingsDatabase(),
                        new AppLocationManager(app, new GeocoderRepository(app)),
                        app.getWeatherCacheRepository(), app.getAirQualityRepository(),
                        app.getNotificationUpdateManager()));
            }
            throw new IllegalArgumentException("Nothing creates " + modelClass.getName());
        }
    };

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewModelFactory;
    }
}
