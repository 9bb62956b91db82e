package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * Draws the widget top to bottom: time, date, a fixed icon, three detail lines, then a battery
 * bar. It records each region's bounds so getClickAreas can map taps.
 */
public final class HazeScene extends WidgetBase implements Drawable2 {
    public static final int ACCENT_COLOR;
    public static final int ALERT_COLOR;
    /**
     * Top of the next element in layout order. prepare resets it to 0 and each step advances it.
     */
    public int cursorY;

    /**
     * Reused for every text measurement. Each getTextBounds call overwrites it, so copy what is
     * needed before the next call.
     */
    public final Rect scratchBounds;
    public final Rect titleBounds;
    public final Rect dateBounds;
    public final Rect detailsBounds;
    public final Rect iconBounds;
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
        final Context context2 = context;
        final boolean isDarkTheme = this.isDarkTheme(context);
        final int color = (isDarkTheme ? WidgetBase.WHITE_COLOR : WidgetBase.BLACK_COLOR);
        final TextPaint paint = WidgetBase.createTextPaint(color, 100, -1);
        final TextPaint paint2 = WidgetBase.createTextPaint(color, 70, -1);
        final TextPaint paint3 = WidgetBase.createTextPaint(color, 42, -1);
        final Paint paint4 = WidgetBase.createFillPaint(color, -1);
        paint4.setPathEffect(new CornerPathEffect(22.0f));
        final Paint paint5 = WidgetBase.createFillPaint(ACCENT_COLOR, -1);
        paint5.setPathEffect(new CornerPathEffect(7.0f));
        paint.setTypeface(WidgetBase.loadFont(context2, "louis_george_cafe_bold.ttf"));
        paint2.setTypeface(WidgetBase.loadFont(context2, "louis_george_cafe_bold.ttf"));
        paint3.setTypeface(WidgetBase.loadFont(context2, "louis_george_cafe_bold.ttf"));
        final WeatherData weather = this.getDefaultWeather(context);
        final TimeSettings dateFormatter = weather.dateFormatter;
        final CurrentConditions current = weather.current;
        final StringBuilder sb2;
        final StringBuilder sb = sb2 = new StringBuilder();
        sb.append(context.getString(widget.dd.com.overdrop.free.R.string.weather));
        sb.append(": ");
        sb.append(WidgetBase.truncateText(current.description, 20, "…"));
        sb.append(", ");
        sb.append(current.formatTemperature(false));
        final String string = sb2.toString();
        final String feelsLike = current.formatFeelsLike(false);
        final String rain = current.rainChance;
        final String join = context2.getString(widget.dd.com.overdrop.free.R.string.feels_like_temperature) + ": " + feelsLike + ", " + context2.getString(widget.dd.com.overdrop.free.R.string.rain) + ": " + rain;
        final String wind = current.windSpeed;
        final String humidity = current.humidity;
        final String join2 = context2.getString(widget.dd.com.overdrop.free.R.string.wind) + ": " + wind + ", " + context2.getString(widget.dd.com.overdrop.free.R.string.humidity) + ": " + humidity;
        // Reset here so that calling prepare again lays out from the top instead of continuing
        // below the last run.
        this.cursorY = 0;
        final String formatTime = TimeFormatter.formatTime(dateFormatter, false, false, null, 31);
        this.drawAlignedText(formatTime, 2, false, 0.0f, this.cursorY, paint);
        // The text is measured after drawing only so its bounds can become a click region; the
        // measurement does not change what is drawn.
        paint.getTextBounds(formatTime, 0, formatTime.length(), this.scratchBounds);
        this.titleBounds.set(0, this.cursorY, this.scratchBounds.width(), this.cursorY + this.scratchBounds.height());
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 10);
        final String formatNow = TimeFormatter.formatPattern(dateFormatter, "EEEE dd", 6);
        this.drawAlignedText(formatNow, 2, false, 0.0f, this.cursorY, paint2);
        paint2.getTextBounds(formatNow, 0, formatNow.length(), this.scratchBounds);
        this.dateBounds.set(0, this.cursorY, this.scratchBounds.width(), this.cursorY + this.scratchBounds.height());
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 30);
        this.drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.sega3, color, 0.0f, this.cursorY, 165.0f, this.cursorY + 41);
        this.cursorY += 36;
        final int detailsTop = this.cursorY;
        // Detail lines are drawn 30 below the cursor, while detailsBounds starts at the cursor
        // itself.
        this.drawAlignedText(string, 2, false, 0.0f, this.cursorY + 30, paint3);
        paint3.getTextBounds(string, 0, string.length(), this.scratchBounds);
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 20);
        // Saved now because the next getTextBounds call replaces scratchBounds.
        final int width = this.scratchBounds.width();
        this.drawAlignedText(join, 2, false, 0.0f, this.cursorY + 30, paint3);
        paint3.getTextBounds(join, 0, join.length(), this.scratchBounds);
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 20);
        final int width2 = this.scratchBounds.width();
        this.drawAlignedText(join2, 2, false, 0.0f, this.cursorY + 30, paint3);
        paint3.getTextBounds(join2, 0, join2.length(), this.scratchBounds);
        this.cursorY = FontLoader.accumulateHeight(this.scratchBounds, this.cursorY, 20);
        // The details region is as wide as the widest of the three lines.
        final int maxWidth = Math.max(width, Math.max(width2, this.scratchBounds.width()));
        this.detailsBounds.set(0, detailsTop, maxWidth, this.cursorY);
        this.cursorY += 30;
        this.drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.ic_battery_charging_full, color, 0.0f, this.cursorY, 60.0f, this.cursorY + 60);
        // The bar spans x 100 to 600 and is 30 tall, centred in the 60-high icon row (15 to 45).
        this.batteryBounds.set(100, this.cursorY + 15, 600, this.cursorY + 45);
        // Covers both the icon and the bar, so a tap on either lands in one region.
        this.iconBounds.set(0, this.cursorY, this.batteryBounds.right, this.cursorY + 60);
        this.drawRect(this.batteryBounds, paint4);
        // The widget width follows whichever is wider. With details narrower than 600 it becomes
        // 615, the bar end plus a 15 margin.
        if (maxWidth > this.batteryBounds.right) {
            this.width = maxWidth;
        }
        else {
            this.width = this.batteryBounds.right + 15;
        }
        // The fill is inset 10 on each side of the bar outline.
        final int n = 10;
        final int left = this.batteryBounds.left + n;
        final int right = this.batteryBounds.right - n;
        // At 15 percent or below the fill switches to the alert colour.
        if (WidgetBase.getBatteryLevel(context) <= 15) {
            paint5.setColor(HazeScene.ALERT_COLOR);
        }
        else {
            paint5.setColor(HazeScene.ACCENT_COLOR);
        }
        // The fill's right edge scales with the battery percentage.
        final int percentToValue = WidgetBase.percentToValue(WidgetBase.getBatteryLevel(context), left, right);
        // The 30-high bar minus 10 at top and bottom leaves a 10-high fill.
        final int n2 = this.batteryBounds.top + 10;
        final int n3 = this.batteryBounds.bottom - 10;
        this.batteryFillBounds.set(left, n2, percentToValue, n3);
        this.drawRect(this.batteryFillBounds, paint5);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The bounds are only filled in by prepare. Before prepare has run, every region here is
        // an empty rect.
        return new ClickArea[] { new ClickArea(this.titleBounds, "c1", null), new ClickArea(this.dateBounds, "d1", null), new ClickArea(this.detailsBounds, "b1", null), new ClickArea(this.iconBounds, "e1", null) };
    }


}
