/*
 * Shows two settings rows: the installed version name, and a row that opens the translations link
 * in an app that can view it.
 */
package settings

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import widget.dd.com.overdrop.free.R

/**
 * The about page: the app's version and the link to help translate it.
 */
@Composable
fun AboutScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Read from the package manager on each composition.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    // Read during composition because stringResource only works there, not inside the click
    // lambda.
    val translationsLink = stringResource(R.string.translations_link)
    SettingsPage(stringResource(R.string.about), onBack = { navController.popBackStack() }) {
        // The version row does nothing on tap.
        SettingsItem(stringResource(R.string.version), version) {}
        SettingsItem(stringResource(R.string.translations)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(translationsLink)))
        }
    }
}
