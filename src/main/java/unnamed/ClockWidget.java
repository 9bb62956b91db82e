/*
 * Draws a clock face on each prepare call: rows of dots that shrink outward on both sides of the
 * center, a doubled central dot, the current time above and the uppercase weekday below. One
 * color, chosen by theme, feeds every paint, and both text measurements write into one reused
 * Rect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ClockWidget extends WidgetBase {
    /**
     * Reused by prepare to measure text. After prepare returns it holds the weekday string's
     * bounds, because that measurement runs after the time's.
     */
    public final Rect textBounds;

    public ClockWidget() {
        super(1920, 960);
        this.textBounds = new Rect();
    }

    @Override
    public final void prepare(Context context) {
        Map initialProperties;
        // Dark theme gets white and any other theme gets #212121. The one-entry map is read
        // straight back, so this one color reaches all paints.
        if (isDarkTheme(context)) {
            initialProperties = MapsKt.mapOf(new Pair("mainColor", Integer.valueOf(Color.parseColor("#FFFFFF"))));
        } else {
            initialProperties = MapsKt.mapOf(new Pair("mainColor", Integer.valueOf(Color.parseColor("#212121"))));
        }
        int intValue = ((Number) initialProperties.get("mainColor")).intValue();
        Paint createPaint = WidgetBase.createFillPaint(intValue, -1);
        Paint paint = WidgetBase.createFillPaint(intValue, 1);
        TextPaint createTextPaint = WidgetBase.createTextPaint(intValue, 173, -1);
        createTextPaint.setTypeface(WidgetBase.loadFont(context, "objective-bold.otf"));
        String formattedTime = TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31);
        String formatDate = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE", 6);
        Locale locale = Locale.getDefault();
        String upperCase = formatDate.toUpperCase(locale);
        Rect rect = this.textBounds;
        createTextPaint.getTextBounds(formattedTime, 0, formattedTime.length(), rect);
        // Dots come in mirrored pairs at offsets 107, 270, 427 and 587 with radii 67, 53, 40 and
        // 27, so each step outward shrinks the radius by 13 or 14.
        drawCircle(getCenterX() + 107.0f, getCenterY(), 67.0f, createPaint);
        drawCircle(getCenterX() - 107.0f, getCenterY(), 67.0f, createPaint);
        drawCircle(getCenterX() + 270.0f, getCenterY(), 53.0f, createPaint);
        drawCircle(getCenterX() - 270.0f, getCenterY(), 53.0f, createPaint);
        drawCircle(getCenterX() + 427.0f, getCenterY(), 40.0f, createPaint);
        drawCircle(getCenterX() - 427.0f, getCenterY(), 40.0f, createPaint);
        drawCircle(getCenterX() + 587.0f, getCenterY(), 27.0f, createPaint);
        drawCircle(getCenterX() - 587.0f, getCenterY(), 27.0f, createPaint);
        // Draw order matters here: the radius-80 dot goes on top of the radius-93 dot, which uses
        // the other paint.
        drawCircle(getCenterX(), getCenterY(), 93.0f, paint);
        drawCircle(getCenterX(), getCenterY(), 80.0f, createPaint);
        // The time sits 180 above the center and the weekday 180 below it, so the text stays
        // symmetric about the dot row.
        drawAlignedText(formattedTime, 5, false, getCenterX(), getCenterY() - 180.0f, createTextPaint);
        createTextPaint.getTextBounds(upperCase, 0, upperCase.length(), rect);
        drawAlignedText(upperCase, 5, false, getCenterX(), getCenterY() + 180.0f, createTextPaint);
    }
}
