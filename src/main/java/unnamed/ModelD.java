/*
 * Draws a landscape 800×300 widget from the default weather: the Climacons icon on the left, with
 * temperature, condition and place in a column to its right, coloured by the theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Widget60" in the catalogue: the current icon, with the temperature, condition and place
 * beside it.
 */
public final class ModelD extends WidgetBase implements Drawable2 {

    public ModelD() {
        super(800, 300);
    }

    @Override
    public void prepare(Context context) {
        // White on a dark theme and #212121 otherwise; the icon is tinted with the same colour.
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        TextPaint temperaturePaint = createTextPaint(textColor, 100, -1);
        temperaturePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        TextPaint textPaint = createTextPaint(textColor, 40, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));

        // The icon box is 200×200, from (40,50) to (240,250); the text starts 40 px past it, at
        // x=280.
        drawIconRect(context, current.getIconRes(IconPack.CLIMACONS), textColor, 40.0f, 50.0f, 240.0f, 250.0f);
        drawAlignedText(current.formatTemperature(false), 1, false, 280.0f, 140.0f, temperaturePaint);
        // truncateText caps the condition and the place at 20 with an ellipsis, which keeps them
        // in the space to the right of the icon.
        drawAlignedText(truncateText(current.description, 20, "…"), 2, false, 280.0f, 170.0f, textPaint);
        drawAlignedText(truncateText(weather.location, 20, "…"), 2, false, 280.0f, 225.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
