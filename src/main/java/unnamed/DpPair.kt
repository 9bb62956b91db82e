/*
 * Holds a width and height in Dp, builds a DpNode carrying them, copies them onto an existing node
 * on update, and compares by both values.
 */
package unnamed

import androidx.compose.ui.unit.Dp

private class DpPair(val width: Dp, val height: Dp) : NodeElement2<DpNode>() {
  override fun create(): DpNode =
      DpNode().also {
        it.width = width
        it.height = height
      }

  override fun update(node: DpNode) {
    node.width = width
    node.height = height
  }

  override fun equals(other: Any?): Boolean =
      other is DpPair && width == other.width && height == other.height

  override fun hashCode(): Int = width.hashCode() * 31 + height.hashCode()
}
