/*
 * Draws one of two widget previews, chosen by variant. Variant 0 uses a 960x2133 canvas. Its
 * prepare draws day and month names in a filled frame, the time beneath, and four dots, and
 * records the frame and the area below it as click areas. Variant 1 uses a 256x64 canvas. Its
 * prepare draws the date, the weather description and an icon, and its single full-canvas click
 * area is built in the constructor. For variant 0, getClickAreas returns meaningful rectangles
 * only after prepare has filled them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WidgetPreview extends WidgetBase implements Drawable2 {
    /**
     * A RectF frame for variant 0, or a ClickArea array for variant 1. prepare and getClickAreas
     * cast it according to variant.
     */
    public final Object content;
    public final int variant;
    /**
     * Scratch rectangle for text bounds measured in prepare: the time for variant 0, the date for
     * variant 1.
     */
    public final Rect textRect;
    /**
     * For variant 0, the region below the frame, used as the second click area. For variant 1, the
     * description's text bounds.
     */
    public final Rect bounds;

    public WidgetPreview(int i) {
        // The canvas size is picked inline, because the super call must come before any field is
        // set.
        super(i == 1 ? 256 : 960, i == 1 ? 64 : 2133);
        this.variant = i;
        switch (i) {
            case 1:
                RectF scrollRect = new RectF();
                scrollRect.right = 256.0f;
                scrollRect.bottom = 64.0f;
                this.content = new ClickArea[]{new ClickArea(scrollRect, "b1", null)};
                this.textRect = new Rect();
                this.bounds = new Rect();
                return;
            default:
                this.textRect = new Rect();
                this.content = new RectF();
                this.bounds = new Rect();
                return;
        }
    }

    @Override
    public final void prepare(Context context) {
        int i = this.variant;
        Rect rect = this.textRect;
        Rect rect2 = this.bounds;
        switch (i) {
            case 0:
                RectF rectF = (RectF) this.content;
                // Every element in this layout uses one color: WHITE_COLOR in dark theme,
                // otherwise a fixed hex color.
                int parseColor = isDarkTheme(context) ? WHITE_COLOR : Color.parseColor("#212121");
                TextPaint dayPaint = createTextPaint(parseColor, 160, -1);
                Paint timePaint = createTextPaint(parseColor, 320, -1);
                Paint fillPaint = createFillPaint(parseColor, -1);
                dayPaint.setTypeface(loadFont(context, "clutchee.otf"));
                timePaint.setTypeface(loadFont(context, "sixcaps.ttf"));
                String dayName = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE", 4).toUpperCase(Locale.getDefault());
                String monthName = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "MMMM", 4).toUpperCase(Locale.getDefault());
                String time = TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, true, true, " ", 24);
                Rect dayBounds = getTextBoundsRect(dayName, 0, dayPaint);
                // The month starts 133 px to the right of the day's right edge. monthBounds.right
                // then serves as the width of the whole day-plus-month line when centering.
                Rect monthBounds = getTextBoundsRect(monthName, dayBounds.right + 133, dayPaint);
                // The frame's height is the lower of the two text bottoms plus 266.
                int max = (int) (((double) Math.max(dayBounds.bottom, monthBounds.bottom)) + 266.0d);
                // Centers the line: a width of 960 and monthBounds.right of 600 give 180. The
                // frame then extends 80 px on each side, from 100 to 860.
                int textLeft = (int) (((float) (this.width - monthBounds.right)) / 2.0f);
                rectF.set(((float) textLeft) - 80.0f, 0.0f, ((float) textLeft) + ((float) monthBounds.right) + 80.0f, (float) max);
                drawFramedRect(rectF, fillPaint, 15);
                drawCenteredLines(dayName, textLeft, dayPaint);
                drawCenteredLines(monthName, textLeft + dayBounds.right + 133, dayPaint);
                timePaint.getTextBounds(time, 0, time.length(), rect);
                int textX = (this.width - rect.width()) / 2;
                // The time is centered horizontally, and its baseline comes from
                // FontLoader.baselineBelow using the frame's height and 53.
                int baseline = FontLoader.baselineBelow(rect, max, 53);
                drawText(time, textX, baseline, timePaint);
                // height is the time text's vertical middle. The four dots of radius 21 sit 48 px
                // above and below it, 107 px in from the left and right edges.
                int height = baseline - (rect.height() / 2);
                float f = (float) height;
                drawCircle(107.0f, f - 48.0f, 21.0f, fillPaint);
                drawCircle(107.0f, f + 48.0f, 21.0f, fillPaint);
                drawCircle((float) (this.width - 107), f - 48.0f, 21.0f, fillPaint);
                drawCircle((float) (this.width - 107), f + 48.0f, 21.0f, fillPaint);
                // The strip from the frame's bottom to the canvas bottom becomes the second click
                // area.
                rect2.set(0, (int) rectF.bottom, this.width, this.height);
                return;
            default:
                WeatherData weather = getDefaultWeather(context);
                // Content and icon colors are both white in dark theme and both black otherwise.
                Map colors = isDarkTheme(context) ? MapsKt.mapOf(new Pair("contentColor", Integer.valueOf(Color.parseColor("#FFFFFF"))), new Pair("iconColor", Integer.valueOf(Color.parseColor("#FFFFFF")))) : MapsKt.mapOf(new Pair("contentColor", Integer.valueOf(Color.parseColor("#000000"))), new Pair("iconColor", Integer.valueOf(Color.parseColor("#000000"))));
                Object obj = colors.get("contentColor");
                TextPaint textPaint = createTextPaint(((Number) obj).intValue(), 16, -1);
                textPaint.setTypeface(loadFont(context, "5by7.ttf"));
                String date = TimeFormatter.formatPattern(weather.dateFormatter, "EEEE, MMM dd", 6);
                String description = weather.current.description;
                textPaint.getTextBounds(date, 0, date.length(), rect);
                // Date bounds go into textRect and description bounds into bounds. The description
                // is drawn 8 px below the date's height.
                measureTextBounds(rect2, textPaint, description);
                drawAlignedText(date, 2, false, 0.0f, 0.0f, textPaint);
                drawAlignedText(description, 2, false, 0.0f, ((float) rect.height()) + 8.0f, textPaint);
                int iconRes = weather.current.getIconRes(IconPack.DOTTED);
                Object obj2 = colors.get("iconColor");
                int intValue = ((Number) obj2).intValue();
                RectF rectF2 = new RectF();
                // The 16x16 icon box sits at the left edge, 16 px below the combined heights of
                // the description and date text.
                rectF2.top = rect2.height() + rect.height() + 16.0f;
                rectF2.bottom = rectF2.top + 16.0f;
                rectF2.right = 16.0f;
                drawIconInRect(context, iconRes, intValue, rectF2);
                return;
        }
    }

    /**
     * For variant 0 a new array is built on each call from the frame (d1) and the strip below it
     * (c1), so it reflects the latest prepare. For variant 1 it returns the array created in the
     * constructor.
     */
    @Override
    public final ClickArea[] getClickAreas() {
        int i = this.variant;
        switch (i) {
            case 0:
                return new ClickArea[]{new ClickArea((RectF) this.content, "d1", null), new ClickArea(this.bounds, "c1", null)};
            default:
                return (ClickArea[]) this.content;
        }
    }
}
