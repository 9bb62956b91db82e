package unnamed;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.ArrayList;

import widget.dd.com.overdrop.free.R;

/**
 * Fixed-size 1080x255 canvas split into five equal columns; every variant fills exactly five
 * entries in both days and columnRects, and drawContent indexes 0..4 without bounds checks.
 */
public final class ForecastWidget extends WidgetBase implements Drawable2{
    public final int variant;
    public final int horizontalInset;
    public final int bottomInset;
    public final int verticalOffset;
    public final int verticalSpacing;
    public final ArrayList<Object> days;
    public final int columnWidth;
    public final int labelY;
    public final ArrayList<Rect> columnRects;

    public ForecastWidget(int variant) {
        super(1080, 255);
        this.variant = variant;
        this.horizontalInset = 65;
        this.bottomInset = 50;
        this.verticalOffset = -5;
        this.verticalSpacing = 20;
        this.days = new ArrayList<>();
        // 1080 / 5 = 216, so each column is 216 wide and the five columns span the full width with
        // no remainder.
        this.columnWidth = this.width / 5;
        // Derived from the column width: 216 - 130 = 86, passed to LayoutMath.bottomEdge as the
        // reference for the icon box bottom.
        this.labelY = this.columnWidth - 130;
        this.columnRects = new ArrayList<>();
        int left = 0;
        // Variant selects the item type: 0 (default) and 1 use daily items, 2 and 3 use hourly
        // items. Any value other than 1, 2 or 3 builds variant 0's items here but falls to the
        // hourly branch in drawContent, whose cast would then fail.
        switch (variant) {
            default:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    // With verticalOffset = -5 each column runs from y = -5 to 255 + 5 = 260, a
                    // little past both edges of the canvas.
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    // Placeholder entries shown until forecast data exists; substring(0, 3)
                    // requires every day name to have at least three characters.
                    days.add(new ForecastItemMaterial(TextTruncator.truncate(DayNames.dayName(i + 1).substring(0, 3)),
                            R.drawable.material_partly_cloudy, "18° | 27°"));
                }
                break;
            }
            case 1:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    days.add(new ForecastItemMaterialAlt(TextTruncator.truncate(DayNames.dayName(i + 1).substring(0, 3)),
                            R.drawable.material_partly_cloudy, "18° | 27°"));
                }
                break;
            }
            case 2:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    // Placeholder hour labels run 7h to 11h.
                    days.add(new HourlyItem(TextTruncator.truncate((i + 7) + "h"),
                            R.drawable.material_partly_cloudy, "17°"));
                }
                break;
            }
            case 3:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    days.add(new HourlyItemAlt(TextTruncator.truncate((i + 7) + "h"),
                            R.drawable.material_partly_cloudy, "17°"));
                }
                break;
            }
        }
    }

    @Override
    public final void prepare(Context context) {
        // Each case must rebuild days with the same item class the constructor put in for that
        // variant, because the draw loop casts each entry to that class.
        switch (variant) {
            case 0: {
                boolean dark = isDark(context);
                // Background and text colours swap with the dark flag; only variants 0 and 2 paint
                // a background, 1 and 3 draw straight onto the canvas.
                int bg = dark ? -1 : -14606047;
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                Paint bgPaint = WidgetBase.newPaint(bg, -1);
                // Rounds the corners of the background rectangle with a 50 px radius.
                bgPaint.setPathEffect(new CornerPathEffect(50f));
                TextPaint bold = WidgetBase.newTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.newTextPaint(text, 38, -1);
                Paint temp = WidgetBase.newTextPaint(text, 35, -1);
                Paint date = WidgetBase.newTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.newTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.newTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                // An empty daily list skips the whole draw, leaving the canvas blank. A non-empty
                // list must still hold at least five entries, or get(i) throws.
                if (!loadForecast(context).daily.isEmpty()){
                    // Entries are replaced with set, not add, so the list stays at exactly five
                    // items across repeated draws.
                    for (int i = 0; i < 5; i++) {
                        DailyRange day = loadForecast(context).daily.get(i);
                        days.set(i, new ForecastItemMaterial(day.text(), IconResolver.resolve(IconSet.MATERIAL, day.iconCode), day.subtitle));
                    }
                    // The background is drawn only after the items are rebuilt and before any
                    // text, so the text and icons sit on top of it.
                    drawRect(0f, 0f, width, height, bgPaint);
                    for (int i = 0; i < 5; i++) {
                        ForecastItemMaterial item = (ForecastItemMaterial) days.get(i);
                        drawText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        // Icon box top is 55 - (-5) + 20 = 80; left and right are inset 65 from
                        // each column edge, leaving 216 - 130 = 86 px of width.
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing, columnRects.get(i).right - horizontalInset,
                                LayoutMath.bottomEdge(labelY, 55, verticalOffset, verticalSpacing));
                        drawWrapped(context, item.icon, 0, iconBox);
                        // Baseline is the column bottom minus 50, adjusted by the offset: 260 - 50
                        // + 5 = 215.
                        drawText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
            case 1: {
                boolean dark = isDark(context);
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                TextPaint bold = WidgetBase.newTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.newTextPaint(text, 38, -1);
                Paint temp = WidgetBase.newTextPaint(text, 35, -1);
                Paint date = WidgetBase.newTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.newTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.newTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                if (!loadForecast(context).daily.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        DailyRange day = loadForecast(context).daily.get(i);
                        days.set(i, new ForecastItemMaterialAlt(day.text(), IconResolver.resolve(IconSet.MATERIAL, day.iconCode), day.subtitle));
                    }
                    for (int i = 0; i < 5; i++) {
                        ForecastItemMaterialAlt item = (ForecastItemMaterialAlt) days.get(i);
                        drawText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing,
                                columnRects.get(i).right - horizontalInset, LayoutMath.bottomEdge(labelY, 55, verticalOffset, verticalSpacing));
                        drawWrapped(context, item.icon, 0, iconBox);
                        drawText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
            case 2: {
                boolean dark = isDark(context);
                int bg = dark ? -1 : -14606047;
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                Paint bgPaint = WidgetBase.newPaint(bg, -1);
                bgPaint.setPathEffect(new CornerPathEffect(50f));
                TextPaint bold = WidgetBase.newTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.newTextPaint(text, 38, -1);
                Paint temp = WidgetBase.newTextPaint(text, 35, -1);
                Paint date = WidgetBase.newTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.newTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.newTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                // Hourly variants read indices 1..5, so the list needs at least six entries; index
                // 0 is never shown.
                if (!loadForecast(context).hourly.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        // Starts at i + 1, skipping the first hourly entry.
                        HourForecast hour = loadForecast(context).hourly.get(i + 1);
                        days.set(i, new HourlyItem(HourForecast.label(hour), IconResolver.resolve(IconSet.MATERIAL, hour.iconCode), hour.format(hour.detail.text)));
                    }
                    drawRect(0f, 0f, width, height, bgPaint);
                    for (int i = 0; i < 5; i++) {
                        HourlyItem item = (HourlyItem) days.get(i);
                        drawText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing, columnRects.get(i).right - horizontalInset,
                                LayoutMath.bottomEdge(labelY, 55, verticalOffset, verticalSpacing));
                        drawWrapped(context, item.icon, 0, iconBox);
                        drawText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
            // Reached by variant 3 and by any value other than 0, 1 or 2.
            default: {
                boolean dark = isDark(context);
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                TextPaint bold = WidgetBase.newTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.newTextPaint(text, 38, -1);
                Paint temp = WidgetBase.newTextPaint(text, 35, -1);
                Paint date = WidgetBase.newTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.newTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.newTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadTypeface(context, "louis_george_cafe_bold.ttf"));
                if (!loadForecast(context).hourly.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        HourForecast hour = loadForecast(context).hourly.get(i + 1);
                        days.set(i, new HourlyItemAlt(HourForecast.label(hour), IconResolver.resolve(IconSet.MATERIAL, hour.iconCode), hour.format(hour.detail.text)));
                    }
                    for (int i = 0; i < 5; i++) {
                        HourlyItemAlt item = (HourlyItemAlt) days.get(i);
                        drawText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing,
                                columnRects.get(i).right - horizontalInset, LayoutMath.bottomEdge(labelY, 55, verticalOffset, verticalSpacing));
                        drawWrapped(context, item.icon, 0, iconBox);
                        drawText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final ClickArea[] getClickAreas() {
        switch (variant) {
            case 0:
                return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
            case 1:
                return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
            case 2:
                return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
            default:
                return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
        }
    }
}
