/*
 * Draws a 1080 by 400 widget in two parts. On the left is a 160-pixel time over the long date. A
 * thin vertical divider follows. On the right, a Climacons icon, the temperature with its unit,
 * and the condition are anchored at the right margin. getClickAreas maps the left half to "c1" and
 * the right half to "b1".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * "Zyde" in the catalogue: the time and date on the left and, past a divider, the current
 * weather on the right.
 */
public final class ClassicWidget extends WidgetBase implements Drawable2 {

    public ClassicWidget() {
        super(1080, 400);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        TextPaint timePaint = createTextPaint(textColor, 160, -1);
        timePaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
        TextPaint textPaint = createTextPaint(textColor, 45, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
        Paint dividerPaint = createFillPaint(textColor, -1);

        // The time and the date share x 40, placed 50 above and 90 below the centre y.
        drawAlignedText(TimeFormatter.formatTime(weather.dateFormatter, false, false, null, 31), 7, false, 40.0f, getCenterY() - 50.0f, timePaint);
        drawAlignedText(TimeFormatter.formatByRegion(weather.dateFormatter, "EEEE, dd MMMM", "EEEE, MMMM dd"), 7, false, 40.0f, getCenterY() + 90.0f, textPaint);
        // The divider is 4 pixels wide, 60 to 64 pixels past getCenterX, and runs from y 60 to 60
        // pixels above the bottom.
        drawRect(getCenterX() + 60.0f, 60.0f, getCenterX() + 64.0f, height - 60.0f, dividerPaint);
        // A right margin of 40 gives x 1040 on this canvas; the icon is the 130-pixel square
        // ending there, from y 50 to 180.
        float right = width - 40.0f;
        drawIconRect(context, current.getIconRes(IconPack.CLIMACONS), textColor, right - 130.0f, 50.0f, right, 180.0f);
        // The temperature and the condition share textPaint and the same x, stacked at y 260 and
        // 330.
        drawAlignedText(current.formatTemperature(true), 3, false, right, 260.0f, textPaint);
        drawAlignedText(truncateText(current.description, 16, "…"), 3, false, right, 330.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        // With width 1080 the split falls at x 540.
        return new ClickArea[]{new ClickArea(0, 0, width / 2, height, "c1", null),
                new ClickArea(width / 2, 0, width, height, "b1", null)};
    }
}
