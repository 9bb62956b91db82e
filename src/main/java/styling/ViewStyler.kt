/*
 * Thin wrappers that pass a colour int straight to the view's own setter.
 */
package styling

import android.view.View
import android.widget.TextView

/**
 * Colours a view of the notification preview.
 */
object ViewStyler {

    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)

    fun setBackgroundColor(view: View, color: Int) = view.setBackgroundColor(color)
}
