package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void refusedLicenceStaysFreeAndOpensOnboardingThenTheWeatherScreen() throws Exception {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = LaunchBridgeActivityTest.awaitNextScreen();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(Edition.isFree());

        AppSettings.getInstance().setShowOnboarding(false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        next = LaunchBridgeActivityTest.awaitNextScreen();
        assertNotNull(next);
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
    }
}
