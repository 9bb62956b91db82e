/*
 * Builds WeatherAlertsActivity with two alerts under the "alerts" extra and checks that every
 * alert's title, description and severity appear among the texts of its Compose tree, as
 * HomeActivityTest.texts collects them.
 */
package widget.dd.com.overdrop.activity

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.dd.com.overdrop.home.activity.HomeActivityTest
import widget.dd.com.overdrop.weather.Forecast

@RunWith(RobolectricTestRunner::class)
class WeatherAlertsActivityTest {

    @Test
    fun listsTheAlertsItWasGiven() {
        val alerts = arrayListOf(
            Forecast.Alert(1_000L, 2_000L, "Heat warning", "Up to 38 °C in the afternoon", "", "warning"),
            Forecast.Alert(3_000L, 4_000L, "Wind advisory", "Gusts up to 70 km/h", "", "advisory"),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), WeatherAlertsActivity::class.java)
            .putParcelableArrayListExtra("alerts", alerts)

        val controller = Robolectric.buildActivity(WeatherAlertsActivity::class.java, intent).setup()

        val texts = HomeActivityTest.texts(controller.get())
        // Closed before asserting, so the main looper has nothing pending for the next test even
        // when a check fails.
        HomeActivityTest.close(controller)
        for (alert in alerts) {
            assertTrue(texts.containsAll(listOf(alert.title, alert.description, alert.severity)))
        }
    }
}
