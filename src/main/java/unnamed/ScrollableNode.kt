/*
 * Publishes scroll semantics for a scrollable layout: a scroll-up action, an axis range keyed by
 * orientation, an optional scroll-down action, a scroll-to-index action and the scroll state's
 * provider. The lambdas are built once in init through initActions, and applySemantics only
 * forwards the stored objects. A changed reverseDirection therefore takes effect only after
 * initActions runs again.
 */
package unnamed

/** Semantics node that publishes the scroll axis range and the scroll actions of a scrollable layout. */
internal class ScrollableNode(
    var canScrollProvider: () -> Boolean,
    var scrollState: ScrollState,
    var orientation: Orientation,
    var reverseDirection: Boolean
) : LayoutModifierNodeBase(), SemanticsModifier {
    val scrollUpAction: ScrollActionLambda = ScrollActionLambda(this, 0)
    lateinit var scrollAxisRange: SpringState
    var scrollDownAction: ScrollActionLambda? = null

    init {
        initActions()
    }

    fun initActions() {
        // The range is built from ScrollValueLambda with arguments 0 and 1. Argument 2 is used for
        // the scroll-to-index action.
        scrollAxisRange = SpringState(ScrollValueLambda(this, 0), ScrollValueLambda(this, 1), false)
        // Scroll-down exists only for a reversed direction. Otherwise its semantics key is never
        // set.
        scrollDownAction = if (reverseDirection) ScrollActionLambda(this, 1) else null
    }

    override fun shouldAutoInvalidate() = false

    override fun shouldRemeasureOnPositionChange() = false

    override fun shouldClearDescendantSemantics() = false

    override fun isValidForMerge() = true

    override fun applySemantics(semanticsBuilder: SemanticsBuilder) {
        initSemantics(semanticsBuilder)
        semanticsBuilder.transformValue(ModifierKeys2.scrollUp, scrollUpAction)
        if (orientation == Orientation.Vertical) {
            semanticsBuilder.transformValue(ModifierKeys2.verticalRange, scrollAxisRange)
        } else {
            semanticsBuilder.transformValue(ModifierKeys2.horizontalRange, scrollAxisRange)
        }

        scrollDownAction?.let {
            semanticsBuilder.transformValue(ModifierKeys.scrollDown, AccessibilityAction(null, it))
        }
        semanticsBuilder.transformValue(
            ModifierKeys.scrollToIndex,
            AccessibilityAction(null, ScrollIndexAction(0, ScrollValueLambda(this, 2)))
        )
        semanticsBuilder.transformValue(ModifierKeys2.provider, scrollState.provider())
    }
}
