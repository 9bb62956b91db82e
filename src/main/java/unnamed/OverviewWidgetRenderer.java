/*
 * Draws a weather widget, sized 630 by 300 through the base constructor, with three tab squares
 * along the bottom and a content area above them whose drawing depends on the selected tab. The
 * constructor fixes all geometry once: the tab bar, the content rectangle above it and one square
 * per tab. setClickType stores the chosen tab in selectedIndex, which both getClickAreas and
 * prepare read, so it has to be set before prepare for that tab to be drawn. prepare paints the
 * background and tab bar, then one of three views: current conditions with a six-day row, a
 * precipitation chart, or a four-cell time, date, battery and temperature grid. Every color comes
 * from buildPalette.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import widget.dd.com.overdrop.free.R;
import kotlin.collections.MapsKt;

public final class OverviewWidgetRenderer extends WidgetBase implements Drawable2, ClickableWidget {

    public OverviewWidgetRenderer() {
        // If width and height take these values, segmentWidth is 75, the tab bar spans x 40 to 590
        // and y 205 to 280, and contentRect spans x 40 to 590 and y 20 to 185.
        super(630, 300);
        // Three icons give three tabs; tabRects gets one square per icon, and getClickAreas reads
        // indices 0 to 2 of it.
        this.iconResIds = ArraysKt.toList(new Integer[]{Integer.valueOf(R.drawable.minimal_partly_cloudy_day), Integer.valueOf(R.drawable.ic_rain_ataraxia), Integer.valueOf(R.drawable.ic_clock)});
        // Each tab is a square whose side is a quarter of the widget height.
        this.segmentWidth = height / 4f;
        float f = width;
        // This is the horizontal gap between tab squares, separate from paddingX and paddingY.
        float padding = 30f;
        this.paddingX = 40.0f;
        this.paddingY = 20.0f;
        this.bounds = new RectF(0f, 0f, f, height);
        // The tab bar sits paddingY above the bottom edge and is exactly one segment tall.
        this.tabBarRect = new RectF(paddingX, ((height - paddingY) - segmentWidth), (width - paddingX), height - paddingY);
        // The content area is inset by the paddings and stops paddingY above the tab bar.
        this.contentRect = new RectF(this.bounds.left + this.paddingX, this.bounds.top + this.paddingY, this.bounds.right - this.paddingX, tabBarRect.top - this.paddingY);
        float currentX = tabBarRect.left;
        ArrayList<RectF> arrayList = new ArrayList<>();
        // Only the number of icons matters here. Each pass lays a square on the tab bar's center
        // line and steps right by 105 (75 plus the 30 gap), giving x ranges 40–115, 145–220 and
        // 250–325.
        for (Iterator<Integer> it = iconResIds.iterator(); it.hasNext();) {
            it.next();
            arrayList.add(new RectF(currentX, tabBarRect.centerY() - (segmentWidth / 2f), currentX + segmentWidth, tabBarRect.centerY() + (segmentWidth / 2f)));
            currentX += segmentWidth + padding;
        }
        this.tabRects = arrayList;
    }

    @Override
    public final void setClickType(int index) {
        // Negative values are ignored and keep the previous selection; any non-negative value is
        // stored as given.
        if (index < 0) return;
        selectedIndex = index;
    }

    @Override 
    public final ClickArea[] getClickAreas() {
        // Each tab square becomes an area tagged with its position 0, 1 or 2.
        ArrayList<ClickArea> areas = CollectionsKt.arrayListOf(new ClickArea[]{TouchAreaFactory.create((RectF) tabRects.get(0), 0), TouchAreaFactory.create((RectF) tabRects.get(1), 1), TouchAreaFactory.create((RectF) tabRects.get(2), 2)});
        if (selectedIndex != 2) {
            // Outside the grid view, one area covering the whole widget, tagged "b1", goes at the
            // front of the list ahead of the tab areas.
            areas.add(0, new ClickArea(new RectF(0.0f, 0.0f, (float) width, (float) height), "b1", null));
        } else {
            // In the grid view, four areas split at contentRect's center (x 315, y 102.5 with the
            // default size) match the time, date, battery and temperature cells, stretched out to
            // the widget's left, top and right edges; the last one reuses the "b1" tag.
            areas.addAll(ArraysKt.toList(new ClickArea[]{new ClickArea(new RectF(0.0f, 0.0f, contentRect.centerX(), contentRect.centerY()), "c1", null), new ClickArea(new RectF(contentRect.centerX(), 0.0f, (float) width, contentRect.centerY()), "d1", null), new ClickArea(new RectF(0.0f, contentRect.centerY(), contentRect.centerX(), contentRect.bottom), "e1", null), new ClickArea(new RectF(contentRect.centerX(), contentRect.centerY(), (float) width, contentRect.bottom), "b1", null)}));
        }
        return (ClickArea[]) areas.toArray(new ClickArea[0]);
    }

    @Override
    public final void prepare(Context context) {
        Map<String, Integer> colors = buildPalette(context);
        Paint bgPaint = createFillPaint(-1, -1);
        int[] bgColors = new int[2];
        bgColors[0] = colors.get("backgroundTop").intValue();
        bgColors[1] = colors.get("backgroundBottom").intValue();
        // The vertical gradient runs from backgroundTop at y 0 to backgroundBottom at the widget's
        // bottom edge.
        bgPaint.setShader(new LinearGradient(0f, 0f, 0f, height, bgColors, null, Shader.TileMode.REPEAT));
        drawRoundRect(bounds, 52f, 52f, bgPaint);
        Map<String, Integer> tabColors = buildPalette(context);
        int tabIndex = 0;
        Iterator<Integer> iconResId = iconResIds.iterator();
        int index = tabIndex;
        // index2 is the current tab position and index, after the increment, is the next one;
        // tabIndex receives the icon's drawable id.
        while (iconResId.hasNext()) {
            int index2 = index;
            index++;
            tabIndex = iconResId.next();
            RectF rect = new RectF(tabRects.get(index2));
            // Insetting by 15 on each side turns the 75 square into a 45 square icon box with the
            // same center.
            rect.inset(15f, 15f);
            int color = tabColors.get((index2 == selectedIndex) ? "iconSelected" : "iconUnselected").intValue();
            int bgColor = (index2 == selectedIndex) ? tabColors.get("iconBgSelected").intValue() : tabColors.get("iconBgUnselected").intValue();
            Paint bgPaint2 = createFillPaint(bgColor, -1);
            // Every tab except the last draws a connector to its right neighbour before its own
            // circle, so the circle then covers the connector's ends.
            if (index2 < (iconResIds.size() - 1)) {
                    // Connector bar to the next tab, with concave sides cut out by two circles
                    RectF rect1 = tabRects.get(index2);
                    RectF rect2 = tabRects.get(index);
                    int bgColor2 = buildPalette(context).get("iconBgUnselected").intValue();
                    Paint bgPaint3 = createFillPaint(bgColor2, -1);
                    float offset = rect1.centerY();
                    Path cap = new Path();
                    float f11 = rect1.right;
                    float f12 = rect2.left;
                    float f13 = 5f;
                    float f14 = 15f;
                    // With the default layout the bar runs from 5 inside one tab to 5 inside the
                    // next (x 110 to 150) and is 30 tall around the tabs' center line.
                    RectF rect3 = new RectF(f11 - f13, offset - f14, f12 + f13, offset + f14);
                    Path.Direction direction = Path.Direction.CW;
                    cap.addRect(rect3, direction);
                    float fCenterX = rect3.centerX();
                    Path capCut = new Path();
                    float f17 = rect3.height();
                    float f18 = 1.2f;
                    // Circles of radius 20, centered 25 above and below the center line, bite
                    // curves out of the top and bottom: at the bar's middle only 10 px remain,
                    // while at its ends the circles no longer reach and the full 30 stays.
                    capCut.addCircle(fCenterX, offset - (f17 / f18), rect3.width() / 2f, direction);
                    capCut.addCircle(fCenterX, offset + (rect3.height() / f18), rect3.width() / 2f, direction);
                    cap.op(capCut, Path.Op.DIFFERENCE);
                    drawPath(cap, bgPaint3);
            }
            // The circle has radius 37.5, so it surrounds the 45 px icon box with a margin.
            drawCircle(rect.centerX(), rect.centerY(), this.segmentWidth / 2f, bgPaint2);
            drawIconInRect(context, tabIndex, color, rect);
        }
        // Values of selectedIndex outside 0 to 2 leave the content area empty.
        switch (selectedIndex) {
            case 0:
                Map<String, Integer> metricsColors = buildPalette(context);
                WeatherData metricsData = getDefaultWeather(context);
                CurrentConditions metricsConv = metricsData.current;
                // A 60 px icon box at the content's top-left corner, x 40–100 and y 20–80.
                RectF rect2 = new RectF(paddingX, paddingY, paddingX + 60f, paddingY + 60f);
                int color2 = metricsConv.getIconRes(IconPack.CLIMACONS);
                int color3 = metricsColors.get("textPrimary").intValue();
                drawIconInRect(context, color2, color3, rect2);
                int textColor = metricsColors.get("textPrimary").intValue();
                TextPaint textPaint = createTextPaint(textColor, 20, -1);
                // The value returned here, looked up with the textSecondary key, becomes the color
                // of the location paint below.
                int textColor2 = ((Number) FontLoader.applyFontAndGet(context, "metropolis-bold.otf", textPaint, metricsColors, "textSecondary")).intValue();
                TextPaint textPaint2 = createTextPaint(textColor2, 18, -1);
                textPaint2.setTypeface(loadFont(context, "metropolis_medium.otf"));
                // The description sits beside the icon at its top edge; the location sits at its
                // bottom edge, cut to 22 characters with an ellipsis.
                drawAlignedText(metricsConv.description, 2, false, rect2.right + 10f, rect2.top, textPaint);
                drawAlignedText(WidgetBase.truncateText(metricsData.location, 22, "…"), 1, false, rect2.right + 10f, rect2.bottom, textPaint2);
                // The day's range is the first daily entry, used without an emptiness check.
                DailyItem metricsDaily = (DailyItem) CollectionsKt.first(metricsData.daily);
                int textColor3 = metricsColors.get("textSecondary").intValue();
                TextPaint textPaint3 = createTextPaint(textColor3, 20, -1);
                textPaint3.setTypeface(loadFont(context, "metropolis_medium.otf"));
                // The range bar is 140 wide and ends 35 before the right padding. With width 630
                // it spans x 415 to 555, and its center y works out to 80, the mean of 100 and 60.
                float right = ((width - paddingX) - 35f);
                float left = 140f;
                float f = (right - left);
                float f2 = rect2.bottom + 20f;
                float left2 = f2;
                float f3 = rect2.top;
                float right2 = right;
                RectF rect3 = new RectF(f, left2, right2, (f3 + 20f) + 20f);
                // The low temperature is placed 10 left of the bar and the high 10 right of it.
                drawAlignedText(metricsDaily.getMinTemp(), 6, false, rect3.left - 10f, rect3.centerY(), textPaint3);
                drawAlignedText(metricsDaily.getMaxTemp(), 7, false, rect3.right + 10f, rect3.centerY(), textPaint3);
                // Five dots, highlighted up to where the current temperature lies between the day's low and high
                float x = rect3.left + 10f;
                Path dotsPath = new Path();
                for (int i = 0; i < 5; i++) {
                    float f4 = rect3.centerY();
                    float centerY = f4;
                    int color4 = metricsColors.get("iconBgUnselected").intValue();
                    drawCircle(x, centerY, 10f, createFillPaint(color4, -1));
                    dotsPath.addCircle(x, rect3.centerY(), 10f, Path.Direction.CW);
                    x += 30f;
                }
                // Each value is parsed after stripping a trailing degree sign; any other
                // non-numeric text makes parseDouble throw NumberFormatException.
                double temp = Double.parseDouble(StringsKt.removeSuffix(metricsConv.formatTemperature(false), "°"));
                double parseDouble2 = Double.parseDouble(StringsKt.removeSuffix(metricsDaily.getMinTemp(), "°"));
                double parseDouble3 = Double.parseDouble(StringsKt.removeSuffix(metricsDaily.getMaxTemp(), "°"));
                // This is the fraction of the way from low to high, clamped to 0..1. With low 10,
                // high 20 and current 15 it gives 0.5, so the clip is 70 px wide and covers the
                // first two dots and half of the third.
                float f5 = (float) RangesKt.coerceIn((temp - parseDouble2) / (parseDouble3 - parseDouble2), 0.0, 1.0);
                Path progressClip = new Path();
                progressClip.addRect(rect3.left, rect3.top, rect3.left + (140f * f5), rect3.bottom, Path.Direction.CW);
                // The intersection keeps only the dot area left of the progress point, which is
                // filled in graphLineColor over the grey dots.
                dotsPath.op(progressClip, Path.Op.INTERSECT);
                int textColor4 = metricsColors.get("graphLineColor").intValue();
                drawPath(dotsPath, createFillPaint(textColor4, -1));
                int textColor5 = metricsColors.get("graphLineColor").intValue();
                TextPaint textPaint4 = createTextPaint(textColor5, 32, -1);
                textPaint4.setTypeface(loadFont(context, "metropolis-bold.otf"));
                drawAlignedText(metricsConv.formatTemperature(false), 4, false, width - paddingX, paddingY, textPaint4);
                // The divider at y 110 separates the header from the forecast row, which starts 8
                // below it.
                drawLine(paddingX, 110.0f, width - paddingX, 110.0f, createFillPaint(metricsColors.get("dividerColor").intValue(), -1));
                RectF chartRect = new RectF(paddingX, 118.0f, width - paddingX, tabBarRect.top - paddingY);
                // Up to six days are shown in 32 px columns, and the leftover width is spread
                // evenly between them so the first and last touch the chart edges. For example,
                // 550 wide minus 6 × 32 leaves 358, or 71.6 per gap.
                List<DailyItem> chartForecasts = CollectionsKt.take(metricsData.daily, 6);
                int size = chartForecasts.size();
                float f6 = chartForecasts.size() - 1;
                float f7 = (chartRect.width() - 32f * size) / f6;
                float xStart = chartRect.left;
                float left5 = xStart;
                TextPaint paint = createTextPaint(metricsColors.get("textSecondary").intValue(), 16, -1);
                paint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                // Each column shows the day name at its top, a 32 px icon centered vertically, and
                // the summary at its bottom.
                for (DailyItem dayForecast : chartForecasts) {
                    RectF rect4 = new RectF(left5, chartRect.top, left5 + 32f, chartRect.bottom);
                    drawAlignedText(dayForecast.formatDay(), 8, false, rect4.centerX(), rect4.top, paint);
                    int color5 = IconResolver.getIconResource(IconPack.CLIMACONS, dayForecast.iconCode);
                    int color6 = metricsColors.get("textPrimary").intValue();
                    float drawLeft = rect4.left;
                    drawIconRect(context, color5, color6, drawLeft, rect4.centerY() - 16f, rect4.right, rect4.centerY() + 16f);
                    drawAlignedText(dayForecast.summary, 9, false, rect4.centerX(), rect4.bottom, paint);
                    left5 += 32f + f7;
                }
                break;
            case 1:
                Map<String, Integer> graphColors = buildPalette(context);
                float graphHeight = width;
                float tabBarHeight = tabBarRect.top;
                // The chart spans the full widget width, from y 50 down to the top of the tab bar.
                RectF chartRect2 = new RectF(0f, 50f, graphHeight, tabBarHeight);
                WeatherData graphData = getDefaultWeather(context);
                graphData.getClass();
                Paint linePaint = createStrokePaint(1f, graphColors.get("graphLineColor").intValue());
                Paint fillPaint = createFillPaint(WHITE_COLOR, -1);
                fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                float fBottom = chartRect2.bottom;
                int color = graphColors.get("graphAreaColor").intValue();
                int color7 = WidgetBase.withAlpha(0f, graphColors.get("graphAreaColor").intValue());
                // The fill fades from graphAreaColor at y 0 to the same color with zero alpha at
                // the chart bottom.
                fillPaint.setShader(new LinearGradient(0f, 0f, 0f, fBottom, color, color7, Shader.TileMode.REPEAT));
                int textColor6 = graphColors.get("textSecondary").intValue();
                TextPaint labelPaint = createTextPaint(textColor6, 16, -1);
                // Each applyFontAndGet call takes one paint and one palette key, and its result
                // colors the next paint, chaining the label, value and grid colors.
                int valueColor = ((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", labelPaint, graphColors, "textSecondary")).intValue();
                TextPaint valuePaint = createTextPaint(valueColor, 16, -1);
                int axisColor2 = ((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", valuePaint, graphColors, "graphLineColor")).intValue();
                Paint axisPaint = createStrokePaint(3f, axisColor2);
                HourlyChart chart = new HourlyChart(chartRect2);
                chart.xLabelPaint = labelPaint;
                chart.yLabelPaint = valuePaint;
                chart.linePaint = linePaint;
                chart.fillPaint = fillPaint;
                chart.gridPaint = axisPaint;
                // The axis is fixed at 0 to 100 to suit percentage values.
                chart.minValue = 0.0;
                chart.maxValue = 100.0;
                ArrayList dayList2 = graphData.daily;
                // 10 is only the initial capacity; every daily entry is converted, and the take
                // below keeps seven.
                ArrayList list = new ArrayList(10);
                for (Iterator iterator3 = dayList2.iterator(); iterator3.hasNext();) {
                    DailyItem dayForecast2 = (DailyItem) iterator3.next();
                    // The precipitation text is parsed after removing a trailing percent sign,
                    // while the raw string is kept as the value label for display.
                    double timeX = Double.parseDouble(StringsKt.removeSuffix(dayForecast2.precipitation, "%"));
                    String label = dayForecast2.summary;
                    PlotModel entry = new PlotModel(timeX, label, 0, false);
                    entry.valueLabel = dayForecast2.precipitation;
                    list.add(entry);
                }
                // Keeps the first seven entries for the chart.
                chart.entries = CollectionsKt.toList(CollectionsKt.take(list, 7));
                // The chart draws onto this widget only after all its paints, bounds and entries
                // are set.
                chart.draw(context, this);
                break;
            case 2:
                Map<String, Integer> clockColors = buildPalette(context);
                WeatherData clockData = getDefaultWeather(context);
                clockData.getClass();
                // The content area is split into four quadrants for time, date, battery and
                // temperature.
                RectF timeRect = new RectF(contentRect.left, contentRect.top, contentRect.centerX(), contentRect.centerY());
                RectF dateRect = new RectF(contentRect.centerX(), contentRect.top, contentRect.right, contentRect.centerY());
                RectF batteryRect = new RectF(contentRect.left, contentRect.centerY(), contentRect.centerX(), contentRect.bottom);
                RectF tempRect = new RectF(contentRect.centerX(), contentRect.centerY(), contentRect.right, contentRect.bottom);
                int textColor7 = clockColors.get("textSecondary").intValue();
                TextPaint timePrimaryPaint = createTextPaint(textColor7, 25, -1);
                int textColor8 = ((Number) FontLoader.applyFontAndGet(context, "metropolis-bold.otf", timePrimaryPaint, clockColors, "textPrimary")).intValue();
                TextPaint timeValuePaint = createTextPaint(textColor8, 25, -1);
                // The color returned for the iconUnselected key tints all four icons.
                int iconColor2 = ((Number) FontLoader.applyFontAndGet(context, "metropolis-bold.otf", timeValuePaint, clockColors, "iconUnselected")).intValue();
                // Every cell uses the same layout: a 50 px icon at the cell's left, vertically
                // centered, with the label 5 above and the value 5 below its center, 20 to the
                // right of the icon.
                RectF timeIconRect = new RectF(timeRect.left, timeRect.centerY() - 25f, timeRect.left + 50f, timeRect.centerY() + 25f);
                drawIconInRect(context, R.drawable.ic_clock, iconColor2, timeIconRect);
                String timeLabel = context.getString(R.string.time);
                float timeLabelY = timeIconRect.centerY();
                drawAlignedText(timeLabel, 1, false, timeIconRect.right + 20f, timeLabelY - 5f, timePrimaryPaint);
                String timeValue = TimeFormatter.formatTime(clockData.dateFormatter, false, false, null, 31);
                float timeValueY = timeIconRect.centerY();
                drawAlignedText(timeValue, 2, false, timeIconRect.right + 20f, timeValueY + 5f, timeValuePaint);
                RectF dateIconRect = new RectF(dateRect.left, dateRect.centerY() - 25f, dateRect.left + 50f, dateRect.centerY() + 25f);
                drawIconInRect(context, R.drawable.widget65_calendar, iconColor2, dateIconRect);
                String dateLabel = context.getString(R.string.date);
                float dateLabelY = dateIconRect.centerY();
                drawAlignedText(dateLabel, 1, false, dateIconRect.right + 20f, dateLabelY - 5f, timePrimaryPaint);
                // The pattern gives the day of month, the short month name and the short weekday.
                String dateValue = TimeFormatter.formatPattern(clockData.dateFormatter, "dd MMM, EEE", 6);
                float dateValueY = dateIconRect.centerY();
                drawAlignedText(dateValue, 2, false, dateIconRect.right + 20f, dateValueY + 5f, timeValuePaint);
                RectF batteryIconRect = new RectF(batteryRect.left, batteryRect.centerY() - 25f, batteryRect.left + 50f, batteryRect.centerY() + 25f);
                int batteryLevel = WidgetBase.getBatteryLevel(context);
                // The icon is chosen by band: 76–100 gives battery4, 51–75 battery3, 26–50
                // battery2, 16–25 battery1, and anything else, including values above 100, the
                // plain icon. For example, 60 fails the first band test and falls into battery3.
                int batteryIconRes = (76 > batteryLevel || batteryLevel >= 101) ? (51 > batteryLevel || batteryLevel >= 76) ? (26 > batteryLevel || batteryLevel >= 51) ? (16 > batteryLevel || batteryLevel >= 26) ? R.drawable.widget_soft_colors_battery : R.drawable.widget_soft_colors_battery1 : R.drawable.widget_soft_colors_battery2 : R.drawable.widget_soft_colors_battery3 : R.drawable.widget_soft_colors_battery4;
                drawIconInRect(context, batteryIconRes, iconColor2, batteryIconRect);
                String batteryLabel = context.getString(R.string.battery);
                float batteryLabelY = batteryIconRect.centerY();
                drawAlignedText(batteryLabel, 1, false, batteryIconRect.right + 20f, batteryLabelY - 5f, timePrimaryPaint);
                float batteryValueY = batteryIconRect.centerY();
                drawAlignedText(WidgetBase.getBatteryText(context), 2, false, batteryIconRect.right + 20f, batteryValueY + 5f, timeValuePaint);
                RectF tempIconRect = new RectF(tempRect.left, tempRect.centerY() - 25f, tempRect.left + 50f, tempRect.centerY() + 25f);
                drawIconInRect(context, R.drawable.ic_temperature, iconColor2, tempIconRect);
                String tempLabel = context.getString(R.string.temperature_title);
                float tempLabelY = tempIconRect.centerY();
                drawAlignedText(tempLabel, 1, false, tempIconRect.right + 20f, tempLabelY - 5f, timePrimaryPaint);
                String tempValue = clockData.current.formatTemperature(false);
                float tempValueY = tempIconRect.centerY();
                drawAlignedText(tempValue, 2, false, tempIconRect.right + 20f, tempValueY + 5f, timeValuePaint);
                break;
        }
    }

    /**
     * Builds a new map with the same eleven keys for either the light or the dark theme, so every
     * lookup in prepare finds a value; prepare calls it several times per draw, and each call
     * allocates a fresh map.
     */
    public final Map<String, Integer> buildPalette(Context context) {
        Pair<String, Integer> pairTo;
        Pair<String, Integer> pairTo2;
        Pair<String, Integer> pairTo3;
        Pair<String, Integer> pairTo4;
        Pair<String, Integer> pairTo5;
        Pair<String, Integer> pairTo6;
        Pair<String, Integer> pairTo7;
        Pair<String, Integer> pairTo8;
        Pair<String, Integer> pairTo9;
        Pair<String, Integer> pairTo10;
        if (isLightTheme(context)) {
            Pair<String, Integer>[] pairArr9 = new Pair[11];
            Pair<String, Integer> pairTo12 = new Pair<>("backgroundTop", Color.parseColor("#F3F4F8"));
            pairTo = new Pair<>("backgroundBottom", Color.parseColor("#FFFFFF"));
            pairTo2 = new Pair<>("iconSelected", Color.parseColor("#333333"));
            pairTo3 = new Pair<>("iconUnselected", Color.parseColor("#AAAAAA"));
            pairTo4 = new Pair<>("iconBgSelected", Color.parseColor("#CCCCCC"));
            pairTo5 = new Pair<>("iconBgUnselected", Color.parseColor("#EEEEEE"));
            pairTo6 = new Pair<>("textPrimary", Color.BLACK);
            pairTo7 = new Pair<>("textSecondary", Color.DKGRAY);
            pairTo8 = new Pair<>("dividerColor", Color.parseColor("#DDDDDD"));
            pairTo9 = new Pair<>("graphLineColor", Color.parseColor("#4A90E2"));
            pairTo10 = new Pair<>("graphAreaColor", Color.parseColor("#B3D4FC"));
            pairArr9[0] = pairTo12;
            pairArr9[1] = pairTo;
            pairArr9[2] = pairTo2;
            pairArr9[3] = pairTo3;
            pairArr9[4] = pairTo4;
            pairArr9[5] = pairTo5;
            pairArr9[6] = pairTo6;
            pairArr9[7] = pairTo7;
            pairArr9[8] = pairTo8;
            pairArr9[9] = pairTo9;
            pairArr9[10] = pairTo10;
            return MapsKt.mapOf(pairArr9);
        }
        Pair<String, Integer>[] pairArr = new Pair[11];
        Pair<String, Integer> pairTo13 = new Pair<>("backgroundTop", Color.parseColor("#151E37"));
        Pair<String, Integer> pairTo14 = new Pair<>("backgroundBottom", Color.parseColor("#050914"));
        Pair<String, Integer> pairTo15 = new Pair<>("iconSelected", Color.parseColor("#0A0F1B"));
        Pair<String, Integer> pairTo16 = new Pair<>("iconUnselected", Color.parseColor("#A4AFCC"));
        Pair<String, Integer> pairTo17 = new Pair<>("iconBgSelected", Color.parseColor("#637296"));
        Pair<String, Integer> pairTo18 = new Pair<>("iconBgUnselected", Color.parseColor("#222B41"));
        Pair<String, Integer> pairTo19 = new Pair<>("textPrimary", Color.WHITE);
        Pair<String, Integer> pairTo20 = new Pair<>("textSecondary", Color.parseColor("#667391"));
        // In the dark theme the divider uses alpha factor 0.5 and the graph area 0.31, whereas the
        // light theme's colors are all opaque.
        Pair<String, Integer> pairTo21 = new Pair<>("dividerColor", WidgetBase.withAlpha(0.5f, Color.parseColor("#667291")));
        Pair<String, Integer> pairTo22 = new Pair<>("graphLineColor", Color.parseColor("#1E4297"));
        Pair<String, Integer> pairTo23 = new Pair<>("graphAreaColor", WidgetBase.withAlpha(0.31f, Color.parseColor("#1E4297")));
        pairArr[0] = pairTo13;
        pairArr[1] = pairTo14;
        pairArr[2] = pairTo15;
        pairArr[3] = pairTo16;
        pairArr[4] = pairTo17;
        pairArr[5] = pairTo18;
        pairArr[6] = pairTo19;
        pairArr[7] = pairTo20;
        pairArr[8] = pairTo21;
        pairArr[9] = pairTo22;
        pairArr[10] = pairTo23;
        return MapsKt.mapOf(pairArr);
    }

    /**
     * The chosen tab starts at 0; it is written by setClickType and read by getClickAreas and
     * prepare.
     */
    public int selectedIndex = 0;
    public final RectF bounds;
    public final RectF tabBarRect;
    /**
     * Holds one square per entry of iconResIds, in the same order.
     */
    public final ArrayList<RectF> tabRects;
    public final RectF contentRect;
    public final List<Integer> iconResIds;
    public final float segmentWidth;
    public final float paddingY;
    public final float paddingX;
}
