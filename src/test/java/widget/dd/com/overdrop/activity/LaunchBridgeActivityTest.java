/*
 * Checks where the launch bridge sends the user on start, under Robolectric. Each test builds the
 * activity and then polls the application shadow for the next started intent while advancing the
 * main looper, because the decision can arrive after setup has returned. The first test runs on
 * default settings, and the second turns onboarding off first. The two static waiting helpers are
 * package-visible, so the splash screen test reuses them.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import helpers.Edition;
import settings.AppSettings;
import widget.dd.com.overdrop.home.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchBridgeActivityTest {

    /** Runs the main looper until the launcher has started its next screen, or 10 s have passed. */
    static Intent awaitNextScreen() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The deadline uses wall-clock time because the loop has to give other threads real time
        // to answer, which idling the looper alone does not do.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 50 ms ahead and runs the work that is due. It
            // then checks for a started intent and sleeps 20 ms of real time. After 10 s it
            // returns null, so the caller's assertNotNull reports the miss.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = app.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void freshInstallRefusedLicenceOpensOnboardingOnceAndStaysFree() throws Exception {
        LaunchBridgeActivity activity = Robolectric.buildActivity(LaunchBridgeActivity.class).setup().get();

        Intent next = awaitNextScreen();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(Edition.isFree());
        // One licence answer starts one screen.
        assertNull(awaitNextScreenBriefly());
    }

    @Test
    public void onboardingDoneOpensHome() throws Exception {
        // Set before the activity is built, so the launch decision reads onboarding as already
        // done.
        AppSettings.getInstance().setShowOnboarding(false);
        Robolectric.buildActivity(LaunchBridgeActivity.class).setup();

        Intent next = awaitNextScreen();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Idles one virtual second without any real waiting. It is called after the first screen has
     * been taken, so any second start shows up here as a non-null intent.
     */
    static Intent awaitNextScreenBriefly() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
