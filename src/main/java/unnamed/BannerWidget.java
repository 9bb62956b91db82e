/*
 * Draws a two-line banner on a 1080 by 300 canvas. prepare reads the default weather and builds
 * two paints, a 90-pixel bold one for the time and date and a 55-pixel regular one at 70% alpha
 * for the weather line. It then draws both lines anchored at the centre x, one above and one below
 * the centre y. getClickAreas splits the canvas into a top half keyed "c1" and a bottom half keyed
 * "b1".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Double Line" in the catalogue: two lines, the time and date over the temperature, condition
 * and place.
 */
public final class BannerWidget extends WidgetBase implements Drawable2 {

    public BannerWidget() {
        super(1080, 300);
    }

    @Override
    public void prepare(Context context) {
        // Dark theme gets white text; any other theme gets a near-black grey.
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        TextPaint firstPaint = createTextPaint(textColor, 90, -1);
        firstPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        // The second line uses the same colour at 0.7 alpha, so it reads as secondary to the
        // first.
        TextPaint secondPaint = createTextPaint(withAlpha(0.7f, textColor), 55, -1);
        secondPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));

        String time = TimeFormatter.formatTime(weather.dateFormatter, false, false, null, 31);
        String date = TimeFormatter.formatByRegion(weather.dateFormatter, "EEE dd MMM", "EEE MMM dd");
        // The first line sits 20 pixels above the centre and the second 20 below, so the pair
        // straddles the middle.
        drawAlignedText(TextJoiner.concat(time, " | ", date), 9, false, getCenterX(), getCenterY() - 20.0f, firstPaint);
        // The description and the place are each cut with a limit of 18 and an ellipsis, so long
        // names cannot widen the line indefinitely.
        String weatherLine = TextJoiner.concat(current.formatTemperature(false), ", ", truncateText(current.description, 18, "…"));
        drawAlignedText(TextJoiner.concat(weatherLine, " · ", truncateText(weather.location, 18, "…")), 8, false, getCenterX(), getCenterY() + 20.0f, secondPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        // With height 300 the split falls at y 150, matching the two text lines.
        return new ClickArea[]{new ClickArea(0, 0, width, height / 2, "c1", null),
                new ClickArea(0, height / 2, width, height, "b1", null)};
    }
}
