/*
 * Supplies the parts every settings page is composed from: a full-screen frame in the theme
 * background, a page with a back row over a scrolling column, and header, item, switch and
 * radio-choice rows. Colours come from AppThemeDefaults.colors, so all of these must be composed
 * inside AppTheme. Rows keep no state of their own: each shows the value passed in and reports
 * taps through a callback, leaving storage to the caller.
 */
package settings

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.AppThemeDefaults
import widget.dd.com.overdrop.free.R

/**
 * The settings screens' frame: the theme background, kept clear of the system bars.
 */
@Composable
fun SettingsContainer(content: @Composable () -> Unit) {
    // background comes before systemBarsPadding, so the colour still fills behind the bars while
    // the content is inset.
    Box(
        Modifier
            .fillMaxSize()
            .background(AppThemeDefaults.colors.background)
            .systemBarsPadding()
    ) {
        content()
    }
}

/**
 * The activity's view model: the screens share the activity's store, whose factory (BaseActivity)
 * gives the models their dependencies; a route's own store could not build them.
 */
@Composable
internal inline fun <reified T : ViewModel> activityViewModel(): T =
    viewModel(LocalContext.current as ComponentActivity)

/** A page with a back button, a title and a scrolling column of rows. */
@Composable
internal fun SettingsPage(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    val colors = AppThemeDefaults.colors
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The modifiers apply size 40dp, then clickable, then padding 8dp, so the whole 40dp
            // box takes taps while the glyph draws at 24dp.
            Image(
                painterResource(android.R.drawable.ic_menu_revert),
                contentDescription = stringResource(R.string.back),
                colorFilter = ColorFilter.tint(colors.accent),
                modifier = Modifier.size(40.dp).clickable(onClick = onBack).padding(8.dp)
            )
            Text(title, color = colors.text, fontSize = 22.sp, modifier = Modifier.padding(start = 8.dp))
        }
        // Only the rows scroll; the back row above them stays in place.
        Column(Modifier.verticalScroll(rememberScrollState()), content = content)
    }
}

/**
 * A group title in the accent colour; 16dp above and 4dp below bind it to the rows that follow.
 */
@Composable
internal fun SettingsHeader(title: String) {
    Text(
        title,
        color = AppThemeDefaults.colors.accent,
        fontSize = 14.sp,
        modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 4.dp)
    )
}

/** A row that opens something; the summary line is left out when null. */
@Composable
internal fun SettingsItem(title: String, summary: String? = null, onClick: () -> Unit) {
    val colors = AppThemeDefaults.colors
    // padding comes after clickable, so the padded margin responds to taps too.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(title, color = colors.text, fontSize = 16.sp)
        if (summary != null) {
            Text(summary, color = colors.secondaryText, fontSize = 13.sp)
        }
    }
}

/**
 * Tapping the row reports !checked, the same value the Switch reports, so both paths give one
 * result. The row does not flip itself; it shows the new state only when the caller passes it
 * back.
 */
@Composable
internal fun SettingsSwitch(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the leftover width, pushing the switch to the row's end.
        Text(title, color = AppThemeDefaults.colors.text, fontSize = 16.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** One choice of a group: a radio button and its label. */
@Composable
internal fun SettingsChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button and the row share onClick, so a tap on either selects; tapping an
        // already-selected choice calls onClick again.
        RadioButton(selected = selected, onClick = onClick)
        Text(label, color = AppThemeDefaults.colors.text, fontSize = 16.sp)
    }
}
