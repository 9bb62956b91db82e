/*
 * Draw modifier node that paints a local composite asset as a bitmap behind the node's content,
 * clipped to the given shape. On every draw it turns the asset into a fill sized to the drawing
 * area, using the current fields, which ImageBackgroundElement updates.
 */
package com.selnodex.ui.internal.ui

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.ui.attributes.toComposeFill

internal class ImageBackgroundNode(
    var background: SelnodexUI.FlowConfiguration.Asset.Composite<SelnodexUI.FlowConfiguration.Asset.Filling.Local>,
    var shape: Shape,
    var context: Context,
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {
    override fun ContentDrawScope.draw() {
        background.toComposeFill(
            context,
            drawContext.size,
        )?.let { fill ->
            val density = currentValueOf(LocalDensity)
            // This save and the matching restore keep the clip from reaching drawContent.
            drawContext.canvas.save()
            // A rectangle needs no clip, so the path work is skipped. Any other shape becomes an
            // outline whose rectangle, rounded rectangle or generic path is copied into the clip
            // path.
            if (shape != RectangleShape) {
                val outline = shape.createOutline(drawContext.size, layoutDirection, density)
                val clipPath = androidx.compose.ui.graphics.Path()
                when (outline) {
                    is androidx.compose.ui.graphics.Outline.Rectangle -> clipPath.addRect(outline.rect)
                    is androidx.compose.ui.graphics.Outline.Rounded -> clipPath.addRoundRect(outline.roundRect)
                    is androidx.compose.ui.graphics.Outline.Generic -> clipPath.addPath(outline.path)
                }
                drawContext.canvas.clipPath(clipPath)
            }
            drawContext.canvas.nativeCanvas.drawBitmap(fill.image, fill.matrix, fill.paint)
            drawContext.canvas.restore()
        }
        // This runs even when toComposeFill returns null, so the content still draws without the
        // image.
        drawContent()
    }
}
