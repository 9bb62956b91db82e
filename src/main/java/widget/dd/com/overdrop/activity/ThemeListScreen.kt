/*
 * Renders the theme picker as one lazy list whose first item is the caller's top bar, so the bar
 * scrolls away with the content. The second item is a row of every ColorMode, followed by one
 * tappable row per entry of themes. Taps only report the chosen mode or theme through the
 * callbacks and leave what happens next to the caller.
 */
package widget.dd.com.overdrop.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppThemeDefaults
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.theme.themes.ColorMode
import widget.dd.com.overdrop.theme.themes.ThemeType

/**
 * The theme picker's list: the top bar, a colour mode row, then one row per theme with its accent
 * and, for a pro theme, a "Pro" mark.
 */
object ThemeListScreen {

    /**
     * JvmStatic lets Java call ThemeListScreen.show directly on the object.
     */
    @JvmStatic
    @Composable
    fun show(
        themes: Array<ThemeType>,
        onThemeClick: (ThemeType) -> Unit,
        onColorModeClick: (ColorMode) -> Unit,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        topBar: @Composable () -> Unit
    ) {
        // Read once per composition, so every row shares the current theme's text, card and accent
        // colours.
        val colors = AppThemeDefaults.colors
        LazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { topBar() }
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Shows all modes in declaration order, each by its enum name.
                    // RoundedCornerShape(50) means 50 percent, so each chip is a pill. Clip comes
                    // before background and clickable, so both the fill and the ripple keep the
                    // pill shape. Padding comes after clickable, so the whole chip is tappable.
                    ColorMode.values().forEach { mode ->
                        Text(
                            mode.name,
                            color = colors.text,
                            modifier = Modifier.clip(RoundedCornerShape(50)).background(colors.card)
                                .clickable { onColorModeClick(mode) }.padding(horizontal = 14.dp, vertical = 6.dp)
                        )
                    }
                }
            }
            // Rows follow the array's order.
            items(themes) { theme ->
                Row(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.card)
                        .clickable { onThemeClick(theme) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // theme.accent is a colour resource id, resolved for the current
                    // configuration.
                    Box(Modifier.size(24.dp).clip(CircleShape).background(colorResource(theme.accent)))
                    Spacer(Modifier.size(12.dp))
                    // Weight 1 takes up the leftover width and pushes the Pro mark to the end of
                    // the row.
                    Text(theme.name, color = colors.text, modifier = Modifier.weight(1f))
                    if (!theme.isFree) {
                        Text(stringResource(R.string.pro), color = colors.accent)
                    }
                }
            }
        }
    }
}
