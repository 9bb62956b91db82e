/*
 * Builds one preview or renderer object per call to invoke; the type code fixed at construction
 * selects which one. Types 0 to 11 map to fixed widget, renderer and view classes. Types 6 and 7
 * are configured here as weather widgets with sample text, paints, five forecast columns and a
 * vertical gradient. Any other type, including the 12 chosen by the database constructor, yields a
 * PremiumManager. Every call returns a new instance.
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

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class ObjectFactory implements Function0<Object> {
    public final int type;

    /**
     * The database argument is not stored; the type is set to 12, which invoke handles in its
     * default branch.
     */
    public ObjectFactory(WorkDatabase_Impl roomDatabase) {
        this.type = 12;
    }

    public ObjectFactory(int type) {
        this.type = type;
    }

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
                // Types 3 and 4 build the same 1920 by 853 widget and differ only in its last
                // constructor argument.
                return new ClockWidget2(1920, 853, 0);
            case 4:
                return new ClockWidget2(1920, 853, 1);
            case 5:
                return new WidgetPreview(0);
            case 6:
                int width = 1080;
                int height = 540;
                WeatherWidget widget = new WeatherWidget(width, height, 2);
                widget.itemRects = new Rect[5];
                widget.summaryText = "24°C, Clear";
                widget.rainChanceText = "15%";
                widget.windSpeedText = "3 km/h";
                widget.iconResId = R.drawable.placeholder_light_clear_day;
                widget.headerText = "Rain: 20%, Wind: 20km/h";
                widget.settings = WeatherTheme.Bubbly;
                // The plain white paints carry either no flags or bitmap filtering with
                // anti-aliasing. The 0xC9FFFFFF paints are partially transparent white.
                widget.backgroundPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
                widget.bitmapPaint = WidgetBase.createFillPaint(Color.WHITE, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                widget.labelPaint = WidgetBase.createTextPaint(Color.WHITE, 35, -1);
                widget.valuePaint = WidgetBase.createTextPaint(Color.WHITE, 35, -1);
                widget.subtitlePaint = WidgetBase.createTextPaint(0xC9FFFFFF, 35, -1);
                widget.detailPaint = WidgetBase.createTextPaint(0xC9FFFFFF, 40, -1);
                widget.forecastPaint = WidgetBase.createTextPaint(Color.WHITE, 65, -1);
                // With a width of 1080 this gives 216 pixels per column, and itemHeight becomes
                // 216 - 134 = 82.
                int itemWidth = widget.width / 5;
                widget.itemHeight = itemWidth - 134;
                widget.forecastItems = new DayForecast[5];
                widget.itemIcons = new int[5];
                float k = 0;
                int j = 0;
                // k stays 0, so each column runs from the widget's vertical centre to its bottom.
                // The left edges fall at 0, 216, 432, 648 and 864.
                for (int i = 0; i < 5; i++) {
                    widget.itemRects[i] = new Rect(j, (int) (widget.getCenterY() - k), j + itemWidth, widget.height);
                    DayForecast item = new DayForecast("Mon", "18° | 27°", 0, 2);
                    // The placeholder "Mon" is replaced by the first three letters of the locale's
                    // full name for Monday through Friday, from DayOfWeek.of(1) to of(5), then
                    // capitalized.
                    item.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    ((DayForecast[]) widget.forecastItems)[i] = item;

                    j += itemWidth;
                }
                widget.textBounds = new Rect();
                widget.overlayPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
                // The gradient runs vertically from the top to the widget's height. MIRROR tiling
                // reflects it past those ends.
                widget.overlayPaint.setShader(new LinearGradient(
                        0, 0, 0, widget.height, WeatherWidget.gradientColorsC,
                        null, Shader.TileMode.MIRROR
                ));
                return widget;
            // Same construction as type 6, differing only in the widget's constructor argument,
            // the theme, the forecast items' last argument and the gradient colours.
            case 7:
                width = 1080;
                height = 540;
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
                    item.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    ((DayForecast[]) widget.forecastItems)[i] = item;

                    j += itemWidth;
                }
                widget.textBounds = new Rect();
                widget.overlayPaint = WidgetBase.createFillPaint(Color.WHITE, -1);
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
            default:
                return new PremiumManager(0);
        }
    }
}
