/*
 * Lists app icons from AppIconPreferencesViewModel as radio rows and saves a tap through
 * setAppIcon. The current icon comes from appIconFlow as a name, and a row is selected when its
 * icon's name equals that name.
 */
package settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import appicon.AppIcon
import theme.AppThemeDefaults
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.viewmodels.AppIconPreferencesViewModel

/**
 * The launcher icon page: the visible icons, then the hidden ones under their hint. Opening the
 * page marks the icon gallery as seen.
 */
@Composable
fun AppIconScreen(navController: NavHostController) {
    val viewModel: AppIconPreferencesViewModel = activityViewModel()
    // Until the flow emits, the default icon name from SettingKey.Defaults counts as current, so
    // its row starts selected.
    val current by viewModel.appIconFlow.collectAsState(SettingKey.Defaults.appIcon())
    // Keyed on Unit, so it runs once when the page enters composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.setAppIconPreviewOpened(true) }
    SettingsPage(stringResource(R.string.app_icon), onBack = { navController.popBackStack() }) {
        for (icon in viewModel.visibleIcons) {
            AppIconRow(icon, icon.name == current) { viewModel.setAppIcon(icon) }
        }
        // The header sits between the two loops, so every hidden icon is listed under it.
        SettingsHeader(stringResource(R.string.app_icon_gallery_hint))
        for (icon in viewModel.hiddenIcons) {
            AppIconRow(icon, icon.name == current) { viewModel.setAppIcon(icon) }
        }
    }
}

@Composable
private fun AppIconRow(icon: AppIcon, selected: Boolean, onClick: () -> Unit) {
    // The whole row and its radio button share onClick, so a tap anywhere on the row picks the
    // icon.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description, since the icon's name is shown in the text beside it.
        Image(painterResource(icon.icon), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(
            icon.name,
            color = AppThemeDefaults.colors.text,
            fontSize = 16.sp,
            modifier = Modifier.weight(1f).padding(start = 16.dp)
        )
        RadioButton(selected = selected, onClick = onClick)
    }
}
