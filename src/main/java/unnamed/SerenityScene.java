/*
 * Paints a weather card onto the widget itself, which serves as the Canvas for StaticLayout.draw.
 * The card has a rounded gradient background, the condition icon and temperature, a wrapped
 * description, a right-aligned location, a row of wind, humidity and rain-chance readings, the
 * date with weekday and time, and an arc-shaped air-quality gauge in the lower right. prepare does
 * all of the drawing in one pass from the default weather data. Mode 0 and every other mode use
 * the same geometry and differ only in palette, in how the theme is tested and in which colours
 * tint the icons and the date. The AQI read there is kept in the aqi field, and getClickAreas
 * returns one area spanning the card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Map;

import kotlin.Pair;

import widget.dd.com.overdrop.aqi.model.AirQualityIndex;
import kotlin.collections.MapsKt;
import widget.dd.com.overdrop.free.R;

public final class SerenityScene extends WidgetBase implements Drawable2 {

    /**
     * 0 selects the palette pair chosen by isLightTheme. Any other value selects the pair chosen
     * by isDarkTheme, with accent colours for the icons and the date.
     */
    public final int mode;

    /**
     * All positions in prepare are derived from these sizes. For example, paddingX 40 puts the
     * icon's left edge at x 40 and the gauge's right edge 40 in from the right, so changing one
     * value shifts the whole layout.
     */
    public final float cornerRadius;
    public final float paddingX;
    public final float paddingY;
    /**
     * Written by prepare from the weather data, with 0 when no AQI is present, and read straight
     * back to size and colour the gauge.
     */
    public int aqi;
    public final float gaugeSize;
    public final float gaugeStrokeWidth;
    public final ClickArea[] widgets;

    public SerenityScene(int mode) {
        super(630, 300);
        this.mode = mode;
        cornerRadius = 50f;
        paddingX = 40f;
        paddingY = 35f;
        gaugeSize = 130f;
        gaugeStrokeWidth = 30f;
        // The single area runs from the origin to width by height, so a tap anywhere on the card
        // maps to "b1".
        widgets = new ClickArea[]{
                new ClickArea(0,0, width, height,"b1",null)
        };

        checkModes(4, 1, 2);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // Both branches return the same array, so the mode does not change click handling.
        switch (mode) {
            case 0:
                return widgets;
            default:
                return widgets;
        }
    }

    @Override
    public final void prepare(Context context) {
        float paddingX = this.paddingX;
        float paddingY = this.paddingY;
        switch (mode) {
            case 0:
                Map<String, Integer> colorMap;
                WeatherData weatherData = getDefaultWeather(context);
                TimeSettings dateFormatter = weatherData.dateFormatter;

                // Colours are looked up by string key and unboxed when passed to the paint
                // helpers, so every key used below must exist in both maps of this branch.
                // "iconTint" exists only in these maps and "accent" only in the other branch's.
                if (isLightTheme(context)) {
                    colorMap = MapsKt.mapOf(
                            new Pair<>("background", Color.parseColor("#F3F4F8")),
                            new Pair<>("backgroundGradient", Color.parseColor("#FFFFFF")),
                            new Pair<>("textPrimary", Color.BLACK),
                            new Pair<>("textSecondary", Color.DKGRAY),
                            new Pair<>("iconTint", Color.parseColor("#333333")),
                            new Pair<>("gaugeTrack", Color.parseColor("#22000000"))
                    );
                } else {
                    colorMap = MapsKt.mapOf(
                            new Pair<>("background", Color.parseColor("#1A1C2E")),
                            new Pair<>("backgroundGradient", Color.parseColor("#121320")),
                            new Pair<>("textPrimary", Color.WHITE),
                            new Pair<>("textSecondary", Color.parseColor("#CCCCCC")),
                            new Pair<>("iconTint", Color.parseColor("#DDDDDD")),
                            new Pair<>("gaugeTrack", Color.parseColor("#44FFFFFF"))
                    );
                }

                AirQualityIndex airQualityIndex = weatherData.aqi;
                CurrentConditions currentConditions = weatherData.current;

                // The cast truncates, so 42.9 becomes 42. A missing AQI gives 0, which falls in
                // the first colour band and draws no value arc.
                this.aqi = airQualityIndex != null ? (int) airQualityIndex.getAqi() : 0;

                // Background
                RectF backgroundRect = new RectF(0, 0, width, height);
                Paint bgPaint = createFillPaint(colorMap.get("background"), -1);
                // The gradient runs vertically over the full card height. CLAMP repeats the end
                // colours beyond that range.
                bgPaint.setShader(new LinearGradient(
                        0, 0, 0, height,
                        colorMap.get("background"), colorMap.get("backgroundGradient"),
                        Shader.TileMode.CLAMP));
                // The background must be painted first, because everything drawn afterwards goes
                // on top of it.
                drawRoundRect(backgroundRect, cornerRadius, cornerRadius, bgPaint);

                // Weather Icon
                RectF infoRect = new RectF(paddingX, paddingY, paddingX + 80, paddingY + 80);
                drawIconInRect(context, currentConditions.getIconRes(IconPack.REALISTIC), 0, infoRect);

                // Temperature
                TextPaint tempPaint = createTextPaint(colorMap.get("textPrimary"), 32, -1);
                tempPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
                String temp = currentConditions.formatTemperature(true);
                // The temperature starts 10 right of the icon, at x 130. Its y is
                // infoRect.centerX() − 7.5, which is 80 − 7.5 = 72.5.
                drawAlignedText(temp, 1, false,
                        infoRect.right + 10,infoRect.centerX()-7.5f,
                        tempPaint);

                // Condition
                String conditionText = currentConditions.description;
                TextPaint tPaint = createTextPaint(colorMap.get("textSecondary"), 18, -1);
                tPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                // The wrap width is the span from the text start to the right padding. For a width
                // of 630 that is 630 − 40 − 130 = 460, and longer descriptions flow onto further
                // lines below. The spacing multiplier is 1, with no extra spacing and no font
                // padding.
                Layout layout = new StaticLayout(
                        conditionText,
                        tPaint,
                        width - (int) paddingX - (int)(infoRect.right + 10),
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        false);
                // StaticLayout draws at the origin, so the canvas is first moved to (130, 82.5).
                // save and restore undo the move so that later drawing keeps its own coordinates.
                save();
                translate(infoRect.right + 10,infoRect.centerY()+7.5f);
                layout.draw(this);
                restore();

                // Location
                String location = weatherData.location;
                TextPaint lPaint = createTextPaint(colorMap.get("textSecondary"), 18, -1);
                lPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                Rect defX = new Rect();
                // The measurement uses tempPaint, so it reflects the 32 size and bold typeface
                // that were set before the temperature was drawn.
                tempPaint.getTextBounds(temp, 0, temp.length(), defX);
                // The location gets the space between the end of the temperature text and the
                // right padding, less a 10 gap. For example, a width of 630 and a temperature 60
                // wide give 630 − 40 − 60 − 130 − 10 = 390.
                int locationWidth = this.width - (int) paddingX -
                        defX.width() -
                        (int) (infoRect.right + 10) - 10;
                layout = new StaticLayout(
                        location,
                        lPaint,
                        locationWidth,
                        Layout.Alignment.ALIGN_OPPOSITE,
                        1f,
                        0f,
                        false);
                save();
                // ALIGN_OPPOSITE right-aligns the lines inside the box, and this origin puts the
                // box's right edge on the right padding. With the numbers above, x = 630 − 40 −
                // 390 = 200 and y = 35 + 7.5 = 42.5.
                translate(this.width - (int) paddingX - locationWidth,infoRect.top + 7.5f);
                layout.draw(this);
                restore();

                // Wind, humidity & chance of rain
                TextPaint paint = createTextPaint(colorMap.get("textPrimary"), 18, -1);
                paint.setTypeface(loadFont(context, "metropolis_medium.otf"));

                // The readings row starts 10 below the icon box, at y 125. Each icon is a
                // 24-square box, here (40, 125) to (64, 149).
                float y = infoRect.bottom + 10;
                RectF windRect = new RectF(paddingX, y, paddingX + 24, y + 24);
                drawIconInRect(context, R.drawable.ic_wind, colorMap.get("iconTint"), windRect);
                // Each reading starts 15 right of its icon and is vertically centred on the icon's
                // centre, at y 137.
                drawAlignedText(currentConditions.windSpeed, 7, false,
                        windRect.right + 15,windRect.centerY(),paint);

                // The separators and icons sit at fixed offsets, not offsets based on the text
                // widths. The first separator is at 64 + 105 = 169, and the humidity icon spans
                // 184 to 208 with its text at 223. The second separator is at 208 + 70 = 278, and
                // the rain icon spans 293 to 317 with its text at 332.
                float lx = windRect.right + 105;
                drawAlignedText("|", 5, false, lx,
                        windRect.centerY(), paint);

                RectF humidRect = new RectF(lx + 15, windRect.top, lx + 39, windRect.bottom);
                drawIconInRect(context, R.drawable.ic_humidity, colorMap.get("iconTint"), humidRect);
                drawAlignedText(currentConditions.humidity, 7, false,
                        humidRect.right + 15,humidRect.centerY(),paint);

                lx = humidRect.right + 70;
                drawAlignedText("|", 5, false, lx,
                        windRect.centerY(), paint);

                RectF rainRect = new RectF(lx + 15, windRect.top, lx + 39, windRect.bottom);
                drawIconInRect(context, R.drawable.ic_chance_rain2, colorMap.get("iconTint"), rainRect);
                drawAlignedText(currentConditions.rainChance, 7, false,
                        rainRect.right + 15,rainRect.centerY(),paint);

                // Date
                TextPaint datePaint = createTextPaint(colorMap.get("textPrimary"), 35, -1);
                datePaint.setTypeface(loadFont(context, "metropolis_semibold.otf"));
                String date = TimeFormatter.formatPattern(dateFormatter, "dd MMMM", 6);
                // The date line is 80 below the readings row, at 149 + 80 = 229. The weekday and
                // time line follows 10 lower, at 239.
                float ly = windRect.bottom + 80;
                drawAlignedText(date, 1, false,
                        paddingX, ly,datePaint);

                // Day & Time
                TextPaint dayPaint = createTextPaint(colorMap.get("textSecondary"), 18, -1);
                dayPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
                // The weekday and the time are joined with a spaced vertical bar, for example
                // "weekday  |  time".
                String day = TextJoiner.concat(TimeFormatter.formatPattern(dateFormatter, "EEEE", 6),
                        "  |  ",
                        TimeFormatter.formatTime(dateFormatter, false, false, null, 31));
                drawAlignedText(day, 2, false,
                        paddingX, ly + 10,dayPaint);

                // AQI Gauge
                int aqi = this.aqi;
                // The gauge centre keeps half the gauge size clear of the right and bottom
                // padding. For a 630 by 300 card that is (525, 200), and both arcs fill the
                // 130-square box around it.
                float cx = this.width - paddingX - gaugeSize / 2f;
                float cy = height - paddingY - gaugeSize / 2f;
                // Canvas angles run clockwise from the positive x axis. The arc therefore starts
                // just below the left side at 170°, passes over the top and ends at 370°, which is
                // 10° below the right side, leaving the bottom open.
                float startAngle = 170f;
                float sweepRange = 200f;

                // The full track is drawn before the value arc so that the value is painted over
                // it. The stroke straddles the path, so the ring reaches 15 beyond the 130 box.
                Paint trackPaint = createStrokePaint(gaugeStrokeWidth, colorMap.get("gaugeTrack"));
                // Round caps extend each end of the arc by half the stroke width, 15 units.
                trackPaint.setStrokeCap(Paint.Cap.ROUND);
                drawArc(cx - gaugeSize / 2f, cy - gaugeSize / 2f,
                        cx + gaugeSize / 2f, cy + gaugeSize / 2f,
                        startAngle, sweepRange, false, trackPaint);

                // Gauge colour follows the AQI band
                Paint strokePaint = createStrokePaint(gaugeStrokeWidth,
                        aqi >= 0 && aqi < 51 ? 0xFF00BC32 :
                                (aqi >= 51 && aqi < 101) ? 0xFFF4BB30 :
                                        (aqi >= 101 && aqi < 151) ? 0xFFF88544 :
                                                (aqi >= 151 && aqi < 201) ? 0xFFF51F1F : 0xFF7418A2);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                // The sweep is proportional over 0–500: 125 gives 50°, and 500 fills the whole
                // 200° track. The value is not clamped, so larger values extend past the track's
                // end.
                float sweepAngle = (aqi / 500f) * sweepRange;
                drawArc(cx - gaugeSize / 2f, cy - gaugeSize / 2f,
                        cx + gaugeSize / 2f, cy + gaugeSize / 2f,
                        startAngle, sweepAngle, false, strokePaint);

                TextPaint aqiValuePaint = createTextPaint(colorMap.get("textPrimary"), 22, -1);
                aqiValuePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
                // Both texts share the gauge's x centre. The number sits 15 above the centre and
                // the "AQI" label 15 below it.
                drawAlignedText(String.valueOf(aqi), 5, false,
                        cx, cy - 15,aqiValuePaint);
                TextPaint aqiLabelPaint = createTextPaint(colorMap.get("textSecondary"), 16, -1);
                aqiLabelPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                drawAlignedText("AQI", 5, false,
                        cx, cy + 15,aqiLabelPaint);
                break;
            default:
                // Same geometry as mode 0. The palette pair is picked by isDarkTheme instead of
                // isLightTheme, and "accent" replaces "iconTint" for the reading icons and
                // "textPrimary" for the date.
                WeatherData weatherData1 = getDefaultWeather(context);
                TimeSettings dateFormatter1 = weatherData1.dateFormatter;
                Map<String, Integer> colorMap1;
                // Both maps in this branch define every key used below, including "accent" and
                // "gaugeTrack", and "textSecondary" comes from WHITE_COLOR or Color.WHITE.
                if (isDarkTheme(context)) {
                    colorMap1 = MapsKt.mapOf(
                            new Pair<>("background", Color.parseColor("#D8A342")),
                            new Pair<>("backgroundGradient", Color.parseColor("#FF4B4E")),
                            new Pair<>("textPrimary", Color.WHITE),
                            new Pair<>("textSecondary", WHITE_COLOR),
                            new Pair<>("accent", Color.parseColor("#F2E160")),
                            new Pair<>("gaugeTrack", Color.parseColor("#44FFFFFF"))
                    );
                } else {
                    colorMap1 = MapsKt.mapOf(
                            new Pair<>("background", Color.parseColor("#3930BB")),
                            new Pair<>("backgroundGradient", Color.parseColor("#182126")),
                            new Pair<>("textPrimary", Color.WHITE),
                            new Pair<>("textSecondary", Color.WHITE),
                            new Pair<>("accent", Color.parseColor("#7A72FF")),
                            new Pair<>("gaugeTrack", Color.parseColor("#22000000"))
                    );
                }

                AirQualityIndex airQualityIndex1 = weatherData1.aqi;
                CurrentConditions currentConditions1 = weatherData1.current;

                // As in mode 0, the AQI is truncated to an int and defaults to 0 when absent.
                this.aqi = airQualityIndex1 != null ? (int) airQualityIndex1.getAqi() : 0;

                // Background
                RectF backgroundRect2 = new RectF(0, 0, this.width, height);
                Paint bgPaint2 = createFillPaint(colorMap1.get("background"), -1);
                bgPaint2.setShader(new LinearGradient(
                        0, 0, 0, height,
                        colorMap1.get("background"), colorMap1.get("backgroundGradient"),
                        Shader.TileMode.CLAMP));
                drawRoundRect(backgroundRect2, cornerRadius, cornerRadius, bgPaint2);

                // Weather Icon
                RectF infoRect2 = new RectF(paddingX, paddingY, paddingX + 80, paddingY + 80);
                drawIconInRect(context, currentConditions1.getIconRes(IconPack.REALISTIC), 0, infoRect2);

                // Temperature
                TextPaint tempPaint2 = createTextPaint(colorMap1.get("textPrimary"), 32, -1);
                tempPaint2.setTypeface(loadFont(context, "metropolis-bold.otf"));
                String temp2 = currentConditions1.formatTemperature(true);
                drawAlignedText(temp2, 1, false,
                        infoRect2.right + 10,infoRect2.centerX()-7.5f,
                        tempPaint2);

                // Condition
                String conditionText2 = currentConditions1.description;
                TextPaint tPaint2 = createTextPaint(colorMap1.get("textSecondary"), 18, -1);
                tPaint2.setTypeface(loadFont(context, "metropolis_medium.otf"));
                Layout layout2 = new StaticLayout(
                        conditionText2,
                        tPaint2,
                        this.width - (int) paddingX - (int)(infoRect2.right + 10),
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        false);
                // The translation is wrapped in save and restore, as in mode 0, so that the
                // location and readings drawn next are unaffected.
                save();
                translate(infoRect2.right + 10,infoRect2.centerY()+7.5f);
                layout2.draw(this);
                restore();

                // Location
                String location2 = weatherData1.location;
                TextPaint lPaint2 = createTextPaint(colorMap1.get("textSecondary"), 18, -1);
                lPaint2.setTypeface(loadFont(context, "metropolis_medium.otf"));
                Rect defX2 = new Rect();
                tempPaint2.getTextBounds(temp2, 0, temp2.length(), defX2);
                // The location space is derived the same way as in mode 0: the width less the
                // padding, the measured temperature width, the text start and a 10 gap.
                int width2 = this.width - (int) paddingX -
                        defX2.width() -
                        (int) (infoRect2.right + 10) - 10;
                layout2 = new StaticLayout(
                        location2,
                        lPaint2,
                        width2,
                        Layout.Alignment.ALIGN_OPPOSITE,
                        1f,
                        0f,
                        false);
                save();
                translate(this.width - (int) paddingX - width2,infoRect2.top + 7.5f);
                layout2.draw(this);
                restore();

                // Wind, humidity & chance of rain
                TextPaint paint2 = createTextPaint(colorMap1.get("textPrimary"), 18, -1);
                paint2.setTypeface(loadFont(context, "metropolis_medium.otf"));

                float y2 = infoRect2.bottom + 10;
                RectF windRect2 = new RectF(paddingX, y2, paddingX + 24, y2 + 24);
                // Here the reading icons take the accent colour instead of an icon tint.
                drawIconInRect(context, R.drawable.ic_wind, colorMap1.get("accent"), windRect2);
                drawAlignedText(currentConditions1.windSpeed, 7, false,
                        windRect2.right + 15,windRect2.centerY(),paint2);

                float lx2 = windRect2.right + 105;
                drawAlignedText("|", 5, false, lx2,
                        windRect2.centerY(), paint2);

                RectF humidRect2 = new RectF(lx2 + 15, windRect2.top, lx2 + 39, windRect2.bottom);
                drawIconInRect(context, R.drawable.ic_humidity, colorMap1.get("accent"), humidRect2);
                drawAlignedText(currentConditions1.humidity, 7, false,
                        humidRect2.right + 15,humidRect2.centerY(),paint2);

                lx2 = humidRect2.right + 70;
                drawAlignedText("|", 5, false, lx2,
                        windRect2.centerY(), paint2);

                RectF rainRect2 = new RectF(lx2 + 15, windRect2.top, lx2 + 39, windRect2.bottom);
                drawIconInRect(context, R.drawable.ic_chance_rain2, colorMap1.get("accent"), rainRect2);
                drawAlignedText(currentConditions1.rainChance, 7, false,
                        rainRect2.right + 15,rainRect2.centerY(),paint2);

                // Date
                TextPaint datePaint2 = createTextPaint(colorMap1.get("accent"), 35, -1);
                datePaint2.setTypeface(loadFont(context, "metropolis_semibold.otf"));
                String date2 = TimeFormatter.formatPattern(dateFormatter1, "dd MMMM", 6);
                float ly2 = windRect2.bottom + 80;
                drawAlignedText(date2, 1, false,
                        paddingX, ly2,datePaint2);

                // Day & Time
                TextPaint dayPaint2 = createTextPaint(colorMap1.get("textSecondary"), 18, -1);
                dayPaint2.setTypeface(loadFont(context, "metropolis_regular.otf"));
                String day2 = TextJoiner.concat(TimeFormatter.formatPattern(dateFormatter1, "EEEE", 6),
                        "  |  ",
                        TimeFormatter.formatTime(dateFormatter1, false, false, null, 31));
                drawAlignedText(day2, 2, false,
                        paddingX, ly2 + 10,dayPaint2);

                // AQI Gauge
                int aqi1 = this.aqi;
                float cx2 = this.width - paddingX - gaugeSize / 2f;
                float cy2 = height - paddingY - gaugeSize / 2f;
                float startAngle2 = 170f;
                float sweepRange2 = 200f;

                Paint trackPaint2 = createStrokePaint(gaugeStrokeWidth, colorMap1.get("gaugeTrack"));
                trackPaint2.setStrokeCap(Paint.Cap.ROUND);
                drawArc(cx2 - gaugeSize / 2f, cy2 - gaugeSize / 2f,
                        cx2 + gaugeSize / 2f, cy2 + gaugeSize / 2f,
                        startAngle2, sweepRange2, false, trackPaint2);

                // Gauge colour follows the AQI band
                Paint strokePaint2 = createStrokePaint(gaugeStrokeWidth,
                        aqi1 >= 0 && aqi1 < 51 ? 0xFF00BC32 :
                                (aqi1 >= 51 && aqi1 < 101) ? 0xFFF4BB30 :
                                        (aqi1 >= 101 && aqi1 < 151) ? 0xFFF88544 :
                                                (aqi1 >= 151 && aqi1 < 201) ? 0xFFF51F1F : 0xFF7418A2);
                strokePaint2.setStrokeCap(Paint.Cap.ROUND);
                // Same scale as mode 0: the value over 500 times the 200° range, unclamped.
                float sweepAngle2 = (aqi1 / 500f) * sweepRange2;
                drawArc(cx2 - gaugeSize / 2f, cy2 - gaugeSize / 2f,
                        cx2 + gaugeSize / 2f, cy2 + gaugeSize / 2f,
                        startAngle2, sweepAngle2, false, strokePaint2);

                TextPaint aqiValuePaint2 = createTextPaint(colorMap1.get("textPrimary"), 22, -1);
                aqiValuePaint2.setTypeface(loadFont(context, "metropolis-bold.otf"));
                drawAlignedText(String.valueOf(aqi1), 5, false,
                        cx2, cy2 - 15,aqiValuePaint2);
                TextPaint aqiLabelPaint2 = createTextPaint(colorMap1.get("textSecondary"), 16, -1);
                aqiLabelPaint2.setTypeface(loadFont(context, "metropolis_medium.otf"));
                drawAlignedText("AQI", 5, false,
                        cx2, cy2 + 15,aqiLabelPaint2);
                // The break ends the default branch, so prepare returns after this single drawing
                // pass.
                break;
        }
    }
}
