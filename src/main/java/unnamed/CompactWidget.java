/*
 * Draws a small 540 by 300 tile: a minimal icon tinted in the text colour, a bold temperature
 * beside it, and the place below. The whole tile is one "b1" click area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Minix" in the catalogue: a small block of the current icon and temperature over the place.
 */
public final class CompactWidget extends WidgetBase implements Drawable2 {

    public CompactWidget() {
        super(540, 300);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        TextPaint temperaturePaint = createTextPaint(textColor, 110, -1);
        temperaturePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        TextPaint placePaint = createTextPaint(textColor, 40, -1);
        placePaint.setTypeface(loadFont(context, "metropolis_regular.otf"));

        // The icon is the 130-pixel square from 40 to 170; the temperature begins 30 pixels past
        // it, at x 200.
        drawIconRect(context, current.getIconRes(IconPack.MINIMAL), textColor, 40.0f, 40.0f, 170.0f, 170.0f);
        drawAlignedText(current.formatTemperature(false), 7, false, 200.0f, 105.0f, temperaturePaint);
        // The place sits at y 210, just below the icon's bottom edge at 170, with 18 as its limit.
        drawAlignedText(truncateText(weather.location, 18, "…"), 2, false, 40.0f, 210.0f, placePaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
