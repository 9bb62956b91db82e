/*
 * Stands in for a wrapped layout wrapper during lookahead. It keeps its own measure result,
 * position and alignment lines, and takes node, density, font scale, parent data and layout
 * direction from the wrapped object. Assigning measureResult packs the size and refreshes the
 * alignment-line cache. placeAt records the position and, unless shallow placing, places children
 * through that result. Delegates link through the wrapped objects' outer and inner wrappers, which
 * positionInAncestor walks upward.
 */
package unnamed

import java.util.LinkedHashMap

abstract class LookaheadDelegate(
    val wrapped: LayoutNodeWrapper
) : LookaheadCapablePlaceable(), MeasurableItem {
    override val layoutNode: LayoutNode
        get() = wrapped.layoutNode

    private var position = IntOffset.Zero

    var measureResult: MeasureResult? = null
        set(result) {
            if (result != null) {
                // Width goes into the high 32 bits, height into the low 32 bits.
                setMeasuredSize((result.height.toLong() and 0xffffffffL) or (result.width.toLong() shl 32))
            } else {
                setMeasuredSize(0L)
            }
            // Alignment work runs only when a new non-null result arrives; assigning the same
            // result again skips it.
            if (field != result && result != null) {
                val lines = alignmentLines
                // The cache is rebuilt and listeners notified only if either side has lines and
                // the maps differ; an old empty map and a new empty map change nothing.
                if ((lines != null && lines.isNotEmpty() || result.alignmentLines.isNotEmpty()) &&
                    result.alignmentLines != alignmentLines
                ) {
                    wrapped.layoutNode.layoutDelegate.lookAheadLayoutDelegate!!.alignmentLines.onAlignmentsChanged()
                    var cache = alignmentLines
                    if (cache == null) {
                        cache = LinkedHashMap()
                        alignmentLines = cache
                    }
                    // The cache is cleared and refilled in place, so the same map object stays in
                    // alignmentLines.
                    cache.clear()
                    cache.putAll(result.alignmentLines)
                }
            }
            // The result is stored last so that the comparison above still sees the previous
            // result.
            field = result
        }

    val lookaheadDefaultPlacement = LookaheadPlacementScope(this)

    val lookaheadStore = LookaheadStore()

    var alignmentLines: LinkedHashMap<AlignmentLine, Int>? = null

    override val coordinates: Coordinates
        get() = lookaheadDefaultPlacement

    override val hasMeasureResult: Boolean
        get() = measureResult != null

    override val requiredMeasureResult: MeasureResult
        get() {
            return measureResult
                ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when " +
                        "measureResult is requested.")
        }

    override val child: LookaheadCapablePlaceable?
        get() = wrapped.innerWrapper?.lookAheadDelegate

    override val parent: LookaheadCapablePlaceable?
        get() = wrapped.outerWrapper?.lookAheadDelegate

    override val parentData: Any?
        get() = wrapped.parentData

    override val isLookingAhead: Boolean
        get() = true

    override val layoutDirection
        get() = wrapped.layoutNode.layoutDirection

    override val fontScale: Float
        get() = wrapped.fontScale

    override val density: Float
        get() = wrapped.density

    open fun placeSelf() {
        requiredMeasureResult.placeChildren()
    }

    override val currentPosition: IntOffset
        get() = position

    override fun replace() {
        placeAt(position, 0f, null)
    }

    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: Function1<Any?, Unit>?) {
        setPosition(position)
        // Shallow placing stops after the position is recorded, so children are not placed.
        if (isShallowPlacing) return
        placeSelf()
    }

    fun setPosition(position: IntOffset) {
        // Notifications fire only on an actual move. The result is captured on every call unless
        // placing for alignment, and that capture throws if no measure result exists yet.
        if (this.position != position) {
            this.position = position
            wrapped.layoutNode.layoutDelegate.lookAheadLayoutDelegate?.notifyChildrenOfPlacement()
            LookaheadCapablePlaceable.notifyPositionChanged(wrapped)
        }
        if (!isPlacingForAlignment) {
            captureMeasureResult(requiredMeasureResult)
        }
    }

    /**
     * Sums the positions of the delegates from this one up to [ancestor]; with [excludeOffset],
     * offset-agnostic delegates are left out of the sum.
     */
    fun positionInAncestor(ancestor: LookaheadDelegate, excludeOffset: Boolean): IntOffset {
        var wrapper = this
        var topLeft: IntOffset = IntOffset.Zero
        while (wrapper != ancestor) {
            // A delegate's position counts unless it is offset agnostic and excludeOffset is set.
            if (!wrapper.isOffsetAgnostic || !excludeOffset) {
                topLeft += wrapper.position
            }
            // The ancestor must lie on the outer chain; if the top is reached first, the non-null
            // assertion throws.
            wrapper = wrapper.wrapped.outerWrapper!!.lookAheadDelegate!!
        }
        return topLeft
    }
}
