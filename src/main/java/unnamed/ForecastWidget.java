/*
 * Draws a five-column weather strip of either daily or hourly forecasts on a surface created at
 * 1080 by 255. The constructor splits the width into five equal column rects and fills days with
 * five fixed entries, so prepare can replace them by index with days.set. prepare reads the
 * weather from getDefaultWeather and rebuilds each entry. It then draws, per column, a label near
 * the top, an icon in a square box and a value near the bottom. The variant picks the data source
 * and whether a rounded background is drawn first, and getClickAreas turns the whole surface into
 * one click target.
 */
package unnamed;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

import widget.dd.com.overdrop.free.R;

public final class ForecastWidget extends WidgetBase implements Drawable2{
    /**
     * Chooses the layout: in prepare, 0 and 1 show daily data, 2 and every other value show hourly
     * data, and only 0 and 2 draw a background.
     */
    public final int variant;
    /**
     * Removed from both the left and right side of a column to get the icon box width.
     */
    public final int horizontalInset;
    /**
     * Lifts the value text above the column bottom; with the rects built below, the text lands at
     * y = 260 - 50 + 5 = 215.
     */
    public final int bottomInset;
    /**
     * Negative, so each column rect starts 5 above the surface and ends 5 below it; because it is
     * subtracted, it also pushes the icon box and the value text down by 5.
     */
    public final int verticalOffset;
    /**
     * Extra gap added to the icon box top, giving 55 + 5 + 20 = 80.
     */
    public final int verticalSpacing;
    /**
     * Holds five entries, and entry i is drawn in column i; it is typed as Object, so prepare
     * casts each one to ForecastItemMaterial.
     */
    public final ArrayList<Object> days;
    public final int columnWidth;
    /**
     * Used only as the icon box height; it equals columnWidth minus both horizontal insets, so the
     * box is square.
     */
    public final int labelY;
    /**
     * One rect per column, left to right, built once in the constructor and read by prepare for
     * centers and bounds.
     */
    public final ArrayList<Rect> columnRects;

    public ForecastWidget(int variant) {
        // Size handed to the base; the column math below reads it back through width and height.
        super(1080, 255);
        this.variant = variant;
        this.horizontalInset = 65;
        this.bottomInset = 50;
        this.verticalOffset = -5;
        this.verticalSpacing = 20;
        this.days = new ArrayList<>();
        // 1080 / 5 = 216 with no remainder, so the last column ends exactly at 1080.
        this.columnWidth = this.width / 5;
        // 216 - 130 = 86, matching the box width of 216 - 2 * 65 = 86.
        this.labelY = this.columnWidth - 130;
        this.columnRects = new ArrayList<>();
        int left = 0;
        // The default branch also serves variant 0 and any value outside 1 to 3.
        switch (variant) {
            default:{
                // Every branch builds the same five rects; only the initial labels and values
                // differ.
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    // Column i spans x from 216 * i to 216 * i + 216, with top -5 and bottom
                    // height + 5, which is 260 for a height of 255.
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    // DayOfWeek.of(i + 1) runs Monday to Friday; the first three characters of the
                    // localized full name are capitalized to form the label.
                    days.add(new ForecastItemMaterial(WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3)),
                            R.drawable.material_partly_cloudy, "18° | 27°"));
                }
                break;
            }
            case 1:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    days.add(new ForecastItemMaterial(WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3)),
                            R.drawable.material_partly_cloudy, "18° | 27°"));
                }
                break;
            }
            case 2:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    // Labels run from 7h to 11h for i = 0 to 4.
                    days.add(new ForecastItemMaterial(WidgetBase.capitalizeWords((i + 7) + "h"),
                            R.drawable.material_partly_cloudy, "17°"));
                }
                break;
            }
            case 3:{
                for (int i = 0; i < 5; i++) {
                    int top = this.verticalOffset;
                    columnRects.add(new Rect(left, top, left + this.columnWidth, this.height - top));
                    left += this.columnWidth;
                    days.add(new ForecastItemMaterial(WidgetBase.capitalizeWords((i + 7) + "h"),
                            R.drawable.material_partly_cloudy, "17°"));
                }
                break;
            }
        }
    }

    /**
     * Fills days from the current weather and draws all five columns. It relies on the constructor
     * having put five entries in days and five rects in columnRects, since it uses set and get by
     * index.
     */
    @Override
    public final void prepare(Context context) {
        // The grouping here differs from the constructor's: variant 3 and any unknown value take
        // the hourly default path.
        switch (variant) {
            case 0: {
                // isDarkTheme chooses between two color sets; the same ternaries are repeated in
                // every branch.
                boolean dark = isDarkTheme(context);
                int bg = dark ? -1 : -14606047;
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                Paint bgPaint = WidgetBase.createFillPaint(bg, -1);
                // Corners of shapes drawn with bgPaint are rounded with a radius of 50.
                bgPaint.setPathEffect(new CornerPathEffect(50f));
                // Labels use the gridStroke color through bold; values use the text color through
                // dayPaint.
                TextPaint bold = WidgetBase.createTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.createTextPaint(text, 38, -1);
                Paint temp = WidgetBase.createTextPaint(text, 35, -1);
                Paint date = WidgetBase.createTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.createTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.createTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                // With no daily entries nothing is drawn, not even the background, and days keeps
                // its earlier entries.
                if (!getDefaultWeather(context).daily.isEmpty()){
                    for (int i = 0; i < 5; i++) {
                        // Needs at least five daily entries once the list is non-empty; with
                        // fewer, get(i) throws IndexOutOfBoundsException.
                        DailyItem day = (DailyItem) getDefaultWeather(context).daily.get(i);
                        days.set(i, new ForecastItemMaterial(day.formatDay(), IconResolver.getIconResource(IconPack.MATERIAL, day.iconCode), day.temperatureRange));
                    }
                    // The background goes first so the column content paints over it.
                    drawRect(0f, 0f, width, height, bgPaint);
                    for (int i = 0; i < 5; i++) {
                        ForecastItemMaterial item = (ForecastItemMaterial) days.get(i);
                        // Each label is centered on its column at y = 30.
                        drawAlignedText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        // For column 0 this gives left 65, top 55 + 5 + 20 = 80, right 216 - 65 =
                        // 151 and bottom 80 + 86 = 166, an 86-pixel square.
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing, columnRects.get(i).right - horizontalInset,
                                55 - verticalOffset + verticalSpacing + labelY);
                        drawIcon(context, item.icon, 0, iconBox);
                        // The value is centered on the column at y = 260 - 50 + 5 = 215, inside
                        // the 255-high surface.
                        drawAlignedText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
            // Same as case 0 without the background, so only the columns are drawn.
            case 1: {
                boolean dark = isDarkTheme(context);
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                TextPaint bold = WidgetBase.createTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.createTextPaint(text, 38, -1);
                Paint temp = WidgetBase.createTextPaint(text, 35, -1);
                Paint date = WidgetBase.createTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.createTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.createTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                if (!getDefaultWeather(context).daily.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        DailyItem day = (DailyItem) getDefaultWeather(context).daily.get(i);
                        days.set(i, new ForecastItemMaterial(day.formatDay(), IconResolver.getIconResource(IconPack.MATERIAL, day.iconCode), day.temperatureRange));
                    }
                    for (int i = 0; i < 5; i++) {
                        ForecastItemMaterial item = (ForecastItemMaterial) days.get(i);
                        drawAlignedText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing,
                                columnRects.get(i).right - horizontalInset, 55 - verticalOffset + verticalSpacing + labelY);
                        drawIcon(context, item.icon, 0, iconBox);
                        drawAlignedText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
            case 2: {
                boolean dark = isDarkTheme(context);
                int bg = dark ? -1 : -14606047;
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                Paint bgPaint = WidgetBase.createFillPaint(bg, -1);
                bgPaint.setPathEffect(new CornerPathEffect(50f));
                TextPaint bold = WidgetBase.createTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.createTextPaint(text, 38, -1);
                Paint temp = WidgetBase.createTextPaint(text, 35, -1);
                Paint date = WidgetBase.createTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.createTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.createTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                // The hourly branches check hourly instead of daily, and nothing is drawn when it
                // is empty.
                if (!getDefaultWeather(context).hourly.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        // Reads hourly indices 1 to 5 and skips index 0, so at least six hourly
                        // entries are needed or get throws.
                        HourForecast hour = (HourForecast) getDefaultWeather(context).hourly.get(i + 1);
                        days.set(i, new ForecastItemMaterial(HourForecast.formatTime(hour), IconResolver.getIconResource(IconPack.MATERIAL, hour.iconCode), hour.temperature));
                    }
                    // The background again precedes the columns so they paint over it.
                    drawRect(0f, 0f, width, height, bgPaint);
                    for (int i = 0; i < 5; i++) {
                        ForecastItemMaterial item = (ForecastItemMaterial) days.get(i);
                        drawAlignedText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing, columnRects.get(i).right - horizontalInset,
                                55 - verticalOffset + verticalSpacing + labelY);
                        drawIcon(context, item.icon, 0, iconBox);
                        drawAlignedText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
            // Hourly path without a background; it is also reached for unknown variants and
            // replaces the day labels the constructor gave them.
            default: {
                boolean dark = isDarkTheme(context);
                int gridStroke = dark ? -12434877 : -4342339;
                int text = dark ? -16777216 : -2039584;
                TextPaint bold = WidgetBase.createTextPaint(gridStroke, 38, -1);
                TextPaint dayPaint = WidgetBase.createTextPaint(text, 38, -1);
                Paint temp = WidgetBase.createTextPaint(text, 35, -1);
                Paint date = WidgetBase.createTextPaint(gridStroke, 40, -1);
                Paint iconPaint = WidgetBase.createTextPaint(gridStroke, 35, -1);
                Paint precip = WidgetBase.createTextPaint(text, 110, -1);
                bold.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                dayPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                temp.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                date.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                iconPaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                precip.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
                if (!getDefaultWeather(context).hourly.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        HourForecast hour = (HourForecast) getDefaultWeather(context).hourly.get(i + 1);
                        days.set(i, new ForecastItemMaterial(HourForecast.formatTime(hour), IconResolver.getIconResource(IconPack.MATERIAL, hour.iconCode), hour.temperature));
                    }
                    for (int i = 0; i < 5; i++) {
                        ForecastItemMaterial item = (ForecastItemMaterial) days.get(i);
                        drawAlignedText(item.label, 8, false, columnRects.get(i).centerX(), 30f, bold);
                        Rect iconBox = new Rect(columnRects.get(i).left + horizontalInset, 55 - verticalOffset + verticalSpacing,
                                columnRects.get(i).right - horizontalInset, 55 - verticalOffset + verticalSpacing + labelY);
                        drawIcon(context, item.icon, 0, iconBox);
                        drawAlignedText(item.value, 9, false, columnRects.get(i).centerX(), columnRects.get(i).bottom - bottomInset - verticalOffset, dayPaint);
                    }
                }
                break;
            }
        }
    }

    /**
     * Each variant returns one click area covering the full width and height, tagged "b1".
     */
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
