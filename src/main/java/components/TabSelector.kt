/*
 * Draws a row of tab labels, highlights the selected one with the accent colour and reports taps
 * to the caller. The selection is held in remembered state, seeded from initialIndex only on first
 * composition.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.AppThemeDefaults

/** A row of tabs, one selected at a time; a tap selects it and reports its index. */
object TabSelector {

    /**
     * initialIndex comes after the vararg titles, so Kotlin callers must pass it by name.
     */
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        shape: Shape = RoundedCornerShape(50),
        onTabSelected: (Int) -> Unit,
        vararg titles: String,
        initialIndex: Int
    ) {
        val colors = AppThemeDefaults.colors
        // remember ignores later initialIndex values, so a parent can't move the selection by
        // recomposing with a new index.
        var selected by remember { mutableIntStateOf(initialIndex) }
        Row(modifier) {
            titles.forEachIndexed { index, title ->
                Box(
                    Modifier.fillMaxHeight()
                        .clip(shape)
                        .background(if (index == selected) colors.accent else Color.Transparent)
                        .clickable {
                            // The state changes before the callback, so the highlight moves
                            // whatever onTabSelected does; tapping the current tab reports its
                            // index again.
                            selected = index
                            onTabSelected(index)
                        }
                        .padding(horizontal = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Selected text takes the background colour so it stands out on the accent
                    // fill.
                    Text(title, color = if (index == selected) colors.background else colors.text)
                }
            }
        }
    }
}
