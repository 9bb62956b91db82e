/*
 * Exercises the weather notification page reached through PreferenceActivityTest.open: a tap on a
 * switch or option is checked in the settings store, the appearance repository or the page's view
 * model, and then in the notification held under NotificationUpdateManager.NOTIFICATION_ID. Each
 * test starts stub servers and saves London, so the forecast the notification shows comes from
 * them and can be read back from the weather cache. Every check on the posted notification goes
 * through awaitNotification, which runs the main looper between polls.
 */
package widget.dd.com.overdrop.activity

import android.app.NotificationManager
import android.graphics.drawable.Icon
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.NotificationDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingKey
import stubserver.StubServers
import unnamed.GeoPoint
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.home.activity.HomeActivityTest
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.theme.icon.IconThemeHelper
import widget.dd.com.overdrop.viewmodels.NotificationPreferencesViewModel
import widget.dd.com.overdrop.weather.WeatherCondition
import java.util.Locale

/** The settings' weather notification page, reached from the top page as a tap would. */
@RunWith(RobolectricTestRunner::class)
class WeatherNotificationSettingsTest {

    private lateinit var servers: StubServers
    private val app get() = BaseApplication.getInstance()
    /**
     * A getter, so each use reads the shadow of the application's NotificationManager as it is at
     * that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        servers = StubServers.start()
        runBlocking { AppLocationManager(app).saveLocation(GeoPoint.create(51.5074, -0.1278).apply { name = "London" }) }
    }

    @After
    fun tearDown() = servers.stop()

    // The notification is posted from a background job: waits for it to match.
    private fun awaitNotification(matches: (android.app.Notification?) -> Boolean): android.app.Notification? {
        // Up to 100 rounds of idling the main looper and sleeping 100 ms, about 10 s in all.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val posted = notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID)
            if (matches(posted)) return posted
            Thread.sleep(100)
        }
        // On timeout the latest notification, or null, is returned and the caller's assertion
        // reports the mismatch.
        return notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID)
    }

    @Test
    fun aSwitchOnThePageIsSavedAndReachesTheNotificationAndTheFirstSwitchTurnsItOff() {
        val activity = PreferenceActivityTest.open("Weather notification")

        PreferenceActivityTest.tap(activity, "Temperature in the status bar")

        assertEquals("true", PreferenceActivityTest.stored(SettingKey.NotificationTemperatureInStatusBar, "true"))
        // The temperature is drawn as the status bar icon.
        val posted = awaitNotification { it?.smallIcon?.type == Icon.TYPE_BITMAP }
        assertEquals(Icon.TYPE_BITMAP, posted!!.smallIcon.type)

        PreferenceActivityTest.tap(activity, "Show weather notification")

        assertEquals("false", PreferenceActivityTest.stored(SettingKey.NotificationCanShow, "false"))
        // With the first switch off the notification is cancelled, so the wait is for
        // getNotification to give null.
        assertNull(awaitNotification { it == null })
    }

    @Test
    fun theIconStyleChosenOnThePageAndTheChosenUnitsReachTheNotification() {
        // Units and the three details are saved before the page opens, so the notification the
        // page triggers already uses them.
        runBlocking {
            app.settingsDatabase.save(SettingKey.SpeedUnit, "m/s")
            app.settingsDatabase.save(SettingKey.PrecipitationUnit, "in")
            app.settingsDatabase.save(SettingKey.DistanceUnit, "mi")
            // The stored appearance is copied with only its details replaced, keeping its other
            // choices.
            val appearance = app.notificationAppearanceRepository.appearanceFlow().first()
            app.notificationAppearanceRepository.save(appearance.copy(
                details = setOf(NotificationDetail.Wind, NotificationDetail.Precipitation, NotificationDetail.Visibility)))
        }
        val activity = PreferenceActivityTest.open("Weather notification")

        PreferenceActivityTest.tap(activity, "Coloured")

        // Awaited in the cache because the expected icon and detail texts are derived from it.
        val forecast = HomeActivityTest.awaitUntil {
            runBlocking { app.weatherCacheRepository.cachedForecast(51.5074, -0.1278, app.settingsDatabase) }
        }
        // The expected drawable: the coloured style's resource for the condition parsed from the
        // forecast's current icon.
        val coloured = IconThemeHelper.iconResource(IconThemeHelper.IconStyle.COLORED, WeatherCondition.parse(forecast.currently.icon))
        // Inflates the expanded RemoteViews into a throwaway FrameLayout so its child views can be
        // searched.
        fun expanded(notification: android.app.Notification?) = notification?.bigContentView?.apply(app, FrameLayout(app))
        fun icon(view: View?) = view?.findViewById<ImageView>(R.id.currentIcon)?.drawable?.let { shadowOf(it).createdFromResId }
        // Waits for a post whose expanded icon already uses the coloured resource, since an
        // earlier post may still show the previous style.
        val posted = expanded(awaitNotification { icon(expanded(it)) == coloured })
        assertEquals(coloured, icon(posted))
        // Expected texts: wind divided by 3.6 and rounded (36 km/h gives "Wind 10 m/s"), today's
        // precipitation over 25.4 with two decimals (12.7 mm gives 0.50 in), visibility times
        // 0.621371 with one decimal (10 km gives 6.2 mi), in the default locale's decimal mark.
        val details = listOf(
            "Wind ${Math.round(forecast.currently.windSpeed / 3.6)} m/s",
            String.format(Locale.getDefault(), "Precipitation %.2f in", forecast.daily.first().precipitation / 25.4),
            String.format(Locale.getDefault(), "Visibility %.1f mi", forecast.currently.visibility * 0.621371))
        // setOf keeps insertion order, so detail1 to detail3 are expected to hold wind,
        // precipitation and visibility in that order.
        assertEquals(details, listOf(R.id.detail1, R.id.detail2, R.id.detail3).map { posted!!.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun theNotificationKeepsOneToThreeDetails() {
        val activity = PreferenceActivityTest.open("Weather notification")
        // Owned by the page's activity, so this is the same view model the page updates.
        val viewModel = ViewModelProvider(activity as ComponentActivity)[NotificationPreferencesViewModel::class.java]
        // Polls the view model's details for about 2 s and returns the last set seen, matching or
        // not, for the caller to assert.
        fun awaitDetails(expected: Set<NotificationDetail>): Set<NotificationDetail>? {
            var details: Set<NotificationDetail>? = null
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                details = viewModel.settingsStateFlow.value?.appearance?.details
                if (details == expected) return details
                Thread.sleep(20)
            }
            return details
        }
        // The first appearance: precipitation, feels like and wind.
        assertNotNull(awaitDetails(setOf(NotificationDetail.Precipitation, NotificationDetail.FeelsLike, NotificationDetail.Wind)))

        // A fourth is not added; one of the three comes off.
        PreferenceActivityTest.tap(activity, "Humidity")
        // Tapped after Humidity; only Precipitation and Feels like remain, so Humidity was refused
        // as a fourth and Wind came off.
        PreferenceActivityTest.tap(activity, "Wind")
        assertEquals(setOf(NotificationDetail.Precipitation, NotificationDetail.FeelsLike),
            awaitDetails(setOf(NotificationDetail.Precipitation, NotificationDetail.FeelsLike)))

        // The last one stays.
        PreferenceActivityTest.tap(activity, "Precipitation")
        // Waited for so the next tap acts on the single-detail set.
        awaitDetails(setOf(NotificationDetail.FeelsLike))
        PreferenceActivityTest.tap(activity, "Feels like")

        assertEquals(setOf(NotificationDetail.FeelsLike), awaitDetails(setOf(NotificationDetail.FeelsLike)))
        // Checked in the repository too, so the one-detail floor holds for what is saved, not only
        // the screen state.
        assertEquals(setOf(NotificationDetail.FeelsLike),
            runBlocking { app.notificationAppearanceRepository.appearanceFlow().first().details })
        // The expanded notification shows that one detail in the first slot and hides the others.
        fun expanded(notification: android.app.Notification?) =
            notification?.bigContentView?.apply(app, FrameLayout(app))
        // detail2 turning GONE marks the post that carries the one-detail layout.
        val posted = expanded(awaitNotification {
            expanded(it)?.findViewById<View>(R.id.detail2)?.visibility == View.GONE
        })!!
        // The surviving detail takes the first slot, whose text begins with its label.
        assertTrue(posted.findViewById<TextView>(R.id.detail1)!!.text.startsWith("Feels like "))
        assertEquals(View.GONE, posted.findViewById<View>(R.id.detail3)!!.visibility)
    }
}
