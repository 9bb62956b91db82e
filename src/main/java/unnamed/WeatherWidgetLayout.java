/*
 * Draws a wide weather card through its own draw methods: a rounded background, a large condition
 * icon hanging over the left edge, a summary line, a row of two circled icons with text, a date,
 * and a circled icon at the right. Sizes are fixed pixel values, mostly set in the constructor,
 * and prepare derives each position from them and from measured text. Light or dark colours are
 * chosen by isLightTheme at each step, and the paint and shadow helpers build new objects on every
 * call. getClickAreas reuses the same geometry so the tap regions line up with what prepare drew.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WeatherWidgetLayout extends WidgetBase implements Drawable2 {
    /**
     * Used as both the x and y corner radius of the background.
     */
    public final float cornerRadius;
    /**
     * Scratch rectangle reused for every text measurement in prepare; each measurement overwrites
     * it, so read it right after measuring.
     */
    public final Rect textBounds;
    /**
     * Starts 105 px from the left edge, while the icon square begins at -20, so the icon sticks
     * out past the background on the left.
     */
    public final RectF backgroundRect;
    public final RectF iconRect;
    /**
     * Radius of the feels-like and rain circles; also part of the row offset in prepare.
     */
    public final float iconRadius;
    /**
     * Radius of the right-hand circle only.
     */
    public final float circleRadius;
    /**
     * How far each small-circle icon is drawn inside its circle's bounding box, on every side.
     */
    public final float iconInset;
    public final float leftPadding;
    public final float topMargin;
    public final float rightInset;
    public final float iconPadding;
    public final float iconSpacing;
    /**
     * Initial text; prepare overwrites it with the formatted date before measuring it.
     */
    public String dateText;

    public WeatherWidgetLayout() {
        super(1210, 405);
        this.cornerRadius = 80.0f;
        this.textBounds = new Rect();
        this.backgroundRect = new RectF(105.0f, 0.0f, width, height);
        float iconBottom;
        // With iconBottom = height + 40 the rect runs from (-20, -40) to (height + 60, height +
        // 40): a square of side height + 80 that overflows the widget by 40 above and below and by
        // 20 on the left. Its right edge sets where the text column starts in prepare and in
        // getClickAreas.
        this.iconRect = new RectF(-20.0f, -40.0f, (iconBottom = height - -40.0f) + 20.0f, iconBottom);
        this.iconRadius = 40.0f;
        this.iconSpacing = 20.0f;
        this.leftPadding = 30.0f;
        this.topMargin = 50.0f;
        this.dateText = "Thursday 13, Jan";
        this.circleRadius = 60.0f;
        this.rightInset = 70.0f;
        this.iconPadding = 20.0f;
        this.iconInset = 10.0f;
    }

    /**
     * Returns a new fill paint with a two-colour vertical gradient fixed to y from -24 to 52;
     * MIRROR makes the gradient reflect back and forth outside that span instead of clamping. The
     * two branches differ only in the colour pair.
     */
    public final Paint createIconFillPaint(Context context) {
        if (isLightTheme(context)) {
            final int[] colors = {Color.parseColor("#E8F2F9"), Color.parseColor("#BCD4E4")};
            final Paint paint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
            paint.setShader(new LinearGradient(0.0f, -24.0f, 0.0f, 52.0f, colors, (float[]) null, Shader.TileMode.MIRROR));
            return paint;
        }
        final Paint paint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
        final int[] colors = {Color.parseColor("#444444"), Color.parseColor("#212121")};
        paint.setShader(new LinearGradient(0.0f, -24.0f, 0.0f, 52.0f, colors, (float[]) null, Shader.TileMode.MIRROR));
        return paint;
    }

    /**
     * Outline paint for the circles: the light theme gets a plain one-pixel stroke with no shader,
     * the dark theme a two-pixel stroke whose colour is replaced by a gradient over y from 60 to
     * 135.
     */
    public final Paint createCirclePaint(Context context) {
        if (isLightTheme(context)) {
            return WidgetBase.createStrokePaint(1.0f, Color.parseColor("#A9C3D4"));
        }
        final Paint paint = WidgetBase.createStrokePaint(2.0f, Color.parseColor("#454545"));
        final int[] colors = {Color.parseColor("#252525"), Color.parseColor("#5C5C5C")};
        paint.setShader(new LinearGradient(0.0f, 60.0f, 0.0f, 135.0f, colors, (float[]) null, Shader.TileMode.MIRROR));
        return paint;
    }

    /**
     * Returns a fresh array on each call, three layers in the light theme and five in the dark;
     * each layer takes two numbers and a colour from withAlpha, and the array is handed as is to
     * CircleShadows.drawShadowedCircle.
     */
    public final ShadowStyle[] getShadowLayers(Context context) {
        if (this.isLightTheme(context)) {
            return new ShadowStyle[] {new ShadowStyle(25.0f, 15.0f, WidgetBase.withAlpha(0.5f, Color.parseColor("#0E4C82"))), new ShadowStyle(25.0f, -15.0f, WidgetBase.withAlpha(1.0f, Color.parseColor("#ECF4F9"))), new ShadowStyle(25.0f, -15.0f, WidgetBase.withAlpha(1.0f, Color.parseColor("#ECF4F9")))};
        }
        return new ShadowStyle[] {new ShadowStyle(25.0f, 20.0f, WidgetBase.withAlpha(0.5f, Color.parseColor("#151515"))), new ShadowStyle(8.0f, 5.0f, WidgetBase.withAlpha(0.5f, Color.parseColor("#151515"))), new ShadowStyle(3.0f, 2.0f, WidgetBase.withAlpha(0.7f, Color.parseColor("#151515"))), new ShadowStyle(25.0f, -12.0f, WidgetBase.withAlpha(0.5f, Color.parseColor("#6D6D6D"))), new ShadowStyle(10.0f, -5.0f, WidgetBase.withAlpha(0.2f, Color.parseColor("#6D6D6D")))};
    }

    /**
     * Draws the card in this order: background, large icon, summary, the two circled icons with
     * their text, the date, then the right-hand circle and its icon. The icon row's y depends on
     * the measured summary height, so the summary must be measured before rowY is computed.
     * prepare takes only a context; texts and icons come from getDefaultWeather(context).
     */
    @Override
    public final void prepare(Context context) {
        Map colors;
        // Colours are looked up by string key below; a key missing from the map makes get return
        // null and the intValue call throw. The light table's overdropTintColor is 0 rather than a
        // parsed colour.
        if (this.isLightTheme(context)) {
            colors = MapsKt.mapOf((Pair) new Pair("backgroundGradientStart", Color.parseColor("#E0E0E0")), (Pair) new Pair("backgroundGradientEnd", Color.parseColor("#BDBDBD")), (Pair) new Pair("summaryTextColor", Color.parseColor("#0A486A")), (Pair) new Pair("feelsLikeTextColor", Color.parseColor("#618BB1")), (Pair) new Pair("dateTextColor", Color.parseColor("#618BB1")), (Pair) new Pair("circleGradientStart", Color.parseColor("#F5F5F5")), (Pair) new Pair("circleGradientEnd", Color.parseColor("#EEEEEE")), (Pair) new Pair("circleStrokeColor", Color.parseColor("#B0BEC5")), (Pair) new Pair("circleBigStrokeColor", Color.parseColor("#B0BEC5")), (Pair) new Pair("iconTintColor", Color.parseColor("#618BB1")), (Pair) new Pair("overdropTintColor", 0));
        } else {
            colors = MapsKt.mapOf((Pair) new Pair("backgroundGradientStart", Color.parseColor("#484848")), (Pair) new Pair("backgroundGradientEnd", Color.parseColor("#1E1E1E")), (Pair) new Pair("summaryTextColor", Color.parseColor("#D2D2D2")), (Pair) new Pair("feelsLikeTextColor", Color.parseColor("#A6A6A6")), (Pair) new Pair("dateTextColor", Color.parseColor("#A6A6A6")), (Pair) new Pair("circleGradientStart", Color.parseColor("#212121")), (Pair) new Pair("circleGradientEnd", Color.parseColor("#444444")), (Pair) new Pair("circleStrokeColor", Color.parseColor("#454545")), (Pair) new Pair("circleBigStrokeColor", Color.parseColor("#454545")), (Pair) new Pair("iconTintColor", Color.parseColor("#A6A6A6")), (Pair) new Pair("overdropTintColor", Color.parseColor("#618BB1")));
        }
        final TextPaint summaryPaint = WidgetBase.createTextPaint(((Number) colors.get("summaryTextColor")).intValue(), 50, -1);
        // Each applyFontAndGet call receives the previous paint, a font file and a key, and its
        // result becomes the colour of the next paint; datePaint, last in the chain, gets its
        // typeface on the next line instead.
        final TextPaint detailPaint = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", summaryPaint, colors, "feelsLikeTextColor")).intValue(), 45, -1);
        final TextPaint datePaint = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", detailPaint, colors, "dateTextColor")).intValue(), 45, -1);
        datePaint.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));
        final WeatherData weatherData = this.getDefaultWeather(context);
        final CurrentConditions current = weatherData.current;
        final String feelsLike = current.formatFeelsLike(false);
        final String chanceOfRain = current.rainChance;
        // Only the description goes through truncateText, with a limit of 17 and an ellipsis; the
        // temperature after the comma is never cut.
        final String summary = TextJoiner.concat(WidgetBase.truncateText(current.description, 17, "\u2026"), ", ", current.formatTemperature(false));
        final int iconRes = current.getIconRes(IconPack.WEATHERLY_SHADOW);
        // Both themes use four gradient stops over the full widget height; the positions put the
        // inner colours at 11.46% and 89.67% of the height.
        Paint backgroundPaint;
        if (this.isLightTheme(context)) {
            backgroundPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
            final int[] gradientColors = { Color.parseColor("#F2F8FC"), Color.parseColor("#D6E6EF"), Color.parseColor("#B9CDDB"), Color.parseColor("#90A8BD") };
            final float[] positions = { 0.0f, 0.1146f, 0.8967f, 1.0f };
            backgroundPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, gradientColors, positions, Shader.TileMode.MIRROR));
        } else {
            backgroundPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
            final int[] gradientColors = { Color.parseColor("#484848"), Color.parseColor("#323232"), Color.parseColor("#323232"), Color.parseColor("#1E1E1E") };
            final float[] positions = { 0.0f, 0.1146f, 0.8967f, 1.0f };
            backgroundPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, gradientColors, positions, Shader.TileMode.MIRROR));
        }
        this.drawRoundRect(this.backgroundRect, this.cornerRadius, this.cornerRadius, backgroundPaint);
        drawIconInRect(context, iconRes, 0, this.iconRect);
        // Text column starts leftPadding to the right of the icon square, so at height + 90 with
        // the constructor values.
        final float textX = this.iconRect.right + this.leftPadding;
        final float topMargin = this.topMargin;
        drawAlignedText(summary, 2, false, textX, topMargin, summaryPaint);
        summaryPaint.getTextBounds(summary, 0, summary.length(), this.textBounds);
        // Row centre: topMargin plus the summary height, a 30 px gap and one circle radius, so the
        // circles' tops sit 30 px below that height. Example: a 36 px summary gives 50 + 36 + 30 +
        // 40 = 156.
        final float rowY = topMargin + this.textBounds.height() + 30.0f + this.iconRadius;
        // Circle centre is one radius right of textX, so its left edge lines up with where the
        // summary starts.
        final float feelsLikeX = textX + this.iconRadius;
        CircleShadows.drawShadowedCircle(this, feelsLikeX, rowY, this.iconRadius, this.getShadowLayers(context), this.createIconFillPaint(context));
        this.drawCircle(feelsLikeX, rowY, this.iconRadius, this.createCirclePaint(context));
        final int feelsLikeTint = ((Number) colors.get("iconTintColor")).intValue();
        final float feelsLikeRight = feelsLikeX + this.iconRadius;
        // Icon bounds shared by both small circles: the circle's bounding box shrunk by iconInset
        // on every side, a 60 px square for radius 40 and inset 10.
        final float iconBottom = rowY + this.iconRadius - this.iconInset;
        final float iconTop = rowY - this.iconRadius + this.iconInset;
        drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.feels_like, feelsLikeTint, feelsLikeX - this.iconRadius + this.iconInset, iconTop, feelsLikeRight - this.iconInset, iconBottom);
        final float feelsLikeTextX = feelsLikeRight + this.iconSpacing;
        drawAlignedText(feelsLike, 7, false, feelsLikeTextX, rowY, detailPaint);
        // The rain circle sits a fixed 160 px after the start of the feels-like text, not after
        // its measured end, so it does not move with the text width.
        final float rainX = 160.0f + feelsLikeTextX;
        final ShadowStyle[] shadowLayers = this.getShadowLayers(context);
        final Paint rainFill = this.createIconFillPaint(context);
        CircleShadows.drawShadowedCircle(this, rainX, rowY, this.iconRadius, shadowLayers, rainFill);
        this.drawCircle(rainX, rowY, this.iconRadius, this.createCirclePaint(context));
        final int rainTint = ((Number) colors.get("iconTintColor")).intValue();
        final float rainRight = rainX + this.iconRadius;
        drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.ic_chance_rain, rainTint, rainX - this.iconRadius + this.iconInset, iconTop, rainRight - this.iconInset, iconBottom);
        drawAlignedText(chanceOfRain, 7, false, rainRight + this.iconSpacing, rowY, detailPaint);
        // The date line is placed at a fixed 80 px above the bottom edge.
        final float dateY = height - 80.0f;
        // Assigning dateText inside the call keeps the field equal to the drawn text, which the
        // measurement that follows reads.
        drawAlignedText(this.dateText = TimeFormatter.formatPattern(weatherData.dateFormatter, "EEEE dd, MMM", 6), 1, false, textX, dateY, datePaint);
        WidgetBase.measureTextBounds(this.textBounds, datePaint, this.dateText);
        this.textBounds.height();
        // Right-hand circle centre: rightInset plus one radius in from the right edge (width - 130
        // with the constructor values), vertically centred. The outline and the icon recompute the
        // same expression, so all three must change together.
        final float overdropX = width - this.rightInset - this.circleRadius;
        final float overdropY = this.getCenterY();
        final ShadowStyle[] overdropShadows = this.getShadowLayers(context);
        Paint overdropFill;
        if (this.isLightTheme(context)) {
            overdropFill = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
            final int[] fillColors = { Color.parseColor("#E8F2F9"), Color.parseColor("#BCD4E4") };
            overdropFill.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 135.0f, fillColors, null, Shader.TileMode.REPEAT));
        } else {
            overdropFill = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
            final int[] fillColors = { Color.parseColor("#212121"), Color.parseColor("#444444") };
            overdropFill.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 135.0f, fillColors, null, Shader.TileMode.MIRROR));
        }
        CircleShadows.drawShadowedCircle(this, overdropX, overdropY, this.circleRadius, overdropShadows, overdropFill);
        this.drawCircle(width - this.rightInset - this.circleRadius, this.getCenterY(), this.circleRadius, this.createCirclePaint(context));
        final int overdropTint = ((Number) colors.get("overdropTintColor")).intValue();
        final float overdropLeft = width - this.rightInset - 2.0f * this.circleRadius;
        // Icon box is the circle's bounding box shrunk by iconPadding on every side, an 80 px
        // square for radius 60 and padding 20.
        drawIconRect(context, widget.dd.com.overdrop.free.R.drawable.ic_overdrop, overdropTint, overdropLeft + this.iconPadding, this.getCenterY() - this.circleRadius + this.iconPadding, width - this.rightInset - this.iconPadding, this.getCenterY() + this.circleRadius - this.iconPadding);
    }

    /**
     * Two tap regions with null last arguments: the whole widget tagged "b1", and, tagged "d1",
     * the lower half of the text column from the text start (height + 90) to the left edge of the
     * right-hand circle (width - 190). The second lies inside the first. Float edges are truncated
     * to int.
     */
    @Override
    public final ClickArea[] getClickAreas() {
        final ClickArea[] areas = new ClickArea[2];
        areas[0] = new ClickArea(0, 0, width, height, "b1", null);
        areas[1] = new ClickArea((int) (iconRect.right + leftPadding), (int) this.getCenterY(), (int) (width - rightInset - 2.0f * circleRadius), height, "d1", null);
        return areas;
    }
}
