/*
 * Lays out a fixed 1080x486 weather widget. The constructor fills five forecast cells and five
 * column rectangles with placeholder data. prepare replaces the cells with real daily data, then
 * draws each column's icon, day and range, plus a header with the current icon, three labelled
 * metrics, the location and the temperature. prepare relies on the constructor having added five
 * cells, since it overwrites them with set(i). All label measurements share textBounds, so it is
 * re-measured before each use. Type 0 draws a rounded background in theme colours; any other type
 * draws no background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Renders a 1080x486 weather widget: current conditions in a header row above five equal forecast
 * columns. Type 1 stores ForecastItemMaterial cells and type 0 ForecastItemMaterial cells, and drawContent casts
 * the cells with the same split.
 */
public final class WeatherWidgetRenderer extends WidgetBase implements Drawable2 {

    /**
     * Any value other than 0 draws without a background in prepare, and the constructor builds the
     * same state for every value.
     */
    public final int type;
    /**
     * Current-condition strings start as placeholders and are replaced from the weather data in
     * prepare.
     */
    public String temperature;
    public String humidity;
    public String wind;
    public String pressure;
    /**
     * Five ForecastItemMaterial cells, one per column, indexed like columnRects.
     */
    public final ArrayList forecastItems;

    /**
     * Width of one of five equal columns, which is 216 when the base width is 1080.
     */
    public final int columnWidth;
    public final Rect iconRect;
    /**
     * Scratch rectangle reused for each label measurement in prepare.
     */
    public final Rect textBounds;
    /**
     * Side of the square forecast icon box: columnWidth minus both 65-pixel paddings, so 86 for a
     * 216-wide column.
     */
    public final int barHeight;
    public final ArrayList columnRects;
    /**
     * Layout constants in pixels. topOffset is negative, so subtracting it moves things 5 pixels
     * down.
     */
    public final int horizontalPadding = 65;
    public final int labelOffset = 30;
    public final int valueOffset = 60;
    public final int topOffset = -5;
    public final int textStartGap = 25;
    public final int rowPadding = 25;
    public final int valueSpacing = 15;
    public final int rightMargin = 45;

    /**
     * Current-condition icon resource, reset from the weather data in prepare.
     */
    public int iconRes;

    public WeatherWidgetRenderer(int type) {
        super(1080,486);
        this.type = type;
        switch (type) {
            // Every type other than 1 lands here, and both branches build the same state.
            default:
                forecastItems = new ArrayList<ForecastItemMaterial>();
                columnWidth = width / 5;
                barHeight = columnWidth - 130;
                columnRects = new ArrayList<Rect>();

                // Top of the forecast area, 5 pixels below getCenterY(); for example, a centre of
                // 243 gives 248.
                int openMeteoH = (int) (getCenterY() - topOffset);
                // The header icon spans x from 45 to top minus 25 and y from 35 to top minus 35.
                // With a top of 248 that is 45..223 by 35..213, a 178-pixel square.
                iconRect = new Rect(45, 35, (int) (openMeteoH - textStartGap), openMeteoH - 35);
                iconRes = widget.dd.com.overdrop.free.R.drawable.material_clear_day;
                textBounds = new Rect();
                temperature = "24°";
                humidity = "15%";
                pressure = "1.600 bar";
                wind = "3 km/h";

                int openMeteoLeft = 0;

                // Five equal columns, one per forecast day
                for (int i = 0; i < 5; i++) {
                    // Columns run from the forecast top to height plus 5, with lefts stepping by
                    // columnWidth: 0, 216, 432, 648 and 864.
                    columnRects.add(new Rect(openMeteoLeft, (int) (getCenterY() - topOffset), openMeteoLeft + columnWidth, height - topOffset));
                    openMeteoLeft += columnWidth;
                    // Placeholder cells show the days from DayOfWeek values 1 to 5, cut to their
                    // first three characters in the default locale, so each full day name must
                    // have at least three characters.
                    forecastItems.add(new ForecastItemMaterial(WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3)), widget.dd.com.overdrop.free.R.drawable.material_partly_cloudy, "18° | 27°"));
                }

                break;
            // Same construction as the default branch.
            case 1:
                forecastItems = new ArrayList<ForecastItemMaterial>();
                columnWidth = width / 5;
                barHeight = columnWidth - 130;
                columnRects = new ArrayList<Rect>();
                int metNoH = (int) (getCenterY() - topOffset);
                iconRect = new Rect(45, 35, (int) (metNoH - textStartGap), metNoH - 35);
                iconRes = widget.dd.com.overdrop.free.R.drawable.material_clear_day;
                textBounds = new Rect();
                temperature = "24°";
                humidity = "15%";
                pressure = "1.600 bar";
                wind = "3 km/h";

                int metNoLeft = 0;

                for (int i = 0; i < 5; i++) {
                    columnRects.add(new Rect(metNoLeft, (int) (getCenterY() - topOffset), metNoLeft + columnWidth, height - topOffset));
                    metNoLeft += columnWidth;
                    forecastItems.add(new ForecastItemMaterial(WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3)), widget.dd.com.overdrop.free.R.drawable.material_partly_cloudy, "18° | 27°"));
                }
                break;
        }
    }

    /**
     * Every type returns one click area covering the whole widget with the tag b1.
     */
    @Override
    public ClickArea[] getClickAreas() {
        switch (type) {
            case 0: {
                ClickArea[] clickAreas = new ClickArea[1];
                clickAreas[0] = new ClickArea(0, 0, width, height, "b1", null);
                return clickAreas;
            }
            default: {
                ClickArea[] clickAreas = new ClickArea[1];
                clickAreas[0] = new ClickArea(0, 0, width, height, "b1", null);
                return clickAreas;
            }
        }
    }

    /**
     * Reads the theme and default weather and stores the current conditions, then draws only when
     * the daily list is non-empty.
     */
    @Override
    public void prepare(Context c) {

        switch (type) {
            case 0:
                // In the dark theme the background fill is white and the text black; in the light
                // theme the fill is dark grey and the text near-white, so the text always
                // contrasts with the fill.
                boolean maxDarkLayer2 = isDarkTheme(c);
                int maxDarkPrimary = Color.parseColor(maxDarkLayer2 ? "#ffffff" : "#212121");
                int maxDarkTextCol3 = Color.parseColor("#BDBDBD");
                int maxDarkLineColor = Color.BLACK;
                int maxDarkTextCol4 = Color.parseColor("#fafafa");
                int maxDarkTextCol = maxDarkLayer2 ? maxDarkLineColor : maxDarkTextCol4;

                Paint maxStrokePaint = WidgetBase.createFillPaint(maxDarkPrimary, -1);
                // The corner path effect rounds the background rectangle's corners with a 50-pixel
                // radius.
                maxStrokePaint.setPathEffect(new CornerPathEffect(50f));
                TextPaint baseDimPaint = WidgetBase.createTextPaint(maxDarkTextCol3, 35, -1);
                TextPaint primaryMediumPaint = WidgetBase.createTextPaint(maxDarkTextCol, 35, -1);
                TextPaint metricPaint = WidgetBase.createTextPaint(maxDarkTextCol, 35, -1);
                TextPaint forecastTextPaint = WidgetBase.createTextPaint(maxDarkTextCol3, 40, -1);
                TextPaint textPaint2 = WidgetBase.createTextPaint(maxDarkTextCol3, 35, -1);
                TextPaint maxLargePaint = WidgetBase.createTextPaint(maxDarkTextCol, 110, -1);
                // Each label gets ": " appended, and its measured width includes that suffix.
                String maxLabelRain = c.getString(widget.dd.com.overdrop.free.R.string.rain) + ": ";
                String maxLabelPressure = c.getString(widget.dd.com.overdrop.free.R.string.pressure) + ": ";
                String maxLabelWind = c.getString(widget.dd.com.overdrop.free.R.string.wind) + ": ";

                // All six paints get the same bold font file.
                baseDimPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                primaryMediumPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                metricPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                forecastTextPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                textPaint2.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                maxLargePaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));

                WeatherData maxData = getDefaultWeather(c);

                CurrentConditions maxCurrentConditions = maxData.current;
                ArrayList maxDailyList = maxData.daily;
                // These fields are updated even when no daily data follows.
                iconRes = maxCurrentConditions.getIconRes(IconPack.MATERIAL);
                temperature = maxCurrentConditions.formatTemperature(false);
                humidity = maxCurrentConditions.humidity;
                pressure = maxCurrentConditions.pressure;
                wind = maxCurrentConditions.windSpeed;
                // An empty daily list skips all drawing, including the background and current
                // conditions. A non-empty list must hold at least five days, because indices 0 to
                // 4 are read.
                if (!maxDailyList.isEmpty()) {

                    for (int i = 0; i < 5; i++) {
                        DailyItem maxDailyForecast = (DailyItem) maxDailyList.get(i);
                        String maxDayName = maxDailyForecast.formatDay();
                        int maxIconRes = IconResolver.getIconResource(IconPack.MATERIAL, maxDailyForecast.iconCode);
                        String maxTempRange = maxDailyForecast.temperatureRange;
                        // set works only because the constructor added five cells.
                        forecastItems.set(i, new ForecastItemMaterial(maxDayName, maxIconRes, maxTempRange));
                    }

                    // The background covers the whole widget before anything else is drawn over
                    // it.
                    drawRect(0.0f, 0.0f, width, height, maxStrokePaint);
                    for (int i = 0; i < 5; i++) {
                        // Icon box: the column inset by 65 on each side, starting 5 below the
                        // column top and barHeight tall. Column 0 with a top of 248 gives 65,253
                        // to 151,339.
                        Rect maxBarRect = new Rect(
                                ((Rect) columnRects.get(i)).left + horizontalPadding,
                                ((Rect) columnRects.get(i)).top - topOffset,
                                ((Rect) columnRects.get(i)).right - horizontalPadding,
                                ((Rect) columnRects.get(i)).top + barHeight - topOffset
                        );

                        drawIcon(c, ((ForecastItemMaterial) forecastItems.get(i)).icon, 0, maxBarRect);
                        // The day name sits 30 below the icon box, at the column's centre x.
                        drawAlignedText(((ForecastItemMaterial) forecastItems.get(i)).label, 8, false, ((Rect) columnRects.get(i)).centerX(), maxBarRect.bottom + labelOffset, baseDimPaint);
                        // The range is placed at the column bottom minus 60 plus 5, which is 55
                        // above the column bottom.
                        drawAlignedText(((ForecastItemMaterial) forecastItems.get(i)).value, 9, false, ((Rect) columnRects.get(i)).centerX(), ((Rect) columnRects.get(i)).bottom - valueOffset - topOffset, primaryMediumPaint);
                    }
                    drawIcon(c, iconRes, 0, iconRect);
                    // Metric labels start 25 pixels right of the header icon.
                    int maxDescStartX = iconRect.right + textStartGap;
                    // Pressure sits at the icon's vertical centre, rain 25 below the icon's top
                    // and wind 25 above its bottom.
                    drawAlignedText(maxLabelPressure, 7, false, maxDescStartX, iconRect.centerY(), metricPaint);
                    drawAlignedText(maxLabelRain, 2, false, maxDescStartX, iconRect.top + rowPadding, metricPaint);
                    drawAlignedText(maxLabelWind, 1, false, maxDescStartX, iconRect.bottom - rowPadding, metricPaint);

                    // Each value is placed right after its measured label
                    metricPaint.getTextBounds(maxLabelPressure, 0, maxLabelPressure.length(), textBounds);
                    // The value's x is the label start plus the measured label width plus 15; the
                    // next measurement overwrites textBounds.
                    drawAlignedText(pressure, 1, false, maxDescStartX + textBounds.width() + valueSpacing, iconRect.centerY() + textBounds.height() / 2, forecastTextPaint);
                    metricPaint.getTextBounds(maxLabelRain, 0, maxLabelRain.length(), textBounds);
                    drawAlignedText(humidity, 1, false, maxDescStartX + textBounds.width() + valueSpacing, iconRect.top + rowPadding + textBounds.height(), forecastTextPaint);
                    metricPaint.getTextBounds(maxLabelWind, 0, maxLabelWind.length(), textBounds);
                    drawAlignedText(wind, 1, false, maxDescStartX + textBounds.width() + valueSpacing, iconRect.bottom - rowPadding, forecastTextPaint);
                    // The location goes through truncateText with a limit of 20 and an ellipsis,
                    // then is drawn at width minus 45 on the wind row's y.
                    drawAlignedText(WidgetBase.truncateText(maxData.location, 20, "…"), 3, false, width - rightMargin, iconRect.bottom - rowPadding, textPaint2);
                    // The temperature, in 110-size text, is drawn at the same x on the rain row's
                    // y.
                    drawAlignedText(temperature, 4, false, width - rightMargin, iconRect.top + rowPadding, maxLargePaint);
                }
                break;

            // Types other than 0 draw no background, with grey dim text and with primary text that
            // is near-white in the dark theme and black in the light theme.
            default:
                boolean isDark = isDarkTheme(c);
                int textColor = Color.parseColor("#BDBDBD");
                int secondaryColor = isDark ? Color.parseColor("#fafafa") : Color.BLACK;

                TextPaint dimmedTextPaint = WidgetBase.createTextPaint(textColor, 35, -1);
                TextPaint primaryTextPaint = WidgetBase.createTextPaint(secondaryColor, 35, -1);
                TextPaint mediumTextPaint = WidgetBase.createTextPaint(secondaryColor, 35, -1);
                TextPaint smallTextPaint = WidgetBase.createTextPaint(textColor, 40, -1);
                TextPaint secondaryBigPaint = WidgetBase.createTextPaint(textColor, 35, -1);
                TextPaint largeTextPaint = WidgetBase.createTextPaint(secondaryColor, 110, -1);

                String rainLabel = c.getString(widget.dd.com.overdrop.free.R.string.rain) + ": ";
                String pressureLabel = c.getString(widget.dd.com.overdrop.free.R.string.pressure) + ": ";
                String windLabel = c.getString(widget.dd.com.overdrop.free.R.string.wind) + ": ";

                dimmedTextPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                primaryTextPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                mediumTextPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                smallTextPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                secondaryBigPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));
                largeTextPaint.setTypeface(WidgetBase.loadFont(c, "louis_george_cafe_bold.ttf"));

                WeatherData weather = this.getDefaultWeather(c);
                CurrentConditions current = weather.current;
                ArrayList dailyForecast = weather.daily;
                iconRes = current.getIconRes(IconPack.MATERIAL);
                temperature = current.formatTemperature(false);
                humidity = current.humidity;
                pressure = current.pressure;
                wind = current.windSpeed;

                // Same skip-on-empty rule and five-day read as type 0.
                if (!dailyForecast.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        DailyItem day = (DailyItem) dailyForecast.get(i);
                        String dayName = day.formatDay();
                        int icon = IconResolver.getIconResource(IconPack.MATERIAL, day.iconCode);
                        String temp = day.temperatureRange;
                        forecastItems.set(i, new ForecastItemMaterial(dayName, icon, temp));
                    }

                    // Columns use the same icon-box geometry as type 0.
                    for (int i = 0; i < 5; i++) {
                        Rect rect = new Rect(
                                ((Rect) columnRects.get(i)).left + horizontalPadding,
                                ((Rect) columnRects.get(i)).top - topOffset,
                                ((Rect) columnRects.get(i)).right - horizontalPadding,
                                ((Rect) columnRects.get(i)).top + barHeight - topOffset
                        );

                        drawIcon(c, ((ForecastItemMaterial) forecastItems.get(i)).icon, 0, rect);
                        drawAlignedText(((ForecastItemMaterial) forecastItems.get(i)).label, 8, false, ((Rect) columnRects.get(i)).centerX(), rect.bottom + labelOffset, dimmedTextPaint);
                        drawAlignedText(((ForecastItemMaterial) forecastItems.get(i)).value, 9, false, ((Rect) columnRects.get(i)).centerX(), ((Rect) columnRects.get(i)).bottom - valueOffset - topOffset, primaryTextPaint);
                    }

                    drawIcon(c, iconRes, 0, iconRect);
                    int leftX = iconRect.right + textStartGap;
                    drawAlignedText(pressureLabel, 7, false, leftX, iconRect.centerY(), mediumTextPaint);
                    drawAlignedText(rainLabel, 2, false, leftX, iconRect.top + rowPadding, mediumTextPaint);
                    drawAlignedText(windLabel, 1, false, leftX, iconRect.bottom - rowPadding, mediumTextPaint);

                    // Labels are measured with the medium paint they were drawn with, so each
                    // value is placed after its label text.
                    mediumTextPaint.getTextBounds(pressureLabel, 0, pressureLabel.length(), textBounds);
                    drawAlignedText(pressure, 1, false, leftX + textBounds.width() + valueSpacing, iconRect.centerY() + textBounds.height() / 2, smallTextPaint);

                    mediumTextPaint.getTextBounds(rainLabel, 0, rainLabel.length(), textBounds);
                    drawAlignedText(humidity, 1, false, leftX + textBounds.width() + valueSpacing, iconRect.top + rowPadding + textBounds.height(), smallTextPaint);

                    mediumTextPaint.getTextBounds(windLabel, 0, windLabel.length(), textBounds);
                    drawAlignedText(wind, 1, false, leftX + textBounds.width() + valueSpacing, iconRect.bottom - rowPadding, smallTextPaint);

                    // Location and temperature share type 0's right-edge position.
                    drawAlignedText(WidgetBase.truncateText(weather.location, 20, "\u2026"), 3, false, width - rightMargin, iconRect.bottom - rowPadding, secondaryBigPaint);
                    drawAlignedText(temperature, 4, false, width - rightMargin, iconRect.top + rowPadding, largeTextPaint);
                }
                break;
        }
    }
}
