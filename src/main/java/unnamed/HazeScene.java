/*
 * Renders a widget image from top to bottom: time, date, an icon strip, three weather detail
 * lines, then a battery icon beside a bar whose fill tracks the charge. prepare keeps a running
 * vertical position in cursorY and measures each text into scratchBounds to advance it. It also
 * records the regions of the time, date, details and battery row in bounds fields. getClickAreas
 * reads those fields, so it reflects the latest prepare call and gives zero-size rectangles before
 * the first one. Text, outline and icon colour follow the theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class HazeScene extends WidgetBase implements Drawable2 {
    /**
     * Fill colour of the battery bar when the charge is above 15.
     */
    public static final int ACCENT_COLOR;
    /**
     * Fill colour when the charge is 15 or less.
     */
    public static final int ALERT_COLOR;
    /**
     * Running top edge for the next element; reset to 0 at the start of each prepare.
     */
    public int cursorY;

    /**
     * Reused for every text measurement, so any width needed later is copied out before the next
     * measurement overwrites it.
     */
    public final Rect scratchBounds;
    public final Rect titleBounds;
    public final Rect dateBounds;
    public final Rect detailsBounds;
    public final Rect iconBounds;
    /**
     * Fixed horizontal span 100..600; its right edge also feeds the widget width and the battery
     * click area.
     */
    public final Rect batteryBounds;
    public final Rect batteryFillBounds;

    static {
        ACCENT_COLOR = Color.parseColor("#4ed0f9");
        ALERT_COLOR = Color.parseColor("#f65a5a");
    }

    public HazeScene() {
        super(800, 500);
        this.scratchBounds = new Rect();
        this.titleBounds = new Rect();
        this.dateBounds = new Rect();
        this.detailsBounds = new Rect();
        this.iconBounds = new Rect();
        this.batteryBounds = new Rect();
        this.batteryFillBounds = new Rect();
    }

    @Override
    public final void prepare(Context context) {
        final boolean isDarkTheme = this.isDarkTheme(context);
        // Foreground is white on a dark theme and black otherwise.
        final int color = (isDarkTheme ? WidgetBase.WHITE_COLOR : WidgetBase.BLACK_COLOR);
        final TextPaint timePaint = WidgetBase.createTextPaint(color, 100, -1);
        final TextPaint datePaint = WidgetBase.createTextPaint(color, 70, -1);
        final TextPaint detailPaint = WidgetBase.createTextPaint(color, 42, -1);
        final Paint batteryPaint = WidgetBase.createFillPaint(color, -1);
        // The outline uses a larger corner radius (22) than the fill (7), which sits inset inside
        // it.
        batteryPaint.setPathEffect(new CornerPathEffect(22.0f));
        final Paint batteryFillPaint = WidgetBase.createFillPaint(ACCENT_COLOR, -1);
        batteryFillPaint.setPathEffect(new CornerPathEffect(7.0f));
        timePaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
        datePaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
        detailPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
        final WeatherData weather = this.getDefaultWeather(context);
        final TimeSettings dateFormatter = weather.dateFormatter;
        final CurrentConditions current = weather.current;
        final StringBuilder sb = new StringBuilder();
        sb.append(context.getString(widget.dd.com.overdrop.free.R.string.weather));
        sb.append(": ");
        sb.append(WidgetBase.truncateText(current.description, 20, "…"));
        sb.append(", ");
        sb.append(current.formatTemperature(false));
        final String summaryLine = sb.toString();
        final String feelsLike = current.formatFeelsLike(false);
        final String rain = current.rainChance;
        final String feelsLikeLine = context.getString(widget.dd.com.overdrop.free.R.string.feels_like_temperature) + ": " + feelsLike + ", " + context.getString(widget.dd.com.overdrop.free.R.string.rain) + ": " + rain;
        final String wind = current.windSpeed;
        final String humidity = current.humidity;
        final String windLine = context.getString(widget.dd.com.overdrop.free.R.string.wind) + ": " + wind + ", " + context.getString(widget.dd.com.overdrop.free.R.string.humidity) + ": " + humidity;
        // Layout restarts from the top each time, so repeated prepare calls do not drift downward.
        this.cursorY = 0;
        final String timeText = TimeFormatter.formatTime(dateFormatter, false, false, null, 31);
        this.drawAlignedText(timeText, 2, false, 0.0f, this.cursorY, timePaint);
        timePaint.getTextBounds(timeText, 0, timeText.length(), this.scratchBounds);
        // The region starts at x 0 because the text is drawn at x 0, and it spans the measured
        // size from the current top.
        this.titleBounds.set(0, this.cursorY, this.scratchBounds.width(), this.cursorY + this.scratchBounds.height());
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 10);
        final String dateText = TimeFormatter.formatPattern(dateFormatter, "EEEE dd", 6);
        this.drawAlignedText(dateText, 2, false, 0.0f, this.cursorY, datePaint);
        datePaint.getTextBounds(dateText, 0, dateText.length(), this.scratchBounds);
        this.dateBounds.set(0, this.cursorY, this.scratchBounds.width(), this.cursorY + this.scratchBounds.height());
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 30);
        // The strip icon is 165 wide and 41 tall, but the cursor then advances only 36. Detail
        // text is drawn 30 below the cursor, so the first line sits 66 below the strip's top.
        this.drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.sega3, color, 0.0f, this.cursorY, 165.0f, this.cursorY + 41);
        this.cursorY += 36;
        // The top is recorded before the three lines so that detailsBounds covers all of them.
        final int detailsTop = this.cursorY;
        this.drawAlignedText(summaryLine, 2, false, 0.0f, this.cursorY + 30, detailPaint);
        detailPaint.getTextBounds(summaryLine, 0, summaryLine.length(), this.scratchBounds);
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 20);
        // Saved now because the next measurement reuses scratchBounds.
        final int summaryWidth = this.scratchBounds.width();
        this.drawAlignedText(feelsLikeLine, 2, false, 0.0f, this.cursorY + 30, detailPaint);
        detailPaint.getTextBounds(feelsLikeLine, 0, feelsLikeLine.length(), this.scratchBounds);
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 20);
        final int feelsLikeWidth = this.scratchBounds.width();
        this.drawAlignedText(windLine, 2, false, 0.0f, this.cursorY + 30, detailPaint);
        detailPaint.getTextBounds(windLine, 0, windLine.length(), this.scratchBounds);
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 20);
        // The details region is as wide as the longest of the three lines.
        final int maxWidth = Math.max(summaryWidth, Math.max(feelsLikeWidth, this.scratchBounds.width()));
        this.detailsBounds.set(0, detailsTop, maxWidth, this.cursorY);
        this.cursorY += 30;
        // The battery row is 60 tall. The icon spans x 0..60, and the bar spans x 100..600, set
        // 15..45 inside the row. iconBounds covers both, so a tap on either lands in one area.
        this.drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.ic_battery_charging_full, color, 0.0f, this.cursorY, 60.0f, this.cursorY + 60);
        this.batteryBounds.set(100, this.cursorY + 15, 600, this.cursorY + 45);
        this.iconBounds.set(0, this.cursorY, this.batteryBounds.right, this.cursorY + 60);
        this.drawRect(this.batteryBounds, batteryPaint);
        // The width fits the widest detail line, or else leaves 15 past the bar. For example,
        // maxWidth 520 gives 615, and maxWidth 700 gives 700.
        if (maxWidth > this.batteryBounds.right) {
            this.width = maxWidth;
        }
        else {
            this.width = this.batteryBounds.right + 15;
        }
        // The fill sits 10 inside the bar on every side: x runs from 110 to at most 590, and y
        // from cursorY+25 to cursorY+35.
        final int inset = 10;
        final int left = this.batteryBounds.left + inset;
        final int right = this.batteryBounds.right - inset;
        if (WidgetBase.getBatteryLevel(context) <= 15) {
            batteryFillPaint.setColor(HazeScene.ALERT_COLOR);
        }
        else {
            batteryFillPaint.setColor(HazeScene.ACCENT_COLOR);
        }
        // The fill's right edge scales with the battery percentage.
        final int fillRight = WidgetBase.percentToValue(WidgetBase.getBatteryLevel(context), left, right);
        final int fillTop = this.batteryBounds.top + 10;
        final int fillBottom = this.batteryBounds.bottom - 10;
        this.batteryFillBounds.set(left, fillTop, fillRight, fillBottom);
        this.drawRect(this.batteryFillBounds, batteryFillPaint);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // Four tappable regions; the battery bar and its fill have no area of their own because
        // both lie inside iconBounds.
        return new ClickArea[] { new ClickArea(this.titleBounds, "c1", null), new ClickArea(this.dateBounds, "d1", null), new ClickArea(this.detailsBounds, "b1", null), new ClickArea(this.iconBounds, "e1", null) };
    }


}
