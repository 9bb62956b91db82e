/*
 * Robolectric tests for WeatherViewModel, built from the application's shared settings database
 * and repositories plus a new AppLocationManager. getWeatherData carries a Result of a position
 * and an item list, and shownPlace pulls the place text from its single CurrentItem. The first
 * test saves Milan, expects it shown and the list kept as the cached items, then expects a chosen
 * Address to replace it. The second points the network at a port where nothing listens and expects
 * a failure with only the placeholder cached.
 */
package widget.dd.com.overdrop.viewmodels.weather

import android.location.Address
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServers
import unnamed.CurrentItem
import unnamed.GeoPoint
import unnamed.NetworkClients
import unnamed.PlaceholderItem
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.home.activity.HomeActivityTest.Companion.awaitUntil
import widget.dd.com.overdrop.location.AppLocationManager

@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {

    private val app = BaseApplication.getInstance()
    /**
     * Nullable because only the first test starts servers; stopServers handles both tests and
     * clears the URL property either way.
     */
    private var servers: StubServers? = null

    @After
    fun stopServers() {
        servers?.stop()
        System.clearProperty(NetworkClients.SERVER_URL_PROPERTY)
    }

    private fun viewModel() = WeatherViewModel(
        app, app.settingsDatabase, AppLocationManager(app), app.weatherCacheRepository, app.airQualityRepository
    )

    /**
     * Yields null while there is no value, the Result is a failure, or the list holds no
     * CurrentItem or more than one.
     */
    private fun shownPlace(model: WeatherViewModel): String? =
        model.getWeatherData().value?.getOrNull()?.second?.filterIsInstance<CurrentItem>()?.singleOrNull()?.place

    @Test
    fun theSavedPlaceComesAsAWholeListAndAChosenAddressTakesItsPlace() {
        servers = StubServers.start()
        runBlocking {
            // Saved before the model exists, so it is already stored when the model starts.
            AppLocationManager(RuntimeEnvironment.getApplication())
                .saveLocation(GeoPoint(GeoPoint.UNSAVED, 45.4642, 9.19, "Milan", "Lombardy, Italy"))
        }
        val model = viewModel()

        // getOrThrow turns a failed Result into an exception, which fails the test.
        val (position, items) = awaitUntil { model.getWeatherData().value }.getOrThrow()
        assertEquals(-1, position)
        assertEquals("Milan - Lombardy, Italy", shownPlace(model))
        // assertSame: the cached items must be the very list in the result, not an equal copy.
        assertSame(items, model.getCachedItems())

        model.setAddress(Address(Locale.ITALY).apply {
            latitude = 41.9028
            longitude = 12.4964
            locality = "Rome"
            adminArea = "Lazio"
            countryName = "Italy"
        })
        // takeIf yields null until the text reads "locality - adminArea, country" for Rome, so the
        // wait lasts until Rome replaces Milan.
        awaitUntil { shownPlace(model)?.takeIf { it == "Rome - Lazio, Italy" } }
    }

    @Test
    fun withNoForecastAtAllTheResultIsAFailureAndTheCachedItemsAreThePlaceholder() {
        // Nothing listens there, so every fetch fails at once and nothing is cached.
        System.setProperty(NetworkClients.SERVER_URL_PROPERTY, "http://127.0.0.1:1/")
        val model = viewModel()

        val result = awaitUntil { model.getWeatherData().value }
        assertTrue(result.isFailure)
        // Exactly one element, the PlaceholderItem object.
        assertEquals(listOf(PlaceholderItem), model.getCachedItems())
    }
}
