/*
 * Describes a click node element for one click callback and an optional long-click callback.
 * equals compares the interaction source and enabled flag by value and the two callbacks by
 * reference. createNode builds a CombinedClickNode from these fields. updateNode writes them into
 * an existing node, and resets that node's interactions and invalidates it when a long-click
 * callback appears or disappears.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ElementFactory(
    val interactionSource: InteractionEmitter?,
    val enabled: Boolean,
    val onClick: Function0<*>,
    val onLongClick: Function0<*>?

) : NodeElement2<ElementNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class must match, so an instance of a subclass is never equal to this one.
        if (other != null && ElementFactory::class.java == other.javaClass) {
            val that = other as ElementFactory
            if (interactionSource == that.interactionSource
                && enabled == that.enabled
                && onClick === that.onClick
                && onLongClick === that.onLongClick) {
                return true
            }
        }
        return false
    }
    override fun hashCode(): Int {
        // A null interaction source adds 0, and 1231 and 1237 are the Boolean hash codes for true
        // and false.
        var i = ((((interactionSource?.hashCode() ?: 0) * 961) + (if (enabled) 1231 else 1237)) * 31) + 1231
        val i2 = (onClick.hashCode() + (i * 29791)) * 961
        val longClick = onLongClick
        return (((if (longClick == null) 0 else longClick.hashCode()) + i2) * 961) + 1231
    }

    override fun createNode(): ElementNode {
        return CombinedClickNode(onClick, onLongClick, interactionSource, enabled)
    }

    override fun updateNode(target: ElementNode) {
        var changed: Int
        val node = target as CombinedClickNode
        val click = onClick
        changed = 0
        node.updated = true
        val previous = node.onLongClick
        val hadNoLongClick = previous == null
        val longClick = onLongClick
        // Only a change in whether a long-click callback exists counts here: null to non-null
        // counts, but swapping one non-null callback for another leaves changed at 0.
        if (hadNoLongClick != (longClick == null)) {
            node.resetInteractions()
            SettingsRowComposable.invalidate(node)
            changed = 1
        }
        node.onLongClick = longClick
        // The input handler is reset when the node was never initialized or when a long-click
        // callback was added or removed.
        val resetInput = !(node.initialized) || changed != 0
        node.applyUpdate(interactionSource, null, enabled, true, null, null, click)
        if (resetInput) {
            node.inputHandler?.resetHandler()
        }
    }

}
