/*
 * Draws a 1920x480 widget. A horizontal bar shows the battery level, with a rotated square marker
 * and a circular badge holding the number. A time line runs beneath the bar, and a weather-derived
 * icon sits in the bottom-right corner. prepare chooses a dark or light palette, draws everything
 * and records text bounds and progressX. getClickAreas then builds four tap regions from that
 * state, so before prepare has run, the text regions have zero width and the badge region sits at
 * x 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PercentageProgressView extends WidgetBase implements Drawable2 {
    /**
     * Centre of the marker square, 120 px above the widget's centre line.
     */
    public final int centerY;
    /**
     * Centre of the badge circle, 160 px above the centre line.
     */
    public final int circleY;
    /**
     * Track spans from minX to maxX, 150 px in from each side; for a width of 1920 that is 150 to
     * 1770.
     */
    public final int maxX;
    public final int minX;
    public final RectF progressRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * Right end of the filled segment, recomputed on each prepare; it also positions the marker,
     * the badge and the badge's click area.
     */
    public int progressX;
    /**
     * Width of "---" plus the suffix text, measured in prepare; it sets the width of the third
     * click area.
     */
    public final Rect labelBounds;
    /**
     * Full-length track, 10 px tall and centred on the centre line; its bottom edge is the top of
     * both text click areas.
     */
    public final RectF trackRect;
    /**
     * Bounds of the time text, measured in prepare; its width divides the two text click areas.
     */
    public final Rect percentTextBounds;
    /**
     * Fixed 150x150 box, 150 px from the right edge and 25 px from the bottom, used for the icon
     * and the first click area.
     */
    public final Rect valueTextBounds;
    /**
     * Y position of the time line, 80 px below the centre line.
     */
    public final int textY;

    public PercentageProgressView() {
        super(1920, 480);
        this.minX = 150;
        this.maxX = this.width - 150;
        this.trackRect = new RectF(150.0f, getCenterY() - 5.0f, this.maxX, getCenterY() + 5.0f);
        int i = (int) getCenterY();
        this.centerY = i - 120;
        this.circleY = i - 160;
        this.textY = ((int) getCenterY()) + 80;
        this.valueTextBounds = new Rect(this.width - 300, this.height - 175, this.width - 150, this.height - 25);
        this.percentTextBounds = new Rect();
        this.labelBounds = new Rect();
    }

    @Override // unnamed.WidgetBase
    public final void prepare(Context ctx) {
        Map mapD;
        // The palette depends on the theme; the light theme draws the unfilled bar at 45% alpha.
        if (isDarkTheme(ctx)) {
            mapD = MapsKt.mapOf(new Pair("mainColor", Integer.valueOf(Color.parseColor(""))), new Pair("percentageTextColor", Integer.valueOf(Color.parseColor(""))), new Pair("progressBarColor", Integer.valueOf(Color.parseColor(""))));
        } else {
            mapD = MapsKt.mapOf(new Pair("mainColor", Integer.valueOf(Color.parseColor(""))), new Pair("percentageTextColor", Integer.valueOf(Color.parseColor(""))), new Pair("progressBarColor", WidgetBase.withAlpha(0.45f, Color.parseColor(""))));
        }
        Object mainColorValue = mapD.get("mainColor");
        int mainColor = ((Number) mainColorValue).intValue();
        Object progressBarColorValue = mapD.get("progressBarColor");
        int progressBarColor = ((Number) progressBarColorValue).intValue();
        Object percentageTextColorValue = mapD.get("percentageTextColor");
        int percentageTextColor = ((Number) percentageTextColorValue).intValue();
        final Paint progressPaint = WidgetBase.createFillPaint(mainColor, -1);
        final Paint markerPaint = WidgetBase.createFillPaint(mainColor, -1);
        final Paint barPaint = WidgetBase.createFillPaint(progressBarColor, -1);
        Typeface typeface = WidgetBase.loadFont(ctx, "louis_george_cafe_bold.ttf");
        TextPaint percentageTextPaint = WidgetBase.createTextPaint(percentageTextColor, 60, -1);
        percentageTextPaint.setTypeface(typeface);
        final TextPaint labelPaint = WidgetBase.createTextPaint(mainColor, 100, -1);
        labelPaint.setTypeface(typeface);
        labelPaint.setTypeface(typeface);
        percentageTextPaint.setTypeface(typeface);
        int iconId = getDefaultWeather(ctx).current.getIconRes(IconPack.CLIMACONS);
        int percent = WidgetBase.getBatteryLevel(ctx);
        // Maps the battery percentage to an x position between minX and maxX.
        this.progressX = WidgetBase.percentToValue(percent, this.minX, this.maxX);
        // The full track is drawn first, so the filled segment drawn next covers its left part.
        drawRect(this.trackRect, barPaint);
        RectF rectF2 = this.progressRect;
        // The filled segment has the track's 10 px height and runs from minX to progressX.
        rectF2.set(this.minX, getCenterY() - 5.0f, this.progressX, getCenterY() + 5.0f);
        drawRect(rectF2, progressPaint);
        // square marker above the progress position, drawn rotated by 45 degrees
        int x = this.progressX;
        // A 100x100 square centred on (progressX, centerY); rotating it 45 degrees about that same
        // point turns it into a diamond.
        final RectF markerRect = new RectF(x - 50, this.centerY - 50, x + 50, this.centerY + 50);
        // save and restore limit the rotation to the marker, so the drawing that follows is not
        // rotated.
        save();
        rotate(45.0f, this.progressX, this.centerY);
        drawRect(markerRect, markerPaint);
        restore();
        // Badge circle of radius 80 centred 40 px above the marker centre, covering the diamond's
        // top point.
        drawCircle(this.progressX, this.circleY, 80.0f, markerPaint);
        // The battery level is read again here to draw the number at the badge centre.
        drawAlignedText(String.valueOf(WidgetBase.getBatteryLevel(ctx)), 5, false, this.progressX, this.circleY, percentageTextPaint);
        String timeText = TimeFormatter.formatTime(getDefaultWeather(ctx).dateFormatter, false, false, null, 31);
        String suffixText = WidgetBase.capitalizeWords(TimeFormatter.formatByRegion(getDefaultWeather(ctx).dateFormatter, "", ""));
        // The time and suffix are joined and drawn starting at minX on the text line.
        drawAlignedText(TextJoiner.concat(timeText, "", suffixText), 2, false, this.minX, this.textY, labelPaint);
        // Text is measured after drawing; these widths set the boundaries of the two text click
        // areas.
        labelPaint.getTextBounds(timeText, 0, timeText.length(), this.percentTextBounds);
        labelPaint.getTextBounds("---".concat(suffixText), 0, "---".concat(suffixText).length(), this.labelBounds);
        // Icon tinted with mainColor and placed in the bottom-right box.
        drawIcon(ctx, iconId, mainColor, this.valueTextBounds);
    }

    @Override // unnamed.Drawable2
    public final ClickArea[] getClickAreas() {
        Rect rect = this.valueTextBounds;
        // First area: the icon box.
        ClickArea clickArea = new ClickArea(rect, "", null);
        RectF rectF = this.trackRect;
        // Second area: 150 px tall below the track, from minX across the time text's width.
        ClickArea clickArea2 = new ClickArea(new Rect(this.minX, (int) rectF.bottom, this.percentTextBounds.width() + this.minX, ((int) rectF.bottom) + 150), "", null);
        // Third area: continues to the right of the second for the width of "---" plus the suffix.
        ClickArea clickArea3 = new ClickArea(new Rect(this.percentTextBounds.width() + this.minX, (int) rectF.bottom, this.labelBounds.width() + this.percentTextBounds.width() + this.minX, ((int) rectF.bottom) + 150), "", null);
        int i = this.progressX;
        int i2 = this.circleY;
        // Fourth area: the 160x160 square that bounds the badge circle.
        return new ClickArea[]{clickArea, clickArea2, clickArea3, new ClickArea(new Rect(i - 80, i2 - 80, i + 80, i2 + 80), "", null)};
    }

    static {
        Color.parseColor("");
        Color.parseColor("");
    }
}
