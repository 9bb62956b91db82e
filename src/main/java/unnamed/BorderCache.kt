package unnamed

import androidx.compose.ui.graphics.Canvas as GraphicsCanvas
import androidx.compose.ui.graphics.ImageBitmap as BitmapImage
import androidx.compose.ui.graphics.Path as GraphicsPath
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope as CanvasScope

/**
 * Holds the objects used to draw a border.
 */
private data class BorderCache(
    var imageBitmap: BitmapImage? = null,
    var canvas: GraphicsCanvas? = null,
    var canvasDrawScope: CanvasScope? = null,
    var borderPath: GraphicsPath? = null
)
