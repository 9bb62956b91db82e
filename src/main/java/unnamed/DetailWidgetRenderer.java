/*
 * Draws a 630×300 details card: a rounded background in a theme-dependent colour, then four rows
 * pairing a dimmed label with its value from the default weather's current conditions. The whole
 * card is one click area with id "b1".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

import widget.dd.com.overdrop.free.R;

/**
 * "Widget65" in the catalogue: the current weather's details, one labelled row each: rain,
 * wind, humidity and pressure.
 */
public final class DetailWidgetRenderer extends WidgetBase implements Drawable2 {

    public DetailWidgetRenderer() {
        super(630, 300);
    }

    @Override
    public void prepare(Context context) {
        boolean dark = isDarkTheme(context);
        int cardColor = dark ? Color.parseColor("#1A1B26") : Color.WHITE;
        int textColor = dark ? Color.WHITE : Color.parseColor("#212121");
        drawRoundRect(0.0f, 0.0f, width, height, 52.0f, 52.0f, createFillPaint(cardColor, -1));
        TextPaint labelPaint = createTextPaint(withAlpha(0.6f, textColor), 30, -1);
        labelPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
        TextPaint valuePaint = createTextPaint(textColor, 30, -1);
        valuePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));

        CurrentConditions current = getDefaultWeather(context).current;
        // Labels and values are parallel arrays, so index i of one must match index i of the
        // other.
        int[] labels = {R.string.rain, R.string.wind, R.string.humidity, R.string.pressure};
        String[] values = {current.rainChance, current.windSpeed, current.humidity, current.pressure};
        // 30 px of padding top and bottom, the rest split evenly: (300 − 60) / 4 = 60 px per row.
        float rowHeight = (height - 60.0f) / labels.length;
        for (int i = 0; i < labels.length; i++) {
            // Each row's text is centred in its slot: row 0 at 30 + 30 = 60, row 3 at 30 + 180 +
            // 30 = 240.
            float y = 30.0f + rowHeight * i + rowHeight / 2.0f;
            drawAlignedText(context.getString(labels[i]), 7, false, 40.0f, y, labelPaint);
            // Values are placed at width − 40, mirroring the labels' 40 px left inset.
            drawAlignedText(values[i], 6, false, width - 40.0f, y, valuePaint);
        }
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
