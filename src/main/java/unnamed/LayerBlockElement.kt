/*
 * Creates and refreshes LayerScopeNode instances that carry the given block, resetting the node's
 * packed lastValue each time. Elements are equal only when they hold the very same block instance.
 */
package unnamed

private class LayerBlockElement(
    val block: Function1<*, *>,
) : ModifierNodeElement<LayerScopeNode>() {
    override fun create() = LayerScopeNode().also { node ->
        node.block = block
        // Both packed 32-bit halves start at Int.MIN_VALUE.
        node.lastValue = -9223372034707292160L
    }

    override fun update(node: LayerScopeNode) {
        node.block = block
        // Same reset as in create, so an updated node starts from the same packed value as a new
        // one.
        node.lastValue = -9223372034707292160L
    }

    override fun hashCode() = block.hashCode()

    override fun equals(other: Any?) = when (this === other) {
        true -> true
        else -> other is LayerBlockElement && block === other.block
    }
}
