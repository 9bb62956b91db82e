/*
 * Draws a fixed-size weather banner: a horizontal gradient pill on the left carrying a large
 * letter, and on the right the current temperature above a date line that ends in a condition
 * icon. The constructor derives all geometry from the size given to WidgetBase. prepare picks
 * theme-dependent colours, loads fonts and the default weather snapshot, then issues the draw
 * calls, and getClickAreas maps four regions of that geometry to action names.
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

public final class DuskScene extends WidgetBase implements Drawable2 {

    public DuskScene() {
        super(1080, 250);
        float f = 220.0f;
        this.cardWidth = f;
        // The card starts at x = -200, so its left end lies off the canvas; top and bottom are
        // inset by height * 0.17567568 + 6, which with a height of 250 gives about 49.9 and 200.1.
        this.cardBounds = new RectF(-200.0f, this.height * 0.17567568f + 6.0f, f, this.height - ((this.height * 0.17567568f) + 6.0f));
        this.stripWidth = 0.2f * this.height;
        this.gapSize = 8;
        // A 60-by-60 box flush with the right edge, starting 4 below the vertical centre; with
        // 1080 by 250 it spans (1020, 129) to (1080, 189).
        this.dateBounds = new Rect(this.width - 60, (this.height / 2) + 4, this.width, (this.height / 2) + 64);
        this.textEndMargin = 20;
    }

    public final float cardWidth;
    public final float stripWidth;
    public final RectF cardBounds;
    public final int gapSize;
    public final Rect dateBounds;
    public final int textEndMargin;

    @Override
    public ClickArea[] getClickAreas() {
        // With 1080 by 250: the pill strip is x 0 to 220 at full height, the top-right block is x
        // 480 to 1080 over y 0 to 125, the icon box also maps to "b1", and the 300-wide lower
        // strip left of the icon box is "d1".
        return new ClickArea[]{new ClickArea(new Rect(0, 0, (int) cardWidth, height), "a1", null),
                new ClickArea((new Rect(width - 600, 0, width, height / 2)), "b1", null),
                new ClickArea(dateBounds, "b1", null),
                new ClickArea(new Rect(dateBounds.left - 300, height / 2, dateBounds.left, height), "d1", null)};
    }

    @Override
    public void prepare(Context context) {
        // Both theme branches yield a two-stop gradient; only the colour pair changes, not the
        // geometry.
        int[] colors = isDarkTheme(context) ? new int[]{Color.parseColor("#56ccf2"), Color.parseColor("#2f80ed")} : new int[]{Color.parseColor("#1E6FA5"), Color.parseColor("#1A4A9E")};
        // The gradient runs horizontally from x 0 to cardWidth, and MIRROR reflects it beyond
        // those ends instead of clamping.
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, cardWidth, 0.0f, colors, null, Shader.TileMode.MIRROR);
        int baseColor = WidgetBase.WHITE_COLOR;
        int textColor = -1;
        Paint bgPaint = createFillPaint(baseColor, textColor);
        bgPaint.setShader(gradient);

        Paint bias1RingPaint = createFillPaint(baseColor, Paint.ANTI_ALIAS_FLAG);

        TextPaint bias1TextPaint = createTextPaint(baseColor, 80, Paint.ANTI_ALIAS_FLAG);
        bias1TextPaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));

        int btnColor;
        if (!isDarkTheme(context)) {
            btnColor = Color.parseColor("#262626");
        } else {
            btnColor = baseColor;
        }
        TextPaint timePaint = createTextPaint(btnColor, 100, textColor);
        timePaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));

        TextPaint datePaint = createTextPaint(btnColor, 50, textColor);
        datePaint.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));

        WeatherData snapshot = getDefaultWeather(context);
        CurrentConditions weatherNow = snapshot.current;
        String tempText = weatherNow.formatTemperature(false);
        int conditionIcon = weatherNow.getIconRes(IconPack.MATERIAL);

        drawRoundRect(cardBounds, 500.0f, 500.0f, bgPaint);
        // The strip from x 0 to stripWidth at full height uses the same gradient paint, so the
        // pill joins the left edge of the canvas.
        drawRect(0.0f, 0.0f,  stripWidth, (float) height, bgPaint);

        float semicircleSize = stripWidth;
        // Both circles are centred on the top and bottom canvas edges with radius stripWidth, so
        // only their lower or upper halves show, cutting notches out of the strip.
        drawCircle(semicircleSize, 0.0f, semicircleSize, bias1RingPaint);
        drawCircle(semicircleSize, (float) height, semicircleSize, bias1RingPaint);
        // The letter sits 0.32 * height left of the card's right end, which is 80 with a height of
        // 250, centred on the card vertically.
        drawAlignedText("G", 5, false, cardBounds.right - (this.height * 0.32f), cardBounds.centerY(), bias1TextPaint);

        // The temperature is placed half the gap above the centre line and the date half the gap
        // below it, leaving gapSize between the two lines.
        drawAlignedText(tempText, 3, false, this.width, getCenterY() - (gapSize / 2), timePaint);
        drawIcon(context, conditionIcon, 0, dateBounds);
        // formatByRegion chooses one of the two day-and-month patterns, and the appended bar and
        // spaces separate the date text from the icon to its right.
        String dateStr = TimeFormatter.formatByRegion(snapshot.dateFormatter, "EEEE, dd MMM", "EEEE, MMM dd").concat("   | ");
        drawAlignedText(dateStr, 4, false, (float) dateBounds.left - textEndMargin, getCenterY() + (gapSize / 2), datePaint);
    }
}
