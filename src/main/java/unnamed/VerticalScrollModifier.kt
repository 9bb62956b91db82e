package unnamed

/**
 * A layout modifier for vertically scrolled text content.
 *
 * The content is measured without a maximum height and laid out no taller than the incoming
 * maximum height; placement is done by [ScrollPlacementBlock].
 *
 * @property scrollState The scroller position
 * @property cursorPosition The cursor offset
 * @property textContent The transformed text
 * @property textLayoutProvider Provider for text layout results
 */
class VerticalScrollModifier(
    val scrollState: ScrollerPosition,
    val cursorPosition: Int,
    val textContent: TransformedTextInfo,
    val textLayoutProvider: () -> Any?
) : ActivityAdapter {
    /**
     * Measures the content with an unbounded maximum height and lays it out with the content's
     * width and a height limited by the maximum available height.
     *
     * @param measureScope The measure scope used to create the layout
     * @param measurable The child measurable element to be placed
     * @param constraints The layout constraints from the parent
     * @return The measure result with the measured dimensions and placement block
     */
    override fun measure(
        measureScope: LayoutMeasureScope,
        measurable: LayoutMeasurable,
        constraints: LayoutConstraints
    ): LayoutMeasureResult {
        // Lifts the height limit so the child is measured at its full text height. Any part taller
        // than the parent's limit is left for scrolling rather than squeezed.
        val childConstraints = constraints.copy(maxHeight = Int.MAX_VALUE)
        val placeable = measurable.measure(childConstraints)

        // The modifier is never taller than the parent allows. For example, content 500 px high
        // with a maximum of 300 px lays out at 300 px, and the placement block gets that height to
        // work out the scroll range.
        val height = minOf(placeable.height, constraints.maxHeight)

        return measureScope.layout(placeable.width, height, ScrollPlacementBlock(this, placeable, height))
    }

    /**
     * A string representation of this layout modifier, including scroll state, cursor position, 
     * transformed text, and text layout provider information.
     */
    override fun toString(): String {
        return "VerticalScrollLayoutModifier(" +
                "scrollerPosition=" + scrollState + ", " +
                "cursorOffset=" + cursorPosition + ", " +
                "transformedText=" + textContent + ", " +
                "textLayoutResultProvider=" + textLayoutProvider +
                ")"
    }

    /**
     * Computes the hash code for this VerticalScrollLayoutModifier.
     * The hash code is computed by multiplying and combining the scrollState, cursorPosition,
     * textContent, and textLayoutProvider properties.
     *
     * @return An Int value representing the hash code of this object.
     */
    override fun hashCode(): Int {
        var result = scrollState.hashCode()
        // The cursor offset is already an Int, so it is added directly without calling hashCode.
        result = result * 31 + cursorPosition
        result = result * 31 + textContent.hashCode()
        result = result * 31 + textLayoutProvider.hashCode()
        return result
    }

    /**
     * Compares this object with the specified object for equality.
     *
     * @param other The object to compare with this object
     * @return true if the objects are equal, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalScrollModifier) {
            return false
        }
        val scrollerPosition = scrollState != other.scrollState
        if (scrollerPosition) {
            return false
        }
        if (cursorPosition != other.cursorPosition) {
            return false
        }
        val transformedText = textContent != other.textContent
        if (transformedText) {
            return false
        }
        // The provider is compared with function equality. A fresh lambda instance can make
        // otherwise identical modifiers unequal, which then also changes hashCode.
        val textLayoutResultProvider = textLayoutProvider != other.textLayoutProvider
        return if (textLayoutResultProvider) {
            false
        } else true
    }
}
