/*
 * Pads views clear of the system bars and sets the shade of the status bar icons. applyInsets
 * takes the view's padding once, when called, and every insets dispatch adds the current bar sizes
 * to that base, so repeated dispatches never pile up. Padding set later is overwritten by the next
 * dispatch.
 */
package ui

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

// The sides of a view that take the system bars' size as extra padding.
enum class InsetSide { left, top, right, bottom }

/**
 * Keeps a view's content clear of the system bars on an edge-to-edge screen: the bars' size is
 * added to the view's own padding on the given sides.
 */
object InsetsHelper {

    @JvmStatic
    fun applyInsets(view: View, sides: Array<out InsetSide>) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        // Replaces any listener set on this view before; the insets are returned as received, not
        // consumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                left + if (InsetSide.left in sides) bars.left else 0,
                top + if (InsetSide.top in sides) bars.top else 0,
                right + if (InsetSide.right in sides) bars.right else 0,
                bottom + if (InsetSide.bottom in sides) bars.bottom else 0
            )
            insets
        }
    }
}

fun View.applyInsets(vararg sides: InsetSide) = InsetsHelper.applyInsets(this, sides)

// Dark status bar icons over a light background, light icons over a dark one.
object StatusBarStyle {

    @JvmStatic
    fun apply(activity: Activity, lightBackground: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = lightBackground
    }
}
