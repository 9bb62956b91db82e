/*
 * Renders a fixed-size precipitation card. It draws a rounded border and card, then a header with
 * an icon, title, current amount and unit beside a fill gauge, then a separator line and an hourly
 * bar chart below. The constructor derives every layout rectangle once from the widget size.
 * prepare picks a light or dark color map, reads the forecast, finds the minimum and maximum
 * hourly amount, and draws each piece from back to front. The same min and max scale both the
 * gauge and the hourly bars.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class ForecastCardView extends WidgetBase implements Drawable2 {
    /**
     * Radius of the outer border rectangle, which spans the whole widget; the card inside it uses
     * cardInnerRadius.
     */
    public final float cardCornerRadius;
    public final float cardInnerRadius;
    public final RectF cardBounds;
    public final RectF contentBounds;
    public final RectF headerBounds;
    public final RectF chartBounds;
    public final RectF chartArea;
    public final ClickArea[] layers;

    public ForecastCardView() {
        super(280, 250);
        this.cardCornerRadius = 44.0f;
        this.cardInnerRadius = 33.0f;
        // The card sits 11 units inside every widget edge. This leaves a band where the full-size
        // rounded rectangle, drawn first, shows the stroke color.
        this.cardBounds = new RectF(11.0f, 11.0f, width - 11.0f, height - 11.0f);
        // Content is inset another 15 from the card. The header takes the upper half and the chart
        // the lower half, each stopping 15 short of the centre line, so a 30-unit gap holds the
        // separator drawn at contentBounds.centerY().
        this.contentBounds = new RectF(this.cardBounds.left + 15.0f, this.cardBounds.top + 15.0f, this.cardBounds.right - 15.0f, this.cardBounds.bottom - 15.0f);
        this.headerBounds = new RectF(this.contentBounds.left, this.contentBounds.top, this.contentBounds.right, this.contentBounds.centerY() - 15.0f);
        this.chartBounds = new RectF(this.contentBounds.left, this.contentBounds.centerY() + 15.0f, this.contentBounds.right, this.contentBounds.bottom);
        float right = this.headerBounds.right;
        // The gauge is a 56-wide column at the right end of the header, as tall as the header.
        this.chartArea = new RectF(right - 56.0f, this.headerBounds.top, right, this.headerBounds.bottom);
        // A single click area covers the whole widget and is tagged "b1" with no further data.
        this.layers = new ClickArea[] { new ClickArea(new Rect(0, 0, width, height), "b1", null) };
    }

    @Override
    public void prepare(Context context) {
        // getClass throws NullPointerException on a null context. The same pattern guards every
        // colors lookup below, so a missing color key fails at its own lookup.
        context.getClass();
        boolean light = isLightTheme(context);
        Map colors;
        // Both maps hold the same seven keys. The values differ between themes, except the hourly
        // time color and the accent color, which are the same in both.
        if (light) {
            colors = MapsKt.mapOf(new Pair<String, Integer>("cardColor", Color.WHITE), new Pair<>("cardStrokeColor", WidgetBase.withAlpha(0.51F, Color.parseColor("#FFFFFF"))), new Pair<>("separatorColor",
                    Color.parseColor("#CED9E4")), new Pair<>("topHourlyTextColor", Color.parseColor("#92A3B6")), new Pair<>("primaryTextColor", Color.parseColor("#134172")), new Pair<>("accentColor",
                    Color.parseColor("#057CFD")), new Pair<>("secondaryAccentColor", Color.parseColor("#A3CEFF")));
        } else {
            colors = MapsKt.mapOf(new Pair<String, Integer>("cardColor", Color.parseColor("#1A1B26")), new Pair<>("cardStrokeColor", WidgetBase.withAlpha(0.51F, Color.parseColor("#292A33"))), new Pair<>("separatorColor",
                    Color.parseColor("#505761")), new Pair<>("topHourlyTextColor", Color.parseColor("#92A3B6")), new Pair<>("primaryTextColor", Color.parseColor("#D1D9E6")), new Pair<>("accentColor",
                    Color.parseColor("#057CFD")), new Pair<>("secondaryAccentColor", Color.parseColor("#005fcc")));
        }
        float cardWidth = (float) width;
        float cardHeight = (float) height;
        Object strokeColor = colors.get("cardStrokeColor");
        strokeColor.getClass();
        Paint borderPaint = WidgetBase.createFillPaint(((Number) strokeColor).intValue(), -1);
        float radius = this.cardCornerRadius;
        // Painted first, across the whole widget; the card drawn next covers all of it except the
        // 11-unit outer band.
        this.drawRoundRect(0.0f, 0.0f, cardWidth, cardHeight, radius, radius, borderPaint);
        Object cardColor = colors.get("cardColor");
        cardColor.getClass();
        Paint cardPaint = WidgetBase.createFillPaint(((Number) cardColor).intValue(), -1);
        RectF card = this.cardBounds;
        float innerRadius = this.cardInnerRadius;
        this.drawRoundRect(card, innerRadius, innerRadius, cardPaint);
        WeatherData forecastData = this.getDefaultWeather(context);
        forecastData.getClass();
        // Two separate passes find the minimum and maximum hourly amount. An empty hourly list
        // throws NoSuchElementException here, after the border and card are already drawn.
        Iterator iterator = forecastData.hourly.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float minAmount = ((HourForecast) iterator.next()).amount;
        while (iterator.hasNext()) {
            float amount = ((HourForecast) iterator.next()).amount;
            minAmount = Math.min(minAmount, amount);
        }
        Iterator iterator2 = forecastData.hourly.iterator();
        if (!iterator2.hasNext()) {
            throw new NoSuchElementException();
        }
        float maxAmount = ((HourForecast) iterator2.next()).amount;
        while (iterator2.hasNext()) {
            float amount = ((HourForecast) iterator2.next()).amount;
            maxAmount = Math.max(maxAmount, amount);
        }
        // The first hourly entry is treated as the current value for both the gauge and the large
        // amount label.
        HourForecast currentHour = (HourForecast) CollectionsKt.first(forecastData.hourly);
        float currentAmount = currentHour.amount;
        Object accent = colors.get("accentColor");
        accent.getClass();
        int accentColor = ((Number) accent).intValue();
        RectF gauge = this.chartArea;
        // Worked example: a gauge 100 tall with min 0, max 10 and current 5 gives 100 * 0.5 = 50.
        // The Math.max keeps at least 20 visible even when current equals min.
        float range = maxAmount - minAmount;
        // With a flat series the gauge shows its minimum fill.
        float fillHeight = Math.max(20.0f, range == 0.0f ? 0.0f : gauge.height() * ((currentAmount - minAmount) / range));
        // Shallow 5-unit waves at the minimum fill, 10-unit waves otherwise.
        float curveDepth = fillHeight <= 20.0f ? 5.0f : 10.0f;
        float fillTop = gauge.bottom - fillHeight;
        // A wavy top edge only when it stays clear of the rounded top corners.
        boolean hasRoom = fillTop >= gauge.top + 14.0f;
        Path path = new Path();
        float left = gauge.left;
        // Continuing the example, fillTop = bottom - 50 = top + 50, which is at least top + 14, so
        // the wave is used. A fill of 90 would put fillTop at top + 10 and take the cornered path
        // instead.
        if (hasRoom) {
            // The top edge is one S-shaped wave. It bends up toward fillTop across the left half
            // and down toward fillTop + 2 * curveDepth across the right half, and both halves end
            // at fillTop + curveDepth.
            float startY = fillTop + curveDepth;
            path.moveTo(left, startY);
            float left1 = gauge.left;
            path.quadTo(left1 + gauge.width() / 4.0f, fillTop, gauge.centerX(), startY);
            path.quadTo(gauge.right - gauge.width() / 4.0f, fillTop + 2.0f * curveDepth, gauge.right, startY);
        } else {
            // Near the top, the fill's upper corners are rounded with the same 14-unit radius as
            // the gauge outline, so the fill follows the outline.
            float startY = fillTop + 14.0f;
            path.moveTo(left, startY);
            float left2 = gauge.left;
            path.quadTo(left2, fillTop, left2 + 14.0f, fillTop);
            path.lineTo(gauge.right - 14.0f, fillTop);
            float right = gauge.right;
            path.quadTo(right, fillTop, right, startY);
        }
        // Goes down the right side, rounds the bottom-right and bottom-left corners with radius
        // 14, then closes back up the left side to the start point.
        path.lineTo(gauge.right, gauge.bottom - 14.0f);
        float right2 = gauge.right;
        float bottom = gauge.bottom;
        path.quadTo(right2, bottom, right2 - 14.0f, bottom);
        path.lineTo(gauge.left + 14.0f, gauge.bottom);
        float left3 = gauge.left;
        float bottom2 = gauge.bottom;
        path.quadTo(left3, bottom2, left3, bottom2 - 14.0f);
        path.close();
        // The outline is stroked before the fill path is painted, so the fill covers the stroke's
        // inner edge where the two meet.
        drawRoundRect(gauge, 14.0f, 14.0f, WidgetBase.createStrokePaint(3.0f, accentColor));
        drawPath(path, WidgetBase.createFillPaint(accentColor, -1));
        RectF header = this.headerBounds;
        // The icon occupies a 20 by 20 square at the header's top-left. The title starts 5 units
        // to its right and is centred on the icon vertically.
        RectF iconBounds = new RectF(header.left, header.top, header.left + 20.0f, header.top + 20.0f);
        Object iconColor = colors.get("primaryTextColor");
        iconColor.getClass();
        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ic_humidity_ataraxia, ((Number) iconColor).intValue(), iconBounds);
        String title = context.getString(widget.dd.com.overdrop.free.R.string.precipitation);
        float titleX = iconBounds.right + 5.0f;
        float titleY = iconBounds.centerY();
        Object titleColor = colors.get("primaryTextColor");
        titleColor.getClass();
        TextPaint titlePaint = WidgetBase.createTextPaint(((Number) titleColor).intValue(), 17, -1);
        titlePaint.setTypeface(WidgetBase.loadFont(context, "metropolis_semibold.otf"));
        drawAlignedText(title, 7, false, titleX, titleY, titlePaint);
        String amountText = HourForecast.amountLabel(currentHour);
        Object amountColor = colors.get("accentColor");
        amountColor.getClass();
        TextPaint amountPaint = WidgetBase.createTextPaint(((Number) amountColor).intValue(), 30, -1);
        amountPaint.setTypeface(WidgetBase.loadFont(context, "metropolis_semibold.otf"));
        // The amount is anchored at the header's bottom-left. Its measured bounds then place the
        // unit after it and the label above it.
        drawAlignedText(amountText, 1, false, header.left, header.bottom, amountPaint);
        Rect rect = new Rect();
        amountPaint.getTextBounds(amountText, 0, amountText.length(), rect);
        String unit = forecastData.amountUnit;
        // With a measured amount width of 60, for example, the unit starts at header.left + 63.
        float unitX = header.left + rect.width() + 3.0F;
        float unitY = header.bottom;
        Object unitColor = colors.get("accentColor");
        unitColor.getClass();
        TextPaint unitPaint = WidgetBase.createTextPaint(((Number) unitColor).intValue(), 14, -1);
        unitPaint.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
        drawAlignedText(unit, 1, false, unitX, unitY, unitPaint);
        String amountTitle = context.getString(widget.dd.com.overdrop.free.R.string.amount);
        float left4 = header.left;
        // The label sits 8 units above the top of the measured amount text.
        float top = header.bottom - rect.height() - 8.0F;
        Object labelColor = colors.get("primaryTextColor");
        labelColor.getClass();
        TextPaint labelPaint = WidgetBase.createTextPaint(((Number) labelColor).intValue(), 15, -1);
        labelPaint.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
        drawAlignedText(amountTitle, 1, false, left4, top, labelPaint);
        RectF content = this.contentBounds;
        float left5 = content.left;
        float centerY = content.centerY();
        float right3 = content.right;
        float centerY2 = content.centerY();
        Object separatorColor = colors.get("separatorColor");
        separatorColor.getClass();
        // The separator runs across the content at its vertical centre, inside the 30-unit gap
        // between header and chart.
        drawLine(left5, centerY, right3, centerY2, WidgetBase.createStrokePaint(1.0f, ((Number) separatorColor).intValue()));
        // The chart shows at most 6 hours, from the start of the hourly list.
        Iterable hours = CollectionsKt.take(forecastData.hourly, 6);
        int capacity = 6;
        // One HourlyBar is built per hour, at most six. Each carries the min and max of the whole
        // hourly list, so bars are scaled against every hour, not only those shown.
        ArrayList arrayList = new ArrayList(capacity);
        Iterator<HourForecast> it = hours.iterator();
        while (it.hasNext()) {
            HourForecast hourForecast = it.next();
            String tempLabel = HourForecast.formatTime(hourForecast);
            String valueLabel = HourForecast.amountLabel(hourForecast);
            float rawValue = hourForecast.amount;
            Object timeColor = colors.get("topHourlyTextColor");
            timeColor.getClass();
            // Paints and fills are built anew for each hour. applyFontAndGet also receives the
            // time paint and the color map, and the value it returns is used as the value text
            // color.
            TextPaint timePaint = WidgetBase.createTextPaint(((Number) timeColor).intValue(), 15, -1);
            int primaryTextColor = ((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", timePaint, colors, "primaryTextColor")).intValue();
            TextPaint valuePaint = WidgetBase.createTextPaint(primaryTextColor, 12, -1);
            valuePaint.setTypeface(WidgetBase.loadFont(context, "metropolis_semibold.otf"));
            Object barAccent = colors.get("accentColor");
            barAccent.getClass();
            BarFill accentFill = new BarFill(((Number) barAccent).intValue());
            Object barSecondary = colors.get("secondaryAccentColor");
            barSecondary.getClass();
            BarShade secondaryShade = new BarShade(((Number) barSecondary).intValue());
            arrayList.add(new HourlyBar(tempLabel, valueLabel, minAmount, maxAmount, rawValue, timePaint, valuePaint, accentFill, secondaryShade));
        }
        // The bars are drawn into the lower half, below the separator.
        HourlyChart.drawBars(this, this.chartBounds, arrayList);
    }

    /**
     * Returns the array built in the constructor, not a copy.
     */
    @Override
    public ClickArea[] getClickAreas() {
        return this.layers;
    }
}
