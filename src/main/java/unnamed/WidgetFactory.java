/*
 * Builds one widget object, chosen by an integer variant, each time invoke is called, implementing
 * kotlin's no-argument Function0. The variant is fixed per factory, and every call returns a new
 * instance. Most cases call a constructor directly; cases 0, 1, 13 and 25 assemble a 1080x540
 * WeatherWidget field by field with fixed texts and paints, and case 26 builds an outlined
 * DateWidget. Any variant not listed, negative ones included, yields a FallbackWidget.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class WidgetFactory implements Function0 {
   /**
    * Set at construction and never changed, so one factory always produces the same kind of
    * widget.
    */
   public final int variant;

   public WidgetFactory(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0: {
            // Cases 0, 1, 13 and 25 build the same 1080x540 forecast layout. They differ only in
            // the constructor and DayForecast int, placeholder, theme and background gradient, so
            // a layout change must be copied to all four.
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 10);
            // The column count 5 appears in the array sizes, the width division and the loop
            // bound; they must change together.
            weatherWidget.itemRects = new Rect[5];
            weatherWidget.summaryText = "24\u00b0C, Clear";
            weatherWidget.rainChanceText = "15%";
            weatherWidget.windSpeedText = "3 km/h";
            weatherWidget.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_tranquillity_clear;
            weatherWidget.headerText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.settings = WeatherTheme.Tranquillity;
            weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
            // Label and value paints are both size 35 in one colour; subtitle and detail share
            // another colour at 35 and 40; the forecast paint is the largest at 65.
            weatherWidget.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
            // Integer division: with a width of 1080 each column is 216 px and itemHeight is 216 -
            // 134 = 82; any remainder of width / 5 is left uncovered at the right.
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.itemHeight = columnWidth - 134;
            weatherWidget.forecastItems = new DayForecast[5];
            weatherWidget.itemIcons = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.itemRects;
               int right = left + columnWidth;
               // Columns are laid left to right with no gap; each spans from the vertical centre,
               // truncated to int, down to the bottom.
               rects[index] = new Rect(left, (int) (weatherWidget.getCenterY() - 0.0F), right, weatherWidget.height);
               // Every DayForecast starts with the same name and temperature text; in this case
               // only, the icon is then set to the sun drawable, while cases 1, 13 and 25 keep
               // what the constructor set.
               DayForecast day = ((DayForecast[]) weatherWidget.forecastItems)[index] = new DayForecast("Mon", "18\u00b0 | 27\u00b0", 0, 12);
               // next serves as the DayOfWeek number, where 1 is Monday and of throws outside 1 to
               // 7, and as the next loop index.
               int next = index + 1;
               // Names are Monday to Friday, trimmed to three letters and capitalised, replacing
               // the "Mon" given to the constructor. A name must have at least three characters or
               // substring throws.
               day.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(next).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
               ((DayForecast[]) weatherWidget.forecastItems)[index].icon = widget.dd.com.overdrop.free.R.drawable.climacons_sun;
               index = next;
               left = right;
            }
            // overlayPaint gets a full-height vertical gradient from a colour array held on
            // WeatherWidget; cases 0, 1, 13 and 25 use gradientColorsJ, gradientColorsF,
            // gradientColorsD and gradientColorsI.
            weatherWidget.textBounds = new Rect();
            (weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.gradientColorsJ, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         // Its loop increments index before reading the day name instead of keeping a separate
         // next, which gives the same numbers 1 to 5.
         case 1: {
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 5);
            weatherWidget.itemRects = new Rect[5];
            weatherWidget.summaryText = "24\u00b0C, Clear";
            weatherWidget.rainChanceText = "15%";
            weatherWidget.windSpeedText = "3 km/h";
            weatherWidget.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            weatherWidget.headerText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.settings = WeatherTheme.Standard;
            weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.itemHeight = columnWidth - 134;
            weatherWidget.forecastItems = new DayForecast[5];
            weatherWidget.itemIcons = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.itemRects;
               int right = left + columnWidth;
               rects[index] = new Rect(left, (int) (weatherWidget.getCenterY() - 0.0F), right, weatherWidget.height);
               DayForecast day = ((DayForecast[]) weatherWidget.forecastItems)[index] = new DayForecast("Mon", "18\u00b0 | 27\u00b0", 0, 6);
               index++;
               // index is already incremented here, so the first column asks DayOfWeek.of for 1,
               // Monday.
               day.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(index).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.gradientColorsF, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         // Cases 2 to 12, 14 to 24, 27 and 28 only call a constructor; several classes appear
         // twice with a different int, such as WeatherWidgetRenderer for 3 and 4, WeatherWidget3
         // for 7 and 18, and WidgetRenderer for 9 and 19.
         case 2:
            return new ClockWeatherWidget();
         case 3:
            return new WeatherWidgetRenderer(1);
         case 4:
            return new WeatherWidgetRenderer(0);
         case 5:
            return new CompactWidget();
         case 6:
            return new WeatherWidgetView2();
         case 7:
            return new WeatherWidget3(1);
         case 8:
            return new ClockFaceRenderer();
         case 9:
            return new WidgetRenderer(1);
         case 10:
            return new ClassicWidget();
         case 11:
            return new ClockWidget();
         case 12:
            return new PercentageProgressView();
         // Fallout theme, with the same drawable placeholder_light_clear_day as cases 1 and 25.
         case 13: {
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 3);
            weatherWidget.itemRects = new Rect[5];
            weatherWidget.summaryText = "24\u00b0C, Clear";
            weatherWidget.rainChanceText = "15%";
            weatherWidget.windSpeedText = "3 km/h";
            weatherWidget.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            weatherWidget.headerText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.settings = WeatherTheme.Fallout;
            weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.itemHeight = columnWidth - 134;
            weatherWidget.forecastItems = new DayForecast[5];
            weatherWidget.itemIcons = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.itemRects;
               int right = left + columnWidth;
               rects[index] = new Rect(left, (int) (weatherWidget.getCenterY() - 0.0F), right, weatherWidget.height);
               DayForecast day = ((DayForecast[]) weatherWidget.forecastItems)[index] = new DayForecast("Mon", "18\u00b0 | 27\u00b0", 0, 3);
               index++;
               day.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(index).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.gradientColorsD, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         case 14:
            return new ModernWidget();
         case 15:
            return new FlatWidget();
         case 16:
            return new BoldWidget();
         case 17:
            return new LineWidget();
         case 18:
            return new WeatherWidget3(0);
         case 19:
            return new WidgetRenderer(0);
         // The only constructor-only case that passes explicit pixel sizes, 1920 by 640.
         case 20:
            return new WeekDateDrawer(1920, 640);
         case 21:
            return new BannerWidget();
         case 22:
            return new DateWidgetRenderer();
         case 23:
            return new WidgetPreview(0);
         case 24:
            return new CardWidget();
         // Trailbreeze theme; otherwise matches case 13 except for the constructor int, the
         // DayForecast int and the gradient array.
         case 25: {
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 9);
            weatherWidget.itemRects = new Rect[5];
            weatherWidget.summaryText = "24\u00b0C, Clear";
            weatherWidget.rainChanceText = "15%";
            weatherWidget.windSpeedText = "3 km/h";
            weatherWidget.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            weatherWidget.headerText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.settings = WeatherTheme.Trailbreeze;
            weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.itemHeight = columnWidth - 134;
            weatherWidget.forecastItems = new DayForecast[5];
            weatherWidget.itemIcons = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.itemRects;
               int right = left + columnWidth;
               rects[index] = new Rect(left, (int) (weatherWidget.getCenterY() - 0.0F), right, weatherWidget.height);
               DayForecast day = ((DayForecast[]) weatherWidget.forecastItems)[index] = new DayForecast("Mon", "18\u00b0 | 27\u00b0", 0, 11);
               index++;
               day.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(index).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.gradientColorsI, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         // Square 720 by 720 date widget drawn as outlines: the shape paint comes from
         // createStrokePaint with width 15, and both text paints are switched to stroke style
         // below.
         case 26: {
            DateWidget outlined = new DateWidget(720, 720);
            // WHITE_COLOR is read once and used for all four paints in this case.
            int color = WidgetBase.WHITE_COLOR;
            outlined.fillPaint = WidgetBase.createStrokePaint(15.0F, color);
            WidgetBase.createFillPaint(color, 1);
            TextPaint temperaturePaint = WidgetBase.createTextPaint(color, 100, -1);
            outlined.temperaturePaint = temperaturePaint;
            TextPaint datePaint = WidgetBase.createTextPaint(color, 720, -1);
            outlined.datePaint = datePaint;
            outlined.bounds = new Rect();
            // The text paints are restyled after being stored on the widget; the fields refer to
            // the same objects, so the changes reach the widget. Strokes are 5 for the temperature
            // and 15 for the date, the latter matching fillPaint's width.
            Paint.Style style = Paint.Style.STROKE;
            temperaturePaint.setStyle(style);
            temperaturePaint.setStrokeWidth(5.0F);
            datePaint.setStyle(style);
            datePaint.setStrokeWidth(15.0F);
            outlined.rectHeight = 140;
            return outlined;
         }
         case 27:
            return new PanelWidget();
         case 28:
            return new DawnScene(0);
         default:
            return new FallbackWidget();
      }
   }
}
