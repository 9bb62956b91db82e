/*
 * Draws a weather widget sized 440 by 216 (the sizes given to WidgetBase). The top row shows the
 * current icon, temperature, description, the daily high and low beside arrows, and wind and rain
 * readings. Below it sits a rounded panel of six hourly forecast cells. The constructor fixes
 * every layout rectangle and fills the forecast list with six placeholders. prepare overwrites
 * those placeholders from the default weather data, picks light or dark colours, and draws back to
 * front. The whole widget is a single click area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WeatherWidget2 extends WidgetBase implements Drawable2, ClickableWidget {
    public final float cornerRadius = 38f;
    public final Paint backgroundPaint;
    
    public final RectF panelRect;
    public final float panelCornerRadius = 28f;

    // Primera fila
    public final RectF headerRect;
    public final RectF iconRect;
    /**
     * Only the top, bottom and width of both arrow rectangles are used in prepare; their left edge
     * is replaced by a position after the temperature text.
     */
    public final RectF upArrowRect;
    public final RectF downArrowRect;
    public final RectF windRect;
    public final RectF rainRect;

    // Segunda fila (forecast items)
    public final ArrayList<ForecastItemMaterial> forecastItems;
    /**
     * One cell per forecast item, matched by index; prepare reads both lists up to
     * forecastItems.size().
     */
    public final ArrayList<Rect> forecastCells;
    public final float columnWidth;
    /**
     * Side of each forecast icon; half of it, 18, pads every cell and centres the icon.
     */
    public final int iconSize = 36;

    public final IconPack style = IconPack.MINIMAL;

    /**
     * Reassigned on each prepare call, and the previous bitmap is passed back into loadBitmap.
     */
    public Bitmap backgroundBitmap;

    public final RectF bounds;

    public WeatherWidget2() {
        super(440, 216);

        bounds = new RectF(0f, 0f, width, height);

        backgroundPaint = createFillPaint(WHITE_COLOR, Color.WHITE);

        // Configuración del panel inferior
        panelRect = new RectF(12.5f, getCenterY(), width - 12.5f, height - 12.5f);

        // Configuración de la primera fila
        headerRect = new RectF(0f, 0f, width, getCenterY());
        
        // Icono principal
        float mainIconSize = 64f;
        // A 64-unit square placed 15 from the left and centred vertically on the header row.
        iconRect = new RectF(15f, headerRect.centerY() - (mainIconSize/2), 15f + mainIconSize, headerRect.centerY() + (mainIconSize/2));

        // Flechas y temperaturas
        float upIconSize = 15f;
        float upIconSpacing = 2f;
        
        // A quarter of the header width, 110 for a width of 440, which puts the arrows at x 160
        // before prepare moves them.
        float tempXCenter = headerRect.width() / 4;

        // The arrow pair is centred 15 above the main icon's centre: the up arrow ends 2 above
        // that point and the down arrow starts 2 below it.
        float iconCenterY = iconRect.centerY() - upIconSize;

        upArrowRect = new RectF(50f + tempXCenter, 
            iconCenterY - upIconSize - upIconSpacing,      
            50f + tempXCenter + upIconSize,          
            iconCenterY - upIconSpacing);            
        downArrowRect = new RectF(50f + tempXCenter,
            iconCenterY + upIconSpacing,                 
            50f + tempXCenter + upIconSize,         
            iconCenterY + upIconSize + upIconSpacing);      

        // Wind y Rain
        float smallIconSize = 24f;
        float smallIconSpacing = 5f;
        // Wind and rain icons are 24-unit squares whose right edges sit 27.5 in from the header's
        // right, 5 above and 5 below its centre.
        windRect = new RectF(headerRect.right - 12.5f - 15f - smallIconSize,
                            headerRect.centerY() - smallIconSize - smallIconSpacing,
                            headerRect.right - 12.5f - 15f,
                            headerRect.centerY() - smallIconSpacing);
        rainRect = new RectF(headerRect.right - 12.5f - 15f - smallIconSize,
                            headerRect.centerY() + smallIconSpacing,
                            headerRect.right - 12.5f - 15f,
                            headerRect.centerY() + smallIconSize + smallIconSpacing);

        // Forecast items
        forecastItems = new ArrayList<>();
        forecastCells = new ArrayList<>();

        // Calcular ancho de columna para distribución equitativa
        columnWidth = (panelRect.width() - 2*20f) / 6f;
        // Columns share the panel width minus 20 of padding per side; e.g. a 415-wide panel gives
        // (415 - 40) / 6 = 62.5.
        float startX = panelRect.left + 20f;
        for (int i = 0; i < 6; i++) {
            // Cells reach 18 beyond the column and the panel on every side. After truncation to
            // ints the first cell spans 14 to 112 horizontally, centred at 63, so neighbouring
            // cells overlap.
            Rect cellRect = new Rect((int)startX - (iconSize/2), (int)panelRect.top - (iconSize/2), 
                                        (int)startX + (int)columnWidth + (iconSize/2), (int)panelRect.bottom + (iconSize/2));
            // Advances by the truncated width 62, so column starts run 32.5, 94.5, 156.5 and
            // onward.
            startX += (int)columnWidth;
            
            String label = (i+7) + "h";

            // Placeholders labelled 7h to 12h; prepare replaces them with set by index, so all six
            // must exist before it runs.
            forecastItems.add(new ForecastItemMaterial(label, widget.dd.com.overdrop.free.R.drawable.minimal_cloudy, "17°"));
            forecastCells.add(cellRect);
        }
    }

    @Override
    public final void prepare(Context context) {
        WeatherData data = getDefaultWeather(context);
        
        // The light and dark themes differ only in these four colours, and every paint and icon
        // below looks up its colour by key.
        final Map<String, Integer> colors = isLightTheme(context) ?
            MapsKt.mapOf(
                new Pair<>("backgroundPrimary", Color.parseColor("#FFFFFF")),
                new Pair<>("backgroundSecondary", WidgetBase.withAlpha(0.65f, Color.parseColor("#FFFFFF"))),
                new Pair<>("mainColor", Color.parseColor("#4F5C66")),
                new Pair<>("iconColor", Color.parseColor("#4F5C66"))
            ) : 
            MapsKt.mapOf(
                new Pair<>("backgroundPrimary", Color.parseColor("#1A1A1A")),
                new Pair<>("backgroundSecondary", WidgetBase.withAlpha(0.55f, Color.parseColor("#000000"))),
                new Pair<>("mainColor", Color.WHITE),
                new Pair<>("iconColor", Color.WHITE)
            );
        final IconPack style = this.style;
        
        final Paint backgroundPrimary = createFillPaint(colors.get("backgroundPrimary"), Color.WHITE);
        final Paint backgroundSecondary = createFillPaint(colors.get("backgroundSecondary"), Color.WHITE);
        final TextPaint mainColor = createTextPaint(colors.get("mainColor"), 30, Color.WHITE);

        
        // Each paint in this chain takes its colour from the Number returned by
        // FontLoader.applyFontAndGet. That call receives the previous paint, a font file, the
        // colour map and the mainColor key, so these lines must keep this order.
        final TextPaint secondaryColor = createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", mainColor, colors, "mainColor")).intValue(), 19, Color.WHITE);
        final TextPaint tertiaryColor = createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_thin.otf", secondaryColor, colors, "mainColor")).intValue(), 13, Color.WHITE);
        final TextPaint forecastColor = createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_thin.otf", tertiaryColor, colors, "mainColor")).intValue(), 19, Color.WHITE);
        final TextPaint timePaint = createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_thin.otf", forecastColor, colors, "mainColor")).intValue(), 15, Color.WHITE);
        final TextPaint temperatureTextPaint = createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_thin.otf", timePaint, colors, "mainColor")).intValue(), 15, Color.WHITE);
        // Replaces whatever typeface the chain left on this paint with the regular font.
        temperatureTextPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));


        final CurrentConditions now = data.current;
        final ArrayList forecasts = data.daily;

        int icon = now.getIconRes(style);
        String temperature = now.formatTemperature(false);
        String condition = now.description;
        // Requires at least one daily entry, and the first supplies the high and low.
        String tempHi = ((DailyItem) forecasts.get(0)).getMaxTemp();
        String tempLow = ((DailyItem) forecasts.get(0)).getMinTemp();
        String windText = now.windSpeed;
        String rainText = now.rainChance;
        
        for (int i = 0; i < 6; i++) {
            // Reads hourly entries 1 to 6 and skips index 0, so at least seven entries are needed.
            HourForecast hour = (HourForecast) data.hourly.get(i + 1);
            int nextIcon = IconResolver.getIconResource(style, hour.iconCode);
            String time = HourForecast.formatTime(hour);


            String temperatureText = hour.temperature;
                
            // Actualizar los datos del forecast
            forecastItems.set(i, new ForecastItemMaterial(time, nextIcon, temperatureText));
        }

        // Passes the current bitmap, null on the first call, with a theme-specific drawable.
        backgroundBitmap = isLightTheme(context) ? loadBitmap(context, backgroundBitmap, widget.dd.com.overdrop.free.R.drawable.ic_widget58_bg) 
                            : loadBitmap(context, backgroundBitmap, widget.dd.com.overdrop.free.R.drawable.ic_widget57_bg);
        // The primary colour fills the rounded bounds first, and the background bitmap is painted
        // over it.
        drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPrimary);
        Rect sourceBounds = new Rect();
        // roundOut gives the smallest integer rectangle enclosing the float bounds, which the
        // scale matrix needs.
        bounds.roundOut(sourceBounds);
        drawBitmap(backgroundBitmap, createScaleMatrix(backgroundBitmap, 0f, sourceBounds), backgroundPaint);


        // Dibujar primera fila
        // Icono principal
        drawIconInRect(context, icon, colors.get("iconColor"), iconRect);
        
        // Temperatura y condición
        float textStartX = iconRect.right + 10f;
        // The temperature sits 2 above the header centre and the condition 2 below, both starting
        // 10 right of the main icon, at x 89.
        drawAlignedText(temperature, 1, false, textStartX, headerRect.centerY() - 2, mainColor);
        Rect textBounds = new Rect();
        // The measured temperature width sets where the arrows start, 10 after the text, so the
        // arrow x follows the rendered string.
        mainColor.getTextBounds(temperature, 0, temperature.length(), textBounds);
        drawAlignedText(condition, 2, false, textStartX, headerRect.centerY() + 2, secondaryColor);
        textStartX += textBounds.width() + 10f;

        // Temperaturas
        Rect upArrowRect = new Rect((int)textStartX, (int)this.upArrowRect.top, (int)this.upArrowRect.width() + (int)textStartX, (int)this.upArrowRect.bottom);
        Rect downArrowRect = new Rect((int)textStartX, (int)this.downArrowRect.top, (int)this.downArrowRect.width() + (int)textStartX, (int)this.downArrowRect.bottom);
        
        drawIcon(context, widget.dd.com.overdrop.free.R.drawable.ic_arrow_up, colors.get("iconColor"), upArrowRect);
        drawIcon(context, widget.dd.com.overdrop.free.R.drawable.ic_arrow_down, colors.get("iconColor"), downArrowRect);
        
        // Dibujar textos de temperatura
        drawAlignedText(tempHi, 7, false, 
            upArrowRect.right + 5f, 
            upArrowRect.centerY(), 
            tertiaryColor);
        // The high and low values start 5 right of their arrows and are centred vertically on
        // them.
        drawAlignedText(tempLow, 7, false, 
            downArrowRect.right + 5f, 
            downArrowRect.centerY(), 
            tertiaryColor);

        // Wind y Rain

        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.wind, colors.get("iconColor"), windRect);
        drawIconInRect(context, widget.dd.com.overdrop.free.R.drawable.ic_chance_rain, colors.get("iconColor"), rainRect);
        
        // Textos de wind y rain
        drawAlignedText(windText, 6, false, windRect.left - 8f, windRect.centerY(), 
            forecastColor);
        // The wind and rain text end 8 left of their icons.
        drawAlignedText(rainText, 6, false, rainRect.left - 8f, rainRect.centerY(), 
            forecastColor);

        // Dibujar fila del pronóstico
        // Dibujar el panel del pronóstico
        drawRoundRect(panelRect, panelCornerRadius, panelCornerRadius, backgroundSecondary);
        
        // Loops over forecastItems.size() and expects forecastCells to hold at least as many
        // entries; the constructor adds one of each per column.
        int size = forecastItems.size();
        for (int i = 0; i < size; i++) {
            ForecastItemMaterial item = forecastItems.get(i);
            Rect cell = forecastCells.get(i);

            // A 36-unit icon square centred on the cell, which lands at the column centre and, up
            // to int truncation, the panel's vertical middle. The hour label goes 5 above it and
            // the temperature 5 below.
            Rect adjustedIconRect = new Rect(
                cell.centerX() - (iconSize/2),
                cell.centerY() - (iconSize/2),
                cell.centerX() + (iconSize/2),
                cell.centerY() + (iconSize/2)
            );

            // Dibujar hora
            drawAlignedText(item.label, 9, false, 
                adjustedIconRect.centerX(), 
                adjustedIconRect.top - 5f, 
                timePaint);
            
            // Dibujar icono
            drawIcon(context, item.icon, colors.get("iconColor"), adjustedIconRect);
    
            // Dibujar temperatura
            drawAlignedText(item.value, 8, false, 
                adjustedIconRect.centerX(), 
                adjustedIconRect.bottom + 5f, 
                temperatureTextPaint);
        }

    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The full widget bounds form the only click area, tagged "b1".
        return new ClickArea[] { new ClickArea(bounds, "b1", null) };
    }

    @Override
    public final void setClickType(int alpha) {

    }
}
