/*
 * Checks which home-screen sections WeatherItemsBuilder produces and how their texts are
 * formatted. items builds a HomeViewModel from the application's repositories, runs the builder
 * with a forecast and air quality, and reads the sections it published to the view model's
 * uiState. The forecast helper makes one active and one expired alert, eight days and a
 * configurable number of hours, all timed from now. Every unit and display setting can be
 * overridden per call, which lets each assertion change just one setting against the metric
 * defaults.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.dd.com.overdrop.aqi.model.AirQualityIndex
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.weather.Forecast
import widget.dd.com.overdrop.weather.WeatherProvider
import widget.dd.com.overdrop.free.R

@RunWith(RobolectricTestRunner::class)
class WeatherItemsBuilderTest {

    /**
     * One hour in milliseconds, the step for all alert, daily and hourly times.
     */
    private val hour = 3_600_000L
    /**
     * Captured once per test instance, so every forecast time and every expected formatted time
     * shares the same base.
     */
    private val now = System.currentTimeMillis()
    private val place = GeoPoint(1, 45.46, 9.19, "Milan", null)

    /**
     * The defaults give 10 km visibility, 12.7 mm precipitation every hour and 48 hourly entries.
     * Each can be changed to reach the edge cases below.
     */
    private fun forecast(visibility: Double = 10.0, precipitation: Double = 12.7, hours: Int = 48) = Forecast(
        timeZone = "UTC",
        alert = listOf(
            Forecast.Alert(now - 5 * hour, now - hour, "Fog", "", "", "advisory"),
            Forecast.Alert(now - hour, now + 5 * hour, "Heat", "", "", "warning"),
        ),
        currently = Forecast.Currently(temperature = 21.4, visibility = visibility, pressure = 1013.0, windSpeed = 36.0),
        daily = List(8) { Forecast.Daily(time = now + it * 24 * hour, icon = "clear-day", tempMin = 12.0, tempMax = 24.0) },
        hourly = List(hours) { Forecast.Hourly(time = now + it * hour, precipitation = precipitation) },
    )

    private fun items(
        forecast: Forecast = forecast(),
        airQuality: AirQualityIndex? = AirQualityIndex(aqi = 120.0),
        hourFormat: String = "HH",
        precipUnit: String = "mm",
        temperatureUnit: String = "ca",
        speedUnit: String = "km/h",
        distanceUnit: String = "km",
        pressureUnit: String = "hPa",
        providerKey: String = WeatherProvider.Overdrop.key,
        showRadar: Boolean = true,
        showAlerts: Boolean = true,
        extended: Boolean = false,
    ): List<HomeItem> {
        val app = BaseApplication.getInstance()
        // A fresh view model per call, so the sections read back come from this builder run alone.
        val viewModel = HomeViewModel(app, app.settingsDatabase, AppLocationManager(app), app.weatherCacheRepository, app.airQualityRepository)
        WeatherItemsBuilder(
            viewModel, place, temperatureUnit, hourFormat, "Milan", precipUnit, speedUnit, "Auto", providerKey,
            distanceUnit, pressureUnit, showRadar, true, true, showAlerts, extended,
        ).invoke(forecast, airQuality)
        // The builder has no return value; its result is what it published to the view model's
        // state.
        return viewModel.uiState.value.items
    }

    @Test
    fun sectionsComeInOrderAndHiddenOrMissingOnesAreLeftOut() {
        val all = items()
        assertEquals(
            listOf(CurrentItem::class, AlertsItem::class, CurrentDetailsItem::class, HourlyForecastItem::class,
                AirQualityItem::class, MapItem::class, DailyForecastItem::class, ProviderItem::class),
            all.map { it::class },
        )
        // Only alerts not yet expired; the days after today, seven at most.
        assertEquals(listOf("Heat"), (all[1] as AlertsItem).alerts.map { it.title })
        // Eight daily entries starting today leave seven later days, which is also the cap.
        assertEquals(7, (all[6] as DailyForecastItem).rows.size)
        // An AQI of 120 selects the aqi_title_unhealty1 title.
        assertEquals(R.string.aqi_title_unhealty1, (all[4] as AirQualityItem).titleRes)

        // With no air quality, radar and alerts off, and provider key vc, the air-quality, map,
        // alerts and provider sections all drop out while the order of the rest is kept.
        assertEquals(
            listOf(CurrentItem::class, CurrentDetailsItem::class, HourlyForecastItem::class, DailyForecastItem::class),
            items(airQuality = null, showRadar = false, showAlerts = false, providerKey = "vc").map { it::class },
        )
        // Keeps only the Fog alert, which ended an hour ago, so the alerts section disappears
        // entirely instead of showing empty.
        val expiredOnly = forecast().let { it.copy(alert = it.alert.take(1)) }
        assertEquals(false, items(forecast = expiredOnly).any { it is AlertsItem })
        // With no hourly data the builder publishes only the placeholder.
        assertEquals(listOf(PlaceholderItem), items(forecast = forecast(hours = 0)))
    }

    @Test
    fun textsFollowTheUnitAndHourSettings() {
        fun details(items: List<HomeItem>) = items.filterIsInstance<CurrentDetailsItem>().single()
        fun hourly(items: List<HomeItem>) = items.filterIsInstance<HourlyForecastItem>().single()

        val metric = items()
        assertEquals("10.0 km", details(metric).visibility)
        assertEquals("1013 hPa", details(metric).pressure)
        assertEquals("36 km/h", details(metric).wind)
        // 12.7 mm is shown with two decimals.
        assertEquals("12.70", hourly(metric).precipAmounts[0])
        // Only the first 24 hours are shown unless the extended setting is on; 465 shows all 48.
        assertEquals(24, hourly(metric).hours)
        // Times are formatted in the forecast's own zone, UTC here, not the device's.
        assertEquals(HomeFormats.formatTime(now, "HH", java.util.TimeZone.getTimeZone("UTC")), hourly(metric).times[0])

        val imperial = items(precipUnit = "in", distanceUnit = "mi", pressureUnit = "inHg", hourFormat = "hh", extended = true)
        // 10 km × 0.6214 ≈ 6.21, shown as 6.2 mi.
        assertEquals("6.2 mi", details(imperial).visibility)
        // 1013 hPa × 0.02953 ≈ 29.91 inHg.
        assertEquals("29.91 inHg", details(imperial).pressure)
        // Wind comes in the temperature unit's system and is shown in the chosen speed unit.
        assertEquals("10 m/s", details(items(speedUnit = "m/s")).wind)
        // Under the us temperature unit, 36 is read as mph: 36 × 1.609 ≈ 57.9, shown as 58 km/h.
        assertEquals("58 km/h", (items(temperatureUnit = "us")[0] as CurrentItem).wind)
        // 1013 hPa × 0.0145 ≈ 14.69 psi; on the next line, 1013 ÷ 1000 ≈ 1.01 bar.
        assertEquals("14.69 psi", details(items(pressureUnit = "psi")).pressure)
        assertEquals("1.01 bar", details(items(pressureUnit = "bar")).pressure)
        // 12.7 mm ÷ 25.4 = 0.50 in.
        assertEquals("0.50", hourly(imperial).precipAmounts[0])
        assertEquals(48, hourly(imperial).hours)
        // The hh hour setting becomes the 12-hour pattern "h a".
        assertEquals(HomeFormats.formatTime(now, "h a", java.util.TimeZone.getTimeZone("UTC")), hourly(imperial).times[0])

        // A negative visibility is shown as a dash instead of a distance.
        assertEquals("—", details(items(forecast = forecast(visibility = -1.0))).visibility)
        // Amounts below 0.01 are shown as "< 0.01" rather than rounding to zero.
        assertEquals("< 0.01", hourly(items(forecast = forecast(precipitation = 0.005))).precipAmounts[0])
        // 2.003 is shown as "2", while 12.7 became "12.70", so the amount format is not a fixed
        // two decimals for every value.
        assertEquals("2", hourly(items(forecast = forecast(precipitation = 2.003))).precipAmounts[0])

        // A day's date is the one in the forecast's zone, here 13 hours from the device's: at the
        // device's noon it is already or still another day there.
        val offset = java.util.TimeZone.getDefault().getOffset(now) / hour
        // Whole-hour offset of the device, moved 13 hours the other way. For example, UTC+1 gives
        // 1 − 13 = −12, so GMT-12:00; UTC−5 gives −5 + 13 = 8, so GMT+08:00. %+03d always writes
        // the sign and two digits.
        val zone = java.util.TimeZone.getTimeZone(String.format("GMT%+03d:00", if (offset <= 0) offset + 13 else offset - 13))
        // Noon today on the device. Adding or removing 13 hours crosses midnight (12 + 13 = 25, 12
        // − 13 = −1), so the forecast zone's date differs.
        val noon = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        val days = List(8) { Forecast.Daily(time = noon + it * 24 * hour, icon = "clear-day") }
        val rows = items(forecast = forecast().copy(timeZone = zone.id, daily = days)).filterIsInstance<DailyForecastItem>().single().rows
        // The first row is days[1], since today is skipped, and its date must be formatted in the
        // forecast zone.
        assertEquals(HomeFormats.formatTime(days[1].time, "EEE dd MMMM", zone), rows[0].date)
    }
}
