package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

/**
 * Maps a variant number to a freshly built widget, with FallbackWidget for any unlisted number.
 * Each invoke call returns a new instance.
 */
public final class WidgetFactory implements Function0 {
   public final int variant;

   public WidgetFactory(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0: {
            // Cases 0, 1, 13 and 25 build the same 1080x540 forecast layout. They differ only in
            // the constructor and ForecastDay int, placeholder, theme and background gradient, so
            // a layout change must be copied to all four.
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 10);
            weatherWidget.forecastRects = new Rect[5];
            weatherWidget.currentSummary = "24\u00b0C, Clear";
            weatherWidget.humidityText = "15%";
            weatherWidget.windText = "3 km/h";
            weatherWidget.placeholderRes = widget.dd.com.overdrop.free.R.drawable.placeholder_tranquillity_clear;
            weatherWidget.detailsText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.theme = WidgetTheme.Tranquillity;
            weatherWidget.fillPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.dayTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.temperatureTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            // -905969665 is 0xC9FFFFFF: white with reduced alpha, used for the secondary text. -1
            // is opaque white.
            weatherWidget.detailsTextPaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.subtitleTextPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.titleTextPaint = WidgetBase.createTextPaint(-1, 65, -1);
            // 1080 / 5 = 216 px per forecast column, making iconOffset 216 - 134 = 82.
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.iconOffset = columnWidth - 134;
            weatherWidget.forecastDays = new ForecastDay[5];
            weatherWidget.forecastValues = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.forecastRects;
               int right = left + columnWidth;
               // Columns fill the lower half exactly: 0..216, 216..432, … 864..1080, from centerY
               // to the bottom.
               rects[index] = new Rect(left, (int) (weatherWidget.centerY() - 0.0F), right, weatherWidget.height);
               ForecastDay day = ((ForecastDay[]) weatherWidget.forecastDays)[index] = new ForecastDay("Mon", "18\u00b0 | 27\u00b0", 0, 12);
               int next = index + 1;
               // Names come from nameOf(1)..nameOf(5), trimmed to three letters and capitalised,
               // replacing the "Mon" given to the constructor. nameOf must return at least three
               // characters or substring throws.
               day.dayName = ResultUtils.capitalize(WeekDays.nameOf(next).substring(0, 3));
               ((ForecastDay[]) weatherWidget.forecastDays)[index].iconRes = widget.dd.com.overdrop.free.R.drawable.climacons_sun;
               index = next;
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.TRANQUILLITY_GRADIENT, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         case 1: {
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 5);
            weatherWidget.forecastRects = new Rect[5];
            weatherWidget.currentSummary = "24\u00b0C, Clear";
            weatherWidget.humidityText = "15%";
            weatherWidget.windText = "3 km/h";
            weatherWidget.placeholderRes = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            weatherWidget.detailsText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.theme = WidgetTheme.Standard;
            weatherWidget.fillPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.dayTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.temperatureTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.detailsTextPaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.subtitleTextPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.titleTextPaint = WidgetBase.createTextPaint(-1, 65, -1);
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.iconOffset = columnWidth - 134;
            weatherWidget.forecastDays = new ForecastDay[5];
            weatherWidget.forecastValues = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.forecastRects;
               int right = left + columnWidth;
               rects[index] = new Rect(left, (int) (weatherWidget.centerY() - 0.0F), right, weatherWidget.height);
               ForecastDay day = ((ForecastDay[]) weatherWidget.forecastDays)[index] = new ForecastDay("Mon", "18\u00b0 | 27\u00b0", 0, 6);
               index++;
               day.dayName = ResultUtils.capitalize(WeekDays.nameOf(index).substring(0, 3));
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.STANDARD_GRADIENT, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         case 2:
            return new SimpleWidget();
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
            return new MinimalWidget();
         case 9:
            return new WidgetRenderer(1);
         case 10:
            return new ClassicWidget();
         case 11:
            return new ClockWidget();
         case 12:
            return new PercentageProgressView();
         case 13: {
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 3);
            weatherWidget.forecastRects = new Rect[5];
            weatherWidget.currentSummary = "24\u00b0C, Clear";
            weatherWidget.humidityText = "15%";
            weatherWidget.windText = "3 km/h";
            weatherWidget.placeholderRes = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            weatherWidget.detailsText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.theme = WidgetTheme.Fallout;
            weatherWidget.fillPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.dayTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.temperatureTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.detailsTextPaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.subtitleTextPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.titleTextPaint = WidgetBase.createTextPaint(-1, 65, -1);
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.iconOffset = columnWidth - 134;
            weatherWidget.forecastDays = new ForecastDay[5];
            weatherWidget.forecastValues = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.forecastRects;
               int right = left + columnWidth;
               rects[index] = new Rect(left, (int) (weatherWidget.centerY() - 0.0F), right, weatherWidget.height);
               ForecastDay day = ((ForecastDay[]) weatherWidget.forecastDays)[index] = new ForecastDay("Mon", "18\u00b0 | 27\u00b0", 0, 3);
               index++;
               day.dayName = ResultUtils.capitalize(WeekDays.nameOf(index).substring(0, 3));
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.FALLOUT_GRADIENT, null, Shader.TileMode.MIRROR));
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
         case 20:
            return new WideWidget(1920, 640);
         case 21:
            return new BannerWidget();
         case 22:
            return new DateWidgetRenderer();
         case 23:
            return new WidgetPreview(0);
         case 24:
            return new CardWidget();
         case 25: {
            WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 9);
            weatherWidget.forecastRects = new Rect[5];
            weatherWidget.currentSummary = "24\u00b0C, Clear";
            weatherWidget.humidityText = "15%";
            weatherWidget.windText = "3 km/h";
            weatherWidget.placeholderRes = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            weatherWidget.detailsText = "Rain: 20%, Wind: 20km/h";
            weatherWidget.theme = WidgetTheme.Trailbreeze;
            weatherWidget.fillPaint = WidgetBase.createFillPaint(-1, -1);
            weatherWidget.overlayPaint = WidgetBase.createFillPaint(-1, 3);
            weatherWidget.dayTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.temperatureTextPaint = WidgetBase.createTextPaint(-1, 35, -1);
            weatherWidget.detailsTextPaint = WidgetBase.createTextPaint(-905969665, 35, -1);
            weatherWidget.subtitleTextPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
            weatherWidget.titleTextPaint = WidgetBase.createTextPaint(-1, 65, -1);
            int columnWidth = weatherWidget.width / 5;
            weatherWidget.iconOffset = columnWidth - 134;
            weatherWidget.forecastDays = new ForecastDay[5];
            weatherWidget.forecastValues = new int[5];
            int index = 0;
            int left = 0;
            while (index < 5) {
               Rect[] rects = weatherWidget.forecastRects;
               int right = left + columnWidth;
               rects[index] = new Rect(left, (int) (weatherWidget.centerY() - 0.0F), right, weatherWidget.height);
               ForecastDay day = ((ForecastDay[]) weatherWidget.forecastDays)[index] = new ForecastDay("Mon", "18\u00b0 | 27\u00b0", 0, 11);
               index++;
               day.dayName = ResultUtils.capitalize(WeekDays.nameOf(index).substring(0, 3));
               left = right;
            }
            weatherWidget.textBounds = new Rect();
            (weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1))
                  .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, weatherWidget.height, WeatherWidget.TRAILBREEZE_GRADIENT, null, Shader.TileMode.MIRROR));
            return weatherWidget;
         }
         case 26: {
            // Square 720x720 widget drawn entirely in stroke style: a 15 px outline fill, and text
            // outlined at 5 px and 15 px.
            OutlinedWidget outlined = new OutlinedWidget(720, 720);
            int color = WidgetBase.DEFAULT_COLOR;
            outlined.fillPaint = WidgetBase.createStrokePaint(15.0F, color);
            WidgetBase.createFillPaint(color, 1);
            TextPaint temperaturePaint = WidgetBase.createTextPaint(color, 100, -1);
            outlined.temperaturePaint = temperaturePaint;
            // The text size equals the widget width.
            TextPaint datePaint = WidgetBase.createTextPaint(color, 720, -1);
            outlined.datePaint = datePaint;
            outlined.bounds = new Rect();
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
