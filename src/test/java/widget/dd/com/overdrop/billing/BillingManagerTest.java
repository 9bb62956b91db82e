/*
 * Connects a BillingManager under Robolectric and checks that a listener overriding only
 * scheduleRecheck hears one call, with false, meaning the app is not pro.
 */
package widget.dd.com.overdrop.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void connectTellsAListenerThatNamesOnlyScheduleRecheckThatTheAppIsNotPro() throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication());
        List<Boolean> heard = new ArrayList<>();
        // The older launcher's form: a Java class that implements only scheduleRecheck.
        manager.addListener(new BillingManager.BillingListener() {
            @Override
            public void scheduleRecheck(boolean state) {
                heard.add(state);
            }
        });

        manager.connect();
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s, advancing the main looper 50 ms and sleeping 20 ms per round, and
        // stops at the first call heard.
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        // Exactly one entry, false, had arrived when the loop ended.
        assertEquals(List.of(false), heard);
    }
}
