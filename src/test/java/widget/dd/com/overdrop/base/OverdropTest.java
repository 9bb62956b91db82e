/*
 * Checks what starting the application leaves behind under Robolectric: the Overdrop instance
 * registered as the singleton, one counted launch with the intro still due, the free edition,
 * three notification channels and AppWorkerFactory as the WorkManager worker factory.
 */
package widget.dd.com.overdrop.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import helpers.Edition;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class OverdropTest {

    @Test
    public void startCountsTheLaunchCreatesChannelsAndStaysFree() {
        Overdrop app = (Overdrop) RuntimeEnvironment.getApplication();

        assertSame(app, Overdrop.getInstance());
        // One launch, since Robolectric creates a fresh application for each test.
        assertEquals(1, AppSettings.getInstance().getLaunchCount());
        assertTrue(AppSettings.getInstance().shouldShowIntro());
        assertTrue(Edition.isFree());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(3, manager.getNotificationChannels().size());
        assertSame(app.getWorkManagerConfiguration().getWorkerFactory().getClass(),
                work.AppWorkerFactory.class);
    }
}
