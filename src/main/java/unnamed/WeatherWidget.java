/*
 * Renders a weather card by drawing directly onto this object, which acts as the Canvas, since
 * StaticLayout.draw is handed this. prepare sends each call to one of twelve draw routines. Each
 * routine reads one weather snapshot and rebuilds summaryText, rainChanceText, windSpeedText,
 * headerText and iconResId. When the snapshot has at least five daily entries, it then fills
 * forecastItems with five DayForecast cells and draws the card layers, the cells, the wrapped
 * summary, the rain and wind line and the location, in that order. The paints, settings,
 * itemRects, itemIcons, itemHeight, forecastItems and textBounds are read here but never created
 * here, so the caller must set them before prepare runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import widget.dd.com.overdrop.free.R;

/**
 * Draws a rounded weather card with a background picture chosen by theme and condition, a wrapped
 * summary, a rain and wind line, the location, and a row of five daily forecast cells. The variant
 * chosen at construction selects which draw routine runs.
 */
public final class WeatherWidget extends WidgetBase implements Drawable2
{
    /**
     * Fixed at construction. Both prepare and getClickAreas switch on it: 0 to 10 each select
     * their own branch, and every other value, including negatives, takes the last branch.
     */
    public final int variant;

    /**
     * Paints for the three card layers, drawn in this order: backgroundPaint fills the rounded
     * card, bitmapPaint draws the picture, and overlayPaint fills a second rounded card over the
     * picture. None of them is created in this class, so each must be assigned before prepare or
     * the first draw call fails.
     */
    public Paint
            backgroundPaint,
            bitmapPaint,
            overlayPaint;

    /**
     * Rebuilt on every draw. headerText joins the rain chance and the wind speed under the rain
     * and wind labels.
     */
    public String
            summaryText,
            rainChanceText,
            windSpeedText,
            headerText;

    /**
     * Only its style is read. It is combined with the current condition to choose the background
     * picture, and it must be non-null whenever prepare runs.
     */
    public WeatherTheme settings;
    /**
     * Set on every draw from the theme style and the current condition, then passed to loadBitmap as
     * the background picture resource.
     */
    public int iconResId;

    /**
     * Each draw stores the icon resource id of cell i here before drawing it. It needs at least
     * five slots.
     */
    public int[] 	itemIcons;

    /**
     * Height in pixels of each forecast icon box, centered vertically on its slot. Integer halves
     * are taken, so an odd value such as 121 gives boxes that are 120 pixels tall.
     */
    public int itemHeight;

    /**
     * Must really be a DayForecast array with at least five slots. Each draw casts it to that type
     * and overwrites entries 0 to 4, so an array of another type fails the cast at the start of
     * the routine.
     */
    public Object[] forecastItems;

    /**
     * Layout slots of the five forecast cells; the array needs at least five entries. Each icon
     * box is inset 67 pixels from the left and right of its slot, so a slot must be wider than 134
     * pixels for the box to have a positive width.
     */
    public Rect[] 	itemRects;

    /**
     * Holds the last loaded background picture. Each draw hands it to loadBitmap together with the
     * new resource id and stores whatever comes back.
     */
    public Bitmap backgroundBitmap;

    /**
     * Scratch rectangle reused for text measuring. Each cell writes the size of its whole
     * temperature text here. Then the header measurement overwrites it before the location's y is
     * worked out, so its final content is the header's bounds.
     */
    public Rect textBounds;

    /**
     * Only passes the size to the base class and stores the variant. Paints, rectangles, arrays
     * and settings are all left for the caller to assign afterwards.
     */
    public WeatherWidget(final int width, final int height, final int variant)
    {
        super(width, height);
        this.variant = variant;
    }

    /**
     * labelPaint draws day names. valuePaint and subtitlePaint draw the two halves of each
     * temperature, forecastPaint draws the wrapped summary, and detailPaint draws both the rain
     * and wind line and the location. Every draw sets all five to the same loaded font before
     * anything is measured.
     */
    public TextPaint
            labelPaint,
            valuePaint,
            subtitlePaint,
            detailPaint,
            forecastPaint;


    /**
     * Shared by all instances. final fixes only the array references, so any code holding one of
     * these arrays can still change its entries for every instance.
     */
    public static final int[]
            gradientColorsA = new int[] { 0xFFFFFF, 0x4E000000 },
            gradientColorsB = new int[] { 0xFFFFFF, 0x7A000000 },
            gradientColorsC = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsD = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsE = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsF = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsG = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsCenter = new int[] { 0xBB000000, 0, 0xBB000000  },
            gradientColorsH = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsI = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsJ = new int[] { 0xFFFFFF, 0x56000000 },
            gradientColorsK = new int[] { 0xFFFFFF, 0x56000000 };

    // Every variant draws the same layout; they differ in icon pack, forecast style and icon tint.
    @Override
    public final void prepare(final Context context)
    {
        // Values 0 to 10 map in order to drawWidgetA through drawWidgetK. The value 11, any larger
        // value and any negative value all fall through to drawWidgetL.
        switch (variant)
        {
            case 0:
                drawWidgetA(context);
                break;
            case 1:
                drawWidgetB(context);
                break;
            case 2:
                drawWidgetC(context);
                break;
            case 3:
                drawWidgetD(context);
                break;
            case 4:
                drawWidgetE(context);
                break;
            case 5:
                drawWidgetF(context);
                break;
            case 6:
                drawWidgetG(context);
                break;
            case 7:
                drawWidgetH(context);
                break;
            case 8:
                drawWidgetI(context);
                break;
            case 9:
                drawWidgetJ(context);
                break;
            case 10:
                drawWidgetK(context);
                break;
            default:
                drawWidgetL(context);
                break;
        }
    }

    /**
     * Base routine that the other eleven repeat step for step. It uses the CLIMACONS pack, passes
     * 0 as the last DayForecast argument and tints icons with the nonzero value. The steps run in
     * a fixed order: texts and background id, then the five-entry check, cell building, the card
     * layers, the cells and the summary block. Later draws paint over earlier ones, so reordering
     * them changes what is visible.
     */
    private void drawWidgetA(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        // Fields are copied to locals once, and every later step in the routine uses these locals
        // rather than the fields.
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        // Both labels come from string resources with ": " passed as the suffix. label1 seeds the
        // header builder, and label2 is inserted between the rain chance and the wind speed.
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        // Loaded on every draw and applied to all five text paints before any measuring, because
        // getTextBounds and StaticLayout both measure with the paint's current typeface.
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        // Everything below reads this one snapshot. Current values feed the texts and the
        // background, daily entries feed the cells, and location feeds the last line.
        weather = getDefaultWeather(context);
        // This is the only text wrapped by StaticLayout below. A long description can take several
        // lines and push the rain line and the location further down.
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        // The background is chosen from the theme style and the current condition together.
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        // Continues the builder that starts with label1: the rain chance, a comma and a space,
        // then the wind label, with the wind speed appended on the next line. If the labels
        // resolve to "Rain: " and "Wind: ", a chance of "40%" and a speed of "12 km/h" give "Rain:
        // 40%, Wind: 12 km/h".
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        // With fewer than five daily entries the routine stops here. Nothing is drawn, but the
        // summary, header and background id fields have already been updated.
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        // Reads daily entries 0 to 4. The check above guarantees at least five entries.
        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            // The daily list is untyped, so each entry is cast to DailyItem. An element of any
            // other type fails here with ClassCastException before any drawing starts.
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            // formatDay gives the cell's day label. temperatureRange is passed on unchanged and is
            // later split at "|".
            date = forecast.formatDay();
            pack = IconPack.CLIMACONS;
            final List packs = IconResolver.styles;
            // Resolves the forecast icon resource from the chosen pack and the day's icon code.
            // The pack is the only input that differs between routines.
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // The last argument is the style value that sets this routine apart from the others;
            // here it is 0.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 0);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        // The same 50 pixel radius is used for both rounded fills, so the overlay matches the
        // card's corners exactly.
        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        // iconResId must already be set at this point, and it is: it is computed before the
        // five-entry check. The loaded picture replaces the field, so the next draw passes it back
        // in.
        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        // The matrix is built against the full widget rectangle. The picture is drawn between the
        // two rounded fills, so the overlay paints over it.
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        // Reset because the cell loop reuses the counter that the building loop left at 5.
        fvIdx = 0;


        // Runs only after all five cells are built. Cell i pairs with itemRects[i] and
        // itemIcons[i].
        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            // Stores the cell's icon id in the shared array before drawing. After the draw, the
            // array holds the five ids last shown.
            itemIcons[color] = forecasts[color].icon;

            // Icon box inside the slot: 67 pixels in from each side and itemHeight tall around the
            // slot's vertical center. A slot (0, 100, 300, 300) with itemHeight 120 has center y
            // 200, so the box is (67, 140, 233, 260).
            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            // Draws the icon into the box using this routine's tint argument. drawWidgetC,
            // drawWidgetE and drawWidgetL pass 0 here instead.
            drawIcon(context, itemIcons[color], -905969665, rect);
            // The day name is placed at the box's center x, 20 pixels above the box's top edge.
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            // Measures the whole temperature text with valuePaint. Both halves are then positioned
            // from this one width, so they sit around the same center.
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            // The temperature text holds two parts split at "|", each drawn with its own paint
            final String s2;
            final int idx2;
            // If the text has no "|", indexOf returns -1 and substring(-1) throws
            // StringIndexOutOfBoundsException. The draw then ends after the card layers and any
            // earlier cells are drawn.
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            // substring(idx2) keeps the "|" itself. For the text "5|9", idx2 is 1, s2 is "|9" and
            // s3 below is "5".
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            // Both halves share the baseline height - 50. The part after the split uses
            // valuePaint, at an x computed by halfWidthOffset from the measured bounds and the
            // box's center.
            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            // The part before the split starts at the left edge of a box as wide as the whole text
            // and centered on the cell. A center of 200 and a width of 80 give x = 160.
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        // The wrap width leaves 45 pixels on each side, matching the translate below. A 400 pixel
        // wide card wraps the summary at 310.
        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // save and restore bracket the translate, so the header and location below are drawn in
        // untranslated card coordinates. layout.draw receives this object as its Canvas.
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        // The rain line goes 75 pixels below the top plus the summary's height. Because the
        // summary starts at y 45, that is 30 pixels below where it ends. A summary 80 pixels tall
        // puts rainY at 155.
        final int rainY = layout.getHeight() + 75;
        // The header is drawn once here with detailPaint, then measured again below only to space
        // the location line.
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        // Re-measures textBounds with the header, so the location's offset uses the header's
        // height and not the last cell's temperature. With a header height of 30 and rainY 155,
        // the location lands at 195.
        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the CLIMACONS pack and the nonzero icon tint. The only change
     * is the style value 1 passed to each DayForecast.
     */
    private void drawWidgetB(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        // A list of exactly five entries passes. Six or more also pass, and entries after index 4
        // are never read.
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.CLIMACONS;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // Style value 1 is the only input that separates this routine's output from
            // drawWidgetA's.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 1);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        // Recomputed from the current condition on every call, so the picture follows the weather
        // each time the card is drawn.
        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        // StaticLayout breaks lines within the given width, using spacing multiplier 1.0, no added
        // spacing and no font padding. Its height is therefore the sum of its plain line heights.
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA, but with the MATERIAL pack, style value 2, and 0 passed as the
     * icon tint argument.
     */
    private void drawWidgetC(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            // The MATERIAL pack is shared with drawWidgetE and drawWidgetL, and all three pass 0
            // as the tint.
            pack = IconPack.MATERIAL;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 2);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            // Right and bottom use integer division too. A slot (300, 100, 600, 301) has center y
            // 200, and with itemHeight 121 the half is 60, so the box is (367, 140, 533, 260).
            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            // Passes 0 as the tint argument here, where most routines pass the nonzero value.
            drawIcon(context, itemIcons[color], 0, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the MINIMAL pack, style value 3 and the nonzero icon tint.
     */
    private void drawWidgetD(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            // The MINIMAL pack is also used by drawWidgetH and drawWidgetJ, which differ from this
            // routine only in the style value.
            pack = IconPack.MINIMAL;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 3);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        // The card fill goes first; everything else this routine draws lands on top of it.
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            // itemIcons[i] is written before drawIcon reads it back. The array needs at least five
            // slots, or this write throws ArrayIndexOutOfBoundsException.
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the MATERIAL pack, style value 5 and 0 as the icon tint.
     * prepare sends variant 4 here, so the style value is not the variant number.
     */
    private void drawWidgetE(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.MATERIAL;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // Passes 5 even though prepare reaches this routine for variant 4. No routine in this
            // class passes 4 or 7.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 5);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], 0, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        // The summary block is drawn after the cells, so wherever the two overlap, the summary
        // text paints over the cells.
        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the SPACE pack, style value 6 and the nonzero icon tint.
     */
    private void drawWidgetF(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            // The SPACE pack is shared only with drawWidgetI.
            pack = IconPack.SPACE;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 6);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        // Only iconResId decides which picture appears, and it is chosen from settings.style and
        // the condition; the variant plays no part in it.
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        // The header's y depends on the wrapped summary's height. A one-line summary and a
        // three-line summary put the rain line at different heights.
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the CLIMACONS pack, style value 8 and the nonzero icon tint.
     */
    private void drawWidgetG(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            // Same pack as drawWidgetA, drawWidgetB and drawWidgetK; the four differ only in the
            // style value passed below.
            pack = IconPack.CLIMACONS;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 8);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            // The split is done per cell, so each of the five temperature texts needs its own "|".
            // A text without one makes substring throw at that cell, after the earlier cells are
            // already drawn.
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the MINIMAL pack, style value 9 and the nonzero icon tint.
     */
    private void drawWidgetH(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.MINIMAL;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // This routine and drawWidgetJ use the same MINIMAL pack but pass 9 and 11
            // respectively.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 9);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            // All five temperature rows share the y value height - 50, so they line up along the
            // bottom whatever the slot positions in itemRects are.
            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        // Measures with detailPaint, the same paint that draws both the header and the location,
        // so the gap matches the drawn text.
        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the SPACE pack, style value 10 and the nonzero icon tint.
     */
    private void drawWidgetI(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.SPACE;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // Apart from being reached by variant 8 instead of 5, style value 10 is the one
            // difference from drawWidgetF.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 10);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            // The box's x range depends only on the slot's left and right edges, and its y range
            // only on the slot's center and itemHeight. The slot's own height never sizes the
            // icon.
            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        // Leaves a further 10 pixels between the header's measured height and the location's y.
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the MINIMAL pack, style value 11 and the nonzero icon tint.
     */
    private void drawWidgetJ(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.MINIMAL;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // Style value 11 is all that sets this routine apart from drawWidgetD and drawWidgetH.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 11);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        // The picture is loaded on every draw, after the card fill, with the previous bitmap
        // passed in.
        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        // summaryText was set earlier in this same call, so the wrapped text always reflects this
        // draw's weather snapshot.
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Same steps as drawWidgetA with the CLIMACONS pack, style value 12 and the nonzero icon tint.
     */
    private void drawWidgetK(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        // The current values above are read and stored whatever this check finds. Only the cell
        // building and all of the drawing depend on having five daily entries.
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.CLIMACONS;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // Style value 12; the pack and tint match drawWidgetA, drawWidgetB and drawWidgetG.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 12);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            drawIcon(context, itemIcons[color], -905969665, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        // Drawn last, at the same x of 45 as the header, so the left edges of the text block line
        // up.
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Default routine, reached for variant 11 and any value prepare does not list. Same steps as
     * drawWidgetA with the MATERIAL pack, style value 13 and 0 as the icon tint.
     */
    private void drawWidgetL(Context context) {
        final int itemHeight;
        final String label1;
        final String label2;
        final Units condition;
        final Typeface typefaceLight;
        itemHeight = this.itemHeight;
        final Rect[] itemRects = this.itemRects;
        final int[] itemIcons = this.itemIcons;
        final Rect textBounds = this.textBounds;
        final WeatherData weather;
        final DayForecast[] forecasts = (DayForecast[])this.forecastItems;
        final StringBuilder sb;
        label1 = TextJoiner.withSuffix(context, R.string.rain, new StringBuilder(), ": ");
        sb = new StringBuilder(label1);
        label2 = TextJoiner.withSuffix(context, R.string.wind, new StringBuilder(), ": ");
        typefaceLight = loadFont(context, "metropolis-bold.otf");
        labelPaint.setTypeface(typefaceLight);
        valuePaint.setTypeface(typefaceLight);
        subtitlePaint.setTypeface(typefaceLight);
        detailPaint.setTypeface(typefaceLight);
        forecastPaint.setTypeface(typefaceLight);
        weather = getDefaultWeather(context);
        summaryText = TextJoiner.concat(weather.current.formatTemperature(false), " ", weather.current.description);
        rainChanceText = weather.current.rainChance;
        windSpeedText = weather.current.windSpeed;
        condition = weather.current.condition;
        iconResId = FlowBuilder.backgroundFor(settings.style, condition);
        TextJoiner.appendAll(sb, rainChanceText, ", ", label2);
        headerText = sb.append(windSpeedText).toString();

        final ArrayList dailyItems = weather.daily;
        if (dailyItems.size() < 5) return;
        int fvIdx = 0;


        while (fvIdx < 5)
        {
            final String date;
            final IconPack pack;
            final int resId;
            final DailyItem forecast = (DailyItem)dailyItems.get(fvIdx);

            date = forecast.formatDay();
            pack = IconPack.MATERIAL;
            final List packs = IconResolver.styles;
            resId = IconResolver.getIconResource(pack, forecast.iconCode);


            // Style value 13, the highest passed by any routine in this class.
            final DayForecast item = new DayForecast(date, forecast.temperatureRange, resId, 13);
            forecasts[fvIdx] = item;
            ++fvIdx;
        }


        final float radius = 50.0f;
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, backgroundPaint);


        backgroundBitmap = loadBitmap(context, backgroundBitmap, iconResId);
        final Matrix effectiveMatrix = WidgetBase.createScaleMatrix(backgroundBitmap, -200.0F, new Rect(0, 0, width, height));
        drawBitmap(backgroundBitmap, effectiveMatrix, bitmapPaint);
        drawRoundRect(0.0f, 0.0f, width, height, radius, radius, overlayPaint);

        fvIdx = 0;


        while (fvIdx < 5)
        {
            final int color;

            color = fvIdx;
            itemIcons[color] = forecasts[color].icon;

            final Rect rect = new Rect(itemRects[fvIdx].left + 67, itemRects[fvIdx].centerY() - itemHeight / 2, itemRects[fvIdx].right - 67, itemRects[fvIdx].centerY() + itemHeight / 2);

            // Passes 0 as the tint, matching drawWidgetC and drawWidgetE.
            drawIcon(context, itemIcons[color], 0, rect);
            drawAlignedText(forecasts[fvIdx].dayName, 0x9, false, rect.centerX(), rect.top - 20, labelPaint);
            valuePaint.getTextBounds(forecasts[fvIdx].temperatureText, 0, forecasts[fvIdx].temperatureText.length(), textBounds);
            final String s2;
            final int idx2;
            idx2 = forecasts[fvIdx].temperatureText.indexOf("|");
            s2 = forecasts[fvIdx].temperatureText.substring(idx2);

            final String s3;
            s3 = forecasts[fvIdx].temperatureText.substring(0, idx2);

            drawAlignedText(s2, 0x3, false, FontLoader.halfWidthOffset(textBounds, 2, rect.centerX()), height - 50, valuePaint);
            drawAlignedText(s3, 0x1, false, rect.centerX() - textBounds.width() / 2, height - 50, subtitlePaint);
            ++fvIdx;
        }

        final int sw = width - 90;
        final StaticLayout layout = new StaticLayout(summaryText, forecastPaint, sw, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        save();
        translate(45.0F, 45.0F);
        layout.draw(this);
        restore();
        final int rainY = layout.getHeight() + 75;
        drawAlignedText(headerText, 0x2, false, 45.0F, rainY, detailPaint);


        detailPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        final int locationY = rainY + textBounds.height() + 10;
        drawAlignedText(weather.location, 0x2, false, 45.0F, locationY, detailPaint);
        return;
    }

    /**
     * Returns a single area covering the whole card, from (0, 0) to the widget's width and height,
     * tagged "b1" with a null last argument. All twelve arrays are identical and rebuilt on every
     * call, so every variant gets the same area, and each call returns a new array.
     */
    @Override
    public final ClickArea[] getClickAreas() {
        final ClickArea[] areasA = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasB = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasC = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasD = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasE = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasF = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasG = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasH = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasI = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasJ = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasK = { new ClickArea(0, 0, width, height, "b1", null)};
        final ClickArea[] areasL = { new ClickArea(0, 0, width, height, "b1", null)};
        ClickArea[] clickAreas;
        // Mirrors prepare's mapping: 0 to 10 each pick their own array, and any other value takes
        // the last one.
        switch (variant) {
            case 0:
                clickAreas = areasA;
                break;
            case 1:
                clickAreas = areasB;
                break;
            case 2:
                clickAreas = areasC;
                break;
            case 3:
                clickAreas = areasD;
                break;
            case 4:
                clickAreas = areasE;
                break;
            case 5:
                clickAreas = areasF;
                break;
            case 6:
                clickAreas = areasG;
                break;
            case 7:
                clickAreas = areasH;
                break;
            case 8:
                clickAreas = areasI;
                break;
            case 9:
                clickAreas = areasJ;
                break;
            case 10:
                clickAreas = areasK;
                break;
            default:
                clickAreas = areasL;
        }
        return clickAreas;
    }
}
