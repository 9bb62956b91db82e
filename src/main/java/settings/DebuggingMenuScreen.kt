/*
 * Shows one row that opens the typography_previews route; back pops this page, so the route name
 * must match a destination registered with the NavHostController.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import widget.dd.com.overdrop.free.R

/**
 * The debugging menu: the pages that help check the app's look.
 */
@Composable
fun DebuggingMenuScreen(navController: NavHostController) {
    SettingsPage(stringResource(R.string.debugging_menu), onBack = { navController.popBackStack() }) {
        SettingsItem(stringResource(R.string.typography_previews)) { navController.navigate("typography_previews") }
    }
}
