/*
 * Describes an x and y offset whose nodes are always RTL-aware. Update writes the values into an
 * existing node, first asking for a new layout when an offset is not close to the old one or the
 * node was not RTL-aware.
 */
package unnamed

internal class OffsetModifierElement(
    val x: Float,
    val y: Float,
) : ModifierNodeElement<OffsetModifierNode>() {
    override fun create(): OffsetModifierNode {
        val node = OffsetModifierNode()
        node.x = x
        node.y = y
        node.rtlAware = true
        return node
    }

    override fun update(node: OffsetModifierNode) {
        if (!isClose(node.x, x) || !isClose(node.y, y) || !node.rtlAware) {
            // The offset changed, so the owning node has to be laid out again.
            NodeTree.owningNode(node).invalidateLayout(false)
        }
        node.x = x
        node.y = y
        node.rtlAware = true
    }

    override fun toString(): String = "OffsetModifierElement(x=${asString(x)}, y=${asString(y)}, rtlAware=true)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? OffsetModifierElement)?.let { isClose(x, it.x) && isClose(y, it.y) } == true
    }

    /**
     * 1231 is the Boolean hash of true, which stands for the fixed rtlAware flag.
     */
    override fun hashCode(): Int = (31 * x.toBits() + y.toBits()) * 31 + 1231
}
