/*
 * Draws a 500×500 widget from the default weather, with the Climacons icon, the temperature and
 * the place stacked on the horizontal centre and coloured by the theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Widget59" in the catalogue: the current icon over the temperature and the place, centred.
 */
public final class ModelE extends WidgetBase implements Drawable2 {

    public ModelE() {
        super(500, 500);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        TextPaint temperaturePaint = createTextPaint(textColor, 100, -1);
        temperaturePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        TextPaint textPaint = createTextPaint(textColor, 40, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));

        // Centre ±90 gives a 180×180 icon box; if the centre is 250 on this 500-wide canvas, the
        // box spans x=160 to 340.
        drawIconRect(context, current.getIconRes(IconPack.CLIMACONS), textColor, getCenterX() - 90.0f, 40.0f, getCenterX() + 90.0f, 220.0f);
        drawAlignedText(current.formatTemperature(false), 8, false, getCenterX(), 260.0f, temperaturePaint);
        // The condition is not drawn on this face. Only the place appears, capped at 20 with an
        // ellipsis, at y=400 below the temperature.
        drawAlignedText(truncateText(weather.location, 20, "…"), 8, false, getCenterX(), 400.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
