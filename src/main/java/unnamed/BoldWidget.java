/*
 * Draws on a 1080 by 420 canvas: a material icon at the top left, a 200-pixel bold temperature
 * beside it, and two medium-weight lines for the condition and the place underneath. The whole
 * canvas is one click area, "b1".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Material Weather" in the catalogue: a large bold temperature beside the material icon, with
 * the condition and the place under it.
 */
public final class BoldWidget extends WidgetBase implements Drawable2 {

    public BoldWidget() {
        super(1080, 420);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        TextPaint temperaturePaint = createTextPaint(textColor, 200, -1);
        temperaturePaint.setTypeface(loadFont(context, "roboto_bold.ttf"));
        TextPaint textPaint = createTextPaint(textColor, 50, -1);
        textPaint.setTypeface(loadFont(context, "roboto_medium.ttf"));

        // The icon fills the 200-pixel square from 40,40 to 240,240; the temperature starts 40
        // pixels to its right, at x 280.
        drawIconRect(context, current.getIconRes(IconPack.MATERIAL), 0, 40.0f, 40.0f, 240.0f, 240.0f);
        drawAlignedText(current.formatTemperature(false), 7, false, 280.0f, 140.0f, temperaturePaint);
        // The condition and the place share one paint and a limit of 30, and sit 70 pixels apart
        // at y 290 and 360.
        drawAlignedText(truncateText(current.description, 30, "…"), 2, false, 40.0f, 290.0f, textPaint);
        drawAlignedText(truncateText(weather.location, 30, "…"), 2, false, 40.0f, 360.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
