/*
 * Lists the settings pages as rows, each navigating by a route name that must match a destination
 * registered with the NavHostController. The app icon row's summary follows the view model's
 * appIconState; while that holds null, the row shows no summary line.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.viewmodels.PreferencesViewModel

/**
 * The first settings page: one row per settings page, the app icon's with the icon in use. Back
 * leaves the settings ([onBack]).
 */
@Composable
fun TopSettingsScreen(onBack: () -> Unit, navController: NavHostController) {
    val viewModel: PreferencesViewModel = activityViewModel()
    // collectAsState() without an initial value exists only for StateFlow, so appIconState always
    // has a current value to show.
    val appIcon by viewModel.appIconState.collectAsState()
    SettingsPage(stringResource(R.string.settings), onBack) {
        SettingsItem(stringResource(R.string.units)) { navController.navigate("units") }
        SettingsItem(stringResource(R.string.general)) { navController.navigate("general") }
        SettingsItem(stringResource(R.string.weather_provider_title)) { navController.navigate("weather_provider") }
        SettingsItem(stringResource(R.string.weather_notification)) { navController.navigate("weather_notification") }
        SettingsItem(stringResource(R.string.app_icon), appIcon?.name) { navController.navigate("app_icon") }
        SettingsItem(stringResource(R.string.about)) { navController.navigate("about") }
        SettingsItem(stringResource(R.string.debugging_menu)) { navController.navigate("debugging_menu") }
    }
}
