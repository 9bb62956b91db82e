/*
 * Renders a 1920 by 1067 widget made of three rounded gradient cards laid out in a row. The left
 * card shows the weekday name, day number and a calendar icon. The center card shows the battery
 * label, the battery text and a battery icon picked by charge level. The right card shows the
 * time, its label and a clock icon. prepare builds paints and gradients for the current theme and
 * draws everything. getClickAreas reports each card's rectangle with its own action key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import widget.dd.com.overdrop.free.R;

public final class SoftColorsWidget extends WidgetBase implements Drawable2 {
    public final int clockIcon;
    public int batteryIcon;
    public final int calendarIcon;
    public final RectF centerCard;
    public final RectF leftCard;
    public final RectF rightCard;

    public final RectF centerIconBounds;
    public final RectF leftIconBounds;
    public final RectF rightIconBounds;



    public SoftColorsWidget() {
        // The canvas size that all the card and icon coordinates below are measured against.
        super(1920, 1067);
        this.calendarIcon = R.drawable.widget_soft_colors_calendar;
        this.batteryIcon = R.drawable.widget_soft_colors_battery;
        this.clockIcon = R.drawable.widget_soft_colors_clock;
        // Cards are about 587 wide with 80-pixel gaps (587 to 667, 1253 to 1333) and share the
        // vertical band 160 to 907.
        this.leftCard = new RectF(0.0f, 160.0f, 587.0f, 907.0f);
        this.centerCard = new RectF(667.0f, 160.0f, 1253.0f, 907.0f);
        this.rightCard = new RectF(1333.0f, 160.0f, 1920.0f, 907.0f);
        // Each icon box sits near the top of its card, from 200 to 520, centred horizontally in
        // that card.
        this.leftIconBounds = new RectF(133.0f, 200.0f, 464.0f, 520.0f);
        this.centerIconBounds = new RectF(800.0f, 200.0f, 1120.0f, 520.0f);
        this.rightIconBounds = new RectF(1467.0f, 200.0f, 1787.0f, 520.0f);

    }

    @Override
    public final void prepare(Context context) {

        Shader shader3;
        Shader shader2;
        // Vertical gradient over the full height. The colour pair depends on the theme, and MIRROR
        // reflects it past the ends.
        Shader shader = new LinearGradient(0.0f, 0.0f, 0.0f, this.height, (isDarkTheme(context)) ? new int[]{Color.parseColor("#cc2b5e"), Color.parseColor("#753a88")} : new int[]{Color.parseColor("#8B1D44"), Color.parseColor("#542B66")}, null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        // Only the left card's gradient is rotated, by 20 degrees.
        matrix.setRotate(20.0f);
        shader.setLocalMatrix(matrix);

        shader2 = new LinearGradient(0.0f, 0.0f, 0.0f, this.height, (isDarkTheme(context)) ? new int[]{Color.parseColor("#a8c0ff"), Color.parseColor("#3f2b96")} : new int[]{Color.parseColor("#6D8BC4"), Color.parseColor("#2B2068")}, null, Shader.TileMode.MIRROR);

        shader3 = new LinearGradient(0.0f, 0.0f, 0.0f, this.height, (isDarkTheme(context)) ? new int[]{Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371")} : new int[]{Color.parseColor("#D74A58"), Color.parseColor("#FF9F4F")}, null, Shader.TileMode.MIRROR);

        // The base fill colour is replaced by the shader once it is set, so white only matters if
        // a shader is missing.
        Paint leftPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
        leftPaint.setShader(shader);

        Paint centerPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
        centerPaint.setShader(shader2);

        Paint rightPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
        rightPaint.setShader(shader3);

        // One text paint at size 93 with the bundled font serves all six labels.
        TextPaint textPaint = WidgetBase.createTextPaint(WidgetBase.WHITE_COLOR, 93, -1);
        textPaint.setTypeface(WidgetBase.loadFont(context, "ikaros-regular.otf"));

        final int batteryLevel = WidgetBase.getBatteryLevel(context);
        // Picks the battery icon by level: 76 to 100 gives battery4, 51 to 75 battery3, 26 to 50
        // battery2, and 16 to 25 battery1. Anything else, such as 10 or 101, gives the base icon.
        // The resulting field is replaced on each prepare.
        this.batteryIcon = (76 <= batteryLevel && batteryLevel < 101) ? R.drawable.widget_soft_colors_battery4 :
                (51 <= batteryLevel && batteryLevel < 76) ? R.drawable.widget_soft_colors_battery3 :
                        (26 <= batteryLevel && batteryLevel < 51) ? R.drawable.widget_soft_colors_battery2 :
                                (16 <= batteryLevel && batteryLevel < 26) ? R.drawable.widget_soft_colors_battery1 :
                                        R.drawable.widget_soft_colors_battery;

        // All three cards use a corner radius of 53.
        drawRoundRect(this.leftCard, 53.0f, 53.0f, leftPaint);
        drawRoundRect(this.centerCard, 53.0f, 53.0f, centerPaint);
        drawRoundRect(this.rightCard, 53.0f, 53.0f, rightPaint);

        // Text lines sit below each card's center: +213 for the lower line and +107 for the upper
        // one. For the cards' center y of 533.5, that gives 746.5 and 640.5.
        drawAlignedText(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE", 6), 5, false, this.leftCard.centerX(), this.leftCard.centerY() + 213.0f, textPaint);
        drawAlignedText(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "dd", 6), 5, false, this.leftCard.centerX(), this.leftCard.centerY() + 107.0f, textPaint);
        drawAlignedText(context.getString(R.string.battery), 5, false, this.centerCard.centerX(), this.centerCard.centerY() + 213.0f, textPaint);
        drawAlignedText(WidgetBase.getBatteryText(context), 5, false, this.centerCard.centerX(), this.centerCard.centerY() + 107.0f, textPaint);
        // On the right card the time is the upper line, and the "time" label goes below it, the
        // reverse of the center card's order.
        drawAlignedText(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31), 5, false, this.rightCard.centerX(), this.rightCard.centerY() + 107.0f, textPaint);
        drawAlignedText(context.getString(R.string.time), 5, false, this.rightCard.centerX(), this.rightCard.centerY() + 213.0f, textPaint);

        // Icons are drawn last, after the cards, so they appear on top of the gradients.
        drawIconInRect(context, this.calendarIcon, 0, this.leftIconBounds);
        drawIconInRect(context, this.batteryIcon, 0, this.centerIconBounds);
        drawIconInRect(context, this.clockIcon, 0, this.rightIconBounds);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // Areas are listed left, center, right, matching the cards, and each covers its whole card
        // rectangle.
        return new ClickArea[]{new ClickArea(this.leftCard, "d1", null), new ClickArea(this.centerCard, "e1", null), new ClickArea(this.rightCard, "c1", null)};
    }
}
