/*
 * Wraps a NodeOwner as a node element: equality requires the very same owner instance, create
 * builds an OwnerNode for it, and update re-points an existing one.
 */
package unnamed

internal class OwnerModifierElement(val owner: NodeOwner) : NodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is OwnerModifierElement && owner === other.owner
        }
        return true
    }

    override fun hashCode(): Int {
        return owner.hashCode()
    }

    override fun create(): ModifierNodeBase {
        return OwnerNode(owner)
    }

    override fun update(node: ModifierNodeBase) {
        (node as OwnerNode).owner = owner
    }
}
