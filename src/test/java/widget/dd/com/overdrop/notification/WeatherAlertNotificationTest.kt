/*
 * Drives the notification worker against a local stub forecast server to check that a weather
 * alert becomes its own notification exactly once, and that tapping it opens the alerts screen
 * with that alert. Setup starts the server on a fixed clock, so every run sees the same forecast.
 * It points the app at the server through a system property, grants the notification permission
 * and saves a place, all before the worker runs. Teardown clears the property and stops the server
 * so later tests reach no stale address.
 */
package widget.dd.com.overdrop.notification

import android.Manifest
import android.app.NotificationManager
import androidx.work.testing.TestListenableWorkerBuilder
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ForecastServer
import unnamed.GeoPoint
import widget.dd.com.overdrop.activity.WeatherAlertsActivity
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.weather.Forecast
import work.AppWorkerFactory

@RunWith(RobolectricTestRunner::class)
class WeatherAlertNotificationTest {

    private lateinit var server: ForecastServer
    private val app get() = BaseApplication.getInstance()

    @Before
    fun setUp() {
        // A winter night near the Arctic Circle: the forecast holds a cold alert.
        server = ForecastServer.start(Clock.fixed(Instant.parse("2025-01-25T18:00:00Z"), ZoneOffset.UTC))
        System.setProperty("weather.server.url", server.baseUrl())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // saveLocation suspends, so runBlocking ensures the place is stored before the test body
        // runs the worker.
        runBlocking { AppLocationManager(app).saveLocation(GeoPoint.create(66.5, 25.7).apply { name = "Rovaniemi" }) }
    }

    @After
    fun tearDown() {
        System.clearProperty("weather.server.url")
        server.stop()
    }

    @Test
    fun theRefreshNotifiesANewAlertOnceAndItsTapOpensTheAlert() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val worker = TestListenableWorkerBuilder<NotificationWorker>(app).setWorkerFactory(AppWorkerFactory()).build()

        worker.doWork()

        // The alert is looked up by this fixed id, which is separate from
        // NotificationUpdateManager.NOTIFICATION_ID used by the weather notification.
        val alert = notifications.getNotification(1067)
        assertNotNull(alert)
        // savedIntents.last() is the intent the PendingIntent would deliver on tap. Its extras
        // carry the alert list, and that list's single entry must match the posted title.
        val opened = shadowOf(alert.contentIntent).savedIntents.last()
        assertEquals(WeatherAlertsActivity::class.java.name, opened.component!!.className)
        val alerts = opened.getParcelableArrayListExtra("alerts", Forecast.Alert::class.java)!!
        assertEquals(alert.extras.getString("android.title"), alerts.single().title)

        // The alert is now among the cached ones: the next refresh does not notify it again.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // The second run uses the same fixed clock and server, so it yields the same alert. After
        // cancelAll, only the regular weather notification may come back.
        worker.doWork()
        assertEquals(null, notifications.getNotification(1067))
        assertNotNull(notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID))
    }
}
