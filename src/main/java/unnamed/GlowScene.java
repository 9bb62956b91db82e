/*
 * Draws a 1080×400 card: a glowing disc holding the condition icon at the left, and to its right
 * the temperature, the condition and the place from the default weather. The whole card is one
 * click area "b1".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * "Widget74" in the catalogue: the current condition's icon on a glowing disc, with the
 * temperature, the condition and the place beside it.
 */
public final class GlowScene extends WidgetBase implements Drawable2 {

    public GlowScene() {
        super(1080, 400);
    }

    @Override
    public void prepare(Context context) {
        boolean dark = isDarkTheme(context);
        int textColor = dark ? Color.WHITE : Color.parseColor("#212121");
        int glowColor = Color.parseColor("#FFB74D");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;

        // The disc's shadow, in its own colour, is the glow.
        Paint discPaint = createFillPaint(glowColor, -1);
        discPaint.setShadowLayer(60.0f, 0.0f, 0.0f, glowColor);
        float radius = 130.0f;
        // The disc's centre sits one radius past an 80 px margin: cx = 210, so the disc spans x 80
        // to 340.
        float cx = 80.0f + radius;
        drawCircle(cx, getCenterY(), radius, discPaint);
        // The icon is a 160 px square centred on the disc, inside its 260 px diameter.
        drawIconRect(context, current.getIconRes(IconPack.CLIMACONS), Color.WHITE, cx - 80.0f, getCenterY() - 80.0f, cx + 80.0f, getCenterY() + 80.0f);

        TextPaint temperaturePaint = createTextPaint(textColor, 150, -1);
        temperaturePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        TextPaint textPaint = createTextPaint(withAlpha(0.7f, textColor), 50, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
        // Text starts 80 px past the disc's right edge: 210 + 130 + 80 = 420.
        float textX = cx + radius + 80.0f;
        drawAlignedText(current.formatTemperature(false), 1, false, textX, getCenterY(), temperaturePaint);
        // The condition and place lines sit 30 and 100 px below centre, under the temperature.
        drawAlignedText(truncateText(current.description, 22, "…"), 2, false, textX, getCenterY() + 30.0f, textPaint);
        drawAlignedText(truncateText(weather.location, 22, "…"), 2, false, textX, getCenterY() + 100.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
