/*
 * Lists the view model's providers as radio choices and marks the one whose name matches the
 * stored string. A tap saves that provider, except when the device is online and the provider
 * needs an API key; then a browser opens and nothing is saved.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.util.BrowserUtils
import widget.dd.com.overdrop.util.ConnectivityUtils
import widget.dd.com.overdrop.viewmodels.WeatherProviderPreferencesViewModel
import widget.dd.com.overdrop.weather.WeatherProvider

/**
 * The weather provider page. As on the provider screen, a provider that needs a key opens the
 * store page while online instead of being selected.
 */
@Composable
fun WeatherProviderSettingsScreen(navController: NavHostController) {
    val viewModel: WeatherProviderPreferencesViewModel = activityViewModel()
    val settings = viewModel.settingsPreferencesDatabase
    val context = LocalContext.current
    // Unset reads as Overdrop, as WeatherProvider.getActuallyWeatherProvider does.
    val selected by remember { settings.observeString(SettingKey.WeatherProvider, WeatherProvider.Overdrop.name) }
        .collectAsState(WeatherProvider.Overdrop.name)
    SettingsPage(stringResource(R.string.weather_provider_title), onBack = { navController.popBackStack() }) {
        for (provider in viewModel.providers) {
            // Selection compares the stored string with the provider's enum name; providerName is
            // only the label shown.
            SettingsChoice(provider.providerName, provider.name == selected) {
                // Both conditions must hold: offline, a provider that needs a key is saved like
                // any other.
                if (ConnectivityUtils.isOnline() && provider.needsApiKey()) {
                    BrowserUtils.openBrowser(context)
                } else {
                    viewModel.viewModelScope.launch { settings.save(SettingKey.WeatherProvider, provider) }
                }
            }
        }
    }
}
