/*
 * Draws a weather widget in one of two layouts and reports where it can be tapped. setClickType
 * stores a state, and prepare reads the current weather and then draws one of two layouts. When
 * the state is positive it draws the expanded layout: the big weather circle, four rounded info
 * cells with icons, labels and values, and a right circle with a rotated arrow. Otherwise it draws
 * the collapsed layout: the big circle plus a left arrow circle. prepare records which layout it
 * drew in layoutState. getClickAreas builds tap rectangles from the same fixed geometry and
 * updateState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import widget.dd.com.overdrop.free.R;

public final class WeatherWidget4 extends WidgetBase implements Drawable2, ClickableWidget {
    /**
     * bigCircleRadius 120 makes the main circle 240 across (x 10 to 250); smallCircleRadius 70
     * makes each side circle 140 across.
     */
    public final float bigCircleRadius = 120.0F;
    public final float smallCircleRadius = 70.0F;
    public final float cornerRadius = 70.0F;
    public final float textSpacing = 15.0F;
    public final float labelGap = 30.0F;
    public final int baselineShift = -5;

    /**
     * updateState starts at -1, so prepare draws the collapsed layout until setClickType passes a
     * positive value; layoutState is 1 for collapsed and 0 for expanded and is written only by
     * prepare.
     */
    public int updateState = -1;
    public int layoutState = 1;

    /**
     * Field initializers run after the base constructor and in declaration order, so getCenterY()
     * and width come from the base and each rectangle may read those above it; reordering would
     * read null or 0.
     */
    public final RectF mainCircleBounds = new RectF(10.0F,
            getCenterY() - this.bigCircleRadius,
            10.0F + this.bigCircleRadius * 2.0F,
            getCenterY() + this.bigCircleRadius);

    public final RectF leftCircleBounds = new RectF(270.0F,
            getCenterY() - this.smallCircleRadius,
            410.0F,
            getCenterY() + this.smallCircleRadius);

    /**
     * With width 1300 the right circle spans x 1150 to 1290, 10 from the edge like the main circle
     * on the left.
     */
    public final RectF rightCircleBounds = new RectF(width - 10 - this.smallCircleRadius * 2.0F,
            getCenterY() - this.smallCircleRadius,
            width - 10.0F,
            getCenterY() + this.smallCircleRadius);

    /**
     * The panel reaches 20 beyond the main circle vertically (cy−140 to cy+140, cy being
     * getCenterY()) and, with width 1300, spans x 270 to 1130, covering the left circle's spot;
     * the two are never drawn together.
     */
    public final RectF panelBounds = new RectF(this.mainCircleBounds.right + 20.0F,
            this.mainCircleBounds.top - 20.0F,
            this.rightCircleBounds.left - 20.0F,
            this.mainCircleBounds.bottom + 20.0F);

    /**
     * Cells split the panel with a 30 gap around its centre x and a 20 gap around cy; with width
     * 1300 the centre is 700, so the left cells span 270 to 685 and the right cells 715 to 1130,
     * each 130 tall.
     */
    public final RectF topLeftCellBounds = new RectF(this.panelBounds.left,
            this.panelBounds.top,
            this.panelBounds.centerX() - 15.0F,
            getCenterY() - 10.0F);

    public final RectF bottomLeftCellBounds = new RectF(this.panelBounds.left,
            getCenterY() + 10.0F,
            this.panelBounds.centerX() - 15.0F,
            this.panelBounds.bottom);

    public final RectF topRightCellBounds = new RectF(this.panelBounds.centerX() + 15.0F,
            this.panelBounds.top,
            this.panelBounds.right,
            getCenterY() - 10.0F);

    public final RectF bottomRightCellBounds = new RectF(this.panelBounds.centerX() + 15.0F,
            getCenterY() + 10.0F,
            this.panelBounds.right,
            this.panelBounds.bottom);

    public final int temperatureIconRes = R.drawable.ic_temperature;
    public final int feelsLikeIconRes = R.drawable.ic_feelsliketemp;
    public final int rainIconRes = R.drawable.ic_chance_rain2;
    public final int windIconRes = R.drawable.ic_wind;

    /**
     * Each info icon is inset 40 from its cell's left and 30 from top and bottom: right = left +
     * 40 + (130 − 60) = left + 110, a 70-by-70 square, e.g. x 310 to 380, y cy−110 to cy−40 here.
     */
    public final RectF temperatureIconBounds = new RectF(this.topLeftCellBounds.left + 40.0F,
            this.topLeftCellBounds.top + 30.0F,
            this.topLeftCellBounds.height() + this.topLeftCellBounds.left + 40.0F - 60.0F,
            this.topLeftCellBounds.bottom - 30.0F);

    public final RectF windIconBounds = new RectF(this.bottomLeftCellBounds.left + 40.0F,
            this.bottomLeftCellBounds.top + 30.0F,
            this.bottomLeftCellBounds.height() + this.bottomLeftCellBounds.left + 40.0F - 60.0F,
            this.bottomLeftCellBounds.bottom - 30.0F);

    public final RectF feelsLikeIconBounds = new RectF(this.topRightCellBounds.left + 40.0F,
            this.topRightCellBounds.top + 30.0F,
            this.topRightCellBounds.height() + this.topRightCellBounds.left + 40.0F - 60.0F,
            this.topRightCellBounds.bottom - 30.0F);

    public final RectF rainIconBounds = new RectF(this.bottomRightCellBounds.left + 40.0F,
            this.bottomRightCellBounds.top + 30.0F,
            this.bottomRightCellBounds.height() + this.bottomRightCellBounds.left + 40.0F - 60.0F,
            this.bottomRightCellBounds.bottom - 30.0F);

    /**
     * Last weather strings read by prepare; the first prepare overwrites rainValue's placeholder.
     */
    public String temperatureValue = "";
    public String feelsLikeValue = "";
    public String rainValue = "20 %";
    public String windValue = "";

    public int weatherIconRes = R.drawable.climacons_cloud;

    /**
     * Inset 40 inside the main circle's bounds, a 160-by-160 box; the arrow boxes below are inset
     * 20, 100 by 100.
     */
    public final RectF weatherIconBounds = new RectF(this.mainCircleBounds.left + 40.0F,
            this.mainCircleBounds.top + 40.0F,
            this.mainCircleBounds.right - 40.0F,
            this.mainCircleBounds.bottom - 40.0F);

    public final int arrowIconRes = R.drawable.arrow_widget52;

    public final RectF leftArrowBounds = new RectF(this.leftCircleBounds.left + 20.0F,
            this.leftCircleBounds.top + 20.0F,
            this.leftCircleBounds.right - 20.0F,
            this.leftCircleBounds.bottom - 20.0F);

    public final RectF rightArrowBounds = new RectF(this.rightCircleBounds.left + 20.0F,
            this.rightCircleBounds.top + 20.0F,
            this.rightCircleBounds.right - 20.0F,
            this.rightCircleBounds.bottom - 20.0F);

    public WeatherWidget4() {
        super(1300, 340);
    }

    /**
     * Shared by both layouts; weatherIconRes must already be set, which prepare does before
     * calling this.
     */
    public final void drawBackground(Context context) {
        float centerX = this.mainCircleBounds.centerX();
        float centerY = this.mainCircleBounds.centerY();
        drawCircle(centerX, centerY, this.bigCircleRadius,
                WidgetBase.createFillPaint(((Number) createColorMap(context).get("backgroundColor")).intValue(), -1));
        int i = this.weatherIconRes;
        drawIconInRect(context, i,
                ((Number) createColorMap(context).get("weatherIconColor")).intValue(), this.weatherIconBounds);
    }

    /**
     * Both branches hold the same six keys, and each get shown here is unboxed at once, so a key
     * missing from either map would throw NullPointerException. A new map is built on each call.
     */
    public final Map<String, Integer> createColorMap(Context context) {
        return isDarkTheme(context) ? MapsKt.mapOf(
                new Pair("backgroundColor", Color.parseColor("")),
                new Pair("titleTextColor", Color.parseColor("")),
                new Pair("valueTextColor", Color.parseColor("")),
                new Pair("weatherIconColor", Color.parseColor("")),
                new Pair("infoIconColor", Color.parseColor("")),
                new Pair("arrowIconColor", Color.parseColor(""))
        ) : MapsKt.mapOf(
                new Pair("backgroundColor", Color.parseColor("")),
                new Pair("titleTextColor", Color.parseColor("")),
                new Pair("valueTextColor", Color.parseColor("")),
                new Pair("weatherIconColor", Color.parseColor("")),
                new Pair("infoIconColor", Color.parseColor("")),
                new Pair("arrowIconColor", Color.parseColor(""))
        );
    }

    @Override
    public final void prepare(Context context) {
        // These reads run in either layout, so the fields stay current even while the collapsed
        // layout does not draw them.
        weatherIconRes = getDefaultWeather(context).current.getIconRes(IconPack.CLIMACONS);
        temperatureValue = getDefaultWeather(context).current.formatTemperature(true);
        feelsLikeValue = getDefaultWeather(context).current.formatFeelsLike(true);
        rainValue = getDefaultWeather(context).current.rainChance;
        windValue = getDefaultWeather(context).current.windSpeed;

        // Zero and negatives, including the initial -1, fall to the collapsed branch.
        if (updateState > 0) {
            layoutState = 0;

            Map<String, Integer> colorMap = createColorMap(context);

            String temperatureLabel = context.getString(R.string.temperature) + ":";
            String feelsLikeLabel = context.getString(R.string.feels_like_temperature) + ":";
            String rainLabel = context.getString(R.string.rain) + ":";
            String windLabel = context.getString(R.string.wind) + ":";

            int titleTextColor = ((Number) colorMap.get("titleTextColor")).intValue();
            TextPaint titlePaint = WidgetBase.createTextPaint(titleTextColor, 40, -1);

            // The returned Number becomes the value text colour; valuePaint then gets the bold
            // font set directly.
            int valueTextColor = ((Number) FontLoader.applyFontAndGet(
                    context,
                    "metropolis_regular.otf",
                    titlePaint,
                    colorMap,
                    "valueTextColor"
            )).intValue();

            TextPaint valuePaint = WidgetBase.createTextPaint(valueTextColor, 45, -1);
            valuePaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));

            drawBackground(context);

            drawCircle(rightCircleBounds.centerX(), rightCircleBounds.centerY(), smallCircleRadius,
                    WidgetBase.createFillPaint(((Number) colorMap.get("backgroundColor")).intValue(), -1));

            // The same arrow icon, turned around for the right-hand circle
            save();
            rotate(180.0F, rightArrowBounds.centerX(), rightArrowBounds.centerY());

            int arrowIconColor = ((Number) colorMap.get("arrowIconColor")).intValue();
            drawIconInRect(context, arrowIconRes, arrowIconColor, rightArrowBounds);

            // Undoes the 180° rotation; without it the cells, icons and text drawn after would
            // also be turned.
            restore();

            Paint backgroundPaint = WidgetBase.createFillPaint(((Number) colorMap.get("backgroundColor")).intValue(), -1);

            drawRoundRect(topLeftCellBounds, cornerRadius, cornerRadius, backgroundPaint);
            drawRoundRect(bottomLeftCellBounds, cornerRadius, cornerRadius, backgroundPaint);
            drawRoundRect(topRightCellBounds, cornerRadius, cornerRadius, backgroundPaint);
            drawRoundRect(bottomRightCellBounds, cornerRadius, cornerRadius, backgroundPaint);

            int infoIconColor = ((Number) colorMap.get("infoIconColor")).intValue();
            drawIconInRect(context, temperatureIconRes, infoIconColor, temperatureIconBounds);

            infoIconColor = ((Number) colorMap.get("infoIconColor")).intValue();
            drawIconInRect(context, feelsLikeIconRes, infoIconColor, feelsLikeIconBounds);

            infoIconColor = ((Number) colorMap.get("infoIconColor")).intValue();
            drawIconInRect(context, windIconRes, infoIconColor, windIconBounds);

            infoIconColor = ((Number) colorMap.get("infoIconColor")).intValue();
            drawIconInRect(context, rainIconRes, infoIconColor, rainIconBounds);

            // Labels sit at cell centre − 7.5 − 5 and values at centre + 7.5 − 5; for the top-left
            // cell (centre cy−75) that gives cy−87.5 and cy−72.5, at x 380 + 30 = 410.
            drawAlignedText(temperatureLabel, 1, false, temperatureIconBounds.right + labelGap,
                    topLeftCellBounds.centerY() - (textSpacing / 2.0F) + baselineShift, titlePaint);

            drawAlignedText(feelsLikeLabel, 1, false, feelsLikeIconBounds.right + labelGap,
                    topRightCellBounds.centerY() - (textSpacing / 2.0F) + baselineShift, titlePaint);

            drawAlignedText(windLabel, 1, false, windIconBounds.right + labelGap,
                    bottomLeftCellBounds.centerY() - (textSpacing / 2.0F) + baselineShift, titlePaint);

            drawAlignedText(rainLabel, 1, false, rainIconBounds.right + labelGap,
                    bottomRightCellBounds.centerY() - (textSpacing / 2.0F) + baselineShift, titlePaint);

            drawAlignedText(temperatureValue, 2, false, temperatureIconBounds.right + labelGap,
                    topLeftCellBounds.centerY() + (textSpacing / 2.0F) + baselineShift, valuePaint);

            drawAlignedText(feelsLikeValue, 2, false, feelsLikeIconBounds.right + labelGap,
                    topRightCellBounds.centerY() + (textSpacing / 2.0F) + baselineShift, valuePaint);

            drawAlignedText(windValue, 2, false, windIconBounds.right + labelGap,
                    bottomLeftCellBounds.centerY() + (textSpacing / 2.0F) + baselineShift, valuePaint);

            drawAlignedText(rainValue, 2, false, rainIconBounds.right + labelGap,
                    bottomRightCellBounds.centerY() + (textSpacing / 2.0F) + baselineShift, valuePaint);

        } else {
            // The collapsed layout draws the left arrow unrotated.
            layoutState = 1;
            Map<String, Integer> colorMap = createColorMap(context);

            drawBackground(context);

            drawCircle(leftCircleBounds.centerX(), leftCircleBounds.centerY(),
                    smallCircleRadius,
                    WidgetBase.createFillPaint(((Number) colorMap.get("backgroundColor")).intValue(), -1));

            int arrowIconColor = ((Number) createColorMap(context).get("arrowIconColor")).intValue();
            drawIconInRect(context, arrowIconRes, arrowIconColor, leftArrowBounds);
        }
    }

    @Override
    public final void setClickType(int state) {
        // Only stores the state; prepare must run again for the drawing and layoutState to follow
        // it.
        updateState = state;
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The rectangle follows updateState directly (left circle at 0 or below, right circle when
        // positive), while order and the label suffix come from the last prepare: UpdateWidget1
        // when collapsed, UpdateWidget0 when expanded.
        var updateArea = new ClickArea(updateState <= 0 ? leftCircleBounds : rightCircleBounds,
                "UpdateWidget", null);
        updateArea.order = layoutState;
        updateArea.label = "UpdateWidget" + layoutState;

        // When expanded this spans x 0 to the panel's right edge over the panel's height, covering
        // the main circle and the cells but not the right arrow circle.
        ClickArea allClicked = new ClickArea(updateState <= 0 ? mainCircleBounds :
                new RectF(0.0F, panelBounds.top, panelBounds.right,
                        panelBounds.bottom),
                "", null);

        return new ClickArea[] { updateArea, allClicked };
    }
}
