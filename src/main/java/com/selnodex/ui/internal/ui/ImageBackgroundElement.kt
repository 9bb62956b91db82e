/*
 * Modifier element that creates an ImageBackgroundNode; as a data class, equal values let Compose
 * skip updating the node.
 */
package com.selnodex.ui.internal.ui

import android.content.Context
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import com.selnodex.ui.SelnodexUI

internal data class ImageBackgroundElement(
    private val background: SelnodexUI.FlowConfiguration.Asset.Composite<SelnodexUI.FlowConfiguration.Asset.Filling.Local>,
    private val shape: Shape,
    private val context: Context,
) : ModifierNodeElement<ImageBackgroundNode>() {
    override fun create() = ImageBackgroundNode(background, shape, context)
    /**
     * Copies the new values onto the existing node.
     */
    override fun update(node: ImageBackgroundNode) {
        node.background = background
        node.shape = shape
        node.context = context
    }
}
