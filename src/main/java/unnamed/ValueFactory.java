/*
 * Each invoke switches on the kind fixed at construction. Kinds 0 to 28 have their own case, and
 * any other kind, including negatives, falls to the default. Some cases return shared objects such
 * as Unit.INSTANCE, Boolean.TRUE or static defaults. Others build a new object on every call, so
 * callers get a distinct instance each time. Kinds 0, 1, 4 and 12 read a static holder and then
 * return null.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Produces the value that belongs to the given kind each time it is invoked.
 */
public final class ValueFactory implements Function0 {
   public final int kind;

   public ValueFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // Reading the static field initializes LocalHolder if it has not been initialized yet,
            // but the value is dropped and null is returned.
            CompositionKey local = LocalHolder.local;
            return null;
         }
         case 1: {
            CompositionKey local = ViewConfigHolder.viewConfig;
            return null;
         }
         case 2:
            // A fresh ColorScheme is built per call, unlike the shared constants returned by kinds
            // 9, 13, 14 and 17.
            return new ColorScheme(0);
         case 3:
            return Unit.INSTANCE;
         case 4: {
            ConfigKey key = BudgetHolder.budget;
            return null;
         }
         case 5: {
            ChannelDefaults defaults = ChannelDefaults.INSTANCE;
            DispatcherHolder dispatcher = DispatcherHolder.INSTANCE;
            // ChannelDefaults.INSTANCE is read but not used; only the dispatcher goes into the
            // wrapper.
            return new ChannelWrapper(dispatcher);
         }
         case 6:
            return new ListState();
         case 7:
            return new FilterState(null, 7);
         case 8:
            // throw null raises a NullPointerException, so kind 8 never returns a value.
            throw null;
         case 9:
            return ThemeDefaults.defaultValue;
         case 10:
            return Unit.INSTANCE;
         case 11:
            return new FloatConfig(0.0F);
         case 12: {
            ConfigKey key = ColorConfigHolder.colorConfig;
            return null;
         }
         case 13:
            return StyleDefaults.current;
         case 14:
            return TextStyleDefaults.DEFAULT;
         case 15:
            // Kinds 15 and 16 behave the same, each returning a new SelectionConfig built from 0L.
            return new SelectionConfig(0L);
         case 16:
            return new SelectionConfig(0L);
         case 17:
            return SubjectHolder.subject;
         case 18:
            return Unit.INSTANCE;
         case 19:
            return Boolean.TRUE;
         case 20:
            return new DefaultStyle();
         case 21: {
            // Builds thirteen text styles, each a copy of TextStyleDefaults.DEFAULT with two sp
            // values, a weight and a spacing sp value replaced. For example, h1 gets 96 and 112 sp
            // with light weight and −1.5 sp. The trailing 16646009 is the same in every copy.
            TextStyleSpec base = TextStyleDefaults.DEFAULT;
            FontWeightSpec light = FontWeightSpec.LIGHT;
            long h1Size = TextUnits.sp(96);
            long h1Height = TextUnits.sp(112);
            TextStyleSpec h1 = TextStyleSpec.copy(base, 0L, h1Size, light, null, TextUnits.sp(-1.5), null, h1Height, null, null, 16646009);
            long h2Size = TextUnits.sp(60);
            long h2Height = TextUnits.sp(72);
            TextStyleSpec h2 = TextStyleSpec.copy(base, 0L, h2Size, light, null, TextUnits.sp(-0.5), null, h2Height, null, null, 16646009);
            FontWeightSpec regular = FontWeightSpec.REGULAR;
            long h3Size = TextUnits.sp(48);
            long h3Height = TextUnits.sp(56);
            TextStyleSpec h3 = TextStyleSpec.copy(base, 0L, h3Size, regular, null, TextUnits.sp(0), null, h3Height, null, null, 16646009);
            long h4Size = TextUnits.sp(34);
            long h4Height = TextUnits.sp(36);
            TextStyleSpec h4 = TextStyleSpec.copy(base, 0L, h4Size, regular, null, TextUnits.sp(0.25), null, h4Height, null, null, 16646009);
            long h5Size = TextUnits.sp(24);
            long h5Height = TextUnits.sp(24);
            TextStyleSpec h5 = TextStyleSpec.copy(base, 0L, h5Size, regular, null, TextUnits.sp(0), null, h5Height, null, null, 16646009);
            FontWeightSpec medium = FontWeightSpec.MEDIUM;
            long h6Size = TextUnits.sp(20);
            long h6Height = TextUnits.sp(24);
            TextStyleSpec h6 = TextStyleSpec.copy(base, 0L, h6Size, medium, null, TextUnits.sp(0.15), null, h6Height, null, null, 16646009);
            long subtitle1Size = TextUnits.sp(16);
            long subtitle1Height = TextUnits.sp(24);
            TextStyleSpec subtitle1 = TextStyleSpec.copy(base, 0L, subtitle1Size, regular, null, TextUnits.sp(0.15), null, subtitle1Height, null, null, 16646009);
            long subtitle2Size = TextUnits.sp(14);
            long subtitle2Height = TextUnits.sp(24);
            TextStyleSpec subtitle2 = TextStyleSpec.copy(base, 0L, subtitle2Size, medium, null, TextUnits.sp(0.1), null, subtitle2Height, null, null, 16646009);
            long body1Size = TextUnits.sp(16);
            long body1Height = TextUnits.sp(24);
            TextStyleSpec body1 = TextStyleSpec.copy(base, 0L, body1Size, regular, null, TextUnits.sp(0.5), null, body1Height, null, null, 16646009);
            long body2Size = TextUnits.sp(14);
            long body2Height = TextUnits.sp(20);
            TextStyleSpec body2 = TextStyleSpec.copy(base, 0L, body2Size, regular, null, TextUnits.sp(0.25), null, body2Height, null, null, 16646009);
            long buttonSize = TextUnits.sp(14);
            long buttonHeight = TextUnits.sp(16);
            TextStyleSpec button = TextStyleSpec.copy(base, 0L, buttonSize, medium, null, TextUnits.sp(1.25), null, buttonHeight, null, null, 16646009);
            long captionSize = TextUnits.sp(12);
            long captionHeight = TextUnits.sp(16);
            TextStyleSpec caption = TextStyleSpec.copy(base, 0L, captionSize, regular, null, TextUnits.sp(0.4), null, captionHeight, null, null, 16646009);
            long overlineSize = TextUnits.sp(10);
            long overlineHeight = TextUnits.sp(16);
            TextStyleSpec overline = TextStyleSpec.copy(base, 0L, overlineSize, regular, null, TextUnits.sp(1.5), null, overlineHeight, null, null, 16646009);
            FontFamilySpec defaultFamily = FontFamilies.DEFAULT;
            // The typography set pairs the default font family with the thirteen styles, in the
            // order they are built above.
            return new TypographySet(defaultFamily, h1, h2, h3, h4, h5, h6, subtitle1, subtitle2, body1, body2, button, caption, overline);
         }
         case 22:
            return IconResolver2.create(Boolean.FALSE);
         case 23: {
            // Builds a fully populated preview widget with fixed sample text and a placeholder
            // icon, so it can be drawn without real weather data.
            WeatherWidget preview = new WeatherWidget(1080, 540, 11);
            preview.itemRects = new Rect[5];
            preview.summaryText = "24\u00b0C, Clear";
            preview.rainChanceText = "15%";
            preview.windSpeedText = "3 km/h";
            preview.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
            preview.headerText = "Rain: 20%, Wind: 20km/h";
            preview.settings = WeatherTheme.Venice;
            preview.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
            preview.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
            preview.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
            preview.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
            preview.subtitlePaint = WidgetBase.createTextPaint(-1, 35, -1);
            preview.detailPaint = WidgetBase.createTextPaint(-1, 40, -1);
            preview.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
            // The width is split into five equal columns. If width is 1080, each column is 216 px
            // and itemHeight is 216 − 134 = 82.
            int columnWidth = preview.width / 5;
            preview.itemHeight = columnWidth - 134;
            preview.forecastItems = new DayForecast[5];
            preview.itemIcons = new int[5];
            int index = 0;
            int left = 0;
            // one column per forecast day, laid out left to right
            while (index < 5) {
               Rect[] bounds = preview.itemRects;
               // Subtracting 0.0F changes nothing. Each rectangle spans from the widget's vertical
               // centre, truncated to int, down to its bottom edge. Columns sit side by side
               // because left moves to the previous right.
               int top = (int) (preview.getCenterY() - 0.0F);
               int right = left + columnWidth;
               int bottom = preview.height;
               bounds[index] = new Rect(left, top, right, bottom);
               // Every day starts with the same placeholder name and temperature text; only the
               // name is replaced just below.
               DayForecast day = ((DayForecast[]) preview.forecastItems)[index] = new DayForecast("Mon", "18\u00b0 | 27\u00b0", 0, 13);
               // index is advanced before naming, so the days are Monday (1) to Friday
               // (5). substring(0, 3) throws if a name is shorter than three characters.
               index++;
               // The labels follow the device's default locale. The full day name is cut to three
               // characters and passed through capitalizeWords, so the text can differ between
               // devices.
               day.dayName = WidgetBase.capitalizeWords(DayOfWeek.of(index).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
               left = right;
            }
            preview.textBounds = new Rect();
            Paint paint = preview.overlayPaint = WidgetBase.createFillPaint(-1, -1);
            float height = preview.height;
            int[] colors = WeatherWidget.gradientColorsK;
            Shader.TileMode mode = Shader.TileMode.MIRROR;
            // A vertical gradient from y = 0 to the widget height. MIRROR tiling reflects the
            // colours beyond that range instead of clamping them.
            paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null, mode));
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
         default:
            // Any kind outside 0–28 gets a new WeatherWidget2.
            return new WeatherWidget2();
      }
   }
}
