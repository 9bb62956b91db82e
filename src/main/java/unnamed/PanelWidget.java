/*
 * Draws a 1080×500 widget from the default weather: a large thin-weight time, a centred hairline,
 * then one spaced line of date and temperature. Taps are split at the hairline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Delicate" in the catalogue: the time in a thin face, a hairline, then the date and the
 * temperature in small light text.
 */
public final class PanelWidget extends WidgetBase implements Drawable2 {

    public PanelWidget() {
        super(1080, 500);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        TextPaint timePaint = createTextPaint(textColor, 220, -1);
        timePaint.setTypeface(loadFont(context, "metropolis_thin.otf"));
        TextPaint textPaint = createTextPaint(textColor, 45, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_thin.otf"));
        // 0.2 em of extra letter spacing widens the small line.
        textPaint.setLetterSpacing(0.2f);

        drawAlignedText(TimeFormatter.formatTime(weather.dateFormatter, false, false, null, 31), 9, false, getCenterX(), 260.0f, timePaint);
        // A 400×2 bar, centred horizontally at y=300, between the time at y=260 and the date line
        // at y=340.
        drawRect(getCenterX() - 200.0f, 300.0f, getCenterX() + 200.0f, 302.0f, createFillPaint(textColor, -1));
        // The two patterns differ only in order, weekday-day-month or weekday-month-day, and
        // formatByRegion picks one of them.
        String date = TimeFormatter.formatByRegion(weather.dateFormatter, "EEEE dd MMMM", "EEEE MMMM dd");
        drawAlignedText(TextJoiner.concat(date, "  ·  ", weather.current.formatTemperature(false)), 8, false, getCenterX(), 340.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        // Taps on the upper 300 px, where the time is, fire c1; taps from y=300 down fire b1.
        return new ClickArea[]{new ClickArea(0, 0, width, 300, "c1", null),
                new ClickArea(0, 300, width, height, "b1", null)};
    }
}
