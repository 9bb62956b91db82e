/*
 * Draws a fixed-size weather widget preview: the constructor computes layout rectangles once, and
 * prepare(context) paints onto them in stacking order. prepare picks one of two colour palettes
 * via isDarkTheme, then draws a rounded background, an accent circle holding the condition icon,
 * an optional alert ring, two lines of weather text, and a rounded panel with time, date and
 * battery rows. getClickAreas maps the background and the three panel rows to action keys, and
 * attaches to the alerts entry the same extras bundle that prepare fills with the alert list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import widget.dd.com.overdrop.free.R;

public final class WeatherWidgetPreview extends WidgetBase implements Drawable2 {

    /**
     * Drawing dimensions in the widget's own units, read by prepare for radii, insets and gaps
     * between text lines.
     */
    public final float cornerRadius = 30f;
    public final float circleRadius = 30f;
    public final float iconInset = 3f;
    public final float strokeWidth = 1.5f;
    public final float innerCircleRadius = 20f;
    public final float padding = 10f;
    public final float panelCornerRadius = 20f;
    public final float textTopMargin = 25f;
    public final float lineSpacing = 10f;
    public final float textLeftInset = 19f;
    public final float textTopInset = 11f;
    public final float textBottomInset = 11f;
    public final float smallSpacing = 8f;

    /**
     * Fixed at construction; the three panel rows double as click areas.
     */
    public final RectF backgroundRect;
    public final RectF panelRect;
    public final RectF circleRect;
    public final RectF innerCircleRect;

    public final RectF timeRect;
    public final RectF dateRect;
    public final RectF batteryRect;

    public WeatherWidgetPreview() {
        super(403, 183);
        backgroundRect = new RectF(0f, 0f, width, height);
        // With width 403 and height 183 as passed to super, the panel spans x 229 to 392 and y 11
        // to 172: a 163-wide column inset 11 from the right, top and bottom edges.
        float left = width - 11 - 163;
        float top = 11f;
        float right = width - 11;
        float bottom = height - 11;
        panelRect = new RectF(left, top, right, bottom);
        // A 60-by-60 box centred at (50, 59); circleRadius 30 makes the accent circle fill it
        // exactly.
        circleRect = new RectF(20f, 29f, 80f, 89f);
        // Starts 15 right of the circle box and 1.5 below its top, 40 square, so x 95 to 135 and y
        // 30.5 to 70.5; innerCircleRadius 20 fills it.
        innerCircleRect = new RectF(circleRect.right + 15f, circleRect.top + 1.5f, circleRect.right + 15f + 40f, circleRect.top + 1.5f + 40f);

        float panelLeft = panelRect.left;
        float panelTop = panelRect.top;
        float panelRight = panelRect.right;
        // Splits the panel into three equal bands for time, date and battery; a panel height of
        // 161 gives bands of about 53.67 each.
        float segmentHeight = panelRect.height() / 3f;
        // Two thirds of the panel height, computed as height * 2 / 3
        float twoSegmentsHeight = panelRect.height() * 2f / 3f;

        timeRect = new RectF(panelLeft, panelTop, panelRight, panelTop + segmentHeight);
        dateRect = new RectF(panelLeft, panelTop + segmentHeight, panelRight,
                panelTop + twoSegmentsHeight);
        batteryRect = new RectF(panelLeft, panelTop + twoSegmentsHeight, panelRight, panelRect.bottom);
    }

    /**
     * Returns the colour palette of the widget, keyed by colour role.
     */
    public final Map<String, Integer> buildPalette(Context context) {
        // Two fixed seven-colour maps; every role read by prepare and the paint getters exists in
        // both, so those lookups always find a value.
        if (isDarkTheme(context)) {
            return MapsKt.mapOf(
                    new Pair<>("accentColor", Color.parseColor("#FF511A")),
                    new Pair<>("backgroundColor", Color.parseColor("#FFFFFF")),
                    new Pair<>("primaryTextColor", Color.parseColor("#551B09")),
                    new Pair<>("secondaryTextColor", Color.parseColor("#F39F85")),
                    new Pair<>("shadowColor", WidgetBase.withAlpha(0.5f, Color.parseColor("#F62D0B"))),
                    new Pair<>("thirdTextColor", Color.parseColor("#FFFFFF")),
                    new Pair<>("forthTextColor", Color.parseColor("#FFC4AB")));
        } else {
            return MapsKt.mapOf(
                    new Pair<>("accentColor", Color.parseColor("#FF8A65")),
                    new Pair<>("backgroundColor", Color.parseColor("#0F1017")),
                    new Pair<>("primaryTextColor", Color.parseColor("#FFCCBC")),
                    new Pair<>("secondaryTextColor", Color.parseColor("#8D6E63")),
                    new Pair<>("shadowColor", WidgetBase.withAlpha(0.5f, Color.parseColor("#D84315"))),
                    new Pair<>("thirdTextColor", Color.parseColor("#FFFFFF")),
                    new Pair<>("forthTextColor", Color.parseColor("#ffc4b3")));
        }
    }

    /**
     * Each getter builds a new palette map and a new paint, so a typeface set by prepare stays on
     * that returned instance only.
     */
    public final TextPaint getForthTextPaint(Context context) {
        Number value = (Number) buildPalette(context).get("forthTextColor");

        return createTextPaint(value.intValue(), 16, -1);
    }

    public final TextPaint getThirdTextPaint(Context context) {
        Number value = (Number) buildPalette(context).get("thirdTextColor");

        return createTextPaint(value.intValue(), 19, -1);
    }

    public final TextPaint getPrimaryTextPaint(Context context) {
        Number value = (Number) buildPalette(context).get("primaryTextColor");

        return createTextPaint(value.intValue(), 20, -1);
    }

    @Override
    public final void prepare(final Context context) {
        // The typefaces are set on these paints, which are reused for every draw and measurement
        // below.
        TextPaint forthPaint = getForthTextPaint(context);
        forthPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
        TextPaint thirdPaint = getThirdTextPaint(context);
        thirdPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));

        // The secondary paint has no getter and is built inline from secondaryTextColor.
        Number secondaryColor = (Number) buildPalette(context).get("secondaryTextColor");

        TextPaint secondaryPaint = createTextPaint(secondaryColor.intValue(), 20, -1);
        secondaryPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
        TextPaint primaryPaint = getPrimaryTextPaint(context);
        primaryPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));

        // First text line: the description passed through truncateText with limit 18 and an
        // ellipsis, then a comma and the temperature from formatTemperature(false).
        String env = TextJoiner.concat(WidgetBase.truncateText(getDefaultWeather(context).current.description, 18, "…"), ", ",
                getDefaultWeather(context).current.formatTemperature(false));

        String locationText = WidgetBase.truncateText(getDefaultWeather(context).location, 18, "…");

        // The condition icon comes from the CLIMACONS pack and is tinted with thirdTextColor.
        int iconRes = getDefaultWeather(context).current.getIconRes(IconPack.CLIMACONS);
        int iconColor = ((Number) buildPalette(context).get("thirdTextColor")).intValue();
        // getDefaultWeather is called again for each field; the alert list is read twice, once for
        // the emptiness flag and once to copy into extras.
        boolean areAlertsEmpty = getDefaultWeather(context).forecast.getAlert().isEmpty();
        WeatherData weather = getDefaultWeather(context);
        Bundle bundle = extras;
        // Stores the alerts under key "alerts" in the extras bundle that getClickAreas attaches to
        // its alerts entry.
        bundle.putParcelableArrayList("alerts", new ArrayList(weather.forecast.getAlert()));

        Number backgroundColor = (Number) buildPalette(context).get("backgroundColor");

        // Drawing order sets stacking: background, circle and icon, optional alert ring, text,
        // then the panel and its rows on top.
        Paint paint0 = createFillPaint(backgroundColor.intValue(), -1);
        drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint0);

        float cx = circleRect.centerX();
        float cy = circleRect.centerY();
        Number accentColor = (Number) buildPalette(context).get("accentColor");

        Paint paint1 = createFillPaint(accentColor.intValue(), -1);

        Number shadowColor = (Number) buildPalette(context).get("shadowColor");

        // Shadow of radius 10 offset 10 downward, in the shadowColor from the palette.
        paint1.setShadowLayer(10f, 0f, 10f, shadowColor.intValue());
        drawCircle(cx, cy, circleRadius, paint1);
        // The icon is inset by padding 10 on each side, so it takes a 40-by-40 area inside the
        // 60-wide circle box.
        drawIconRect(context, iconRes, iconColor, circleRect.left + padding, circleRect.top + padding,
                circleRect.right - padding, circleRect.bottom - padding);

        // The ring and triangle are drawn only when the weather has at least one alert.
        if (!areAlertsEmpty) {
            float cxInner = innerCircleRect.centerX();
            float cyInner = innerCircleRect.centerY();

            Number accentColor4 = (Number) buildPalette(context).get("accentColor");

            int strokeColor = accentColor4.intValue();
            Paint cardPaint = createStrokePaint(strokeWidth, strokeColor);

            drawCircle(cxInner, cyInner, innerCircleRadius, cardPaint);

            Number accentColor5 = (Number) buildPalette(context).get("accentColor");

            int alertIconColor = accentColor5.intValue();
            // The triangle is inset by 3 inside the 40-wide ring box, giving a 34-by-34 area.
            float alertDrawableId = innerCircleRect.left + iconInset;
            float alertDrawableId1 = innerCircleRect.top + iconInset;
            float alertDrawableId2 = innerCircleRect.right - iconInset;
            float alertDrawableId3 = innerCircleRect.bottom - iconInset;

            drawIconRect(context, R.drawable.ic_alert_triangle, alertIconColor, alertDrawableId, alertDrawableId1,
                    alertDrawableId2, alertDrawableId3);
        }

        // The text block sits under the circle: the first line at circle bottom 89 plus 25, so y
        // 114, aligned to the circle's left edge.
        float locationY = circleRect.bottom + textTopMargin;
        drawAlignedText(env, 2, false, circleRect.left, locationY, primaryPaint);

        Rect locationBounds = new Rect();
        // Measures the first line so the location line goes one text height plus 10 lower;
        // locationBounds is then reused as a scratch rect for later measurements.
        primaryPaint.getTextBounds(env, 0, env.length(), locationBounds);

        float timeTextY = locationY + (locationBounds.height() + lineSpacing);
        drawAlignedText(locationText, 2, false, circleRect.left, timeTextY,
            secondaryPaint);

        Number accentColor6 = (Number) buildPalette(context).get("accentColor");

        Paint panelPaint = createFillPaint(accentColor6.intValue(), -1);
        drawRoundRect(panelRect, panelCornerRadius, panelCornerRadius, panelPaint);

        float xPos = panelRect.left + textLeftInset;
        float yPos = panelRect.top + textTopInset;

        // Time row: the label sits at the panel top plus 11, and the formatted time one label
        // height plus 8 below it, both at panel left plus 19.
        String time = context.getString(R.string.time);

        drawAlignedText(time, 2, false, xPos, yPos, forthPaint);
        forthPaint.getTextBounds(time, 0, time.length(), locationBounds);

        float timeValueY = yPos + ((float) locationBounds.height() + smallSpacing);
        drawAlignedText(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31), 2, false, xPos,
                timeValueY, thirdPaint);

        String dateLabel = context.getString(R.string.date);

        // The date row straddles the panel centre: label 4 above it with alignment mode 1, value 4
        // below it with mode 2.
        float dateLabelY = panelRect.centerY() - smallSpacing / 2f;
        drawAlignedText(dateLabel, 1, false, xPos, dateLabelY, forthPaint);
        forthPaint.getTextBounds(dateLabel, 0, dateLabel.length(), locationBounds);

        float dateValueY = panelRect.centerY() + smallSpacing / 2f;
        // Formats the date with the pattern "EEE dd MMM".
        drawAlignedText(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEE dd MMM", 6), 2, false,
                xPos, dateValueY, thirdPaint);

        String batteryLabel = context.getString(R.string.battery);
        // The battery level from WidgetBase with a percent sign appended.
        String batteryText = WidgetBase.getBatteryLevel(context) + "%";

        // The battery row is laid out bottom-up: the value sits 11 above the panel bottom, and the
        // label one value height plus 8 above that.
        float batteryValueY = panelRect.bottom - textBottomInset;
        drawAlignedText(batteryText, 1, false, xPos, batteryValueY, thirdPaint);
        thirdPaint.getTextBounds(batteryText, 0, batteryText.length(), locationBounds);

        float batteryLabelY = batteryValueY - ((float) locationBounds.height() + smallSpacing);

        drawAlignedText(batteryLabel, 1, false, xPos, batteryLabelY, forthPaint);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The alerts entry gets an empty rect rather than the alert ring box; its payload is the
        // extras bundle holding the alerts.
        RectF emptyRect = new RectF();

        // Each entry pairs a layout rect with an action key; only the alerts entry carries a
        // bundle, the rest pass null.
        return new ClickArea[] {
                new ClickArea(backgroundRect, "b1", null),
                new ClickArea(emptyRect, "AlertsActivity", extras),
                new ClickArea(timeRect, "c1", null),
                new ClickArea(dateRect, "d1", null),
                new ClickArea(batteryRect, "e1", null)
        };
    }
}
