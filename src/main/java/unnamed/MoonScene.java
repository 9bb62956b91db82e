/*
 * Renders a sample weather card into the WidgetBase canvas. prepare picks a dark or light colour
 * table and builds fill, stroke and text paints from it. It fills an HourlyChart with up to seven
 * points from the default weather's hourly forecasts. It then draws the rounded card, a summary
 * line, a location line, the current-condition icon and the chart, in that order, so each later
 * item paints over the card. getClickAreas reports the whole card as one click area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class MoonScene extends WidgetBase implements Drawable2 {
    /**
     * Layout constants in canvas units. The icon is an iconSize square inset by margin from the
     * right edge and by topPadding from the top. The chart starts 15 below the icon and ends
     * bottomPadding above the bottom edge.
     */
    public final float cornerRadius;
    public final float iconSize;
    public final float margin;
    public final float topPadding;
    public final int bottomPadding;

    public MoonScene() {
        super(433, 235);
        this.cornerRadius = 30.0f;
        this.iconSize = 50.0f;
        this.margin = 30.0f;
        this.topPadding = 15.0f;
        this.bottomPadding = 10;
    }

    @Override
    public final void prepare(Context context) {
        Map colorMap;
        // Both branches build the same ten keys, so every later colorMap.get here finds a value
        // and each Number cast has something to cast.
        if (isDarkTheme(context)) {
            // The grid colour keeps only the low 24 RGB bits of the parsed colour (mask 0xFFFFFF)
            // and ORs in a fixed alpha byte of 0x40, so the grid is drawn partly transparent.
            colorMap = MapsKt.mapOf(new Pair<>("cardColor", -1), new Pair<>("iconColor", Color.parseColor("")), new Pair<>("lineColor", Color.parseColor("")), new Pair<>("gridLineColor", 1073741824 | (Color.parseColor("") & 16777215)), new Pair<>("plotGradientStartColor", Integer.valueOf(WidgetBase.withAlpha(0.85f, Color.parseColor("")))), new Pair<>("plotGradientEndColor", Integer.valueOf(WidgetBase.withAlpha(0.0f, Color.parseColor("")))), new Pair<>("summaryTextColor", Color.parseColor("")), new Pair<>("locationTextColor", Color.parseColor("")), new Pair<>("xValTextColor", Color.parseColor("")), new Pair<>("yValTextColor", Color.parseColor("")));
        } else {
            colorMap = MapsKt.mapOf(new Pair<>("cardColor", Color.parseColor("")), new Pair<>("iconColor", Color.parseColor("")), new Pair<>("lineColor", Color.parseColor("")), new Pair<>("gridLineColor", 1073741824 | (Color.parseColor("") & 16777215)), new Pair<>("plotGradientStartColor", Integer.valueOf(WidgetBase.withAlpha(0.85f, Color.parseColor("")))), new Pair<>("plotGradientEndColor", Integer.valueOf(WidgetBase.withAlpha(0.0f, Color.parseColor("")))), new Pair<>("summaryTextColor", Color.parseColor("")), new Pair<>("locationTextColor", Color.parseColor("")), new Pair<>("xValTextColor", Color.parseColor("")), new Pair<>("yValTextColor", Color.parseColor("")));
        }
        Object cardColor = colorMap.get("cardColor");
        Paint cardPaint = WidgetBase.createFillPaint(((Number) cardColor).intValue(), -1);
        Object gridLineColor = colorMap.get("gridLineColor");
        Paint gridPaint = WidgetBase.createStrokePaint(1.0f, ((Number) gridLineColor).intValue());
        Paint plotPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, -1);
        // SRC_OVER blends the gradient fill normally over whatever is already on the canvas.
        plotPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        Object gradientStart = colorMap.get("plotGradientStartColor");
        int gradientStartColor = ((Number) gradientStart).intValue();
        Object gradientEnd = colorMap.get("plotGradientEndColor");
        // The gradient runs vertically between the two plot colours from y 0 to 167.
        // TileMode.REPEAT starts it over again outside that span.
        plotPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 167.0f, gradientStartColor, ((Number) gradientEnd).intValue(), tileMode));
        Object lineColor = colorMap.get("lineColor");
        Paint linePaint = WidgetBase.createStrokePaint(3.0f, ((Number) lineColor).intValue());
        Object summaryTextColor = colorMap.get("summaryTextColor");
        TextPaint summaryPaint = WidgetBase.createTextPaint(((Number) summaryTextColor).intValue(), 20, -1);
        // Each applyFontAndGet call receives the previously built paint plus a colour key, and its
        // returned number becomes the colour of the next text paint. Because of this chain, the
        // paints must be built in this order.
        TextPaint locationPaint = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", summaryPaint, colorMap, "locationTextColor")).intValue(), 20, -1);
        TextPaint xValuePaint = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", locationPaint, colorMap, "xValTextColor")).intValue(), 16, -1);
        TextPaint yValuePaint = WidgetBase.createTextPaint(((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", xValuePaint, colorMap, "yValTextColor")).intValue(), 16, -1);
        // yValuePaint gets its typeface directly here, because no later applyFontAndGet call is
        // made with it.
        yValuePaint.setTypeface(WidgetBase.loadFont(context, "metropolis_regular.otf"));
        // The chart's top is topPadding + iconSize + 15 = 15 + 50 + 15 = 80, which places it under
        // the icon row. Its bottom is height - 10.
        HourlyChart chart = new HourlyChart(new RectF(0.0f, this.topPadding + this.iconSize + 15.0f, this.width, this.height - this.bottomPadding));
        chart.xLabelPaint = xValuePaint;
        chart.yLabelPaint = yValuePaint;
        chart.gridPaint = gridPaint;
        chart.fillPaint = plotPaint;
        chart.linePaint = linePaint;
        Object iconColor = colorMap.get("iconColor");
        chart.iconColor = ((Number) iconColor).intValue();
        // Each sample point's label is its value rounded to an int and turned into text; for
        // example, 13.0 gives "13".
        PlotModel point9 = new PlotModel(5.0d, "9", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point9.valueLabel = MathKt.roundToInt(point9.value) + "";
        PlotModel point10 = new PlotModel(6.0d, "10", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point10.valueLabel = MathKt.roundToInt(point10.value) + "";
        PlotModel point11 = new PlotModel(8.0d, "11", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point11.valueLabel = MathKt.roundToInt(point11.value) + "";
        PlotModel point12 = new PlotModel(10.0d, "12", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point12.valueLabel = MathKt.roundToInt(point12.value) + "";
        PlotModel point13 = new PlotModel(13.0d, "13", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point13.valueLabel = MathKt.roundToInt(point13.value) + "";
        PlotModel point14 = new PlotModel(11.0d, "14", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point14.valueLabel = MathKt.roundToInt(point14.value) + "";
        PlotModel point15 = new PlotModel(10.0d, "15", widget.dd.com.overdrop.free.R.drawable.climacons_cloud_sun, false);
        point15.valueLabel = MathKt.roundToInt(point15.value) + "";
        List samplePoints = CollectionsKt.listOf(new PlotModel[]{point9, point10, point11, point12, point13, point14, point15});
        chart.entries = samplePoints;
        WeatherData defaultWeather = getDefaultWeather(context);
        ArrayList hourlyForecasts = defaultWeather.hourly;
        CurrentConditions currentConditions = defaultWeather.current;
        ArrayList arrayList = new ArrayList(10);
        // Each hourly forecast becomes a plot point. The temperature string is parsed as a double
        // after removeSuffix, the x label comes from formatTime, and the icon comes from the
        // Climacons pack. The raw temperature string is kept as the label. A temperature that
        // fails to parse throws NumberFormatException out of prepare.
        for (Object item : hourlyForecasts) {
            HourForecast hourForecast = (HourForecast) item;
            PlotModel plotModel = new PlotModel(Double.parseDouble(StringsKt.removeSuffix(hourForecast.temperature, "")), HourForecast.formatTime(hourForecast), IconResolver.getIconResource(IconPack.CLIMACONS, hourForecast.iconCode), false);
            plotModel.valueLabel = hourForecast.temperature;
            arrayList.add(plotModel);
        }
        // Only the first seven forecasts are plotted. take returns every item when there are fewer
        // than seven, and an empty forecast list leaves the chart with no entries.
        chart.entries = CollectionsKt.toList(CollectionsKt.take(arrayList, 7));
        // The summary is the description cut to a limit of 20, followed by ", " and the
        // temperature formatted with the false flag.
        String summaryText = TextJoiner.concat(WidgetBase.truncateText(currentConditions.description, 20, ""), ", ", currentConditions.formatTemperature(false));
        String locationText = WidgetBase.truncateText(defaultWeather.location, 24, "");
        int iconRes = currentConditions.getIconRes(IconPack.CLIMACONS);
        float radius = this.cornerRadius;
        // The card covers the full widget, using equal x and y corner radii of 30.
        drawRoundRect(0.0f, 0.0f, this.width, this.height, radius, radius, cardPaint);
        drawAlignedText(summaryText, 2, false, 40.0f, 20.0f, summaryPaint);
        Rect rect = new Rect();
        // The summary's measured text height sets where the location line goes. Its vertical
        // argument is that height + 5 + 20; for example, a summary 15 high gives 40.
        summaryPaint.getTextBounds(summaryText, 0, summaryText.length(), rect);
        drawAlignedText(locationText, 2, false, 40.0f, rect.height() + 5.0f + 20.0f, locationPaint);
        Object currentIconColor = colorMap.get("iconColor");
        // The icon box spans width - 80 to width - 30 across and 15 to 65 down, which is one
        // iconSize square at the top-right corner.
        drawIconRect(context, iconRes, ((Number) currentIconColor).intValue(), (this.width - this.iconSize) - this.margin, this.topPadding, this.width - this.margin, this.topPadding + this.iconSize);
        // The chart is drawn last, so its lines and fill sit over the card background.
        chart.draw(context, this);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // A single click area covers the whole widget, from 0,0 to width,height.
        return new ClickArea[]{new ClickArea(0, 0, this.width, this.height, "", null)};
    }
}
