/*
 * Lays out a centred clock face on a 1080 by 720 base widget and records hit rectangles for its
 * text. prepare runs top to bottom and keeps a running vertical cursor in yOffset: it draws a line
 * of text, measures that line into one of the bounds rects, then moves the cursor down before
 * drawing the next line. The stack is weekday, a script line, the time between dashes, the spaced
 * month, and a spaced weather summary. The final cursor becomes the widget height, and
 * getClickAreas uses that height along with the day and month rectangles, so prepare must run
 * before getClickAreas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.Locale;

public final class ClockFaceRenderer extends WidgetBase implements Drawable2 {
    /**
     * Running top coordinate for the next line, rebuilt from zero on every prepare call.
     */
    public int yOffset;
    public final Rect weekdayBounds = new Rect();
    public final Rect dateBounds = new Rect();
    public final Rect dayLabelBounds = new Rect();
    public final Rect monthBounds = new Rect();
    public final Rect monthTouchArea = new Rect();
    public final Rect dayTouchArea = new Rect();
    /**
     * Fixed 75-pixel gap that is added after the weekday line only.
     */
    public final int verticalGap;

    public ClockFaceRenderer() {
        super(1080, 720);
        new Rect();
        verticalGap = 75;
    }

    @Override
    public final void prepare(Context context) {
        // The weekday and script lines use the theme-dependent base colour, while the time and
        // month lines use plain white on dark themes and black on light ones.
        boolean isDark = isDarkTheme(context);
        int colorBase = Color.parseColor(isDark ? "" : "");
        int colorOutline = isDark ? Color.WHITE : Color.BLACK;
        TextPaint weekdayPaint = createTextPaint(colorBase, 170, Color.WHITE);
        TextPaint datePaint = createTextPaint(colorBase, 200, Color.WHITE);
        TextPaint dayPaint = createTextPaint(colorOutline, 120, Color.WHITE);
        TextPaint monthPaint = createTextPaint(colorOutline, 40, Color.WHITE);
        weekdayPaint.setTypeface(loadFont(context, ""));
        datePaint.setTypeface(loadFont(context, "oraqle_swash.otf"));
        dayPaint.setTypeface(loadFont(context, "oraqle_script.otf"));
        monthPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions conditions = weather.current;
        TimeSettings time = weather.dateFormatter;
        // The weather description is cut to 15 characters before the temperature is appended,
        // which keeps the bottom summary line short.
        String fullText = TextJoiner.concat(WidgetBase.truncateText(conditions.description, 15, ""), ", ", conditions.formatTemperature(false));
        this.yOffset = 0;
        String weekday = TimeFormatter.formatPattern(time, "EEEE", 6);
        drawAlignedText(weekday, 8, false, getCenterX(), this.yOffset, weekdayPaint);
        Rect weekdayRect = this.weekdayBounds;
        WidgetBase.measureTextBounds(weekdayRect, weekdayPaint, weekday);
        // The cursor moves down by the measured weekday height plus the fixed gap, so a taller
        // font pushes every later line down.
        this.yOffset += weekdayRect.height() + this.verticalGap;
        int callIndex = 8;
        String quoteText = "";
        // This line is drawn 20 pixels above the cursor so it overlaps the weekday gap.
        drawAlignedText(quoteText, callIndex, false, getCenterX(), this.yOffset - 20, datePaint);
        Rect dateRect = this.dateBounds;
        WidgetBase.measureTextBounds(dateRect, datePaint, quoteText);
        this.yOffset = FontLoader.baselineBelow(dateRect, 15, this.yOffset);
        String separator = "- ";
        String terminator = " -";
        String timePart = TimeFormatter.formatTime(time, false, false, null, 31);
        String dayText = TextJoiner.concat(separator, timePart, terminator);
        drawAlignedText(dayText, callIndex, false, getCenterX(), this.yOffset, dayPaint);
        Rect dayRect = this.dayLabelBounds;
        WidgetBase.measureTextBounds(dayRect, dayPaint, dayText);
        // The touch rectangle is centred on the widget's centre X and starts at the cursor, so it
        // matches the centred text that was drawn at that position.
        int dayLeft = (int) getCenterX() - dayRect.width() / 2;
        int dayTop = this.yOffset;
        int dayRight = FontLoader.halfWidthOffset(dayRect, 2, (int) getCenterX());
        int dayBottom = dayTop + dayRect.height();
        // dayTouchArea is filled in here, and getClickAreas later returns this same rect object.
        this.dayTouchArea.set(dayLeft, dayTop, dayRight, dayBottom);
        this.yOffset = FontLoader.baselineBelow(dayRect, 45, this.yOffset);
        String monthText = TimeFormatter.formatDate(time, null, "MMMM", " ", 53);
        // The month is upper-cased with the default locale and then letter-spaced. For example,
        // "MAY" becomes "M A Y".
        String spacedMonth = addSpaces(monthText.toUpperCase(Locale.getDefault()));
        drawAlignedText(spacedMonth, callIndex, false, getCenterX(), this.yOffset, monthPaint);
        Rect monthRect = this.monthBounds;
        WidgetBase.measureTextBounds(monthRect, monthPaint, spacedMonth);
        int monthLeft = (int) getCenterX() - monthRect.width() / 2;
        // The month hit area starts 15 pixels above the cursor, which gives the small month text a
        // larger tap target.
        int monthTop = this.yOffset - 15;
        int monthRight = FontLoader.halfWidthOffset(monthRect, 2, (int) getCenterX());
        int monthBottom = FontLoader.baselineBelow(monthRect, this.yOffset, 15);
        this.monthTouchArea.set(monthLeft, monthTop, monthRight, monthBottom);
        this.yOffset = FontLoader.baselineBelow(monthRect, 25, this.yOffset);
        String summary = fullText.toUpperCase(Locale.getDefault());
        String spacedSummary = addSpaces(summary);
        drawAlignedText(spacedSummary, callIndex, false, getCenterX(), this.yOffset, monthPaint);
        // monthBounds is measured again with the summary text, so after prepare it holds the
        // summary's size rather than the month's. The month touch area was already copied out
        // above.
        WidgetBase.measureTextBounds(monthRect, monthPaint, spacedSummary);
        this.yOffset = FontLoader.baselineBelow(monthRect, 20, this.yOffset);
        // The widget height is the final cursor value, so it grows or shrinks with the fonts and
        // the text content.
        this.height = this.yOffset;
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // Three tap targets: the whole widget from the origin to the computed height, then the
        // time line, then the month line.
        return new ClickArea[]{new ClickArea(new Rect(0, 0, this.width, this.height), "", null), new ClickArea(this.dayTouchArea, "", null), new ClickArea(this.monthTouchArea, "", null)};
    }

    /**
     * Puts one space between each pair of characters. The output is always 2n-1 long for an input
     * of length n, so no space trails the last character. For example, "AB" gives "A B". An empty
     * input gives a size of -1, so the array allocation throws NegativeArraySizeException.
     */
    public static String addSpaces(String input) {
        char[] chars = input.toCharArray();
        char[] spaced = new char[chars.length * 2 - 1];
        int index = 0;

        for (int count = chars.length; index < count; ++index) {
            spaced[index * 2] = chars[index];
            int spaceIndex = index * 2 + 1;
            // The last character's following slot would be one past the end, so that space is
            // skipped.
            if (spaceIndex < spaced.length) {
                spaced[spaceIndex] = ' ';
            }
        }

        return new String(spaced);
    }
}
