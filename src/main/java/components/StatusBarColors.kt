/*
 * Sets the contrast of the system bar icons from the luminance of the theme background, each time
 * the composable is applied.
 */
package components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import theme.AppThemeDefaults

/** Dark system bar icons over a light theme background, light ones over a dark background. */
object StatusBarColors {

    @JvmStatic
    @Composable
    fun apply() {
        val view = LocalView.current
        // A luminance above 0.5 counts as light; white is 1 and black is 0.
        val light = AppThemeDefaults.colors.background.luminance() > 0.5f
        SideEffect {
            // SideEffect runs after each successful composition; without an Activity context there
            // is no window, so nothing changes.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            WindowCompat.getInsetsController(window, view).apply {
                isAppearanceLightStatusBars = light
                isAppearanceLightNavigationBars = light
            }
        }
    }
}
