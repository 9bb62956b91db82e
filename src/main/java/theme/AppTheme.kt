/*
 * Builds the app colours from the given Theme's colour resources and provides them through a
 * composition local that AppThemeDefaults.colors reads. It also copies them into MaterialTheme so
 * Material widgets match. Reading colors outside AppTheme throws the local's default error.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.colorResource
import widget.dd.com.overdrop.theme.themes.Theme

/**
 * The colours of the app's Compose screens, taken from the current theme's colour resources.
 */
class AppColors(
    // The Java screens read it, so it keeps a plain getter name.
    @get:JvmName("getBackground") val background: Color,
    val card: Color,
    val text: Color,
    val secondaryText: Color,
    val accent: Color
)

/**
 * A static local: a new value recomposes all the provided content instead of tracking each reader.
 */
private val LocalAppColors = staticCompositionLocalOf<AppColors> { error("AppTheme is not set") }

object AppThemeDefaults {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current
}

@Composable
fun AppTheme(theme: Theme, content: @Composable () -> Unit) {
    val colors = AppColors(
        background = colorResource(theme.backgroundResId),
        card = colorResource(theme.cardColor),
        text = colorResource(theme.textColorResId),
        secondaryText = colorResource(theme.secondaryTextColor),
        accent = colorResource(theme.accentColor)
    )
    // Material components (switches, radio buttons) take the same colours.
    val scheme = if (colors.background.luminance() > 0.5f) lightColorScheme() else darkColorScheme()
    // The base scheme follows the background's luminance: white at 1.0 passes 0.5 and starts from
    // the light scheme, black at 0 from the dark one. Slots not set here keep that base scheme's
    // values.
    MaterialTheme(
        colorScheme = scheme.copy(
            primary = colors.accent,
            background = colors.background,
            surface = colors.card,
            onBackground = colors.text,
            onSurface = colors.text
        )
    ) {
        CompositionLocalProvider(LocalAppColors provides colors, content = content)
    }
}
