/*
 * Modifier element for InnerShadowNode; as a data class, equal parameters let Compose skip
 * updates, and update copies all four values onto the existing node.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

internal data class InnerShadowElement(
    private val color: Color,
    private val shape: Shape,
    private val blurRadius: Dp,
    private val offset: DpOffset,
) : ModifierNodeElement<InnerShadowNode>() {
    override fun create() = InnerShadowNode(color, shape, blurRadius, offset)
    override fun update(node: InnerShadowNode) {
        node.color = color
        node.shape = shape
        node.blurRadius = blurRadius
        node.offset = offset
    }
}
