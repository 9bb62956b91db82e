/*
 * Draws a row of dots with the one matching the battery level ringed, then the uppercase weekday
 * above centre and the date below, each framed by bullets. Every paint shares one color chosen by
 * theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WeekDateDrawer extends WidgetBase {

    @Override
    public final void prepare(Context context) {
        context.getClass();
        Map colors;
        Object obj;
        // Dark themes get white and others a near-black gray; the one-entry map only yields that
        // color as an Integer.
        if (isDarkTheme(context)) {
            Integer mainColor = Color.parseColor("#FFFFFF");
            colors = MapsKt.mapOf(new Pair("mainColor", mainColor));
            obj = colors.get("mainColor");
            obj.getClass();
        } else {
            Integer mainColor = Color.parseColor("#212121");
            colors = MapsKt.mapOf(new Pair("mainColor", mainColor));
            obj = colors.get("mainColor");
            obj.getClass();
        }
        int color = ((Number) obj).intValue();
        Paint fillPaint = createFillPaint(color, -1);
        Paint strokePaint = createStrokePaint(10.0f, color);
        TextPaint textPaint = WidgetBase.createTextPaint(color, 100, -1);
        textPaint.setLetterSpacing(0.4f);
        textPaint.setTypeface(WidgetBase.loadFont(context, "florsn33.ttf"));
        // Draws a row of dots and rings the one that matches the battery level.
        float x = 275.0f;
        // Dots start at x 275 and step 152.22223 while x stays below width minus 245, so i numbers
        // them from 1; with width 1800 there are nine, the last at about 1492.8.
        int i = 1;
        while (x < this.width - 245) {
            float centerY = getCenterY();
            drawCircle(x, centerY, 25.0f, fillPaint);
            // Battery is read again for each dot and banded by tens: 90 or more gives 10, 80 to 89
            // gives 9, down to 1 below 10.
            int batteryLevel = WidgetBase.getBatteryLevel(context);
            int activeIndex = 6;
            if (batteryLevel < 90) {
                if (batteryLevel >= 80) {
                    activeIndex = 9;
                } else if (batteryLevel >= 70) {
                    activeIndex = 8;
                } else if (batteryLevel >= 60) {
                    activeIndex = 7;
                } else {
                    activeIndex = batteryLevel < 50 ? batteryLevel >= 40 ? 5 : batteryLevel >= 30 ? 4 : batteryLevel >= 20 ? 3 : batteryLevel >= 10 ? 2 : 1 : 6;
                }
            } else {
                activeIndex = 10;
            }
            // At battery 73 the index is 8, ringing the dot at about 1340.6; if the row has fewer
            // dots than the index, none is ringed.
            if (i == activeIndex) {
                float centerY2 = getCenterY();
                drawCircle(x, centerY2, 50.0f, strokePaint);
            }
            i++;
            x += 152.22223f;
        }
        // The weekday and the dd and MMMM date are uppercased in the default locale and drawn at
        // half and one and a half times the centre height.
        String dayName = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE", 6);
        Locale locale = Locale.getDefault();
        locale.getClass();
        String upperCase = dayName.toUpperCase(locale);
        upperCase.getClass();
        drawAlignedText(TextJoiner.concat("•", upperCase, "•"), 5, false, getCenterX(), getCenterY() / 2.0f, textPaint);
        String dateText = TimeFormatter.formatDate(getDefaultWeather(context).dateFormatter, "dd", "MMMM", " ", 48);
        Locale locale2 = Locale.getDefault();
        locale2.getClass();
        String upperCase2 = dateText.toUpperCase(locale2);
        upperCase2.getClass();
        drawAlignedText(TextJoiner.concat("•", upperCase2, "•"), 5, false, getCenterX(), (getCenterY() / 2.0f) + getCenterY(), textPaint);
    }

    public WeekDateDrawer(int width, int height) {
        super(width, height);
    }
}
