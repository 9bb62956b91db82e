package widget.dd.com.overdrop.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appicon.AppIconManager
import adapters.WeatherAdapter
import api.NowCastingUrlApiService
import javax.inject.Inject
import repository.WeatherProviderRepository
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.billing.BillingManager
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.location.GeocoderRepository
import widget.dd.com.overdrop.location.PlacesServices
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.theme.ThemeListener
import widget.dd.com.overdrop.theme.ThemeManager
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.viewmodels.AppIconPreferencesViewModel
import widget.dd.com.overdrop.viewmodels.GeneralPreferencesViewModel
import widget.dd.com.overdrop.viewmodels.NotificationPreferencesViewModel
import widget.dd.com.overdrop.viewmodels.PreferencesViewModel
import widget.dd.com.overdrop.viewmodels.UnitPreferencesViewModel
import widget.dd.com.overdrop.viewmodels.WeatherProviderPreferencesViewModel
import widget.dd.com.overdrop.viewmodels.OnboardingViewModel
import widget.dd.com.overdrop.viewmodels.WeatherProviderViewModel
import widget.dd.com.overdrop.viewmodels.citymanager.CityManagerViewModel
import widget.dd.com.overdrop.viewmodels.weather.RadarViewModel
import widget.dd.com.overdrop.viewmodels.weather.WeatherViewModel
import widgets.WidgetUpdateManager

/**
 * Base of the app's screens: fills the subclass's @Inject fields, calls its content hook, then
 * hands it the current theme and every later theme change until it is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), ThemeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFields()
        onCreateContent(savedInstanceState)
        ThemeManager.register(this)
        refreshTheme()
    }

    override fun onDestroy() {
        ThemeManager.unregister(this)
        super.onDestroy()
    }

    protected open fun onCreateContent(savedInstanceState: Bundle?) {
    }

    override fun setTheme(theme: Theme) {
    }

    // Shows the action bar's up arrow where the screen has an action bar.
    protected fun setHomeButtonEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    // Screens drawn edge to edge let their content show through clear system bars.
    protected fun setupSystemBars(transparent: Boolean) {
        if (transparent) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
    }

    protected fun refreshTheme() {
        setTheme(ThemeManager.currentTheme)
    }

    // The colour mode may follow the system's night mode, which can change while the screen is away.
    protected fun onScreenResumed() = refreshTheme()

    // A screen that changed the theme or its colour mode redraws itself with the result at once.
    protected fun notifyThemeChanged() = refreshTheme()

    // Screens without an action bar have no up arrow to show.
    protected fun setBackButtonVisible(visible: Boolean) = setHomeButtonEnabled(visible)

    // The content is drawn behind clear system bars; the screen pads itself with the insets.
    protected fun setEdgeToEdge(edgeToEdge: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
        setupSystemBars(edgeToEdge)
    }

    // The name the weather screen uses for setupSystemBars.
    protected fun setTransparentSystemBars(transparent: Boolean) = setupSystemBars(transparent)

    // View models get their dependencies from the app, as the subclasses' `by viewModels()` asks.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(createViewModel(modelClass))!!
        }

    private fun createViewModel(modelClass: Class<*>): ViewModel {
        val app = BaseApplication.getInstance()
        return when (modelClass) {
            WeatherProviderViewModel::class.java ->
                WeatherProviderViewModel(app.settingsDatabase, WeatherProviderRepository())
            UnitPreferencesViewModel::class.java -> UnitPreferencesViewModel(app.settingsDatabase)
            GeneralPreferencesViewModel::class.java -> GeneralPreferencesViewModel(app.settingsDatabase)
            WeatherProviderPreferencesViewModel::class.java ->
                WeatherProviderPreferencesViewModel(app.settingsDatabase, WeatherProviderRepository())
            AppIconPreferencesViewModel::class.java ->
                AppIconPreferencesViewModel(AppIconManager(app), app.settingsDatabase)
            PreferencesViewModel::class.java -> PreferencesViewModel(app, app.settingsDatabase)
            NotificationPreferencesViewModel::class.java -> NotificationPreferencesViewModel(
                app, app.notificationUpdateManager, app.settingsDatabase, app.notificationAppearanceRepository
            )
            OnboardingViewModel::class.java -> OnboardingViewModel(
                AppLocationManager(app), GeocoderRepository(app), PlacesServices.autoComplete(), BillingManager(app)
            )
            CityManagerViewModel::class.java -> CityManagerViewModel(AppLocationManager(app), GeocoderRepository(app))
            RadarViewModel::class.java ->
                RadarViewModel(app, NowCastingUrlApiService.instance, app.settingsDatabase)
            WeatherViewModel::class.java -> WeatherViewModel(
                app, app.settingsDatabase, AppLocationManager(app), app.weatherCacheRepository, app.airQualityRepository
            )
            else -> error("Nothing creates ${modelClass.name}")
        }
    }

    private fun injectFields() {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseActivity::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                field.isAccessible = true
                field.set(this, provide(field.type))
            }
            type = type.superclass
        }
    }

    private fun provide(type: Class<*>): Any = when (type) {
        BillingManager::class.java -> BillingManager(this)
        AppLocationManager::class.java -> AppLocationManager(this)
        GeocoderRepository::class.java -> GeocoderRepository(this)
        NotificationUpdateManager::class.java -> BaseApplication.getInstance().notificationUpdateManager
        WeatherAdapter::class.java -> WeatherAdapter()
        WidgetUpdateManager::class.java -> BaseApplication.getInstance().widgetUpdateManager
        else -> error("Nothing provides ${type.name}")
    }
}
