/*
 * Describes a node element carrying a key, a state and a source. create builds an AlignmentNode
 * holding all three plus a preset packed size, and update rewrites the same three fields on an
 * existing node.
 */
package unnamed

internal class StateKey<S>(
    @JvmField val key: KeyType?,
    @JvmField val state: MutableValue,
    @JvmField val source: SourceType,
) : NodeElement2() {

    override fun equals(other: Any?): Boolean {
        if (other is StateKey<*>) {
            if (other.key == key && other.state == state) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return ((source.hashCode() * 31 + (key?.hashCode() ?: 0)) * 31 + state.hashCode())
    }

    override fun create(): ElementNode {
        val node = AlignmentNode(1)
        node.wasExited = key
        node.aspectRatio = state
        node.onLayoutRectChanged = source
        // Both packed 32-bit halves set to Int.MIN_VALUE
        node.packedSize = -9223372034707292160L
        return node
    }

    /**
     * packedSize is not touched here, so a reused node keeps whatever size it already held.
     */
    override fun update(node: ElementNode) {
        val alignmentNode = node as AlignmentNode
        alignmentNode.wasExited = key
        alignmentNode.aspectRatio = state
        alignmentNode.onLayoutRectChanged = source
    }
}
