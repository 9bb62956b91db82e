package widget.dd.com.overdrop.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import widget.dd.com.overdrop.theme.themes.Theme as Appearance
import widget.dd.com.overdrop.theme.ColorUtils
import widget.dd.com.overdrop.free.R

/**
 * A simple chip view that displays a message that can be selected or unselected.
 */
@SuppressLint("ResourceType")
class ChipView (context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Order matters: a ColorStateList uses the first matching entry, so selected comes first,
     * matching the primary-then-text color order in applyAppearance.
     */
    private val stateColors = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected)
    )
    private var onSelectChangedListener: ChipViewSelectListener? = null

    init {

        // The chip view has a fixed size
        textSize = 14f
        setLineHeight(32)
        height = 32.dpToPx()
        gravity = Gravity.CENTER

        // Fetch chip shape in app resources
        setBackgroundResource(R.drawable.chip_background)

        setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)

        // Clicking only selects; a selected chip is not unselected by a click
        setOnClickListener {
            // Keeps a click on an already selected chip from notifying the listener again.
            if (!isSelected) {
                isSelected = true
            }
        }
    }

    /**
     * Uses the system density and truncates, e.g. 12 dp at density 2.75 gives 33 px.
     */
    private fun Int.dpToPx(): Int =
        (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Applies the custom appearance to this component.
     */
    fun applyAppearance(appearance: Appearance) {
        // Requires the background to still be a StateListDrawable whose children are
        // GradientDrawables, unselected at index 0 and selected at index 1; otherwise the casts
        // throw.
        val stateListDrawable = background as StateListDrawable
        val dc = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
        val children = dc.children

        val unselectedChild = children[0] as GradientDrawable
        val selectedChild = children[1] as GradientDrawable

        selectedChild.setTint(ColorUtils.toColorInt(appearance.primaryColor()))
        unselectedChild.setTint(ColorUtils.toColorInt(appearance.secondaryColor()))

        this.setTextColor(ColorStateList(this.stateColors, intArrayOf(
            ColorUtils.toColorInt(appearance.primaryColor()),
            ColorUtils.toColorInt(appearance.textColor()))))
    }

    /**
     * Called when elements from this component are selected or unselected.
     */
    fun setOnSelectChangedListener(listener: ChipViewSelectListener) {
        this.onSelectChangedListener = listener
    }

    /**
     * The listener hears every call, including repeated values and programmatic selection.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        onSelectChangedListener?.onSelectChanged(this, selected)
    }

    interface ChipViewSelectListener {
        fun onSelectChanged (chipView: ChipView, selected: Boolean)
    }
}
