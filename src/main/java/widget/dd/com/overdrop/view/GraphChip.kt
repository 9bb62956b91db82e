/*
 * Builds a chip from the graph_chip layout with an icon and a label inside a container that opens
 * by animating its width when the chip is tapped, and closes when the chip is deselected. A click
 * only ever selects. Every selection change, including the one made by a click, passes through
 * setSelected, which tells the registered listener and resizes the container. Deselection
 * therefore has to come from a caller. setTheme recolors the state-list background and the
 * selected and unselected text and icon colors from a Theme.
 */
package widget.dd.com.overdrop.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.free.R

/** Converts dp to pixels using the system display density. */
private val Int.dp: Int
  get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Selectable chip with an icon and a label whose container is animated open and closed
 * when the selection changes.
 */
class GraphChip(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private lateinit var labelContainer: LinearLayout
  private lateinit var label: TextView
  private lateinit var icon: ImageView
  private var selectChangedListener: OnSelectChangedListener? = null
  // Rows of the ColorStateList built in setTheme: the first matches a selected chip, and the
  // second, a negated attribute, matches any chip that is not selected, so the color order in
  // setTheme must follow this order.
  private var stateColors = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
  // One interpolator instance is shared by the opening and closing animators.
  private val interpolator = DecelerateInterpolator()

  init {
    LayoutInflater.from(context).inflate(R.layout.graph_chip, this, true)
    labelContainer = findViewById<LinearLayout>(R.id.label_container)!!
    label = findViewById<TextView>(R.id.label)!!
    icon = findViewById<ImageView>(R.id.icon)!!

    gravity = Gravity.CENTER_VERTICAL
    setBackgroundResource(R.drawable.chip_background)
    setPadding(0.dp, 0.dp, 8.dp, 0.dp)
    // A missing label becomes an empty string.
    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.GraphChip, 0, 0)
    try {
      label.text = array.getString(R.styleable.GraphChip_graphChipLabel) ?: ""
      icon.setImageDrawable(array.getDrawable(R.styleable.GraphChip_graphChipIcon))
    } finally {
      array.recycle()
    }
    // Taps call expandLabel, which ignores clicks on a chip that is already selected.
    setOnClickListener { expandLabel() }
  }

  private fun expandLabel() {
    if (!isSelected) {
      // Goes through setSelected, which notifies the listener and gives the container wrap-content
      // width and 40dp height before it is measured below.
      isSelected = true
      // Measures with unlimited width and exactly 40dp height to learn the full width the label
      // needs.
      labelContainer.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(40.dp, View.MeasureSpec.EXACTLY)
      )
      val width = labelContainer.measuredWidth
      // Fixing the label's width to that full width keeps the text from wrapping while its
      // container is still narrower.
      label.layoutParams.width = width
      val valueAnimator = ValueAnimator.ofInt(labelContainer.measuredWidth, width)
      valueAnimator.interpolator = interpolator
      valueAnimator.duration = 300
      valueAnimator.addUpdateListener { animator ->
        // Grows the container with the animation progress up to the measured width
        val layoutParams = labelContainer.layoutParams
        // With a measured width of 200 px, an animatedFraction of 0.5 gives 100 px; the decelerate
        // interpolator makes the early frames grow fastest.
        layoutParams.width = (animator.animatedFraction * width).toInt()
        labelContainer.layoutParams = layoutParams
      }
      valueAnimator.start()
    }
  }

  fun setIcon(id: Int) {
    icon.setImageResource(id)
  }

  fun setOnSelectChangedListener(listener: OnSelectChangedListener) {
    selectChangedListener = listener
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    // The listener hears the new state before the container is resized, and it is called even when
    // the value has not changed.
    selectChangedListener?.onSelectChanged(this, selected)
    if (selected) {
      // Replaces any fixed width left by the animation with WRAP_CONTENT at 40dp height.
      labelContainer.layoutParams = LayoutParams(WRAP_CONTENT, 40.dp)
    } else {
      // Collapses from the last measured width down to 0 over 300 ms.
      val animator = ValueAnimator.ofInt(labelContainer.measuredWidth, 0)
      animator.interpolator = interpolator
      animator.duration = 300
      animator.addUpdateListener { valueAnimator ->
        val layoutParams = labelContainer.layoutParams
        layoutParams.width = valueAnimator.animatedValue as Int
        labelContainer.layoutParams = layoutParams
      }
      animator.start()
    }
  }

  fun setTheme(theme: Theme) {
    // Requires the chip_background drawable to be a StateListDrawable with at least two
    // GradientDrawable children, the first used for the selected state and the second for the
    // unselected one; any other shape throws here.
    val children = (background as StateListDrawable)
      .constantState!!.let { it as DrawableContainer.DrawableContainerState }
      .children
    val selected = children[0] as GradientDrawable
    val normal = children[1] as GradientDrawable
    // A selected chip gets the surface fill with accent text, and an unselected chip gets the
    // accent fill with the theme's text color.
    normal.setTint(ContextCompat.getColor(context, theme.accentColor()))
    selected.setTint(ContextCompat.getColor(context, theme.surfaceColor()))

    val colorList = intArrayOf(
      ContextCompat.getColor(context, theme.accentColor()),
      ContextCompat.getColor(context, theme.textColor())
    )
    val colors = ColorStateList(stateColors, colorList)
    label.setTextColor(colors)
    // Icons take the same state colors only when the theme asks for tinting; null clears any
    // earlier tint.
    icon.imageTintList = when (theme.tintIcons()) {
      true -> colors
      else -> null
    }
  }

  interface OnSelectChangedListener {
    fun onSelectChanged(graphChip: GraphChip, isSelected: Boolean)
  }
}
