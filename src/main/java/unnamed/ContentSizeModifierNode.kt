/*
 * Measures its single child and, from the measured size, recomputes the anchors of an
 * `AnchoredDragState` before laying the child out at that size. `lookup` maps the size and
 * constraints to a new anchor set and a target value. When the anchors differ from the current
 * ones, the state snaps to the target if the drag mutex is free. If the mutex is held, the target
 * is left pending. During lookahead the anchors are recomputed only until the first lookahead pass
 * has run; ordinary passes always recompute them.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ContentSizeModifierNode : LayoutModifierNodeBase(), LayoutModifier2 {
    lateinit var state: AnchoredDragState
    lateinit var lookup: Function2<PixelSize, Constraints, Pair<AnchorSet, Any?>>
    lateinit var lookaheadSize: LookaheadSize
    /**
     * Set once a lookahead pass has measured. It blocks further lookahead recomputation until
     * `onDetach` clears it.
     */
    var hasMeasured: Boolean = false

    override fun measure(scope: MeasureScope, measurable: MeasurableChild, constraints: Long): MeasureResult {
        val content = measurable.measure(constraints)
        if (!scope.isLookingAhead() || !hasMeasured) {
            // Width in the high 32 bits, height in the low 32 bits
            val size = PixelSize((content.width.toLong() shl 32) or (content.height.toLong() and 0xffffffffL))
            val anchorsAndTarget = lookup.invoke(size, Constraints(constraints))
            val anchoredState = state
            val newAnchors = anchorsAndTarget.component1() as AnchorSet
            val other = anchorsAndTarget.component2()
            val pendingTarget = anchoredState.pendingTarget
            val currentAnchors = anchoredState.currentAnchors()
            // Equal anchors leave the state untouched, so repeated measures at the same size cause
            // no snap.
            if (currentAnchors != newAnchors) {
                anchoredState.anchorsState.setValue(newAnchors)
                val mutex = anchoredState.dragMutex as DragMutex
                val lock = mutex.lock
                // A non-blocking attempt: if a drag holds the lock, the new target is queued in
                // `pendingTarget` instead of waiting.
                val locked = lock.tryLock()
                if (locked) {
                    try {
                        val dragScope = anchoredState.dragScope as AnchoredDragScope
                        val position = anchoredState.currentAnchors().positionOf(other)
                        // A NaN position means the new anchors have no entry for the target. The
                        // offset and velocity stay as they are, but the current value is still
                        // updated.
                        if (!position.isNaN()) {
                            val target = dragScope.state
                            target.offsetState.setFloatValue(position)
                            target.velocityState.setFloatValue(0.0f)
                            pendingTarget.setValue(null)
                        }
                        anchoredState.updateCurrentValue(other)
                    } finally {
                        // Unlock runs in `finally`, so an exception while snapping does not leave
                        // the drag mutex held.
                        lock.unlock(null)
                    }
                }
                if (!locked) {
                    pendingTarget.setValue(other)
                }
            }
        }
        this.hasMeasured = scope.isLookingAhead() || this.hasMeasured
        return StringFormatter.layout(scope, content.width, content.height, MapCallback(8, scope, this, content))
    }

    override fun onDetach() {
        hasMeasured = false
    }
}
