/*
 * Draws a 1080 by 432 weather widget. The current time and date sit stacked at the top left, and
 * along the bottom a circle holds the weather icon beside a rounded panel with a summary line and
 * a feels-like and wind line. prepare picks light or dark colours, fills the texts from the
 * default weather data, draws everything and records the measured time and date sizes.
 * getClickAreas turns those sizes and the bottom band into three tappable regions, so it depends
 * on prepare having run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import widget.dd.com.overdrop.free.R;

public final class FogScene extends WidgetBase implements Drawable2 {
    public final float baseUnit;
    public final RectF outerBounds;
    public final RectF innerBounds;

    public int dateHeight;

    public int dateWidth;
    public final Rect textBounds;
    public final Rect iconBounds;
    public int timeHeight;
    public int timeWidth;
    public String summaryText;
    public String detailText;
    public int iconResId;

    public FogScene() {
        super(1080, 432);
        baseUnit = 108.0f;
        float f = height;
        // With height 432 and width 1080, this spans x 246 to 1080 and y 216 to 432; the inner
        // rect insets it by 20 on each side, giving 266, 236, 1060, 412.
        outerBounds = new RectF(246.0f, f - 216.0f, width, f);
        innerBounds = new RectF(outerBounds.left + 20.0f, outerBounds.top + 20.0f, outerBounds.right - 20.0f, outerBounds.bottom - 20.0f);
        textBounds = new Rect();
        iconBounds = new Rect();
        // These placeholder icon and texts stand until prepare replaces them with values from the
        // weather data.
        iconResId = R.drawable.material_clear_day;
        summaryText = "Clear, 19°";
        detailText = "Feels Like: 25° Wind: 14 km/h";
    }

    @Override
    public final void prepare(Context context) {
        boolean isDark;
        isDark = isDarkTheme(context);
        int textColor = isDark ? Color.WHITE : 0xFF2C2C2C;
        int contrastColor = isDark ? 0xFF5C5C5C : 0xFF8A8A8A;
        int backgroundColor = isDark ? 0xFF212121 : 0xFFE0E0E0;
        int shadowColor = isDark ? Color.WHITE : textColor;
        int accentColor = isDark ? 0x40FFFFFF : 0x402C2C2C;

        // 88 with a base unit of 108; it serves as the inner circle radius and sets the icon size.
        float innerPadding = baseUnit - 20.0f;

        Paint pathPaint = WidgetBase.createFillPaint(shadowColor, Color.WHITE);
        Paint paint = WidgetBase.createFillPaint(accentColor, Color.WHITE);
        TextPaint textPaint = WidgetBase.createTextPaint(backgroundColor, 50, Color.WHITE);
        TextPaint contrastPaint = WidgetBase.createTextPaint(contrastColor, 42, Color.WHITE);
        TextPaint primaryPaint = WidgetBase.createTextPaint(textColor, 80, Color.WHITE);
        TextPaint secondaryPaint = WidgetBase.createTextPaint(textColor, 60, Color.WHITE);
        primaryPaint.setShadowLayer(8.0f, 0.0f, 3.0f, WidgetBase.SHADOW_COLOR);
        secondaryPaint.setShadowLayer(8.0f, 0.0f, 3.0f, WidgetBase.SHADOW_COLOR);

        textPaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));
        contrastPaint.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));
        primaryPaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));
        secondaryPaint.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));

        WeatherData weatherData = getDefaultWeather(context);
        TimeSettings dateFormatter = weatherData.dateFormatter;
        CurrentConditions dailyInfo = weatherData.current;
        String formattedTemperature = dailyInfo.formatTemperature(false);

        // The description goes through truncateText with a limit of 20 and an ellipsis suffix
        // before the temperature is appended.
        summaryText = WidgetBase.truncateText(dailyInfo.description, 20, "\u2026") + ", " + formattedTemperature;
        String feelsLikeLabel = WidgetBase.truncateText(context.getString(R.string.feels_like_temperature), 16, ".");
        String feelsLikeValue = dailyInfo.formatFeelsLike(false);
        String windLabel = context.getString(R.string.wind_title);
        String windSpeed = dailyInfo.windSpeed;
        detailText = feelsLikeLabel + ": " + feelsLikeValue + "  " + windLabel + ": " + windSpeed;
        iconResId = dailyInfo.getIconRes(IconPack.MATERIAL);
        String timeText = TimeFormatter.formatTime(dateFormatter, false, false, null, 31);
        drawAlignedText(timeText, 2, false, 0.0f, 0.0f, secondaryPaint);
        secondaryPaint.getTextBounds(timeText, 0, timeText.length(), textBounds);

        // The date line starts 25 pixels below the measured height of the time text.
        float dateYOffset = 0.0f + (float)(textBounds.height() + 25);
        timeHeight = textBounds.height();
        timeWidth = textBounds.width();

        String formattedDate = TimeFormatter.formatByRegion(dateFormatter, "EEEE, dd MMM", "EEEE, MMM dd");
        drawAlignedText(formattedDate, 2, false, 0.0f, dateYOffset, primaryPaint);
        primaryPaint.getTextBounds(formattedDate, 0, formattedDate.length(), textBounds);

        dateWidth = textBounds.width();
        // dateHeight adds the date's y offset to its measured height, so it reaches from the top
        // of the widget down to the bottom of the date text.
        dateHeight = textBounds.height() + (int) dateYOffset;

        float innerBaseUnit = baseUnit;
        // Both circles share the centre (108, 324): the accent circle has radius 108 and the one
        // drawn over it has radius 88, leaving a 20-pixel ring.
        drawCircle(baseUnit, this.height - baseUnit, innerBaseUnit, paint);
        drawCircle(baseUnit, this.height - baseUnit, innerPadding, pathPaint);

        drawRoundRect(outerBounds, 100.0f, 100.0f, paint);
        drawRoundRect(innerBounds, 100.0f, 100.0f, pathPaint);
        drawAlignedText(summaryText, 1, false, innerBounds.left + 70f, innerBounds.centerY() - 9f, textPaint);
        drawAlignedText(detailText, 2, false, innerBounds.left + 70f, innerBounds.centerY() + 9f, contrastPaint);

        float iconSize = 2.0f * innerPadding;
        // With iconSize 176, this gives left 55, top 271, right 161 and bottom 377, a 106-pixel
        // square centred on the circles at (108, 324).
        iconBounds.set(55, (int) (this.height - 20 - iconSize) + 35, (int) (20.0f + iconSize) - 35, this.height - 55);
        drawIcon(context, iconResId, 0, iconBounds);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The first region runs from y 216 (height minus twice the base unit) to the full height
        // across the whole width. The time and date regions use sizes recorded in prepare, which
        // stay 0 until it runs.
        return new ClickArea[] {
                new ClickArea(0, (int) (this.height - 2.0f * baseUnit), this.width, this.height, "b1", null),
                new ClickArea(0, 0, timeWidth, timeHeight, "c1", null),
                new ClickArea(0, 25 + timeHeight, dateWidth, dateHeight, "d1", null),
        };
    }
}
