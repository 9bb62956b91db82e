/*
 * Runs the launch bridge's two launch checks against the splash screen, reusing that test's
 * waiting helpers. With default settings the next screen is onboarding, the edition stays free and
 * only one screen starts. With onboarding turned off first, the weather screen opens instead.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static widget.dd.com.overdrop.activity.LaunchBridgeActivityTest.awaitNextScreen;
import static widget.dd.com.overdrop.activity.LaunchBridgeActivityTest.awaitNextScreenBriefly;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import helpers.Edition;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void freshInstallRefusedLicenceOpensOnboardingOnceAndStaysFree() throws Exception {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // Polls for up to 10 s while idling the main looper, so a decision that arrives late is
        // still caught.
        Intent next = awaitNextScreen();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(Edition.isFree());
        // One licence answer starts one screen.
        assertNull(awaitNextScreenBriefly());
    }

    @Test
    public void onboardingDoneOpensTheWeatherScreen() throws Exception {
        // Set before the activity is built, so its launch decision sees onboarding as done.
        AppSettings.getInstance().setShowOnboarding(false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        Intent next = awaitNextScreen();
        assertNotNull(next);
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
    }
}
