/*
 * Modifier element for an intrinsic-size node: create and update both copy intrinsicSize into the
 * node and set enforceBounds to true, and equality and hashing depend only on intrinsicSize.
 */
package unnamed

internal class IntrinsicSizeElement(
  val intrinsicSize: IntrinsicSizeKind
) : NodeElement2() {
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val result = other as? IntrinsicSizeElement ?: return false
    return this.intrinsicSize == result.intrinsicSize
  }
  
  override fun hashCode(): Int = intrinsicSize.hashCode() * 31 + 1231
  
  override fun create(): ModifierNodeBase {
    val node = IntrinsicSizeNode(0)
    node.sizeMode = intrinsicSize
    node.enforceBounds = true
    return node
  }
  
  override fun update(node: ModifierNodeBase) {
    val node = node as IntrinsicSizeNode
    node.sizeMode = intrinsicSize
    node.enforceBounds = true
  }
}
