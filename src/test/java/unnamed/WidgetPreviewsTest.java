/*
 * Draws the catalogue's widget designs offscreen, using Robolectric with native graphics, and
 * checks the pixels and text that result. sampleForecast builds one fixed forecast that every test
 * feeds to the designs through a WeatherData. catalogueWidget makes a fresh design from its
 * catalogue entry, and isBlank decides whether a drawn bitmap holds any picture at all. The tests
 * cover drawing and click areas for each entry, light and dark colours in two designs, one summary
 * line, and a short daily list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import widget.dd.com.overdrop.aqi.model.AirQualityIndex;
import widget.dd.com.overdrop.weather.Forecast;
import widgets.WidgetCatalog;
import widgets.WidgetInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetPreviewsTest {

    /** A rainy evening in Oslo, in metric units. */
    static Forecast sampleForecast() {
        long hour = 3_600_000L;
        // Integer division drops the part of the current hour, so every timestamp sits on a whole
        // hour: 7,250,000 / 3,600,000 = 2, and 2 × 3,600,000 gives 7,200,000.
        long now = System.currentTimeMillis() / hour * hour;
        Forecast.Currently currently = new Forecast.Currently(0.9, 9.0, 0.85, "rain", 0.8, 2.4,
                1003.0, "Rain", 12.4, now, 1, 31.0, 8.0, 6.0);
        List<Forecast.Daily> daily = new ArrayList<>();
        List<Forecast.Hourly> hourly = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Even days are "rain" and odd days are "cloudy", and the day timestamps are 24 hours
            // apart from now; two of the numeric arguments rise by one each day.
            daily.add(new Forecast.Daily(0.8, i % 2 == 0 ? "rain" : "cloudy", 0.6, 4.0, now, now + 9 * hour,
                    1004.0, "Rain", 14.0 + i, 7.0 + i, now + i * 24 * hour, 1, 25.0, 40.0, 0.9));
        }
        for (int i = 0; i < 24; i++) {
            // The seventh argument falls by a quarter each hour, because i / 4.0 is a double
            // division: 12.0 at i = 0 and 12.0 − 5.75 = 6.25 at i = 23.
            hourly.add(new Forecast.Hourly(0.8, "rain", 0.7, 1.2, 1003.0, "Rain", 12.0 - i / 4.0,
                    now + i * hour, 0, 200.0, 28.0));
        }
        return new Forecast("Europe/Oslo", new ArrayList<>(), currently, daily, hourly);
    }

    /**
     * Catalogue entries whose design reads colours the decompiled sources lost
     * (Color.parseColor("") throws): they can't draw until those literals are known.
     */
    static final Set<String> EMPTIED_LITERALS = new HashSet<>(Arrays.asList(
            "Widget 51", "Widget 52", "Widget62", "Widget Hourly Chart", "Swash", "Battery Bubble",
            "Uniform", "Simplistic"));

    /**
     * Compares every second pixel in each direction with the top-left one, so a bitmap counts as
     * blank only when every sampled pixel is the same; a design that paints one flat colour
     * therefore fails the test.
     */
    static boolean isBlank(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void everyCatalogueEntryDrawsItsPreview() {
        Context context = RuntimeEnvironment.getApplication();
        // The system keeps the last battery broadcast sticky; the battery widgets read it.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64));
        WeatherData weather = new WeatherData(new GeoPoint(0, 59.91, 10.75, "Oslo", "Oslo, Norway"),
                sampleForecast(), "ca", "km/h", "hPa", "mm", "HH", "dd/MM/yyyy", new AirQualityIndex());
        for (WidgetInfo info : WidgetCatalog.all()) {
            // The listed entries are left out of the drawing check.
            if (EMPTIED_LITERALS.contains(info.name)) {
                continue;
            }
            // As the update manager does: a fresh design from the entry's factory, sized, drawn.
            WidgetBase widget = (WidgetBase) info.instantiate.invoke();
            widget.cachedWeather = weather;
            // Each design is drawn at half its own width and height.
            widget.resizeBitmap(widget.width / 2, widget.height / 2);
            widget.prepare(context);
            assertTrue(info.name + " draws nothing", !isBlank(widget.bitmap));
            // A Drawable2 design must also give at least one click area.
            if (widget instanceof Drawable2) {
                assertTrue(info.name + " has no click areas", ((Drawable2) widget).getClickAreas().length > 0);
            }
        }
    }

    static WidgetBase catalogueWidget(String name) {
        // The first entry whose name matches is used; if no entry matches, get() throws and the
        // calling test fails.
        return (WidgetBase) WidgetCatalog.all().stream().filter(info -> info.name.equals(name)).findFirst().get().instantiate.invoke();
    }

    @Test
    public void theRainAndSerenityWidgetsAreLightInTheLightThemeAndDarkInTheDarkOne() {
        Context context = RuntimeEnvironment.getApplication();
        WidgetBase widget = catalogueWidget("Widget54");
        widget.resizeBitmap(widget.width, widget.height);
        widget.prepare(context);
        // Samples one pixel near the top edge, first with the default theme mode and then after
        // switching to dark.
        assertEquals(Color.WHITE, widget.bitmap.getPixel(200, 8));
        widget.themeMode = ThemeMode.Dark;
        widget.prepare(context);
        assertEquals(Color.parseColor("#2D2D2D"), widget.bitmap.getPixel(200, 8));

        WidgetBase serenity = catalogueWidget("Widget73");
        serenity.resizeBitmap(serenity.width, serenity.height);
        serenity.prepare(context);
        // Only the red channel is checked, so this holds for any light card colour above 200 and
        // any dark one below 60.
        assertTrue("light card in the light theme", Color.red(serenity.bitmap.getPixel(serenity.width / 2, 4)) > 200);
        serenity.themeMode = ThemeMode.Dark;
        serenity.prepare(context);
        assertTrue("dark card in the dark theme", Color.red(serenity.bitmap.getPixel(serenity.width / 2, 4)) < 60);
    }

    @Test
    public void theRealisticWidgetsSummaryGivesTheRainChanceAndTheWindSpeedUnderTheirLabels() {
        WeatherWidgetView widget = (WeatherWidgetView) catalogueWidget("Widget Realistic");
        widget.cachedWeather = new WeatherData(new GeoPoint(0, 59.91, 10.75, "Oslo", "Oslo, Norway"), sampleForecast(),
                "ca", "km/h", "hPa", "mm", "HH", "dd/MM/yyyy", new AirQualityIndex());
        widget.resizeBitmap(widget.width, widget.height);
        widget.prepare(RuntimeEnvironment.getApplication());
        CurrentConditions current = widget.cachedWeather.current;
        // The expected text is built from the same current conditions the widget read, so the test
        // checks the labels and their order rather than the values.
        assertEquals("Rain: " + current.rainChance + ", Wind: " + current.windSpeed, widget.summaryText);
    }

    @Test
    public void aForecastOfFewerThanFiveDaysDrawsWithoutFailing() {
        Forecast forecast = sampleForecast();
        // Clearing the sublist from index 3 keeps only three of the seven days.
        forecast.getDaily().subList(3, forecast.getDaily().size()).clear();
        WidgetBase widget = catalogueWidget("Widget Realistic");
        widget.cachedWeather = new WeatherData(new GeoPoint(0, 59.91, 10.75, "Oslo", "Oslo, Norway"), forecast,
                "ca", "km/h", "hPa", "mm", "HH", "dd/MM/yyyy", new AirQualityIndex());
        widget.resizeBitmap(widget.width, widget.height);
        // There is no assertion, so the test passes as long as prepare does not throw.
        widget.prepare(RuntimeEnvironment.getApplication());
    }
}
