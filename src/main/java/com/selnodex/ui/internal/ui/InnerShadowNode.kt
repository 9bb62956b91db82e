/*
 * Draw modifier node that paints an inner shadow over its content: a soft band of color inside the
 * shape's edge, placed by a blur radius and offset. Each draw converts dp values to pixels,
 * rebuilds the blur filter only when the pixel radius changes, and composites three paints in an
 * offscreen layer. The paints and the path are fields reused across draws.
 */
package com.selnodex.ui.internal.ui

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

internal class InnerShadowNode(
    var color: Color,
    var shape: Shape,
    var blurRadius: Dp,
    var offset: DpOffset,
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {
    private val shadowPaint = Paint()
    private var cachedMaskFilter: BlurMaskFilter? = null
    private val cutoutPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val clipPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val outlinePath = Path()
    /**
     * NaN never equals any value, so the first draw always builds the filter.
     */
    private var cachedBlurPx = Float.NaN

    override fun ContentDrawScope.draw() {
        drawContent()
        val canvasWidth = size.width.toInt()
        val canvasHeight = size.height.toInt()
        // Sizes under one pixel truncate to 0 and skip the shadow; for example, width 0.6 gives 0.
        // The content has already been drawn.
        if (canvasWidth <= 0 || canvasHeight <= 0) return

        val density = currentValueOf(LocalDensity)
        val blurRadiusPx = with(density) { blurRadius.toPx() }
        val offsetXPx = with(density) { offset.x.toPx() }
        val offsetYPx = with(density) { offset.y.toPx() }

        if (cachedBlurPx != blurRadiusPx) {
            cachedBlurPx = blurRadiusPx
            // A radius of zero or less gives no filter, so the cutout has a hard edge. For
            // example, 8dp at density 2 makes a 16px blur.
            cachedMaskFilter = if (blurRadiusPx > 0)
                BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
            else null
        }

        shadowPaint.color = color.toArgb()
        cutoutPaint.maskFilter = cachedMaskFilter

        val outline = shape.createOutline(size, layoutDirection, density)

        // Fill a layer with the shadow color, cut out the blurred, offset shape,
        // then keep only the part that lies inside the shape.
        val nativeCanvas = drawContext.canvas.nativeCanvas
        // The layer keeps the DST_OUT and DST_IN modes from erasing the content already drawn, and
        // restoring it composites the result on top.
        nativeCanvas.saveLayer(null, null)
        nativeCanvas.drawPaint(shadowPaint)

        nativeCanvas.save()
        // With an offset of (4dp, 0) the cutout shifts right, which leaves a colored strip along
        // the left inner edge.
        nativeCanvas.translate(offsetXPx, offsetYPx)
        nativeCanvas.drawPath(outline.toNativePath(outlinePath), cutoutPaint)
        nativeCanvas.restore()

        // This path is drawn untranslated and without the blur filter, so everything outside the
        // unshifted shape is removed with a hard edge.
        nativeCanvas.drawPath(outline.toNativePath(outlinePath), clipPaint)
        nativeCanvas.restore()
    }

    /**
     * Converts an outline into the reused Android path. The rewind empties it first, so each call
     * rebuilds the path and returns the same object as dst.
     */
    private fun Outline.toNativePath(dst: Path): Path {
        dst.rewind()
        when (this) {
            is Outline.Rectangle -> {
                val r = rect
                dst.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW)
            }
            is Outline.Rounded -> {
                val rr = roundRect
                dst.addRoundRect(
                    rr.left, rr.top, rr.right, rr.bottom,
                    floatArrayOf(
                        rr.topLeftCornerRadius.x, rr.topLeftCornerRadius.y,
                        rr.topRightCornerRadius.x, rr.topRightCornerRadius.y,
                        rr.bottomRightCornerRadius.x, rr.bottomRightCornerRadius.y,
                        rr.bottomLeftCornerRadius.x, rr.bottomLeftCornerRadius.y,
                    ),
                    Path.Direction.CW,
                )
            }
            is Outline.Generic -> {
                dst.set(path.asAndroidPath())
            }
        }
        return dst
    }
}
