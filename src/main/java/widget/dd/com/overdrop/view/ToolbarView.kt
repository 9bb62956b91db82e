/*
 * Builds its row in code: a 48 dp square back button, then the title read from the layout's
 * android:title. The button has no icon or tint until setAppearance is called with a Theme.
 */
package widget.dd.com.overdrop.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.theme.ColorUtils
import widget.dd.com.overdrop.theme.themes.Theme

/**
 * A screen's top bar: a back button and the screen's title (android:title in the layout), in the
 * theme's colours.
 */
class ToolbarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val backButton = ImageView(context)
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 48 dp to pixels; at density 2.0 this is 96, and toInt drops any fraction.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        // CENTER draws the icon unscaled at its own size in the middle of the square.
        backButton.scaleType = ImageView.ScaleType.CENTER
        backButton.contentDescription = context.getString(R.string.back)
        addView(backButton, LayoutParams(size, size))
        val title = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        // Index 0 is the only attribute requested. Without android:title, getText gives null and
        // the title stays empty.
        titleView.text = title.getText(0)
        // A TypedArray must be recycled once it has been read.
        title.recycle()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setBackButtonOnClickListener(listener: View.OnClickListener) {
        backButton.setOnClickListener(listener)
    }

    fun setAppearance(theme: Theme) {
        backButton.setImageResource(theme.backIconResource)
        // An int colour filter uses SRC_ATOP, so the icon's visible pixels take the text colour.
        backButton.setColorFilter(ColorUtils.toArgb(theme.textColor))
        titleView.setTextColor(ColorUtils.toArgb(theme.textColor))
    }
}
