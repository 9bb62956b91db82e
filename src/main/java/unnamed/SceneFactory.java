/*
 * Builds preview objects for weather widgets and scenes, one kind per variant number, through the
 * no-argument invoke() that Kotlin's Function0 defines. Most cases only call a constructor. Cases
 * 23 to 25, 27 and 28 and the default branch each build a 1080 by 540 widget, fill it with fixed
 * sample text and placeholder icons, and lay out five forecast cells side by side in its lower
 * half. They also attach a top-to-bottom gradient paint. Every call returns a new object, and no
 * state is kept between calls beyond the variant.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Implementing Function0 lets an instance be passed wherever Kotlin expects a no-argument lambda.
 * Each invoke() call runs the chosen branch again, so callers get a fresh object every time rather
 * than a shared one.
 */
public final class SceneFactory implements Function0 {
    // Selects which preview object invoke() builds.
    public final int variant;

    /**
     * The variant is stored as given and never checked. Any value outside 0 to 28, negatives
     * included, falls through to the default branch, which builds the WeatherWidgetView preview.
     */
    public SceneFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 22 and 26 hand back a constructed object with no further setup. Some classes
        // appear more than once with different arguments: WeatherWidget3 at 4, 15 and 26, and
        // ForecastWidget at 13, 14, 16 and 17.
        switch (this.variant) {
            case 0:
                return new Widget56Drawer();
            case 1:
                return new WeatherWidgetPreview();
            case 2:
                return new RainScene();
            case 3:
                return new WeatherWidgetLayout();
            case 4:
                return new WeatherWidget3(4);
            case 5:
                return new SunScene();
            case 6:
                return new MoonScene();
            case 7:
                return new SerenityScene(1);
            case 8:
                return new WeatherWidget4();
            case 9:
                return new DawnScene(1);
            case 10:
                return new DuskScene();
            case 11:
                return new StormScene();
            case 12:
                return new FogScene();
            case 13:
                return new ForecastWidget(2);
            case 14:
                return new ForecastWidget(3);
            case 15:
                return new WeatherWidget3(3);
            case 16:
                return new ForecastWidget(0);
            case 17:
                return new ForecastWidget(1);
            case 18:
                return new HazeScene();
            case 19:
                return new GlowScene();
            case 20:
                return new WeatherWidgetDrawer();
            case 21:
                return new ClockWeatherPainter();
            case 22:
                return new LayoutModel();
            case 23:
                // The third constructor argument differs per case (4, 0, 1, 8, 7). It is paired
                // with a matching settings value, placeholder icon, DayForecast last argument and
                // gradient array.
                WeatherWidget weatherWidget = new WeatherWidget(1080, 540, 4);
                // itemRects, forecastItems and itemIcons are all sized 5. The loop below fills
                // itemRects and forecastItems with the same counter, so changing the cell count
                // means changing every array length and the loop bound together.
                weatherWidget.itemRects = new Rect[5];
                weatherWidget.summaryText = "24°C, Clear";
                weatherWidget.rainChanceText = "15%";
                weatherWidget.windSpeedText = "3 km/h";
                weatherWidget.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_light_clear_day;
                weatherWidget.headerText = "Rain: 20%, Wind: 20km/h";
                weatherWidget.settings = WeatherTheme.Light;
                // Every WeatherWidget case below repeats this same paint setup with identical
                // arguments. A change to one preview's paints has to be copied to the others to
                // keep them alike.
                weatherWidget.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                weatherWidget.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
                weatherWidget.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
                weatherWidget.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
                weatherWidget.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
                // With a width of 1080, integer division gives itemWidth 216, so the five cells
                // start at x = 0, 216, 432, 648 and 864.
                int itemWidth = weatherWidget.width / 5;
                // With itemWidth 216 this gives 82. Widths from 670 to 674 give 0, and anything
                // narrower makes itemHeight negative.
                weatherWidget.itemHeight = itemWidth - 134;
                weatherWidget.forecastItems = new DayForecast[5];
                weatherWidget.itemIcons = new int[5];
                // left is a running cursor, so each cell starts exactly where the previous one
                // ended and none overlap. If the width is not a multiple of 5, up to 4 pixels at
                // the right edge belong to no cell.
                int left = 0;
                for (int i = 0; i < 5; i++) {
                    Rect[] rectArr = weatherWidget.itemRects;
                    int right = left + itemWidth;
                    // Each cell runs from the truncated vertical center down to the full height,
                    // which places the forecast row in the lower half.
                    rectArr[i] = new Rect(left, (int) (weatherWidget.getCenterY() - ((float) 0)), right, weatherWidget.height);
                    ((DayForecast[]) weatherWidget.forecastItems)[i] = new DayForecast("Mon", "18° | 27°", 0, 5);
                    ((DayForecast[]) weatherWidget.forecastItems)[i].dayName = WidgetBase.capitalizeWords(DayOfWeek.of(i + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    // This moves the cursor to the cell's right edge before the next iteration,
                    // and that is what keeps the cells adjacent.
                    left = right;
                }
                // textBounds gets its Rect here because the widget is returned without any further
                // initialisation by this method.
                weatherWidget.textBounds = new Rect();
                // The paint is stored in overlayPaint before its shader is set. Since the field
                // holds this same Paint object, the setShader call on the next line still reaches
                // the stored paint.
                Paint p = WidgetBase.createFillPaint(-1, -1);
                weatherWidget.overlayPaint = p;
                // The gradient runs vertically from y = 0 to the widget height. MIRROR reflects
                // the colors when drawing goes past those bounds, so nothing is clamped to the end
                // colors.
                p.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) weatherWidget.height, WeatherWidget.gradientColorsE, (float[]) null, Shader.TileMode.MIRROR));
                // This is the only exit from case 23, and the widget is fully populated at this
                // point.
                return weatherWidget;
            case 24:
                // This uses the same recipe as case 23 with the Amoled theme, gradientColorsA, a
                // different placeholder icon and a last DayForecast argument of 0.
                WeatherWidget weatherWidget2 = new WeatherWidget(1080, 540, 0);
                weatherWidget2.itemRects = new Rect[5];
                weatherWidget2.summaryText = "24°C, Clear";
                weatherWidget2.rainChanceText = "15%";
                weatherWidget2.windSpeedText = "3 km/h";
                weatherWidget2.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_dark_clear;
                // Only cases 24 and 25 set backgroundBitmap to null explicitly. The other
                // WeatherWidget cases leave whatever value the constructor gave it.
                weatherWidget2.backgroundBitmap = null;
                weatherWidget2.headerText = "Rain: 20%, Wind: 20km/h";
                weatherWidget2.settings = WeatherTheme.Amoled;
                weatherWidget2.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                weatherWidget2.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
                weatherWidget2.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget2.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget2.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
                weatherWidget2.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
                weatherWidget2.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
                int itemWidth2 = weatherWidget2.width / 5;
                weatherWidget2.itemHeight = itemWidth2 - 134;
                weatherWidget2.forecastItems = new DayForecast[5];
                weatherWidget2.itemIcons = new int[5];
                int left2 = 0;
                // Each day's name comes from Locale.getDefault() at the time invoke() runs, so the
                // same variant can produce different labels under different locales.
                for (int j = 0; j < 5; j++) {
                    Rect[] rectArr2 = weatherWidget2.itemRects;
                    int right2 = left2 + itemWidth2;
                    rectArr2[j] = new Rect(left2, (int) (weatherWidget2.getCenterY() - ((float) 0)), right2, weatherWidget2.height);
                    ((DayForecast[]) weatherWidget2.forecastItems)[j] = new DayForecast("Mon", "18° | 27°", 0, 0);
                    ((DayForecast[]) weatherWidget2.forecastItems)[j].dayName = WidgetBase.capitalizeWords(DayOfWeek.of(j + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    left2 = right2;
                }
                weatherWidget2.textBounds = new Rect();
                Paint p2 = WidgetBase.createFillPaint(-1, -1);
                weatherWidget2.overlayPaint = p2;
                // This is the only difference in the overlay paint compared with case 23: the
                // gradient array is gradientColorsA instead of gradientColorsE.
                p2.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) weatherWidget2.height, WeatherWidget.gradientColorsA, (float[]) null, Shader.TileMode.MIRROR));
                return weatherWidget2;
            case 25:
                // This follows the case 23 recipe with the Ataraxia theme, its own placeholder
                // icon, gradientColorsB and a last DayForecast argument of 1.
                WeatherWidget weatherWidget3 = new WeatherWidget(1080, 540, 1);
                weatherWidget3.itemRects = new Rect[5];
                weatherWidget3.backgroundBitmap = null;
                weatherWidget3.summaryText = "24°C, Clear";
                weatherWidget3.rainChanceText = "15%";
                weatherWidget3.windSpeedText = "3 km/h";
                weatherWidget3.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_ataraxia_clear_day;
                weatherWidget3.headerText = "Rain: 20%, Wind: 20km/h";
                weatherWidget3.settings = WeatherTheme.Ataraxia;
                weatherWidget3.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                weatherWidget3.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
                weatherWidget3.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget3.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget3.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
                weatherWidget3.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
                weatherWidget3.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
                int itemWidth3 = weatherWidget3.width / 5;
                weatherWidget3.itemHeight = itemWidth3 - 134;
                weatherWidget3.forecastItems = new DayForecast[5];
                weatherWidget3.itemIcons = new int[5];
                int left3 = 0;
                // As in cases 23 and 24, this loop sets no per-day icon, so each DayForecast keeps
                // whatever icon its constructor assigned.
                for (int k = 0; k < 5; k++) {
                    Rect[] rectArr3 = weatherWidget3.itemRects;
                    int right3 = left3 + itemWidth3;
                    rectArr3[k] = new Rect(left3, (int) (weatherWidget3.getCenterY() - ((float) 0)), right3, weatherWidget3.height);
                    ((DayForecast[]) weatherWidget3.forecastItems)[k] = new DayForecast("Mon", "18° | 27°", 0, 1);
                    ((DayForecast[]) weatherWidget3.forecastItems)[k].dayName = WidgetBase.capitalizeWords(DayOfWeek.of(k + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    left3 = right3;
                }
                weatherWidget3.textBounds = new Rect();
                Paint p3 = WidgetBase.createFillPaint(-1, -1);
                weatherWidget3.overlayPaint = p3;
                // The gradient for the Ataraxia preview comes from gradientColorsB.
                p3.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) weatherWidget3.height, WeatherWidget.gradientColorsB, (float[]) null, Shader.TileMode.MIRROR));
                return weatherWidget3;
            case 26:
                // Case 26 breaks the run of hand-built WeatherWidget cases and only delegates to a
                // constructor.
                return new WeatherWidget3(2);
            case 27:
                // This follows the case 23 recipe with the Space theme, gradientColorsH and a last
                // DayForecast argument of 10.
                WeatherWidget weatherWidget4 = new WeatherWidget(1080, 540, 8);
                weatherWidget4.itemRects = new Rect[5];
                weatherWidget4.summaryText = "24°C, Clear";
                weatherWidget4.rainChanceText = "15%";
                weatherWidget4.windSpeedText = "3 km/h";
                weatherWidget4.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_space_clear;
                weatherWidget4.headerText = "Rain: 20%, Wind: 20km/h";
                weatherWidget4.settings = WeatherTheme.Space;
                weatherWidget4.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                weatherWidget4.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
                weatherWidget4.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget4.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget4.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
                weatherWidget4.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
                weatherWidget4.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
                int itemWidth4 = weatherWidget4.width / 5;
                weatherWidget4.itemHeight = itemWidth4 - 134;
                weatherWidget4.forecastItems = new DayForecast[5];
                weatherWidget4.itemIcons = new int[5];
                int left4 = 0;
                // Unlike cases 23 to 25, this loop also overwrites each day's icon after building
                // it, giving all five cells the same drawable.
                for (int l = 0; l < 5; l++) {
                    Rect[] rectArr4 = weatherWidget4.itemRects;
                    int right4 = left4 + itemWidth4;
                    // The cell geometry matches the other cases. Only the per-day data and icon
                    // set inside this loop differ.
                    rectArr4[l] = new Rect(left4, (int) (weatherWidget4.getCenterY() - ((float) 0)), right4, weatherWidget4.height);
                    ((DayForecast[]) weatherWidget4.forecastItems)[l] = new DayForecast("Mon", "18° | 27°", 0, 10);
                    ((DayForecast[]) weatherWidget4.forecastItems)[l].dayName = WidgetBase.capitalizeWords(DayOfWeek.of(l + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    ((DayForecast[]) weatherWidget4.forecastItems)[l].icon = widget.dd.com.overdrop.free.R.drawable.ic_space_sun;
                    // The cursor advances only after the icon assignment, so all three per-day
                    // writes use this cell's index.
                    left4 = right4;
                }
                weatherWidget4.textBounds = new Rect();
                Paint p4 = WidgetBase.createFillPaint(-1, -1);
                weatherWidget4.overlayPaint = p4;
                // The overlay gradient for the Space preview comes from gradientColorsH.
                p4.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) weatherWidget4.height, WeatherWidget.gradientColorsH, (float[]) null, Shader.TileMode.MIRROR));
                return weatherWidget4;
            case 28:
                // This follows the case 23 recipe with the Serenity theme, gradientColorsCenter
                // and a last DayForecast argument of 9.
                WeatherWidget weatherWidget5 = new WeatherWidget(1080, 540, 7);
                weatherWidget5.itemRects = new Rect[5];
                weatherWidget5.summaryText = "24°C, Clear";
                weatherWidget5.rainChanceText = "15%";
                weatherWidget5.windSpeedText = "3 km/h";
                weatherWidget5.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_clear_serenity;
                weatherWidget5.headerText = "Rain: 20%, Wind: 20km/h";
                weatherWidget5.settings = WeatherTheme.Serenity;
                weatherWidget5.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                weatherWidget5.bitmapPaint = WidgetBase.createFillPaint(-1, 3);
                weatherWidget5.labelPaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget5.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidget5.subtitlePaint = WidgetBase.createTextPaint(-905969665, 35, -1);
                weatherWidget5.detailPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
                weatherWidget5.forecastPaint = WidgetBase.createTextPaint(-1, 65, -1);
                int itemWidth5 = weatherWidget5.width / 5;
                weatherWidget5.itemHeight = itemWidth5 - 134;
                weatherWidget5.forecastItems = new DayForecast[5];
                weatherWidget5.itemIcons = new int[5];
                int left5 = 0;
                // As in case 27, each of the five days has its icon replaced after construction,
                // here with the same day icon for every cell.
                for (int m = 0; m < 5; m++) {
                    Rect[] rectArr5 = weatherWidget5.itemRects;
                    int right5 = left5 + itemWidth5;
                    rectArr5[m] = new Rect(left5, (int) (weatherWidget5.getCenterY() - ((float) 0)), right5, weatherWidget5.height);
                    ((DayForecast[]) weatherWidget5.forecastItems)[m] = new DayForecast("Mon", "18° | 27°", 0, 9);
                    ((DayForecast[]) weatherWidget5.forecastItems)[m].dayName = WidgetBase.capitalizeWords(DayOfWeek.of(m + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    ((DayForecast[]) weatherWidget5.forecastItems)[m].icon = widget.dd.com.overdrop.free.R.drawable.minimal_clear_day;
                    // This advances the cursor by exactly itemWidth5, which matches the spacing
                    // used in all the other cases.
                    left5 = right5;
                }
                weatherWidget5.textBounds = new Rect();
                Paint p5 = WidgetBase.createFillPaint(-1, -1);
                weatherWidget5.overlayPaint = p5;
                // The overlay gradient for the Serenity preview comes from gradientColorsCenter.
                p5.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) weatherWidget5.height, WeatherWidget.gradientColorsCenter, (float[]) null, Shader.TileMode.MIRROR));
                return weatherWidget5;
            default:
                // Shares the recipe of cases 23 to 28 but fills a WeatherWidgetView, whose field
                // names differ. It has no itemIcons array, and its gradient comes from
                // WeatherWidgetView.GRADIENT_COLORS.
                WeatherWidgetView weatherWidgetView = new WeatherWidgetView(1080, 540);
                // rowBounds plays the role that itemRects plays in the WeatherWidget cases and is
                // sized to the five-iteration loop below.
                weatherWidgetView.rowBounds = new Rect[5];
                weatherWidgetView.temperatureText = "24°C, Clear";
                weatherWidgetView.windText = "15%";
                weatherWidgetView.humidityText = "3 km/h";
                weatherWidgetView.iconResId = widget.dd.com.overdrop.free.R.drawable.placeholder_realistic_clear;
                weatherWidgetView.summaryText = "Rain: 20%, Wind: 20km/h";
                weatherWidgetView.locale = WeatherTheme.Realistic;
                weatherWidgetView.backgroundPaint = WidgetBase.createFillPaint(-1, -1);
                weatherWidgetView.iconPaint = WidgetBase.createFillPaint(-1, 3);
                weatherWidgetView.titlePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidgetView.valuePaint = WidgetBase.createTextPaint(-1, 35, -1);
                weatherWidgetView.labelPaint = WidgetBase.createTextPaint(-905969665, 35, -1);
                weatherWidgetView.summaryPaint = WidgetBase.createTextPaint(-905969665, 40, -1);
                weatherWidgetView.detailPaint = WidgetBase.createTextPaint(-1, 65, -1);
                int itemWidth6 = weatherWidgetView.width / 5;
                // This is the same derivation as itemHeight: with a width of 1080, each row cell
                // is 216 wide and rowHeight is 82.
                weatherWidgetView.rowHeight = itemWidth6 - 134;
                weatherWidgetView.dayItems = new DayForecast[5];
                int left6 = 0;
                // This builds the same five adjacent cells across the lower half, indexing
                // rowBounds and dayItems with one counter.
                for (int n = 0; n < 5; n++) {
                    Rect[] rectArr6 = weatherWidgetView.rowBounds;
                    int right6 = left6 + itemWidth6;
                    rectArr6[n] = new Rect(left6, (int) (weatherWidgetView.getCenterY() - ((float) 0)), right6, weatherWidgetView.height);
                    // Unlike the WeatherWidget cases, dayItems is typed as DayForecast[] here, so
                    // no cast is needed.
                    weatherWidgetView.dayItems[n] = new DayForecast("Mon", "18° | 27°", 0, 7);
                    // The "Mon" passed to the constructor is overwritten right away. Days 1 to 5
                    // are Monday to Friday, cut to their first three characters, so a name
                    // shorter than three characters would throw.
                    weatherWidgetView.dayItems[n].dayName = WidgetBase.capitalizeWords(DayOfWeek.of(n + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 3));
                    // Every day gets the same icon, set after the name so both writes apply to the
                    // object just created.
                    weatherWidgetView.dayItems[n].icon = widget.dd.com.overdrop.free.R.drawable.realistic_partly_cloudy_day;
                    left6 = right6;
                }
                // textBounds is allocated here for the same reason as in the WeatherWidget cases:
                // the view is returned with no later setup.
                weatherWidgetView.textBounds = new Rect();
                Paint p6 = WidgetBase.createFillPaint(-1, -1);
                // The paint goes into borderPaint, and, as in the other cases, the shader is set
                // on that same object afterwards.
                weatherWidgetView.borderPaint = p6;
                // The vertical mirrored gradient is built the same way as in the WeatherWidget
                // cases, but it takes its colors from WeatherWidgetView rather than WeatherWidget.
                p6.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) weatherWidgetView.height, WeatherWidgetView.GRADIENT_COLORS, (float[]) null, Shader.TileMode.MIRROR));
                // This is the return for every variant not matched above, so unexpected values
                // still produce a usable preview instead of null.
                return weatherWidgetView;
        }
    }
}
