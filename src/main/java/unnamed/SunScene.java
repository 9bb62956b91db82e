/*
 * Draws a square weather widget: a rounded card, and a track arc around a shadowed inner circle. A
 * gradient progress arc shows where the current temperature sits between the day's minimum and
 * maximum. It also draws the condition icon, the current temperature, and min/max labels with
 * icons along the bottom. prepare() picks a color map by theme, builds paints from it, reads the
 * default weather, then draws each element over the previous ones. The whole card is a single
 * click area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SunScene extends WidgetBase implements Drawable2 {

    public final float cornerRadius = 30f;
    public final float innerCircleRadius = 44f;
    public final float arcStrokeWidth =  25f;
    /**
     * The track's centre line sits half a stroke beyond the inner circle: 44 + 25/2 = 56.5, so the
     * stroke's inner edge meets the circle at 44.
     */
    public final float outerArcRadius = innerCircleRadius + (arcStrokeWidth / 2f);
    public final float innerStrokeWidth =  12f;
    /**
     * 56.5 - 6.5 = 50, so the 12-wide progress stroke covers radii 44 to 56, inside the track's 44
     * to 69 band.
     */
    public final float progressArcRadius = outerArcRadius - 6.5f;
    public final float iconSize = 40f;
    /**
     * Progress sweep for a temperature at the day's maximum; the track arc uses 10 degrees less.
     */
    public final float sweepAngle = 270f;
    public final int minMaxBoxWidth = 24;

    public SunScene() {
        // Passes a 180 by 180 size to WidgetBase.
        super(180, 180);
    }

    @Override
    public void prepare(Context context) {
        Map colors;
        // Both maps use the same keys, which the code below looks up and unboxes to ints; -1 is
        // opaque white.
        if (isLightTheme(context)) {
            colors = MapsKt.mapOf(new Pair[]{
                    new Pair("cardColor", -1),
                    new Pair("arcColor", Color.parseColor("#ECF4F5")),
                    new Pair("innerCircleColor", -1),
                    new Pair("innerCircleShadowColor", WidgetBase.withAlpha(0.6f, Color.parseColor("#67879B"))),
                    new Pair("progressArcStartColor", Color.parseColor("#2EC0FF")),
                    new Pair("progressArcMiddleColor", Color.parseColor("#FF1C89")),
                    new Pair("progressArcEndColor", Color.parseColor("#E81212")),
                    new Pair("currentTempTextColor", Color.parseColor("#4A7E85")),
                    new Pair("minMaxTempTextColor", Color.parseColor("#4A7E85")),
                    new Pair("minMaxIconColor", Color.parseColor("#B7CDD0"))
            });
        } else {
            colors = MapsKt.mapOf(new Pair[]{
                    new Pair("cardColor", Color.parseColor("#2E2E2E")),
                    new Pair("arcColor", Color.parseColor("#404040")),
                    new Pair("innerCircleColor", Color.parseColor("#2E2E2E")),
                    new Pair("innerCircleShadowColor", WidgetBase.withAlpha(0.6f, Color.parseColor("#000000"))),
                    new Pair("progressArcStartColor", Color.parseColor("#00BFFF")),
                    new Pair("progressArcMiddleColor", Color.parseColor("#FF4081")),
                    new Pair("progressArcEndColor", Color.parseColor("#FF1744")),
                    new Pair("currentTempTextColor", Color.parseColor("#FFFFFF")),
                    new Pair("minMaxTempTextColor", Color.parseColor("#FFFFFF")),
                    new Pair("minMaxIconColor", Color.parseColor("#B0BEC5"))
            });
        }

        Object colorValue = colors.get("cardColor");
        Paint cardPaint = WidgetBase.createFillPaint(((Number)colorValue).intValue(), -1);
        colorValue = colors.get("innerCircleColor");
        Paint innerCirclePaint = WidgetBase.createFillPaint(((Number)colorValue).intValue(), -1);
        colorValue = colors.get("innerCircleShadowColor");
        // A shadow of radius 12, shifted 5 down, sets the inner circle apart from the track.
        innerCirclePaint.setShadowLayer(12.0F, 0.0F, 5F, ((Number)colorValue).intValue());
        colorValue = colors.get("arcColor");
        Paint arcPaint = WidgetBase.createStrokePaint(arcStrokeWidth, ((Number)colorValue).intValue());
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The white color is only nominal, because the sweep shader set below supplies the stroke
        // colors.
        Paint progressArcPaint = WidgetBase.createStrokePaint(innerStrokeWidth, WidgetBase.WHITE_COLOR);
        progressArcPaint.setStrokeCap(Paint.Cap.ROUND);
        int[] gradientColors = new int[3];
        colorValue = colors.get("progressArcStartColor");
        gradientColors[0] = ((Number)colorValue).intValue();
        colorValue = colors.get("progressArcMiddleColor");
        gradientColors[1] = ((Number)colorValue).intValue();
        colorValue = colors.get("progressArcEndColor");
        gradientColors[2] = ((Number)colorValue).intValue();
        // Centered on the arc centre, 10 above the widget centre; with null positions the three
        // colors are spread evenly around the full circle.
        Shader gradient = new SweepGradient(getCenterX(), getCenterY() - 10f, gradientColors, (float[])null);
        Matrix matrix = new Matrix();
        // The 115-degree rotation about the same point starts the color sweep just before the
        // progress arc's 135-degree start.
        matrix.preRotate(115f, getCenterX(), getCenterY() - 10f);
        gradient.setLocalMatrix(matrix);
        progressArcPaint.setShader((Shader)gradient);
        colorValue = colors.get("currentTempTextColor");
        TextPaint currentTempPaint = WidgetBase.createTextPaint((((Number)colorValue).intValue()), 24, -1);
        // Each ColorResolver call receives the previously built paint, the map and a key, and its
        // numeric result becomes the next color.
        TextPaint minMaxTextPaint = WidgetBase.createTextPaint(((Number)ColorResolver.setFontAndGetColor(context, "metropolis_medium.otf", currentTempPaint, colors, "minMaxTempTextColor")).intValue(), 16, -1);
        int minMaxIconColor = ((Number)ColorResolver.setFontAndGetColor(context, "metropolis_regular.otf", minMaxTextPaint, colors, "minMaxIconColor")).intValue();
        WeatherData info = getDefaultWeather(context);
        CurrentConditions current = info.current;
        ArrayList dailyList = info.daily;
        String currentTemp = current.formatTemperature(false);
        int currentIcon = current.getIconRes(IconPack.REALISTIC);
        // first() throws on an empty list, so the daily list needs at least one entry.
        String minTemp = ((DailyItem) CollectionsKt.first(dailyList)).getMinTemp();
        String maxTemp = ((DailyItem) CollectionsKt.first(dailyList)).getMaxTemp();
        // Each string is parsed after dropping a trailing degree sign, so what remains must be a
        // plain number.
        float min = Float.parseFloat(StringsKt.removeSuffix(minTemp, "°"));
        float max = Float.parseFloat(StringsKt.removeSuffix(maxTemp, "°"));
        float currentTempValue = Float.parseFloat(StringsKt.removeSuffix(currentTemp, "°"));
        // A current temperature outside the day's range widens it so the sweep stays within 0 to
        // 270. With min 10 and max 20, a current of 25 makes max 25 and labels it with the current
        // text, giving a full 270 sweep; a current of 15 gives 5/10*270 = 135.
        if (currentTempValue < min) {
            min = currentTempValue;
            minTemp = currentTemp;
        } else if (currentTempValue > max) {
            max = currentTempValue;
            maxTemp = currentTemp;
        }
        // The card is drawn first so that every later shape lies on top of it.
        drawRoundRect(0.0F, 0.0F, (float)width, (float)height, cornerRadius, cornerRadius, cardPaint);
        float arcY = getCenterY() - 10f;
        Path outerArcPath = new Path();
        // The track runs clockwise from 140 degrees for 260, ending at 40 and leaving a gap at the
        // bottom.
        outerArcPath.addArc(getCenterX() - outerArcRadius, arcY - outerArcRadius, getCenterX() + outerArcRadius, arcY + outerArcRadius, 140f, sweepAngle - 10f);
        drawPath(outerArcPath, arcPaint);
        drawCircle(getCenterX(), arcY, innerCircleRadius, innerCirclePaint);
        // an empty range (min == max) gets the minimal arc instead of a NaN sweep
        float sweep = max > min ? (currentTempValue - min) / (max - min) * sweepAngle : 0f;
        // Also reached when the current temperature equals the minimum; 1.5 degrees still draws a
        // round-capped dot.
        if (sweep == 0f) {
            sweep = 1.5F;
        }

        Path progressPath = new Path();
        progressPath.addArc(getCenterX() - progressArcRadius, arcY - progressArcRadius, getCenterX() + progressArcRadius, arcY + progressArcRadius, 135f, sweep);
        drawPath(progressPath, progressArcPaint);
        // The 40-wide icon is centred 12 above the arc centre, and the temperature text sits 12
        // below it.
        float iconCenterY = arcY - 12f;
        drawIconRect(context, currentIcon, 0, getCenterX() - iconSize / 2f, iconCenterY - iconSize / 2f, getCenterX() + iconSize / 2f, iconCenterY + iconSize / 2f);
        float line2Y = arcY + 12f;
        drawAlignedText(currentTemp, 8, false, getCenterX(), line2Y, currentTempPaint);
        float lineY = height - 30f;
        float maxOffset = innerCircleRadius - 0f;
        float boxHeight = (float)minMaxBoxWidth;
        float space = 8.0F;
        float rightBound = getCenterX() - maxOffset + space;
        // Spans from 60 to 36 left of the centre (24 wide) and is 24 tall around lineY; the min
        // text starts at its right edge.
        RectF minRect = new RectF(
                (getCenterX() - maxOffset) - boxHeight + space,
                lineY - boxHeight / 2f,
                rightBound,
                lineY + boxHeight / 2f
        );
        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ic_temperature_min, minMaxIconColor, minRect);
        drawAlignedText(minTemp, 7, false, minRect.right + 0F, minRect.centerY(), minMaxTextPaint);

        // Spans from 20 to 44 right of the centre, mirroring the min box around the inner circle's
        // radius.
        RectF maxRect = new RectF(
                (getCenterX() + maxOffset - boxHeight + 0f),
                lineY - boxHeight / 2f,
                (getCenterX() + maxOffset + 0f),
                lineY + boxHeight / 2f
        );
        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ic_temperature_max, minMaxIconColor, maxRect);
        drawAlignedText(maxTemp, 7, false, maxRect.right + 0F, maxRect.centerY(), minMaxTextPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        // One area covers the whole widget and is tagged "b1".
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
