/*
 * Lays out a back button and a bold title in one row, with the caller's content below them in a
 * full-width column. arrangement controls how the row spaces the button and the title; onBack
 * fires when the button is tapped.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppThemeDefaults

/** A screen's title row with a back button, and whatever the screen puts under it (tabs). */
object TopBar {

    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        title: String,
        arrangement: Arrangement.HorizontalOrVertical,
        onBack: () -> Unit,
        content: @Composable () -> Unit
    ) {
        val colors = AppThemeDefaults.colors
        // fillMaxWidth is chained after the caller's modifier, so the column spans the width its
        // constraints allow.
        Column(modifier.fillMaxWidth()) {
            Row(
                Modifier.padding(vertical = 10.dp),
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    // The description is the fixed English word "Back", which accessibility
                    // services read whatever the app language.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.text)
                }
                Text(title, color = colors.text, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            }
            // content is placed after the row, so tabs or other controls sit beneath the title.
            content()
        }
    }
}
