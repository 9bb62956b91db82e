/*
 * Draws a fixed-size date widget: the day number in the top-right corner, the hour and minute
 * spelled out, a divider bar, a "today is" line and a battery line. Each of these is right-aligned
 * and stacked below the previous one by its measured height. prepare picks a theme color map,
 * builds paints and fonts, formats the texts from the default weather's date formatter and draws.
 * The day-number bounds it records become the widget's only click area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DateWidgetRenderer extends WidgetBase implements Drawable2 {
    /**
     * Reused for every measurement; each getTextBounds call overwrites it, so its values must be
     * read before the next call, as dayRect's are.
     */
    public final Rect textBounds = new Rect();
    public final int headerTop = 360;
    /**
     * Field initializers run after super(720, 700), so width is read once the base constructor has
     * run.
     */
    public final int rightEdge = width - 50;
    /**
     * A bar 150 wide, from width - 200 to width - 50, drawn in the fixed band 360 to 380, above
     * the hour text, which starts at 450.
     */
    public final RectF dividerRect = new RectF(width - 200, 360.0F, rightEdge, 380.0F);
    public final Rect dayRect = new Rect();

    public DateWidgetRenderer() {
        super(720, 700);
    }

    @Override
    public final void prepare(Context context) {
        Map colors;
        if (isDarkTheme(context)) {
            Integer dayColor = Color.parseColor("");
            Pair dayPair = new Pair<>("dayNumberColor", dayColor);
            Integer mainColor = Color.parseColor("");
            colors = MapsKt.mapOf(dayPair, new Pair<>("mainColor", mainColor));
        } else {
            Integer dayColor = Color.parseColor("");
            Pair dayPair = new Pair<>("dayNumberColor", dayColor);
            Integer mainColor = Color.parseColor("");
            colors = MapsKt.mapOf(dayPair, new Pair<>("mainColor", mainColor));
        }
        // Colors are looked up by key in the theme map and unboxed; a missing key would fail here.
        Object dayColorValue = colors.get("dayNumberColor");
        Paint dayPaint = WidgetBase.createTextPaint(((Number) dayColorValue).intValue(), 400, -1);
        Object mainColorValue = colors.get("mainColor");
        int mainColor = ((Number) mainColorValue).intValue();
        Paint largePaint = WidgetBase.createTextPaint(mainColor, 45, -1);
        Paint smallPaint = WidgetBase.createTextPaint(mainColor, 35, -1);
        Paint dividerPaint = WidgetBase.createFillPaint(mainColor, -1);
        String todayIs = context.getString(widget.dd.com.overdrop.free.R.string.today_is);
        String todayPrefix = todayIs.toUpperCase(Locale.getDefault()).concat(" ");
        String battery = context.getString(widget.dd.com.overdrop.free.R.string.battery);
        String batteryPrefix = battery.toUpperCase(Locale.getDefault()).concat(": ");
        dayPaint.setTypeface(WidgetBase.loadFont(context, "peace_sans.otf"));
        largePaint.setTypeface(WidgetBase.loadFont(context, "roboto-black.ttf"));
        smallPaint.setTypeface(WidgetBase.loadFont(context, "roboto_medium.ttf"));
        String hourWords = WidgetBase.getMinuteText(Integer.parseInt(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 28)));
        // Hyphens are removed without inserting a space, so "a-b" becomes "AB".
        String hourText = hourWords.replace("-", "").toUpperCase(Locale.getDefault());
        String minuteWords = WidgetBase.getMinuteLabel(Integer.parseInt(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "mm", 6)));
        String minuteText = minuteWords.replace("-", "").toUpperCase(Locale.getDefault());
        String dayName = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE dd", 6).toUpperCase(Locale.getDefault());
        String todayText = todayPrefix.concat(dayName);
        String batteryText = batteryPrefix.concat(WidgetBase.getBatteryText(context));
        String dayNumber = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "dd", 6);
        int length = dayNumber.length();
        Rect rect = textBounds;
        dayPaint.getTextBounds(dayNumber, 0, length, rect);
        // Right-aligns the day number 5 from the edge with its baseline at its own height, so the
        // glyphs start near the top.
        drawText(dayNumber, this.width - rect.width() - 5, rect.height(), dayPaint);
        int left = this.width - rect.width() - 5;
        int right = this.width;
        int height = rect.height();
        dayRect.set(left, 0, right, height);
        largePaint.getTextBounds(hourText, 0, hourText.length(), rect);
        // The hour baseline is 450 plus the text height; e.g. a 33-high hour text sits on baseline
        // 483, and the minute line then adds 10 plus its own height.
        int hourTop = headerTop + 90;
        int hourY = rect.height() + hourTop;
        int width = rect.width();
        int edge = rightEdge;
        drawText(hourText, edge - width, hourY, largePaint);
        largePaint.getTextBounds(minuteText, 0, minuteText.length(), rect);
        int minuteY = rect.height() + 10 + hourY;
        drawText(minuteText, edge - rect.width(), minuteY, largePaint);
        drawRect(dividerRect, dividerPaint);
        smallPaint.getTextBounds(todayText, 0, todayText.length(), rect);
        // A 60 gap separates the today line from the minute text; the battery line follows 10
        // below it.
        int todayY = rect.height() + 60 + minuteY;
        drawText(todayText, edge - rect.width(), todayY, smallPaint);
        smallPaint.getTextBounds(batteryText, 0, batteryText.length(), rect);
        int batteryY = rect.height() + 10 + todayY;
        drawText(batteryText, edge - rect.width(), batteryY, smallPaint);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The click area is the day-number rectangle from the last prepare call; before any
        // prepare it is the empty Rect.
        return new ClickArea[]{new ClickArea(dayRect, "", null)};
    }
}
