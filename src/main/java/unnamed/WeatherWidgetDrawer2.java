/*
 * Draws a weather widget in one of two layouts and exposes tap regions for it. Field initializers
 * fix every layout rectangle once, relative to the width, height and getCenterY() the base class
 * provides. The constructor then adds five forecast column rects and numbers the two update
 * targets. prepare builds a light or dark palette and paints the rounded frame. It then follows
 * layoutVariant: 0 draws the current temperature, summary and hourly temperature columns, and any
 * other value draws rain chance, a precipitation gauge and hourly bars.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class WeatherWidgetDrawer2 extends WidgetBase implements Drawable2, ClickableWidget {
    /**
     * Instance initializers run after the superclass constructor returns, so width, height and
     * getCenterY() already hold what it set. The bubble is a 38-wide column inset 34 from top and
     * bottom; with a height of 150 it spans y 34 to 116.
     */
    public final RectF bounds = new RectF(11.0f, 34.0f, 49.0f, this.height - 34.0f);
    /**
     * Header slot: the bubble inset by 4 on three sides and 30 tall, e.g. (15, 38, 45, 68) for a
     * bubble at (11, 34, 49, 116).
     */
    public final RectF headerBounds = new RectF(this.bounds.left + 4.0f, this.bounds.top + 4.0f, this.bounds.right - 4.0f, this.bounds.top + 30.0f + 4.0f);
    /**
     * Header slot shrunk by 5 on each side to a 20 by 20 square, (20, 43, 40, 63) in the example;
     * the header icon is drawn in it and the accent disc is centered on it.
     */
    public final RectF headerInnerBounds = new RectF(this.headerBounds.left + 5.0f, this.headerBounds.top + 5.0f, this.headerBounds.right - 5.0f, this.headerBounds.bottom - 5.0f);
    /**
     * Footer slot mirrors the header from the bubble's bottom: with a bubble bottom of 116 it is
     * (15, 82, 45, 112).
     */
    public final RectF footerBounds = new RectF(this.bounds.left + 4.0f, (this.bounds.bottom - 4.0f) - 30.0f, this.bounds.right - 4.0f, this.bounds.bottom - 4.0f);
    public final RectF footerInnerBounds = new RectF(this.footerBounds.left + 5.0f, this.footerBounds.top + 5.0f, this.footerBounds.right - 5.0f, this.footerBounds.bottom - 5.0f);
    /**
     * Used for both radii of the bubble; 67 is far more than half of the bubble's 38-unit width.
     */
    public final float cornerRadius = 67.0f;
    /**
     * Text area on the right, from x 71 to 17 short of the right edge, and from 13.5 below the top
     * to 13.5 above getCenterY().
     */
    public final RectF contentBounds = new RectF(71.0f, 13.5f, this.width - 17.0f, getCenterY() - 13.5f);
    /**
     * A 25 by 25 square at the left of the content area, centered on its middle line; the
     * temperature and summary text start 10 to its right.
     */
    public final RectF iconBounds = new RectF(this.contentBounds.left, this.contentBounds.centerY() - 12.5f, this.contentBounds.left + 25.0f, this.contentBounds.centerY() + 12.5f);
    /**
     * Starts 15 left of the content area, so with content left 71 it begins at x 56 and runs to
     * the right edge, from 7 below the center to 14 above the bottom.
     */
    public final RectF forecastBounds = new RectF(this.contentBounds.left - 15.0f, getCenterY() + 7.0f, this.width, this.height - 14.0f);
    /**
     * With a width of 280 the strip is 224 wide, giving five columns of 44.8 each.
     */
    public final float forecastColumnWidth = this.forecastBounds.width() / 5.0f;
    public final ArrayList<RectF> forecastColumnRects = new ArrayList<>();
    /**
     * Same strip as forecastBounds but reaching 7 units lower; the precipitation bars are drawn
     * within it.
     */
    public final RectF forecastClipBounds = new RectF(this.contentBounds.left - 15.0f, getCenterY() + 7.0f, this.width, this.height - 7.0f);
    /**
     * Index 0 is the full widget rect tagged b1; indices 1 and 2 lie over the header and footer
     * slots and are renumbered in the constructor.
     */
    public final ClickArea[] touchTargets = {new ClickArea(new Rect(0, 0, this.width, this.height), "b1", null), new ClickArea(this.headerBounds, "UpdateWidget", null), new ClickArea(this.footerBounds, "UpdateWidget", null)};
    /**
     * 0 selects the temperature layout in prepare; any other value selects the precipitation
     * layout.
     */
    public int layoutVariant = 0;

    /**
     * super(280, 150) runs first, then every field initializer above, then this body.
     */
    public WeatherWidgetDrawer2() {
        super(280, 150);
        float left = this.forecastBounds.left;
        for (int i = 0; i < 5; i++) {
            this.forecastColumnRects.add(new RectF(left, this.forecastBounds.top, this.forecastColumnWidth + left, this.forecastBounds.bottom));
            // Each step adds the width truncated to an int: for a 44.8 width the lefts are 56,
            // 100, 144, 188, 232, while each rect stays 44.8 wide and overlaps the next by 0.8.
            left += (int) this.forecastColumnWidth;
        }
        // Each update button gets its own index and tag.
        this.touchTargets[1].order = 0;
        this.touchTargets[1].label = "UpdateWidget0";
        this.touchTargets[2].order = 1;
        this.touchTargets[2].label = "UpdateWidget1";
    }

    /**
     * Returns a new map each call, picked by isLightTheme. Both maps hold the same ten keys, and
     * every key prepare reads is among them, so its intValue calls never meet a missing entry.
     * -16777216 and -1 are opaque black and white as ARGB ints. The two themes differ only in
     * weather accent, separator, bubble, text, background and stroke colors.
     */
    public final Map<String, Integer> buildColorPalette(Context context) {
        return isLightTheme(context) ? MapsKt.mapOf(new Pair[]{new Pair<>("weatherAccentColor", Integer.valueOf(Color.parseColor("#02e368"))), new Pair<>("precipitationAccentColor", Integer.valueOf(Color.parseColor("#F4F80F"))), new Pair<>("precipitationSecondaryAccentColor", Integer.valueOf(Color.parseColor("#A8AA1B"))), new Pair<>("secondaryColor", Integer.valueOf(Color.parseColor("#717B97"))), new Pair<>("weatherIconColor", Integer.valueOf(Color.parseColor("#A6AEC6"))), new Pair<>("separatorColor", Integer.valueOf(Color.parseColor("#CED9E4"))), new Pair<>("bubbleColor", Integer.valueOf(Color.parseColor("#F0F3F8"))), new Pair<>("primaryTextColor", Integer.valueOf(-16777216)), new Pair<>("backgroundColor", Integer.valueOf(-1)), new Pair<>("strokeColor", Integer.valueOf(Color.parseColor("#E6E8EB")))}) : MapsKt.mapOf(new Pair[]{new Pair<>("weatherAccentColor", Integer.valueOf(Color.parseColor("#59FDA2"))), new Pair<>("precipitationAccentColor", Integer.valueOf(Color.parseColor("#F4F80F"))), new Pair<>("precipitationSecondaryAccentColor", Integer.valueOf(Color.parseColor("#A8AA1B"))), new Pair<>("secondaryColor", Integer.valueOf(Color.parseColor("#717B97"))), new Pair<>("weatherIconColor", Integer.valueOf(Color.parseColor("#A6AEC6"))), new Pair<>("separatorColor", Integer.valueOf(Color.parseColor("#152247"))), new Pair<>("bubbleColor", Integer.valueOf(Color.parseColor("#313D5F"))), new Pair<>("primaryTextColor", Integer.valueOf(-1)), new Pair<>("backgroundColor", Integer.valueOf(Color.parseColor("#060B1A"))), new Pair<>("strokeColor", Integer.valueOf(Color.parseColor("#1C253F")))});
    }

    /**
     * Draws the whole widget in one pass, frame first and then the chosen layout. Both layouts
     * read getDefaultWeather(context) and use its fields without null checks.
     */
    @Override
    public final void prepare(Context context) {
        Map<String, Integer> buildColorPalette = buildColorPalette(context);
        float right = this.width;
        float bottom = this.height;
        Integer backgroundColor = buildColorPalette.get("backgroundColor");
        // Full-size rounded background, radius 18 on both axes.
        drawRoundRect(0.0f, 0.0f, right, bottom, 18.0f, 18.0f, WidgetBase.createFillPaint(backgroundColor.intValue(), -1));
        float strokeRight = this.width - 1.0f;
        float strokeBottom = this.height - 1.0f;
        Integer borderColor = buildColorPalette.get("strokeColor");
        // The 2-unit stroke is centered on a path inset by 1, so it covers 0 to 2 from each edge
        // and stays inside the background.
        drawRoundRect(1.0f, 1.0f, strokeRight, strokeBottom, 18.0f, 18.0f, WidgetBase.createStrokePaint(2.0f, borderColor.intValue()));
        // Layout 0 ends with a return, so everything after this block runs only for other
        // variants.
        if (this.layoutVariant == 0) {
            Map<String, Integer> buildColorPalette2 = buildColorPalette(context);
            Integer bubbleColor = buildColorPalette2.get("bubbleColor");
            drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, WidgetBase.createFillPaint(bubbleColor.intValue(), -1));
            float centerX = this.headerInnerBounds.centerX();
            float centerY = this.headerInnerBounds.centerY();
            Integer accentColor = buildColorPalette2.get("weatherAccentColor");
            // A disc of radius 15 (30 wide) is centered behind the 20-wide header icon, which is
            // then drawn in opaque black.
            drawCircle(centerX, centerY, 15.0f, WidgetBase.createFillPaint(accentColor.intValue(), -1));
            drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ic_temp_ataraxia, -16777216, this.headerInnerBounds);
            Integer amountIconColor = buildColorPalette2.get("secondaryColor");
            drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ataraxia_amount, amountIconColor.intValue(), this.footerInnerBounds);
            WeatherData defaultWeather = getDefaultWeather(context);
            CurrentConditions currentConditions = defaultWeather.current;
            int iconRes = currentConditions.getIconRes(IconPack.ATARAXIA);
            Integer iconColor = buildColorPalette2.get("weatherIconColor");
            drawIconInRect(context, iconRes, iconColor.intValue(), this.iconBounds);
            String temperature = currentConditions.formatTemperature(false);
            float temperatureX = this.iconBounds.right + 10.0f;
            // The temperature is anchored 2.5 above the content midline and the summary 2.5 below
            // it, with alignment codes 1 and 2.
            float temperatureY = this.contentBounds.centerY() - 2.5f;
            Integer primaryTextColor = buildColorPalette2.get("primaryTextColor");
            TextPaint createTextPaint = WidgetBase.createTextPaint(primaryTextColor.intValue(), 20, -1);
            createTextPaint.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
            drawAlignedText(temperature, 1, false, temperatureX, temperatureY, createTextPaint);
            String summary = currentConditions.description;
            float summaryX = this.iconBounds.right + 10.0f;
            float summaryY = this.contentBounds.centerY() + 2.5f;
            Integer summaryColor = buildColorPalette2.get("secondaryColor");
            TextPaint createTextPaint2 = WidgetBase.createTextPaint(summaryColor.intValue(), 13, -1);
            createTextPaint2.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));
            drawAlignedText(summary, 2, false, summaryX, summaryY, createTextPaint2);
            float lineStartX = this.contentBounds.left;
            float lineStartY = getCenterY();
            float lineEndX = this.contentBounds.right;
            float lineEndY = getCenterY();
            Integer separatorColor = buildColorPalette2.get("separatorColor");
            Paint createStrokePaint = WidgetBase.createStrokePaint(2.0f, separatorColor.intValue());
            // Dashes of 5 on and 5 off with round caps; the line runs along getCenterY() from
            // content left to content right.
            createStrokePaint.setPathEffect(new DashPathEffect(new float[]{5.0f, 5.0f}, 0.0f));
            createStrokePaint.setStrokeCap(Paint.Cap.ROUND);
            drawLine(lineStartX, lineStartY, lineEndX, lineEndY, createStrokePaint);
            // Takes at most the first five hourly entries; fewer are drawn when the list is
            // shorter.
            Iterable upcoming = CollectionsKt.take(defaultWeather.hourly, 5);
            ArrayList arrayList = new ArrayList(10);
            Iterator it = upcoming.iterator();
            while (it.hasNext()) {
                HourForecast hourForecast = (HourForecast) it.next();
                String time = HourForecast.formatTime(hourForecast);
                String temperatureText = hourForecast.temperature;
                int forecastIconRes = IconResolver.getIconResource(IconPack.ATARAXIA, hourForecast.iconCode);
                Integer columnAccentColor = buildColorPalette2.get("weatherAccentColor");
                int intValue = columnAccentColor.intValue();
                Integer timeColor = buildColorPalette2.get("secondaryColor");
                TextPaint createTextPaint3 = WidgetBase.createTextPaint(timeColor.intValue(), 12, -1);
                // The first 12-size paint goes to FontLoader.applyFontAndGet with the palette and
                // the secondaryColor key. The number it returns colors a second 12-size paint,
                // which then gets the medium font; both paints go into the column.
                TextPaint createTextPaint4 = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", createTextPaint3, buildColorPalette2, "secondaryColor")).intValue(), 12, -1);
                createTextPaint4.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
                arrayList.add(new ForecastColumn(time, temperatureText, forecastIconRes, intValue, createTextPaint3, createTextPaint4));
            }
            float columnLeft = this.forecastBounds.left;
            // The strip is shared evenly among the entries taken: five give 224 / 5 = 44.8 at a
            // 280 width. An empty hourly list makes this a float division by zero, which yields
            // infinity, but the loop then adds no rects.
            float columnWidth = this.forecastBounds.width() / arrayList.size();
            ArrayList arrayList2 = new ArrayList();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList2.add(new RectF(columnLeft, this.forecastBounds.top, columnLeft + columnWidth, this.forecastBounds.bottom));
                // The step is truncated to an int as in the constructor, so neighbouring columns
                // overlap by the fraction that was dropped.
                columnLeft += (int) columnWidth;
            }
            Iterator it3 = arrayList.iterator();
            Iterator it4 = arrayList2.iterator();
            // Walks both lists in step and stops at the shorter one; here they have the same
            // length.
            while (it3.hasNext() && it4.hasNext()) {
                ForecastColumn forecastColumn = (ForecastColumn) it3.next();
                RectF rectF = (RectF) it4.next();
                // An 18 by 18 icon square centered in the column, between the two text anchors.
                RectF rectF2 = new RectF(rectF.centerX() - 9.0f, rectF.centerY() - 9.0f, rectF.centerX() + 9.0f, rectF.centerY() + 9.0f);
                // The top text is anchored at the column top with code 8, and the bottom text at
                // the column bottom with code 9.
                drawAlignedText(forecastColumn.topText, 8, false, rectF.centerX(), rectF.top, forecastColumn.topPaint);
                drawIconInRect(context, forecastColumn.iconRes, forecastColumn.iconColor, rectF2);
                drawAlignedText(forecastColumn.bottomText, 9, false, rectF.centerX(), rectF.bottom, forecastColumn.bottomPaint);
            }
            return;
        }
        // Precipitation layout. It swaps the header and footer roles: the header icon takes the
        // secondary color, while the footer gets the accent disc and a black icon.
        Map<String, Integer> buildColorPalette3 = buildColorPalette(context);
        WeatherData defaultWeather2 = getDefaultWeather(context);
        Integer bubbleColor = buildColorPalette3.get("bubbleColor");
        drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, WidgetBase.createFillPaint(bubbleColor.intValue(), -1));
        Integer temperatureIconColor = buildColorPalette3.get("secondaryColor");
        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ic_temp_ataraxia, temperatureIconColor.intValue(), this.headerInnerBounds);
        float centerX = this.footerInnerBounds.centerX();
        float centerY = this.footerInnerBounds.centerY();
        Integer accentColor = buildColorPalette3.get("precipitationAccentColor");
        drawCircle(centerX, centerY, 15.0f, WidgetBase.createFillPaint(accentColor.intValue(), -1));
        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ataraxia_amount, -16777216, this.footerInnerBounds);
        // The rain chance string is drawn as given at the content midline, with its localized
        // label 5 below.
        String chance = defaultWeather2.current.rainChance;
        float chanceX = this.contentBounds.left;
        float chanceY = this.contentBounds.centerY();
        Integer primaryTextColor = buildColorPalette3.get("primaryTextColor");
        TextPaint createTextPaint5 = WidgetBase.createTextPaint(primaryTextColor.intValue(), 20, -1);
        createTextPaint5.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
        drawAlignedText(chance, 1, false, chanceX, chanceY, createTextPaint5);
        String string = context.getString(widget.dd.com.overdrop.free.R.string.chance);
        float chanceLabelX = this.contentBounds.left;
        float chanceLabelY = this.contentBounds.centerY() + 5.0f;
        Integer chanceLabelColor = buildColorPalette3.get("secondaryColor");
        TextPaint createTextPaint6 = WidgetBase.createTextPaint(chanceLabelColor.intValue(), 13, -1);
        createTextPaint6.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));
        drawAlignedText(string, 2, false, chanceLabelX, chanceLabelY, createTextPaint6);
        ArrayList arrayList3 = defaultWeather2.hourly;
        // The max and min scan every hourly entry, not only the five drawn. An empty list throws
        // NoSuchElementException here, after the frame, header, footer and chance text are already
        // drawn.
        if (arrayList3.isEmpty()) {
            throw new NoSuchElementException();
        }
        // Seeds with the first amount and folds with max: amounts 0.2, 1.5, 0.0 give 1.5.
        float maxPrecipitation = ((HourForecast) arrayList3.get(0)).amount;
        Iterator it5 = arrayList3.iterator();
        while (it5.hasNext()) {
            maxPrecipitation = Math.max(maxPrecipitation, ((HourForecast) it5.next()).amount);
        }
        ArrayList arrayList4 = defaultWeather2.hourly;
        if (arrayList4.isEmpty()) {
            throw new NoSuchElementException();
        }
        // The same fold with min: amounts 0.2, 1.5, 0.0 give 0.0.
        float minPrecipitation = ((HourForecast) arrayList4.get(0)).amount;
        Iterator it6 = arrayList4.iterator();
        while (it6.hasNext()) {
            minPrecipitation = Math.min(minPrecipitation, ((HourForecast) it6.next()).amount);
        }
        // A gauge 15 wide that starts at the content area's horizontal center and ends 7 above its
        // bottom; the amount text starts 10 to its right.
        RectF barBounds = new RectF(this.contentBounds.centerX(), this.contentBounds.top, this.contentBounds.centerX() + 15.0f, this.contentBounds.bottom - 7.0f);
        float currentPrecipitation = ((HourForecast) CollectionsKt.first(defaultWeather2.hourly)).amount;
        Integer barColor = buildColorPalette3.get("precipitationAccentColor");
        BarFill fillColor = new BarFill(barColor.intValue());
        Integer barSecondaryColor = buildColorPalette3.get("precipitationSecondaryAccentColor");
        BarShade strokeColor = new BarShade(barSecondaryColor.intValue());
        Integer trackColor = buildColorPalette3.get("bubbleColor");
        // Passes the first hour's amount together with the min and max over all hours, the gauge
        // rect, the fill, secondary and track shades, and 27.
        HourlyChart.drawProgressIndicator(this, currentPrecipitation, minPrecipitation, maxPrecipitation, barBounds, fillColor, strokeColor, new BarShade(trackColor.intValue()), 27.0f);
        Rect rect = new Rect();
        Integer amountColor = buildColorPalette3.get("primaryTextColor");
        TextPaint createTextPaint7 = WidgetBase.createTextPaint(amountColor.intValue(), 16, -1);
        // As in layout 0, the number returned by applyFontAndGet colors a second paint, here at
        // size 11; it draws the unit, while the 16-size paint draws the amount.
        TextPaint createTextPaint8 = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", createTextPaint7, buildColorPalette3, "primaryTextColor")).intValue(), 11, -1);
        createTextPaint8.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
        String amount = HourForecast.amountLabel((HourForecast) CollectionsKt.first(defaultWeather2.hourly));
        drawAlignedText(amount, 1, false, barBounds.right + 10.0f, this.contentBounds.centerY(), createTextPaint7);
        // Measures the amount with the 16-size paint so the unit follows it directly: a 40-wide
        // amount puts the unit at barBounds.right + 50.
        createTextPaint7.getTextBounds(amount, 0, amount.length(), rect);
        drawAlignedText(defaultWeather2.amountUnit, 1, false, barBounds.right + 10.0f + rect.width(), this.contentBounds.centerY(), createTextPaint8);
        String string2 = context.getString(widget.dd.com.overdrop.free.R.string.amount);
        float amountLabelX = barBounds.right + 10.0f;
        float amountLabelY = this.contentBounds.centerY() + 5.0f;
        Integer amountLabelColor = buildColorPalette3.get("secondaryColor");
        TextPaint createTextPaint9 = WidgetBase.createTextPaint(amountLabelColor.intValue(), 13, -1);
        createTextPaint9.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));
        drawAlignedText(string2, 2, false, amountLabelX, amountLabelY, createTextPaint9);
        float lineStartX = this.contentBounds.left;
        float lineStartY = getCenterY();
        float lineEndX = this.contentBounds.right;
        float lineEndY = getCenterY();
        Integer separatorColor = buildColorPalette3.get("separatorColor");
        Paint createStrokePaint2 = WidgetBase.createStrokePaint(2.0f, separatorColor.intValue());
        // Same dashed separator as in layout 0.
        createStrokePaint2.setPathEffect(new DashPathEffect(new float[]{5.0f, 5.0f}, 0.0f));
        createStrokePaint2.setStrokeCap(Paint.Cap.ROUND);
        drawLine(lineStartX, lineStartY, lineEndX, lineEndY, createStrokePaint2);
        // Uses up to the first five hourly entries again; each bar carries its own amount plus the
        // shared min and max from all hours.
        Iterable upcoming2 = CollectionsKt.take(arrayList3, 5);
        ArrayList arrayList5 = new ArrayList(10);
        Iterator it7 = upcoming2.iterator();
        while (it7.hasNext()) {
            HourForecast hourForecast2 = (HourForecast) it7.next();
            String time = HourForecast.formatTime(hourForecast2);
            String amountText = HourForecast.amountLabel(hourForecast2);
            float precipitation = hourForecast2.amount;
            Integer timeColor = buildColorPalette3.get("secondaryColor");
            TextPaint createTextPaint10 = WidgetBase.createTextPaint(timeColor.intValue(), 10, -1);
            // Same paint pairing as the layout-0 columns, at size 10.
            TextPaint createTextPaint11 = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", createTextPaint10, buildColorPalette3, "secondaryColor")).intValue(), 10, -1);
            createTextPaint11.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
            Integer columnAccentColor = buildColorPalette3.get("precipitationAccentColor");
            BarFill fillColor2 = new BarFill(columnAccentColor.intValue());
            Integer columnSecondaryColor = buildColorPalette3.get("precipitationSecondaryAccentColor");
            arrayList5.add(new HourlyBar(time, amountText, minPrecipitation, maxPrecipitation, precipitation, createTextPaint10, createTextPaint11, fillColor2, new BarShade(columnSecondaryColor.intValue())));
        }
        HourlyChart.drawBars(this, this.forecastClipBounds, arrayList5);
    }

    /**
     * Negative values are ignored and the current variant is kept; 0 gives the temperature layout
     * and any higher value the precipitation layout on the next prepare.
     */
    @Override
    public final void setClickType(int i) {
        if (i >= 0) {
            this.layoutVariant = i;
        }
    }

    /**
     * Returns the field itself, so any change a caller makes to the array or its elements shows up
     * in later calls.
     */
    @Override
    public final ClickArea[] getClickAreas() {
        return this.touchTargets;
    }
}
