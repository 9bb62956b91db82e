/*
 * Checks the two ways BatteryOptimizActivity can end. Pressing continue starts the system request
 * to ignore battery optimisations for this package, sets RESULT_OK and finishes the activity.
 * Leaving through back sets RESULT_CANCELED.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import widget.dd.com.overdrop.free.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizActivityTest {

    @Test
    public void continueAsksToLiftBatteryOptimisationAndReportsOk() {
        ActivityController<BatteryOptimizActivity> controller =
                Robolectric.buildActivity(BatteryOptimizActivity.class).setup();
        Activity activity = controller.get();
        // Runs any work posted during setup so the button is ready before the click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.button_continue).performClick();

        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", asked.getAction());
        // The request names the app through a package: URI, which is the form that settings action
        // takes.
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        // The result is set before any answer from the system screen, and the activity is already
        // finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void leavingWithoutContinuingReportsNoSuccess() {
        Activity activity = Robolectric.buildActivity(BatteryOptimizActivity.class).setup().get();

        // No continue click comes before this, so no OK result has been set.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
