/*
 * Forwards a colour int to View.setBackgroundColor, and Java can call it as a static method.
 */
package views

import android.view.View
import androidx.annotation.ColorInt

object ViewBackgrounds {

    @JvmStatic
    fun setBackgroundColor(view: View, @ColorInt color: Int) {
        view.setBackgroundColor(color)
    }
}
