/*
 * Exercises the weather notification end to end: turning it on and off through the update manager,
 * refreshing it from the worker, restyling it from the notification settings screen, and
 * scheduling it daily from a boot broadcast and an alarm. Each test saves a place against stub
 * servers, then compares the notification's inflated remote views with the cached forecast. The
 * expected temperature therefore comes from the same cache the notification used rather than from
 * a fixed number. Some paths post from a background job, so a polling helper idles the main looper
 * between checks.
 */
package widget.dd.com.overdrop.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.rarepebble.colorpicker.ColorPickerView
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.SettingKey
import stubserver.StubServers
import unnamed.GeoPoint
import widget.dd.com.overdrop.activity.NotificationPreferenceActivity
import widget.dd.com.overdrop.activity.NotificationPreferenceFragment
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import work.AppWorkerFactory

@RunWith(RobolectricTestRunner::class)
class WeatherNotificationTest {

    private lateinit var servers: StubServers
    /**
     * These are getters rather than stored values, so each access asks the application instance
     * Robolectric builds for the current test.
     */
    private val app get() = BaseApplication.getInstance()
    private val settings get() = app.settingsDatabase
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Set in setUp from the value saveLocation returns. Its latitude and longitude key the
     * forecast cache lookup.
     */
    private lateinit var place: GeoPoint

    @Before
    fun setUp() {
        servers = StubServers.start()
        place = runBlocking { AppLocationManager(app).saveLocation(GeoPoint.create(51.5074, -0.1278).apply { name = "London" }) }
    }

    @After
    fun tearDown() = servers.stop()

    // The screens' calls post from a background job: waits for the notification to change.
    private fun awaitNotification(previous: Notification? = null): Notification? {
        // Polls up to 100 rounds of 100 ms, about ten seconds. The identity check against previous
        // means any newly posted Notification object counts as a change, and null is returned if
        // nothing new appears.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val posted = notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID)
            if (posted != null && posted !== previous) return posted
            Thread.sleep(100)
        }
        return null
    }

    /**
     * Inflates the RemoteViews into a throwaway FrameLayout so the test can read real TextViews.
     * The !! fails the test when the id is missing from the layout.
     */
    private fun <T : android.view.View> viewOf(notification: Notification, id: Int): T =
        notification.contentView.apply(app, FrameLayout(app)).findViewById<T>(id)!!

    /**
     * Rounds the cached current temperature to a whole number and appends the degree sign, so 14.6
     * becomes "15°". The !! fails the test if nothing is cached for the place.
     */
    private fun temperatureText(): String {
        val forecast = runBlocking { app.weatherCacheRepository.cachedForecast(place.latitude, place.longitude, settings) }
        return "${forecast!!.currently.temperature.roundToInt()}\u00b0"
    }

    @Test
    fun enablingPostsTheSavedPlacesWeatherAndDisablingCancelsIt() {
        runBlocking { settings.save(SettingKey.NotificationCanShow, false) }

        app.notificationUpdateManager.enableNotification(app)

        val posted = awaitNotification()
        assertNotNull(posted)
        assertEquals(temperatureText(), viewOf<TextView>(posted!!, R.id.currentValue).text.toString())
        assertEquals("London", viewOf<TextView>(posted, R.id.currentTitle).text.toString())
        // Persistent by default.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)

        app.notificationUpdateManager.disableNotification(app)
        // Cancelling is also asynchronous, so this polls up to 50 times at 100 ms for the
        // notification to disappear before asserting.
        for (i in 0 until 50) {
            if (notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID) == null) break
            Thread.sleep(100)
        }
        assertNull(notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID))
        // The default passed here is true, so reading false can only come from a stored value.
        assertEquals(false, runBlocking { settings.booleanFlow(SettingKey.NotificationCanShow, true).first() })
    }

    @Test
    fun theWorkerRefreshesTheNotificationOnlyWhileItIsOn() {
        val worker = TestListenableWorkerBuilder<NotificationWorker>(app).setWorkerFactory(AppWorkerFactory()).build()

        runBlocking { settings.save(SettingKey.NotificationCanShow, false) }
        // With the flag off, the worker still reports success but posts nothing. Only the stored
        // flag differs between the two runs.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertNull(notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID))

        runBlocking { settings.save(SettingKey.NotificationCanShow, true) }
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val posted = notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID)
        assertEquals(temperatureText(), viewOf<TextView>(posted, R.id.currentValue).text.toString())
    }

    @Test
    fun aColourPickedInTheNotificationScreenReachesThePreviewAndThePostedNotification() {
        // setup() drives the activity through create, start and resume. The screen is expected to
        // post the notification on its own, and that notification is kept as first so the repost
        // can be detected.
        val activity = Robolectric.buildActivity(NotificationPreferenceActivity::class.java).setup().get()
        val first = awaitNotification()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.preferencesFragment) as NotificationPreferenceFragment

        fragment.findPreference<Preference>("textColor")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // As a Long, 0xFFAA2200 exceeds Int's positive range, so toInt() keeps the same 32 bits as
        // an ARGB colour.
        dialog.findViewById<ColorPickerView>(R.id.colorPicker)!!.color = 0xFFAA2200.toInt()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work queued by the positive button, so the preview has refreshed
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val preview = activity.findViewById<FrameLayout>(R.id.notificationContainer)!!.getChildAt(0)
        assertEquals(0xFFAA2200.toInt(), preview.findViewById<TextView>(R.id.currentTitle)!!.currentTextColor)
        // Waits for a Notification object other than first, meaning the one posted after the
        // colour change.
        val posted = awaitNotification(first)
        assertEquals(0xFFAA2200.toInt(), viewOf<TextView>(posted!!, R.id.currentTitle).currentTextColor)
        assertEquals(0xFFAA2200.toInt(), viewOf<TextView>(posted, R.id.currentValue).currentTextColor)
    }

    @Test
    fun bootArmsTheDailyAlarmAndTheAlarmPostsTheNotificationAndArmsTheNextOne() {
        runBlocking {
            settings.save(SettingKey.NotificationPersistent, false)
            settings.save(SettingKey.NotificationDailyLaunchHour, 7)
            settings.save(SettingKey.NotificationDailyLaunchMinute, 30)
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The next 7:30:00 in local time: today if that is still ahead, otherwise tomorrow. At
        // 09:00, for example, the alarm should be for 07:30 the next day. Milliseconds are left at
        // their current value.
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 7)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
            if (before(Calendar.getInstance())) add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis

        NotificationAlarmReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val armed = alarms.nextScheduledAlarm!!
        // Integer division by 1000 compares whole seconds, since at keeps the current millisecond.
        assertEquals(at / 1000, armed.triggerAtTime / 1000)
        // Clearing the shadow's list means the alarm checked at the end must have been armed when
        // the alarm fired, not left over from boot.
        alarms.scheduledAlarms.clear()

        // The PendingIntent's saved intent is what AlarmManager would deliver at the trigger time.
        // Handing it to the receiver simulates the alarm firing.
        val fired = shadowOf(armed.operation).savedIntent
        NotificationAlarmReceiver().onReceive(app, fired)

        val posted = notifications.getNotification(NotificationUpdateManager.NOTIFICATION_ID)
        assertEquals(temperatureText(), viewOf<TextView>(posted, R.id.currentValue).text.toString())
        // Not persistent: the user may swipe it away, and tomorrow's alarm is armed.
        assertEquals(0, posted.flags and Notification.FLAG_ONGOING_EVENT)
        // Compared with the same at, since nothing moves the clock between arming at boot and
        // firing.
        assertEquals(at / 1000, alarms.nextScheduledAlarm!!.triggerAtTime / 1000)
    }
}
