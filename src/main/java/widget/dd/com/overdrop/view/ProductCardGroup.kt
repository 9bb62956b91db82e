/*
 * Arranges ProductCard children as equal-width columns separated by spacers, and keeps at most one
 * of them selected. When a card reports selection, every other card is deselected and the choice
 * listener receives the selected card's index in the order the cards were added. Adding or
 * removing any other kind of view throws.
 */
package widget.dd.com.overdrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import widget.dd.com.overdrop.theme.themes.Theme as Appearance
import widget.dd.com.overdrop.free.R

class ProductCardGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val selectionListener = object : ProductCard.OnSelectChangedListener {
        override fun onSelectChanged(card: ProductCard, selected: Boolean) {
            // Deselecting the other cards calls back here with false, and this early return stops
            // those calls from notifying the choice listener.
            if(!selected) return

            children.filter { it != card }.forEach { it.isSelected = false }

            // Yields -1 if no card is selected.
            onChoiceChangedListener?.onChoiceChanged(children.indexOfFirst { it.isSelected })
        }
    }
    var onChoiceChangedListener: OnChoiceChangedListener? = null
    val children = ArrayList<ProductCard>()

    init {
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.card_spacer)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun clearSelection() {
        children.forEach { it.isSelected = false }
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        if (view !is ProductCard) throw IllegalArgumentException()
        // The list does not yet hold this view, so this selects the second card added, before its
        // listener is set and without notifying anyone.
        if (children.size == 1) view.isSelected = true
        val params = view.layoutParams as LayoutParams
        // A weight of 1 with a width of 0 gives every card an equal share of the width.
        params.weight = 1.0F
        params.width = 0
        params.height = LayoutParams.MATCH_PARENT
        view.layoutParams = params

        view.setOnSelectChangedListener(selectionListener)
        children.add(view)
    }

    override fun onViewRemoved(view: View?) {
        super.onViewRemoved(view)
        if (view !is ProductCard) throw IllegalArgumentException()
        children.remove(view)
    }

    fun setAppearance(appearance: Appearance) {
        children.forEach { it.applyAppearance(appearance) }
    }

    interface OnChoiceChangedListener {
        fun onChoiceChanged(choice: Int)
    }
}
