/*
 * Provides ready-made route content. The lambda reads MaterialTheme.typography from whatever theme
 * encloses it, so the samples follow the active app theme.
 */
package widget.dd.com.overdrop.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import theme.AppThemeDefaults

/**
 * Route content of the settings graph that needs nothing from the activity.
 */
object PreferenceActivityComposables {
    /** The "typography_previews" route: a sample line in each text style of the theme. */
    val typographyPreviewsContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        val typography = MaterialTheme.typography
        val styles: List<Pair<String, TextStyle>> = listOf(
            "displayLarge" to typography.displayLarge,
            "headlineLarge" to typography.headlineLarge,
            "titleLarge" to typography.titleLarge,
            "titleMedium" to typography.titleMedium,
            "bodyLarge" to typography.bodyLarge,
            "bodyMedium" to typography.bodyMedium,
            "labelSmall" to typography.labelSmall
        )
        Column(Modifier.padding(20.dp)) {
            // Each line names its style and is drawn in that style, in the listed order. The
            // explicit colour overrides the style's own colour, so every line uses the theme's
            // text colour.
            for ((name, style) in styles) {
                Text(name, style = style, color = AppThemeDefaults.colors.text)
            }
        }
    }
}
