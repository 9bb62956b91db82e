/*
 * A selectable card that shows a price, a billing period, a struck-through comparison price and a
 * savings badge. These are filled from XML attributes at construction, and applyAppearance
 * restyles them later. A click plays a short shrink-and-restore animation and then selects the
 * card, but a click never deselects it, so clearing the selection is left to the caller. Every
 * setSelected call toggles the tick, enables the savings text when the badge is shown, and reports
 * the new state to the listener.
 */
package widget.dd.com.overdrop.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import widget.dd.com.overdrop.free.databinding.ProductCardBinding
import widget.dd.com.overdrop.theme.themes.Theme as Appearance
import widget.dd.com.overdrop.free.R

class ProductCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Index 0 matches the unselected state and index 1 the selected one, so each color array built
     * in applyAppearance must list the unselected color first.
     */
    private val primaryStateTints = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
    private val secondaryStateTints = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
    /**
     * Passing this as the parent attaches the inflated layout directly to the card.
     */
    private val binding = ProductCardBinding.inflate(LayoutInflater.from(context), this)
    private var onSelectChangedListener: OnSelectChangedListener? = null

    init {
        setClipToOutline(true)
        setBackgroundResource(R.drawable.subscriptions_button_bg)

        // Attribute indices: 0 comparison, 1 period, 2 price, 3 savings
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductCard, 0, 0)
        // A missing attribute becomes "—", which setComparison treats as having no comparison.
        setPrice(attributes.getString(2) ?: "—")
        setPeriod(attributes.getString(1) ?: "—")
        setComparison(attributes.getString(0) ?: "—")
        // A default of 0 keeps the savings badge hidden.
        setSavings(attributes.getInt(3, 0))

        setOnClickListener { onCardClicked(it) }
    }

    private fun onCardClicked(card: View) {
        animatePress()
        // An already selected card is left alone, so clicking it again does not notify the
        // listener.
        if(!card.isSelected) card.isSelected = true
    }

    /**
     * Shrinks to 95% scale and 85% alpha over 100 ms, then restoreScale returns it to normal over
     * another 100 ms, so a press lasts about 200 ms.
     */
    private fun animatePress() {
        animate()
            .setDuration(100)
            .alpha(0.85f)
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { restoreScale() }
    }

    private fun restoreScale() {
        animate()
            .setDuration(100)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
    }

    fun applyAppearance(appearance: Appearance) {
        // These casts only hold while the background is the state list set in init and its first
        // child is a gradient; any other background throws.
        val stateListDrawable = background as StateListDrawable
        val constantState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
        val gradientDrawable = constantState.children[0] as GradientDrawable

        val primaryTextColorsSelected = intArrayOf(
            ContextCompat.getColor(context, appearance.primaryTextColor()),
            ContextCompat.getColor(context, R.color.white))

        val primaryTextColors = ColorStateList(primaryStateTints, primaryTextColorsSelected)

        val secondaryTextColorsSelected = intArrayOf(
            ContextCompat.getColor(context, appearance.secondaryTextColor()),
            ContextCompat.getColor(context, R.color.white))

        val secondaryTextColors = ColorStateList(secondaryStateTints, secondaryTextColorsSelected)

        // Only the first child of the state list is tinted with the card color.
        gradientDrawable.setTint(ContextCompat.getColor(context, appearance.cardColor()))
        binding.price.setTextColor(primaryTextColors)
        binding.period.setTextColor(primaryTextColors)
        // The comparison text uses the secondary colors, and selected cards show white text.
        binding.comparison.setTextColor(secondaryTextColors)
    }

    fun setComparison(comparison: String) {
        // The dash leaves the comparison view as inflated, and once the view is shown, a later
        // dash does not hide it again.
        if (comparison != "—") {
            binding.comparison.text = comparison
            binding.comparison.paintFlags = binding.comparison.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.comparison.visibility = VISIBLE
        }
    }

    fun setOnSelectChangedListener(listener: OnSelectChangedListener) {
        onSelectChangedListener = listener
    }

    fun setPeriod(period: String) {
        // For example, "month" is displayed as "/month".
        binding.period.text = "/".plus(period)
    }

    fun setPrice(price: String) {
        binding.price.text = price
    }

    fun setSavings(savings: Int) {
        // Zero or negative savings leave the badge as it is; a positive value such as 20 is
        // formatted into the savings label string.
        if (savings > 0) {
            binding.savingsContainer.visibility = VISIBLE
            binding.savings.text = String.format(context.getString(R.string.product_card_savings_label), savings)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.tick.visibility = if (selected) VISIBLE else INVISIBLE
        // The savings text follows the selection only while its badge is visible.
        if (binding.savingsContainer.visibility == VISIBLE) binding.savings.isEnabled = selected
        // The listener fires on every call, including false and repeated values.
        onSelectChangedListener?.onSelectChanged(this, selected)
    }

    interface OnSelectChangedListener {
        fun onSelectChanged(card: ProductCard, selected: Boolean)
    }
}
