/*
 * Draws a 1080×200 widget: a gradient pill the size of the canvas, with the Material icon on the
 * left and one line of temperature and condition beside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

/**
 * "Gradient Search" in the catalogue: a gradient pill shaped like a search bar, holding the
 * current icon, the temperature and the condition.
 */
public final class ModernWidget extends WidgetBase implements Drawable2 {

    public ModernWidget() {
        super(1080, 200);
    }

    @Override
    public void prepare(Context context) {
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        // Only the white's alpha matters here, because the shader set next paints the gradient
        // over the whole fill.
        Paint pillPaint = createFillPaint(Color.WHITE, -1);
        // Runs left to right across the full width; CLAMP holds the end colours past either edge.
        pillPaint.setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f, Color.parseColor("#7F7FD5"), Color.parseColor("#86A8E7"), Shader.TileMode.CLAMP));
        TextPaint textPaint = createTextPaint(Color.WHITE, 55, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));

        // A radius of half the height, 100 px, turns both ends into semicircles.
        float radius = height / 2.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, pillPaint);
        drawIconRect(context, current.getIconRes(IconPack.MATERIAL), Color.WHITE, 50.0f, 45.0f, 160.0f, 155.0f);
        // Reads as the temperature, a comma, then the condition capped at 24 with an ellipsis. It
        // starts at x=200, 40 px past the icon box, at the vertical centre.
        drawAlignedText(TextJoiner.concat(current.formatTemperature(false), ", ", truncateText(current.description, 24, "…")), 7, false, 200.0f, getCenterY(), textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
