package unnamed

/**
 * Holds the objects used to draw a border.
 */
private data class BorderCache(
    var imageBitmap: BitmapImage? = null,
    var canvas: GraphicsCanvas? = null,
    var canvasDrawScope: CanvasScope? = null,
    var borderPath: GraphicsPath? = null
)
