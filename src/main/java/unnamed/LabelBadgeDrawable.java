/*
 * Draws a 64 by 96 widget. It shows two time strings from the default weather's formatter, centred
 * horizontally and stacked with a 20-unit gap, plus two small dots at mid-height. Colours are
 * chosen by dark or light theme. A single click area covers the whole widget.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LabelBadgeDrawable extends WidgetBase implements Drawable2 {
    public final float viewWidth;
    public final float viewHeight;
    public final Rect textBounds3;
    public final Rect unitBounds;
    public final ClickArea[] labels;

    public LabelBadgeDrawable() {
        super(64, 96);
        this.viewWidth = 64.0F;
        this.viewHeight = 96.0F;
        RectF bounds = new RectF(0, 0, 64f, 96f);
        this.labels = new ClickArea[]{new ClickArea(bounds, "", null)};
        textBounds3 = new Rect();
        unitBounds = new Rect();
    }

    @Override
    public void prepare(Context context) {
        context.getClass();
        WeatherData weather = getDefaultWeather(context);
        weather.getClass();
        TimeSettings formatter = weather.dateFormatter;
        Map map = isDarkTheme(context) ? MapsKt.mapOf(new Pair("contentColor", Color.parseColor("")), new Pair("circleColor", Color.parseColor(""))) : MapsKt.mapOf(new Pair("contentColor", Color.parseColor("")), new Pair("circleColor", Color.parseColor("")));
        Paint circlePaint = new Paint();
        Object cirlceB = map.get("circleColor");
        cirlceB.getClass();
        circlePaint.setColor(((Number)cirlceB).intValue());
        Object contentB = map.get("contentColor");
        contentB.getClass();
        TextPaint textPaint = WidgetBase.createTextPaint(((Number)contentB).intValue(), 36, -1);
        textPaint.setTypeface(WidgetBase.loadFont(context, ""));
        String str = TimeFormatter.formatByRegion(formatter, "", "");
        // The second string uses the minutes pattern "mm".
        String str2 = TimeFormatter.formatPattern(formatter, "mm", 6);
        textPaint.getTextBounds(str, 0, str.length(), textBounds3);
        textPaint.getTextBounds(str2, 0, str2.length(), unitBounds);
        // With both text heights at 26, the first y is (96-26-26-20)/2 = 12 and the second is
        // (26+96-26-20)/2+20 = 58, which leaves the gap between the lines.
        drawAlignedText(str, 2, false, (viewWidth - textBounds3.width()) / 2, ((viewHeight - textBounds3.height() - unitBounds.height()) - 20.0F) / 2, textPaint);
        drawAlignedText(str2, 2, false, (viewWidth - unitBounds.width()) / 2, ((textBounds3.height() + viewHeight - unitBounds.height()) - 20.0F) / 2 + 20.0F, textPaint);
        float f5 = viewHeight / 2.0F;
        // The dots have radius 2 and sit at x = (64-12)/2-2 = 24 and x = (64+12)/2+2 = 40, both at
        // y = 48.
        drawCircle((viewWidth - 12.0F) / 2 - 2, f5, 2.0F, circlePaint);
        drawCircle((viewWidth + 12.0F) / 2 + 2, f5, 2.0F, circlePaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return labels;
    }
}
