/*
 * Draws a 500×500 battery ring: a faint full circle as the track, a coloured arc over it sized to
 * the battery level, and the level text in the centre.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * "Battery Pop" in the catalogue: the battery level as a flat ring filled to the level, with the
 * percentage inside.
 */
public final class FlatWidget extends WidgetBase {

    public FlatWidget() {
        super(500, 500);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        int level = getBatteryLevel(context);
        // A 40 px inset keeps the 40 px stroke, which is centred on the rectangle's edge, inside
        // the canvas.
        RectF ring = new RectF(40.0f, 40.0f, width - 40.0f, height - 40.0f);
        drawArc(ring, 0.0f, 360.0f, false, createStrokePaint(40.0f, withAlpha(0.25f, textColor)));
        // The arc starts at −90°, the top, and sweeps clockwise 3.6° per percent: 75% gives 270°.
        drawArc(ring, -90.0f, 360.0f * level / 100.0f, false, createStrokePaint(40.0f, Color.parseColor("#FF5C8D")));
        TextPaint levelPaint = createTextPaint(textColor, 120, -1);
        levelPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        drawAlignedText(getBatteryText(context), 5, false, getCenterX(), getCenterY(), levelPaint);
    }
}
