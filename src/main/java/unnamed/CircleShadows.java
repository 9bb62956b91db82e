/*
 * A static helper with a private constructor.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a circle once per shadow layer, so the layers' shadows stack under it.
 */
public final class CircleShadows {
    private CircleShadows() {
    }

    public static void drawShadowedCircle(Canvas canvas, float cx, float cy, float radius, ShadowStyle[] layers, Paint fill) {
        for (ShadowStyle layer : layers) {
            // The fill paint is copied for each layer, so the caller's paint gets no shadow and
            // each layer carries only its own shadow.
            Paint paint = new Paint(fill);
            paint.setShadowLayer(layer.radius, 0.0f, layer.offsetY, layer.color);
            // Each pass redraws the same circle; an empty layers array draws nothing at all.
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
