/*
 * Checks that the notification receiver turns two action strings into system settings screens and
 * ignores any other action. Each call starts activities on the Robolectric shadow of the
 * application, and the test reads them back in start order.
 */
package widget.dd.com.overdrop.notification

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    @Test
    fun eachActionOpensItsSystemScreenAndOthersOpenNothing() {
        val app = RuntimeEnvironment.getApplication()
        val started = shadowOf(app)

        NotificationReceiver().onReceive(app, Intent("openNotificationSettings"))
        val settings = started.nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The flags must equal FLAG_ACTIVITY_NEW_TASK alone, because the activity is started from
        // the Application context rather than an activity. Any extra flag would fail this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.flags)

        NotificationReceiver().onReceive(app, Intent("openNotificationListener"))
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started.nextStartedActivity.action)

        NotificationReceiver().onReceive(app, Intent("somethingElse"))
        // nextStartedActivity removes each intent it returns, so null here means the unknown
        // action started nothing at all.
        assertNull(started.nextStartedActivity)
    }
}
