/*
 * Draws a background in the draw pass: the exact rectangle shape fills the bounds directly, while
 * any other shape draws from an outline that is cached and built again only when the draw size,
 * layout direction or shape changes. reset clears that cache and asks for a redraw, and
 * applySemantics reports the shape. The color fill is drawn first, then the brush, then the node's
 * content on top.
 */
package unnamed

/**
 * Fills the node with a color and an optional brush, following the outline of
 * its shape when the shape is not a plain rectangle.
 */
class PainterModifierNode : ModifierNodeBase(), DrawingNode, ReadObserverNode, SemanticsProvidingNode {

    /**
     * A value equal to ColorValue.UNSPECIFIED means no color fill is drawn.
     */
    @JvmField
    var color: Long = 0L

    @JvmField
    var painter: PaintBrush? = null

    /**
     * Applied only to the brush; in the outline branches the color fill is drawn at alpha 1.
     */
    @JvmField
    var alpha: Float = 0.0f

    @JvmField
    var shape: OutlineShape? = null

    /**
     * size, layoutDirection and cachedShape together form the cache key for outline; draw compares
     * all three before reusing it.
     */
    @JvmField
    var size: Long = 0L

    @JvmField
    var layoutDirection: LayoutDirectionKind? = null

    @JvmField
    var outline: ShapeOutline? = null

    @JvmField
    var cachedShape: OutlineShape? = null

    /**
     * Holds the outline produced while reads are observed in draw; draw takes it and clears it at
     * once.
     */
    @JvmField
    var pendingOutline: ShapeOutline? = null

    override fun isOpaque(): Boolean = false

    override fun onMeasureResultChanged() {}

    /** Drops the cached outline so that the next draw computes it again. */
    override fun reset() {
        // Packed "unspecified" size.
        size = 9205357640488583168L
        layoutDirection = null
        outline = null
        cachedShape = null
        ComposeSupport.invalidateDraw(this)
    }

    override fun draw(scope: NodeDrawScope) {
        val canvas = scope.canvasScope
        // Identity check: only the exact RECTANGLE instance takes this branch, and every other
        // shape goes through an outline.
        if (shape === UiShapes.RECTANGLE) {
            if (!ColorValue.colorEquals(color, ColorValue.UNSPECIFIED)) {
                DrawScopeDefaults.drawColorRect(scope, color, 0L, 0.0f, 126)
            }
            val brush = painter
            if (brush != null) {
                DrawScopeDefaults.drawBrushRect(scope, brush, 0L, 0L, alpha, null, 118)
            }
        } else {
            val style = DrawStyle.FILL
            val current: ShapeOutline?
            if (SizeValue.sizeEquals(canvas.drawContext.currentSize(), size) &&
                scope.layoutDirection == layoutDirection && cachedShape == shape
            ) {
                // Cache hit: outline is expected to be non-null because an earlier draw stored it
                // under the same key.
                current = outline!!
            } else {
                // Cache miss: the block runs with its state reads observed, and draw relies on it
                // leaving the new outline in pendingOutline; the !! below throws if it did not.
                ObserverSupport.observeReads(this, ActionBlock(6, this, scope))
                current = pendingOutline
                pendingOutline = null
            }
            outline = current
            // The key is refreshed on every draw, whether the cache hit or missed.
            size = canvas.drawContext.currentSize()
            layoutDirection = scope.layoutDirection
            cachedShape = shape
            current!!
            // Offsets and sizes are two floats packed into one long, x in the high bits.
            if (!ColorValue.colorEquals(color, ColorValue.UNSPECIFIED)) {
                val fill = color
                if (current is RectOutline) {
                    val rect = current.rect
                    val left = rect.left
                    val top = rect.top
                    val leftBits = left.toRawBits().toLong()
                    scope.drawColorRect(
                        fill,
                        (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32),
                        ComposeHelpers.rectSize(rect),
                        1.0f,
                        style,
                        3
                    )
                } else if (current is RoundedOutline) {
                    val path = current.path
                    if (path != null) {
                        scope.drawColorPath(path, fill, 1.0f, style)
                    } else {
                        val roundRect = current.roundRect
                        val top = roundRect.top
                        val left = roundRect.left
                        // Only the high 32 bits of the top-left radius are used, and that one
                        // value fills both halves of the packed radius below.
                        val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        val width = roundRect.right - left
                        val height = roundRect.bottom - top
                        // Width and height are packed the same way; a rect from left 10 to right
                        // 30 gives width 20.
                        val rectSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                        val radiusBits = radius.toRawBits().toLong()
                        scope.drawColorRoundRect(
                            fill,
                            topLeft,
                            rectSize,
                            (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32),
                            style
                        )
                    }
                } else {
                    // An outline of any other kind ends the draw here, and the content is not
                    // drawn.
                    if (current !is PathOutline) {
                        Errors.noWhenBranchMatched()
                        return
                    }
                    scope.drawColorPath(current.path, fill, 1.0f, style)
                }
            }
            val brush = painter
            if (brush != null) {
                val brushAlpha = alpha
                if (current is RectOutline) {
                    val rect = current.rect
                    val left = rect.left
                    val top = rect.top
                    scope.drawBrushRect(
                        brush,
                        (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                        ComposeHelpers.rectSize(rect),
                        brushAlpha,
                        style
                    )
                } else {
                    if (current is RoundedOutline) {
                        val path = current.path
                        if (path == null) {
                            val roundRect = current.roundRect
                            val top = roundRect.top
                            val left = roundRect.left
                            val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            val rectSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            val radiusBits = radius.toRawBits().toLong()
                            scope.drawBrushRoundRect(
                                brush,
                                topLeft,
                                rectSize,
                                (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32),
                                brushAlpha,
                                style
                            )
                        } else {
                            scope.drawBrushPath(path, brush, brushAlpha, style, 3)
                        }
                    } else {
                        if (current !is PathOutline) {
                            Errors.noWhenBranchMatched()
                            return
                        }
                        val path = current.path
                        scope.drawBrushPath(path, brush, brushAlpha, style, 3)
                    }
                }
            }
        }
        // Content is drawn last, so it shows over the fill and the brush.
        scope.drawContent()
    }

    override fun shouldClearDescendantSemantics(): Boolean = false

    override fun applySemantics(receiver: SemanticsReceiver) {
        // The current shape is reported in semantics; this node neither clears nor merges
        // descendant semantics.
        SemanticsSetters.setShape(receiver, shape)
    }

    override fun shouldMergeDescendantSemantics(): Boolean = false
}
