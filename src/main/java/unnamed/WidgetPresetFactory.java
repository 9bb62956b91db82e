/*
 * Maps an integer type to a newly built object on every invoke, so one factory can be asked for
 * fresh copies. Most cases only call a constructor. Cases 6, 7 and 23 assemble a WeatherWidget by
 * hand: a fixed size, sample texts, a set of paints, five day columns with their rectangles and
 * items, and a gradient overlay paint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

/**
 * The catalogue's cases of two R8-merged factories: 0 to 11 as in ObjectFactory and 23 to 29 as in
 * ValueFactory. Their other cases build classes that can't come into the build (PremiumManager,
 * Compose defaults), so the catalogue builds its designs here.
 */
public final class WidgetPresetFactory implements Function0<Object> {
    /**
     * Set at construction and never reassigned, so every invoke on this instance builds the same
     * kind of object.
     */
    public final int type;

    public WidgetPresetFactory(int type) {
        this.type = type;
    }

    /**
     * Nothing is cached between calls; each call returns a new object.
     */
    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return new WeatherWidget5();
            case 1:
                return new SoftColorsWidget();
            case 2:
                return new WatchFaceRenderer();
            case 3:
                // Cases 3 and 4 share the 1920 by 853 size and differ only in the third argument,
                // 0 or 1.
                return new ClockWidget2(1920, 853, 0);
            case 4:
                return new ClockWidget2(1920, 853, 1);
            case 5:
                // Case 26 builds the same class with argument 1.
                return new WidgetPreview(0);
            case 6:
                // Case 6 builds a fixed 1080 by 540 Bubbly weather widget filled with sample
                // texts.
                int width = 1080;
                int height = 540;
                // The third argument differs across the hand-built cases: 2 here, 6 in case 7 and
                // 11 in case 23.
                WeatherWidget widget = new WeatherWidget(width, height, 2);
                // The array must exist before the loop fills its five slots.
                widget.itemRects = new Rect[5];
                widget.summaryText = "24°C, Clear";
                widget.rainChanceText = "15%";
                widget.windSpeedText = "3 km/h";
                widget.iconResId = R.drawable.placeholder_light_clear_day;
                widget.headerText = "Rain: 20%, Wind: 20km/h";
                widget.settings = WeatherTheme.Bubbly;
                widget.backgroundPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
                // FILTER_BITMAP_FLAG and ANTI_ALIAS_FLAG smooth scaled bitmaps and edges drawn
                // with this paint.
                widget.bitmapPaint = WidgetBase.createFillPaint(Color.WHITE, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                widget.labelPaint = WidgetBase.createTextPaint(Color.WHITE, 35, -1);
                widget.valuePaint = WidgetBase.createTextPaint(Color.WHITE, 35, -1);
                // 0xC9FFFFFF is white with alpha 0xC9, 201 of 255, so subtitle and detail text are
                // slightly translucent.
                widget.subtitlePaint = WidgetBase.createTextPaint(0xC9FFFFFF, 35, -1);
                widget.detailPaint = WidgetBase.createTextPaint(0xC9FFFFFF, 40, -1);
                widget.forecastPaint = WidgetBase.createTextPaint(Color.WHITE, 65, -1);
                // Five equal columns: 1080 / 5 = 216 pixels each, so itemHeight is 216 - 134 = 82.
                int itemWidth = widget.width / 5;
                widget.itemHeight = itemWidth - 134;
                // Stored as a DayForecast array and cast back inside the loop, so the array must
                // keep that element type.
                widget.forecastItems = new DayForecast[5];
                // Left all zero; none of the hand-built cases sets an icon.
                widget.itemIcons = new int[5];
                // k stays 0, so every item rectangle starts at the vertical centre and runs to the
                // bottom edge.
                float k = 0;
                int j = 0;
                for (int i = 0; i < 5; i++) {
                    // Rectangles tile left to right: 0-216, 216-432, and so on up to 864-1080.
                    widget.itemRects[i] = new Rect(j, (int) (widget.getCenterY() - k), j + itemWidth, widget.height);
                    // Each item starts with the placeholder "Mon" and a fixed range text; dayName
                    // is overwritten on the next line.
                    DayForecast item = new DayForecast("Mon", "18° | 27°", 0, 2);
                    // Day names for indices 1 to 5 are cut to three characters; substring throws
                    // if a name is shorter.
                    item.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    ((DayForecast[]) widget.forecastItems)[i] = item;

                    // Advancing by the full column width keeps the columns side by side with no
                    // gap.
                    j += itemWidth;
                }
                // textBounds starts as an empty rectangle of 0, 0, 0, 0.
                widget.textBounds = new Rect();
                // The overlay paint is created first so the shader can be attached to it.
                widget.overlayPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
                // Vertical gradient over the full height; MIRROR repeats it reversed beyond that
                // range.
                widget.overlayPaint.setShader(new LinearGradient(
                        0, 0, 0, widget.height, WeatherWidget.gradientColorsC,
                        null, Shader.TileMode.MIRROR
                ));
                return widget;
            case 7:
                // Case 7 repeats case 6 with another mode, theme, item argument and gradient
                // colours; change both together when the layout changes.
                width = 1080;
                height = 540;
                // Mode 6 and the Relacsio theme, where case 6 uses 2 and Bubbly.
                widget = new WeatherWidget(width, height, 6);
                widget.itemRects = new Rect[5];
                widget.summaryText = "24°C, Clear";
                widget.rainChanceText = "15%";
                widget.windSpeedText = "3 km/h";
                widget.iconResId = R.drawable.placeholder_light_clear_day;
                widget.headerText = "Rain: 20%, Wind: 20km/h";
                widget.settings = WeatherTheme.Relacsio;
                widget.backgroundPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
                widget.bitmapPaint = WidgetBase.createFillPaint(Color.WHITE, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                widget.labelPaint = WidgetBase.createTextPaint(Color.WHITE, 35, -1);
                widget.valuePaint = WidgetBase.createTextPaint(Color.WHITE, 35, -1);
                widget.subtitlePaint = WidgetBase.createTextPaint(0xC9FFFFFF, 35, -1);
                widget.detailPaint = WidgetBase.createTextPaint(0xC9FFFFFF, 40, -1);
                widget.forecastPaint = WidgetBase.createTextPaint(Color.WHITE, 65, -1);
                itemWidth = widget.width / 5;
                widget.itemHeight = itemWidth - 134;
                widget.forecastItems = new DayForecast[5];
                widget.itemIcons = new int[5];
                k = 0;
                j = 0;
                for (int i = 0; i < 5; i++) {
                    widget.itemRects[i] = new Rect(j, (int) (widget.getCenterY() - k), j + itemWidth, widget.height);
                    DayForecast item = new DayForecast("Mon", "18° | 27°", 0, 8);
                    // DayOfWeek.of(i + 1) for i from 0 to 4 gives Monday to Friday, so no column
                    // ever shows Saturday or Sunday.
                    item.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    ((DayForecast[]) widget.forecastItems)[i] = item;

                    j += itemWidth;
                }
                widget.textBounds = new Rect();
                widget.overlayPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
                // gradientColorsG here, where case 6 uses gradientColorsC.
                widget.overlayPaint.setShader(new LinearGradient(
                        0, 0, 0, widget.height, WeatherWidget.gradientColorsG,
                        null, Shader.TileMode.MIRROR
                ));
                return widget;
            case 8:
                return new OverviewWidgetRenderer();
            case 9:
                return new DetailWidgetRenderer();
            case 10:
                return new ForecastCardView();
            case 11:
                return new WeatherWidgetDrawer2();
            case 23: {
                // A fixed 1080 by 540 preview filled with sample text, so nothing here depends on live
                // data.
                WeatherWidget preview = new WeatherWidget(1080, 540, 11);
                preview.itemRects = new Rect[5];
                preview.summaryText = "24\u00b0C, Clear";
                preview.rainChanceText = "15%";
                preview.windSpeedText = "3 km/h";
                preview.iconResId = R.drawable.placeholder_light_clear_day;
                preview.headerText = "Rain: 20%, Wind: 20km/h";
                preview.settings = WeatherTheme.Venice;
                // The colour -1 is 0xFFFFFFFF, opaque white, the same value as Color.WHITE in
                // cases 6 and 7.
                preview.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                // Flags 3 is ANTI_ALIAS_FLAG (1) combined with FILTER_BITMAP_FLAG (2), as spelt
                // out in cases 6 and 7.
                preview.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
                preview.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
                preview.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                // Unlike cases 6 and 7, subtitle and detail text here are opaque white, not
                // 0xC9FFFFFF.
                preview.subtitlePaint = WidgetBase.createTextPaint(-1, 35, -1);
                preview.detailPaint = WidgetBase.createTextPaint(-1, 40, -1);
                preview.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
                // The widget has five equal columns of 1080 / 5 = 216 pixels, and the icon gets 216 -
                // 134 = 82 pixels.
                int columnWidth = preview.width / 5;
                preview.itemHeight = columnWidth - 134;
                preview.forecastItems = new DayForecast[5];
                preview.itemIcons = new int[5];
                // index counts the columns from 0 to 4; left holds the x where the next column
                // starts.
                int index = 0;
                int left = 0;
                // one column per forecast day, laid out left to right
                while (index < 5) {
                    // This loop fills dayBounds and forecastDays in place, so both arrays must be
                    // allocated before it.
                    Rect[] bounds = preview.itemRects;
                    // The cast truncates the top edge toward zero. Every column ends at the widget's
                    // bottom.
                    int top = (int) (preview.getCenterY() - 0.0F);
                    int right = left + columnWidth;
                    int bottom = preview.height;
                    bounds[index] = new Rect(left, top, right, bottom);
                    // Each day starts with the "Mon" label and is relabelled below.
                    DayForecast day = ((DayForecast[]) preview.forecastItems)[index] = new DayForecast("Mon", "18\u00b0 | 27\u00b0", 0, 13);
                    // index is advanced before naming, so the days are Monday (1) to Friday
                    // (5). substring(0, 3) throws if a name is shorter than three characters.
                    index++;
                    day.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(index).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    // Columns abut, and the last one spans 864 to 1080.
                    left = right;
                }
                preview.textBounds = new Rect();
                // The chained assignment stores the new paint in overlayPaint and keeps a local
                // copy for setShader.
                Paint paint = preview.overlayPaint = WidgetBase.createFillPaint(-1, -1);
                float gradientHeight = preview.height;
                int[] colors = WeatherWidget.gradientColorsK;
                Shader.TileMode mode = Shader.TileMode.MIRROR;
                // The gradient runs top to bottom over the full height and mirrors beyond it.
                paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, gradientHeight, colors, null, mode));
                return preview;
            }
            case 24:
                return new LabelBadgeDrawable();
            case 25:
                return new SerenityScene(0);
            case 26:
                return new WidgetPreview(1);
            case 27:
                return new ModelD();
            case 28:
                return new ModelE();
            // Any type not matched above, not only 29, lands here, so a type of 12 or -1 also
            // builds a WeatherWidget2.
            default: // 29
                return new WeatherWidget2();
        }
    }
}
