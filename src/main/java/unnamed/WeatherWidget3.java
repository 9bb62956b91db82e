/*
 * Draws one of several weather widget layouts onto the drawing surface inherited from WidgetBase,
 * chosen by the variant number given at construction. The constructor fixes the widget size and
 * builds the tappable areas for that variant. prepare later reads the default weather data and the
 * current time through its context and picks colors from the theme, using system dynamic color
 * resources from API 31 on. It then draws shapes, icons and text with the base class helpers.
 * Variants 0 to 3 each have their own drawing branch, while variant 4 and any other value share
 * the default layout; getClickAreas returns the areas built in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import widget.dd.com.overdrop.free.R;

/**
 * The variant picks both the canvas size in the constructor and the drawing branch in prepare, so
 * a new layout needs matching entries in the constructor, createSlots and prepare.
 */
public final class WeatherWidget3 extends WidgetBase implements Drawable2 {
    /**
     * Layout selector, fixed for the widget's lifetime; values outside 0 to 4 get the 310 by 90
     * size, no click areas and the default drawing branch.
     */
    public final int variant;
    /**
     * Tap regions for this variant, built once in the constructor and returned as they are by
     * getClickAreas.
     */
    public final ClickArea[] slots;

    /**
     * Width and height come from nested conditionals: variant 1 is 340 by 150, 2 is 158 by 150, 3
     * is 250 by 250, 4 is 350 by 150, and any other value is 310 by 90.
     */
    public WeatherWidget3(int variant) {
        super(variant == 1 ? 340 : (variant == 2 ? 158 : (variant == 3 ? 250 : (variant == 4 ? 350 : 310))),
              variant == 3 ? 250 : (variant == 1 || variant == 2 || variant == 4 ? 150 : 90));

        this.variant = variant;
        // Runs after the super call because createSlots reads width, height and getCenterX.
        this.slots = createSlots(variant);
    }

    /**
     * Builds tap regions as left, top, right, bottom boxes in widget pixels, each with a string
     * key; when a variant lists several regions, the full-widget one comes first.
     */
    private ClickArea[] createSlots(int variant) {
        switch (variant) {
            case 0:
            case 1:
                return new ClickArea[]{
                    new ClickArea(0, 0, this.width, this.height, "b1", null)
                };
            case 2:
                return new ClickArea[]{
                    new ClickArea(0, 0, this.width, this.height, "b1", null)
                };
            case 3:
                // For variant 3 (250 by 250, center 125) the extra boxes are a 30 px strip from x
                // 110 to 140 over the bottom 40 px, where prepare puts the condition icon at y 225
                // to 245, and a 90 px strip from x 80 to 170 between y 15 and 45, around the top
                // of the radius 90 date circle at y 35.
                return new ClickArea[]{
                    new ClickArea(0, 0, this.width, this.height, "c1", null),
                    new ClickArea((int) getCenterX() - 15, this.height - 40, (int) getCenterX() + 15, this.height, "b1", null),
                    new ClickArea((int) getCenterX() - 45, 15, (int) getCenterX() + 45, 45, "d1", null)
                };
            case 4:
                // Variant 4 adds two boxes side by side, x 0 to 55 and 55 to 165, between y 50 and
                // 75, which is the band where the default branch draws the time and date line at y
                // 51.
                return new ClickArea[]{
                    new ClickArea(0, 0, this.width, this.height, "b1", null),
                    new ClickArea(0, 50, 55, 75, "c1", null),
                    new ClickArea(55, 50, 165, 75, "d1", null)
                };
            // Unknown variants get an empty array, so they expose no tappable region.
            default:
                return new ClickArea[0];
        }
    }

    @Override
    public final ClickArea[] getClickAreas() {
        switch (variant) {
            case 0:
                return slots;
            case 1:
                return slots;
            case 2:
                return slots;
            case 3:
                return slots;
            default:
                return slots;
        }
    }

    @Override
    public final void prepare(Context context) {
        switch (variant) {
            case 0: {
                WeatherData weatherData = getDefaultWeather(context);
                TimeSettings dateFormatter = weatherData.dateFormatter;

                // Colors are looked up by key below; the two maps differ only in backgroundColor,
                // which is white for the dark theme and half-transparent black (#80000000) for the
                // light one.
                Map<String, Integer> colors;
                if (isDarkTheme(context)) {
                    colors = MapsKt.mapOf(new Pair("textPrimary", Color.parseColor("#FFFFFF")), new Pair("textSecondary", Color.parseColor("#FFFFFF")), new Pair("iconColor", Color.parseColor("#5AB0FF")), new Pair("backgroundColor", Color.parseColor("#FFFFFF")));
                } else {
                    colors = MapsKt.mapOf(new Pair("textPrimary", Color.parseColor("#FFFFFF")), new Pair("textSecondary", Color.parseColor("#FFFFFF")), new Pair("iconColor", Color.parseColor("#5AB0FF")), new Pair("backgroundColor", Color.parseColor("#80000000")));
                }

                float width = this.width;
                float height = this.height;
                Integer colorValue = colors.get("backgroundColor");
                // A missing key would stop drawing here with a NullPointerException; the same
                // check follows each lookup below.
                if (colorValue == null) {
                    throw new NullPointerException();
                }
                int backgroundCol = colorValue;
                // The dark theme draws only a 2 px outline inset by 1 px, so the stroke, which is
                // centered on its edge, stays inside the bounds; the light theme fills the full
                // rectangle. Both use 90 px corner radii, the whole height of the 90 px tall
                // canvas.
                if (this.isDarkTheme(context)) {
                    this.drawRoundRect(1.0F, 1.0F, width - 1.0F, height - 1.0F, 90.0F, 90.0F, WidgetBase.createStrokePaint(2.0F, backgroundCol));
                } else {
                    this.drawRoundRect(0.0F, 0.0F, width, height, 90.0F, 90.0F, WidgetBase.createFillPaint(backgroundCol, -1));
                }

                CurrentConditions cc = weatherData.current;
                String time = TimeFormatter.formatTime(dateFormatter, false, false, null, 31);
                String date = TimeFormatter.formatPattern(dateFormatter, "EEEE, MMM dd", 6);
                // The time sits 2 px above the vertical middle and the date 2 px below it, both
                // anchored at x 20.
                float timeY = this.height / 2.0F - 2.0F;
                colorValue = colors.get("textPrimary");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                TextPaint timePaint = createTextPaint(colorValue, 14, -1);
                timePaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
                drawAlignedText(time, 1, false, 20.0F, timeY, timePaint);
                float dateY = this.height / 2.0F + 2.0F;
                colorValue = colors.get("textSecondary");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                TextPaint datePaint = createTextPaint(colorValue, 17, -1);
                datePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
                drawAlignedText(date, 2, false, 20.0F, dateY, datePaint);
                // The icon area is a square with side height minus 16, kept 8 px from the right,
                // top and bottom; on the 310 by 90 canvas it is 74 px wide, spanning x 228 to 302
                // and y 8 to 82.
                float iconSize = this.height - 16.0F;
                float iconRight = this.width - 8.0F;
                RectF iconArea = new RectF(iconRight - iconSize, 8.0F, iconRight, this.height - 8.0F);
                colorValue = colors.get("iconColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                // The star is drawn before the temperature and condition icon so that they paint
                // over it.
                drawIconInRect(context, R.drawable.ic_widget67_star, colorValue, iconArea);
                int iconResource = cc.getIconRes(IconPack.MATERIAL);
                String temp = cc.formatTemperature(true);
                float tempX = iconArea.centerX();
                // The temperature is centered horizontally in the area, 8 px below its middle: y
                // 45 + 8 = 53 for the numbers above.
                float tempY = iconArea.centerY() + 8.0F;
                colorValue = colors.get("textPrimary");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                TextPaint tempPaint = createTextPaint(colorValue, 14, -1);
                tempPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                drawAlignedText(temp, 8, false, tempX, tempY, tempPaint);
                // The condition icon is a 24 px square centered a quarter of the area height above
                // its middle and then moved 8 px down: 45 − 18.5 = 26.5, so it runs from y 22.5 to
                // 46.5.
                float iconCenterY = iconArea.centerY() - iconArea.height() / 4.0F;
                RectF iconRect = new RectF(iconArea.centerX() - 12.0F, iconCenterY - 12.0F + 8.0F, iconArea.centerX() + 12.0F, iconCenterY + 12.0F + 8.0F);
                drawIconInRect(context, iconResource, 0, iconRect);
                return;
            }
            case 1: {
                // Outline in unit coordinates, scaled to the widget size below
                Path path = new Path();
                path.moveTo(0.021238117F, 0.37305695F);
                path.cubicTo(0.005583796F, 0.24590662F, -0.0022433673F, 0.18233113F, 0.004722469F, 0.1323265F);
                path.cubicTo(0.010826389F, 0.08850861F, 0.024261544F, 0.05107669F, 0.042446297F, 0.027222516F);
                path.cubicTo(0.06319907F, 0.0F, 0.093749695F, 0.0F, 0.15485093F, 0.0F);
                path.lineTo(0.8466389F, 0.0F);
                path.cubicTo(0.90729326F, 0.0F, 0.9376204F, 0.0F, 0.95830554F, 0.026989006F);
                path.cubicTo(0.9764352F, 0.050641656F, 0.98987657F, 0.08777881F, 0.99606794F, 0.1313245F);
                path.cubicTo(1.0031328F, 0.18101257F, 0.99562347F, 0.24405827F, 0.98060495F, 0.37015033F);
                path.lineTo(0.9756913F, 0.4114099F);
                path.cubicTo(0.9732407F, 0.43196687F, 0.9720185F, 0.4422457F, 0.97137034F, 0.4526788F);
                path.cubicTo(0.9707932F, 0.461947F, 0.97055554F, 0.47129735F, 0.97066045F, 0.48064503F);
                path.cubicTo(0.97078085F, 0.49116755F, 0.9714784F, 0.5016702F, 0.97287655F, 0.5226748F);
                path.lineTo(0.9829074F, 0.67348343F);
                path.cubicTo(0.99040127F, 0.7861126F, 0.99414814F, 0.84242386F, 0.98619133F, 0.8861854F);
                path.cubicTo(0.9792068F, 0.924596F, 0.9662469F, 0.95664895F, 0.94951236F, 0.9769139F);
                path.cubicTo(0.9304475F, 1.0F, 0.9039352F, 1.0F, 0.85091364F, 1.0F);
                path.lineTo(0.14583641F, 1.0F);
                path.cubicTo(0.09381481F, 1.0F, 0.0678037F, 1.0F, 0.04891821F, 0.9774702F);
                path.cubicTo(0.03233457F, 0.9576887F, 0.019393826F, 0.92635095F, 0.0122357095F, 0.88864905F);
                path.cubicTo(0.004084136F, 0.8457086F, 0.007213241F, 0.7903046F, 0.013471512F, 0.67949003F);
                path.lineTo(0.024702407F, 0.48062912F);
                path.cubicTo(0.025851483F, 0.46028277F, 0.026426017F, 0.45010993F, 0.026458891F, 0.43993777F);
                path.cubicTo(0.026488086F, 0.43090066F, 0.026197962F, 0.42187285F, 0.02559105F, 0.4129298F);
                path.cubicTo(0.024907839F, 0.4028636F, 0.023684599F, 0.39292783F, 0.021238117F, 0.37305695F);
                // Scaling by width and height maps the unit outline onto the full canvas,
                // stretching x and y independently (340 and 150 for this variant).
                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(this.width, this.height);
                path.transform(scaleMatrix);
                boolean isDark = this.isDarkTheme(context);
                int backgroundColor;
                int panelColor;
                int bottomContentColor;
                // API 31 and up take the three role colors from the system dynamic palette; older
                // versions fall back to fixed colors for the same roles.
                if (Build.VERSION.SDK_INT >= 31) {
                    backgroundColor = context.getColor(isDark ? android.R.color.system_neutral1_10 : android.R.color.system_neutral1_1000);
                    panelColor = context.getColor(isDark ? android.R.color.system_neutral1_50 : android.R.color.system_neutral1_900);
                    bottomContentColor = context.getColor(isDark ? android.R.color.system_accent1_600 : android.R.color.system_accent1_100);
                } else {
                    backgroundColor = isDark ? Color.parseColor("#FFFFFF") : Color.parseColor("#121212");
                    panelColor = isDark ? Color.parseColor("#F5F5F5") : Color.parseColor("#2D2D2D");
                    bottomContentColor = isDark ? Color.parseColor("#1976D2") : Color.parseColor("#90CAF9");
                }

                WeatherData weatherData = this.getDefaultWeather(context);
                // The outline is filled first, then the star, panel, icons and texts go on top, so
                // the drawing order decides what stays visible.
                this.drawPath(path, WidgetBase.createFillPaint(backgroundColor, -1));
                // The star occupies a 50 px square at x 10 to 60 and y 6 to 56; the panel starts
                // 15 px to its right, at x 75, and runs to width minus 10 (330) with the same top
                // and bottom.
                RectF iconRect = new RectF(10.0F, 6.0F, 60.0F, 56.0F);
                this.drawIconInRect(context, R.drawable.ic_widget68_star, panelColor, iconRect);
                RectF panelRect = new RectF(iconRect.right + 15.0F, iconRect.top, this.width - 10.0F, iconRect.bottom);
                float panelRadius = panelRect.height();
                this.drawRoundRect(panelRect, panelRadius, panelRadius, WidgetBase.createFillPaint(panelColor, -1));
                CurrentConditions currentConditions = weatherData.current;
                // The condition icon is the star box inset 14 px on each side, a 22 px square
                // centered on the star.
                this.drawIconInRect(context, currentConditions.getIconRes(IconPack.CLIMACONS), bottomContentColor, new RectF(iconRect.left + 14.0F, iconRect.top + 14.0F, iconRect.right - 14.0F, iconRect.bottom - 14.0F));
                String conditionText = currentConditions.formatTemperature(false);
                float textX = panelRect.left + 15.0F;
                float textY = panelRect.centerY() - 1.0F;
                TextPaint conditionPaint = createTextPaint(bottomContentColor, 19, -1);
                conditionPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
                this.drawAlignedText(conditionText, 7, false, textX, textY, conditionPaint);
                // The measured width of the temperature text places the description 10 px after it
                // at the same y, so a longer temperature pushes the description right.
                Rect conditionBounds = new Rect();
                conditionPaint.getTextBounds(conditionText, 0, conditionText.length(), conditionBounds);
                float summaryX = textX + (conditionBounds.width() + 10.0F);
                TextPaint summaryPaint = createTextPaint(bottomContentColor, 14, -1);
                summaryPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
                this.drawAlignedText(currentConditions.description, 7, false, summaryX, textY, summaryPaint);
                // Five slot widths share what is left after 16 px of side margins and 32 px of
                // gaps: (340 − 48) / 5 = 58.4 px.
                float slotWidth = (this.width - 16.0F - 32.0F) / 5.0F;
                int index = 0;

                // The loop draws hourly entries from index 0 and stops right after drawing index
                // 5, so it reads six entries from weatherData.hourly.
                while (true) {
                    HourForecast hourForecast = (HourForecast) weatherData.hourly.get(index);
                    float slotNumber = index + 1;
                    float slotOffset = slotNumber * 8.0F;
                    // Slot i spans x from i × 58.4 + (i + 1) × 8; index 0 covers 8 to 66.4 and
                    // index 4 covers 273.6 to 332, all from y 66 (10 px below the star box) to
                    // height minus 8 (142).
                    RectF slotRect = new RectF(index * slotWidth + slotOffset, iconRect.bottom + 10.0F, slotNumber * slotWidth + slotOffset, this.height - 8.0F);
                    Path slotPath;
                    PointF start;
                    // The first slot is a custom path with 20 px quadratic corners whose top-left
                    // corner starts 5 px inside the slot edge. Index 4 mirrors this with its
                    // top-right corner pulled 5 px in, and the other slots are plain rounded
                    // rectangles with 20 px radii.
                    if (index == 0) {
                        slotPath = new Path();
                        start = new PointF(slotRect.left + 5.0F, slotRect.top);
                        slotPath.moveTo(start.x + 20.0F, start.y);
                        slotPath.lineTo(slotRect.right - 20.0F, slotRect.top);
                        slotPath.quadTo(slotRect.right, slotRect.top, slotRect.right, slotRect.top + 20.0F);
                        slotPath.lineTo(slotRect.right, slotRect.bottom - 20.0F);
                        slotPath.quadTo(slotRect.right, slotRect.bottom, slotRect.right - 20.0F, slotRect.bottom);
                        slotPath.lineTo(slotRect.left + 20.0F, slotRect.bottom);
                        slotPath.quadTo(slotRect.left, slotRect.bottom, slotRect.left, slotRect.bottom - 20.0F);
                        slotPath.lineTo(start.x, start.y + 20.0F);
                        slotPath.quadTo(start.x, start.y, start.x + 20.0F, start.y);
                        this.drawPath(slotPath, WidgetBase.createFillPaint(panelColor, -1));
                    } else if (index == 4) {
                        slotPath = new Path();
                        start = new PointF(slotRect.right - 5.0F, slotRect.top);
                        slotPath.moveTo(slotRect.left + 20.0F, slotRect.top);
                        slotPath.lineTo(start.x - 20.0F, start.y);
                        slotPath.quadTo(start.x, start.y, start.x, start.y + 20.0F);
                        slotPath.lineTo(slotRect.right, slotRect.bottom - 20.0F);
                        slotPath.quadTo(slotRect.right, slotRect.bottom, slotRect.right - 20.0F, slotRect.bottom);
                        slotPath.lineTo(slotRect.left + 20.0F, slotRect.bottom);
                        slotPath.quadTo(slotRect.left, slotRect.bottom, slotRect.left, slotRect.bottom - 20.0F);
                        slotPath.lineTo(slotRect.left, slotRect.top + 20.0F);
                        slotPath.quadTo(slotRect.left, slotRect.top, slotRect.left + 20.0F, slotRect.top);
                        this.drawPath(slotPath, WidgetBase.createFillPaint(panelColor, -1));
                    } else {
                        this.drawRoundRect(slotRect, 20.0F, 20.0F, WidgetBase.createFillPaint(panelColor, -1));
                    }

                    // Each slot stacks its time above a centered 24 px icon and its temperature
                    // below it, each 4 px from the icon edge.
                    RectF iconRectF = new RectF(slotRect.centerX() - 12.0F, slotRect.centerY() - 12.0F, slotRect.centerX() + 12.0F, slotRect.centerY() + 12.0F);
                    int iconRes = IconResolver.getIconResource(IconPack.CLIMACONS, hourForecast.iconCode);
                    this.drawIconInRect(context, iconRes, bottomContentColor, iconRectF);
                    String temperature = hourForecast.temperature;
                    float temperatureX = slotRect.centerX();
                    float temperatureY = iconRectF.bottom + 4.0F;
                    TextPaint temperaturePaint = createTextPaint(bottomContentColor, 14, -1);
                    temperaturePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
                    this.drawAlignedText(temperature, 8, false, temperatureX, temperatureY, temperaturePaint);
                    String time = HourForecast.formatTime(hourForecast);
                    float timeX = slotRect.centerX();
                    float timeY = iconRectF.top - 4.0F;
                    TextPaint timePaint = createTextPaint(bottomContentColor, 14, -1);
                    timePaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
                    this.drawAlignedText(time, 9, false, timeX, timeY, timePaint);
                    if (index == 5) {
                        return;
                    }
                    ++index;
                }
            }
            case 2: {
                boolean isDark = this.isDarkTheme(context);
                int backgroundColor;
                int textColor;
                if (Build.VERSION.SDK_INT >= 31) {
                    backgroundColor = context.getColor(isDark ? android.R.color.system_accent2_100 : android.R.color.system_accent2_900);
                    textColor = context.getColor(isDark ? android.R.color.system_accent1_900 : android.R.color.system_accent1_100);
                } else {
                    backgroundColor = isDark ? Color.parseColor("#F5F5F5") : Color.parseColor("#2D2D2D");
                    textColor = isDark ? Color.parseColor("#212121") : Color.parseColor("#FFFFFF");
                }

                // The background drawable is stretched over the whole 158 by 150 canvas, tinted
                // with the theme color and drawn before everything else.
                this.drawIconRect(context, R.drawable.ic_widget69_background_rect, backgroundColor, 0.0F, 0.0F, this.width, this.height);
                WeatherData weatherData = this.getDefaultWeather(context);
                CurrentConditions currentConditions = weatherData.current;
                String conditionText = currentConditions.formatTemperature(false);
                // The temperature is anchored at x width / 4 + 10 = 49.5 and y height − height / 4
                // − 10 = 102.5 on this canvas.
                float textX = this.width / 4.0F + 10.0F;
                float height = this.height;
                TextPaint text = createTextPaint(textColor, 30, -1);
                text.setTypeface(loadFont(context, "metropolis-bold.otf"));
                this.drawAlignedText(conditionText, 5, false, textX, height - height / 4.0F + -10.0F, text);
                // The icon is a square half the height in size, 75 px, starting at the horizontal
                // middle (x 79 to 154) and 5 px below the top (y 5 to 80).
                float iconSize = this.height / 2.0F;
                float iconLeft = this.width / 2.0F;
                RectF iconRect = new RectF(iconLeft + -0.0F, 5.0F, iconLeft + iconSize + -0.0F, iconSize + 5.0F);
                this.drawIconInRect(context, currentConditions.getIconRes(IconPack.MATERIAL), 0, iconRect);
                return;
            }
            case 3: {
                WeatherData weatherData = getDefaultWeather(context);
                // Hour and minute come from a calendar in the zone taken from the data's date
                // formatter, not the device default zone.
                TimeZone timeZone = weatherData.dateFormatter.zone();
                CurrentConditions currentConditions = weatherData.current;
                Calendar calendar = Calendar.getInstance(timeZone);
                int minute = calendar.get(Calendar.MINUTE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                boolean isDark = this.isDarkTheme(context);

                int textColor;
                int hourHandColor;
                int minuteHandColor;
                int hourHandColor2;
                if (Build.VERSION.SDK_INT >= 31) {
                    textColor = context.getColor(isDark ? android.R.color.system_accent1_1000 : android.R.color.system_accent1_100);
                    minuteHandColor = context.getColor(isDark ? android.R.color.system_neutral1_10 : android.R.color.system_neutral1_1000);
                    hourHandColor = context.getColor(isDark ? android.R.color.system_accent1_900 : android.R.color.system_accent1_100);
                    hourHandColor2 = context.getColor(isDark ? android.R.color.system_accent3_600 : android.R.color.system_accent3_100);
                } else {
                    textColor = isDark ? Color.parseColor("#212121") : Color.parseColor("#FFFFFF");
                    minuteHandColor = isDark ? Color.parseColor("#F5F5F5") : Color.parseColor("#2D2D2D");
                    hourHandColor = isDark ? Color.parseColor("#1976D2") : Color.parseColor("#90CAF9");
                    hourHandColor2 = Color.parseColor(isDark ? "#0D47A1" : "#64B5F6");
                }

                // The tinted background drawable covers the full 250 by 250 canvas first; its
                // color is reused for the center hub drawn last.
                this.drawIconRect(context, R.drawable.ic_widget70_background, minuteHandColor, 0.0F, 0.0F, this.width, this.height);
                Path path = new Path();
                // The date text follows a clockwise circle of radius 90 around the center; the
                // rotation below turns the circle so the text is centered at its top.
                path.addCircle(this.getCenterX(), this.getCenterY(), 90.0F, Path.Direction.CW);
                Paint textPaint = createTextPaint(textColor, 18, -1);
                textPaint.setTypeface(loadFont(context, "inter_ui_medium.otf"));
                String dateText = TimeFormatter.formatPattern(weatherData.dateFormatter, "EEE, dd MMM", 6);
                Rect textBounds = new Rect();
                textPaint.getTextBounds(dateText, 0, dateText.length(), textBounds);
                // The expression reduces to text width / π, which is half the text's arc angle in
                // degrees on a radius 90 circle, since the full span is width / 90 radians. A 90
                // px wide date gives about 28.6°, half of a 57.3° span.
                float textAngle = textBounds.width() / 180.0F * 180.0F / 3.1415927F;
                // Rotating by −90° minus that half angle centers the text at the top; save and
                // restore keep the rotation from affecting the icon, text and hands drawn after
                // it.
                this.save();
                this.rotate(-90.0F - textAngle, this.getCenterX(), this.getCenterY());
                this.drawTextOnPath(dateText, path, 0.0F, 0.0F, textPaint);
                this.restore();
                // The condition icon is a 20 px square centered horizontally, 5 px above the
                // bottom edge (y 225 to 245 here), and the temperature is anchored at its top
                // edge.
                RectF iconRect = new RectF(this.getCenterX() - 10.0F, this.height - 20 - 5.0F, this.getCenterX() + 10.0F, this.height - 5.0F);
                this.drawIconInRect(context, currentConditions.getIconRes(IconPack.CLIMACONS), textColor, iconRect);
                String conditionText = currentConditions.formatTemperature(false);
                TextPaint textPaint2 = createTextPaint(textColor, 12, -1);
                textPaint2.setTypeface(loadFont(context, "inter_ui_medium.otf"));
                this.drawAlignedText(conditionText, 9, false, this.getCenterX(), iconRect.top, textPaint2);
                // The minute angle is minute × 6° minus 90°, so minute 0 points straight up and
                // minute 15 points right; the hand reaches radius 70.
                double minuteAngle = minute * 3.141592653589793 / 30.0 - 1.5707963267948966;
                float x1 = this.getCenterX() + (float) Math.cos(minuteAngle) * 70.0F;
                float y1 = this.getCenterY() + (float) Math.sin(minuteAngle) * 70.0F;
                // The hour angle in degrees is hour × 30 plus half the minutes, rounded down by
                // integer division. At 14:45 that is 420 + 22 = 442°, the same direction as 82°
                // before the 90° shift, so 24-hour values wrap around the dial.
                double hourAngle = (hour * 30.0F + minute / 2) * 3.141592653589793 / 180.0 - 1.5707963267948966;
                float x2 = this.getCenterX() + (float) Math.cos(hourAngle) * 50.0F;
                float y2 = this.getCenterX() + (float) Math.sin(hourAngle) * 50.0F;
                // Both hands are 30 px lines with round caps. The minute line to radius 70 uses
                // hourPaint and the hour line to radius 50 uses linePaint, and they are drawn in
                // that order, so the shorter hand lies on top.
                Paint linePaint = WidgetBase.createFillPaint(hourHandColor, -1);
                linePaint.setStrokeCap(Paint.Cap.ROUND);
                linePaint.setStrokeWidth(30.0F);
                Paint hourPaint = WidgetBase.createFillPaint(hourHandColor2, -1);
                hourPaint.setStrokeCap(Paint.Cap.ROUND);
                hourPaint.setStrokeWidth(30.0F);
                this.drawLine(this.getCenterX(), this.getCenterY(), x1, y1, hourPaint);
                this.drawLine(this.getCenterX(), this.getCenterY(), x2, y2, linePaint);
                // A 10 px radius hub in the background color is drawn last, over the point where
                // both hands start.
                this.drawCircle(this.getCenterX(), this.getCenterY(), 10.0F, WidgetBase.createFillPaint(minuteHandColor, -1));
                return;
            }
            default: {
                // The default branch draws variant 4 (350 by 150) and any unknown variant (310 by
                // 90). Each value is an ARGB int, where −1 is opaque white and −16777216 is opaque
                // black, and every lookup is null-checked and unboxed through Number.
                Map colors;
                if (isDarkTheme(context)) {
                    colors = MapsKt.mapOf(new Pair("backgroundColor", -1), new Pair("textPrimaryColor", -16777216), new Pair("textSecondaryColor", Color.parseColor("#5A5A5A")), new Pair("iconBackgroundColor", Color.parseColor("#E9EDF0")), new Pair("iconColor", Color.parseColor("#5A5A5A")), new Pair("rectBackgroundColor", -1), new Pair("tempAndDateTextColor", -1));
                } else {
                    colors = MapsKt.mapOf(new Pair("backgroundColor", -16777216), new Pair("textPrimaryColor", -1), new Pair("textSecondaryColor", Color.parseColor("#B0BEC5")), new Pair("iconBackgroundColor", Color.parseColor("#424242")), new Pair("iconColor", Color.parseColor("#90CAF9")), new Pair("rectBackgroundColor", -16777216), new Pair("tempAndDateTextColor", -16777216));
                }

                WeatherData weatherData = this.getDefaultWeather(context);
                TimeSettings dateFormatter = weatherData.dateFormatter;
                CurrentConditions currentConditions = weatherData.current;
                int iconResource = currentConditions.getIconRes(IconPack.REALISTIC);
                // A 36 px condition icon sits at the top-left corner, with the temperature 10 px
                // to its right and centered on the icon's middle.
                RectF iconRect = new RectF(0.0F, 0.0F, 36.0F, 36.0F);
                this.drawIconInRect(context, iconResource, 0, iconRect);

                Object colorValue = colors.get("tempAndDateTextColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                TextPaint tempAndDateTextPaint = createTextPaint(((Number) colorValue).intValue(), 24, -1);
                tempAndDateTextPaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                String tempText = currentConditions.formatTemperature(true);
                this.drawAlignedText(tempText, 7, false, iconRect.right + 10.0F, iconRect.centerY(), tempAndDateTextPaint);
                String timeText = TimeFormatter.formatTime(dateFormatter, false, false, null, 31);
                String dateText = TimeFormatter.formatPattern(dateFormatter, "EEE, MMM dd", 6);
                // Time and date are joined with a bar and drawn from x 0, 15 px below the icon (y
                // 51).
                String timeAndDateText = TextJoiner.concat(timeText, " | ", dateText);
                colorValue = colors.get("tempAndDateTextColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                TextPaint timeAndDatePaint = createTextPaint(((Number) colorValue).intValue(), 18, -1);
                timeAndDatePaint.setTypeface(loadFont(context, "metropolis_medium.otf"));
                this.drawAlignedText(timeAndDateText, 2, false, 0.0F, iconRect.bottom + 15.0F, timeAndDatePaint);
                // Two cards fill the area from 10 px below the center to the bottom, split at the
                // center with a 10 px gap; on the 350 by 150 canvas they span y 85 to 150, with x
                // 0 to 170 and 180 to 350.
                float rectTop = this.getCenterY() + 10.0F;
                RectF leftRect = new RectF(0.0F, rectTop, this.getCenterX() - 5.0F, this.height);
                RectF rightRect = new RectF(this.getCenterX() + 5.0F, rectTop, this.width, this.height);
                colorValue = colors.get("rectBackgroundColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                Paint rectPaint = WidgetBase.createFillPaint(((Number) colorValue).intValue(), -1);
                // The corner radius is the full card height, 65 px in that example, and both cards
                // share the one paint.
                float rectRadius = leftRect.height();
                this.drawRoundRect(leftRect, rectRadius, rectRadius, rectPaint);
                this.drawRoundRect(rightRect, rectRadius, rectRadius, rectPaint);
                colorValue = colors.get("iconBackgroundColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                Paint iconBgPaint = WidgetBase.createFillPaint(((Number) colorValue).intValue(), -1);
                colorValue = colors.get("iconColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                int iconColor = ((Number) colorValue).intValue();
                colorValue = colors.get("textSecondaryColor");
                if (colorValue == null) {
                    throw new NullPointerException();
                }

                TextPaint textSecondaryPaint = createTextPaint(((Number) colorValue).intValue(), 16, -1);
                TextPaint textPrimaryPaint = createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_semibold.otf", textSecondaryPaint, colors, "textPrimaryColor")).intValue(), 16, -1);
                textPrimaryPaint.setTypeface(loadFont(context, "metropolis_semibold.otf"));
                // Each card has an icon box 25 px wide and 24 px tall, 18 px from the card's left
                // edge and centered vertically, drawn over a circle of radius 18 px that is
                // painted first.
                RectF leftIconRect = new RectF(leftRect.left + 18.0F, leftRect.centerY() - 12.0F, leftRect.left + 18.0F + 25.0F, leftRect.centerY() + 12.0F);
                this.drawCircle(leftIconRect.centerX(), leftIconRect.centerY(), 18.0F, iconBgPaint);
                this.drawIconInRect(context, R.drawable.ic_chance_rain2, iconColor, leftIconRect);
                String rainText = context.getString(R.string.rain);
                // Labels pass through truncateText with a limit of 10 and an ellipsis; the label
                // sits 4 px above the card middle in the secondary paint, and the value 4 px below
                // it in the primary paint.
                String truncatedRainText = WidgetBase.truncateText(rainText, 10, "…");
                this.drawAlignedText(truncatedRainText, 1, false, leftIconRect.right + 10.0F, leftIconRect.centerY() - 4.0F, textSecondaryPaint);
                this.drawAlignedText(currentConditions.rainChance, 2, false, leftIconRect.right + 10.0F, leftIconRect.centerY() + 4.0F, textPrimaryPaint);
                // The wind card repeats the rain card's layout, measured from the right card's
                // left edge.
                RectF rightIconRect = new RectF(rightRect.left + 18.0F, rightRect.centerY() - 12.0F, rightRect.left + 18.0F + 25.0F, rightRect.centerY() + 12.0F);
                this.drawCircle(rightIconRect.centerX(), rightIconRect.centerY(), 18.0F, iconBgPaint);
                this.drawIconInRect(context, R.drawable.ic_wind, iconColor, rightIconRect);
                String windText = context.getString(R.string.wind);
                String truncatedWindText = WidgetBase.truncateText(windText, 10, "…");
                this.drawAlignedText(truncatedWindText, 1, false, rightIconRect.right + 10.0F, rightIconRect.centerY() - 4.0F, textSecondaryPaint);
                this.drawAlignedText(currentConditions.windSpeed, 2, false, rightIconRect.right + 10.0F, rightIconRect.centerY() + 4.0F, textPrimaryPaint);
                return;
            }
        }
    }
}
