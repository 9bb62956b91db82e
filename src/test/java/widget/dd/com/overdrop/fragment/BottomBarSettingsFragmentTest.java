/*
 * Hosts BottomBarSettingsFragment in SettingsActivity and drives two of its preferences: the wind
 * speed list, whose pick must update its summary and broadcast a weather refresh, and the weather
 * notification switch, whose state must reach the settings store and show or hide the notification
 * preference.
 */
package widget.dd.com.overdrop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingKey;
import widget.dd.com.overdrop.activity.SettingsActivity;
import widget.dd.com.overdrop.base.BaseApplication;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.view.preferences.ThemedCheckBoxPreference;
import widget.dd.com.overdrop.view.preferences.ThemedListPreference;

/** The settings screen's preference list, as SettingsActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarSettingsFragmentTest {

    private static BottomBarSettingsFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Looked up by its container id, so open() relies on SettingsActivity having attached the
        // fragment during setup.
        return (BottomBarSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
    }

    // The store writes on Room's own threads.
    private static String stored(SettingKey key, String expected) throws InterruptedException {
        String value = null;
        // Up to 50 rounds of 20 ms, about 1 s; value starts null so the first round always runs,
        // and the last value read is returned even if it never matched.
        for (int i = 0; i < 50 && !expected.equals(value); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            value = BaseApplication.getInstance().getSettingsDatabase().getString(key);
        }
        return value;
    }

    @Test
    public void aPickedUnitShowsAsTheSummaryAndRefreshesTheWeather() {
        BottomBarSettingsFragment fragment = open();
        ThemedListPreference windSpeed = fragment.findPreference("wind_speed");

        // What the entry dialog does with the tapped row.
        ThemedListPreference.setSelectedEntry(windSpeed, 1);

        // Entry index 1 is expected to read "mph", after the current_selected string and a colon.
        assertEquals(fragment.getString(R.string.current_selected) + ": mph", windSpeed.getSummary().toString());
        boolean refreshed = false;
        // Any broadcast with the "weather_update" action counts; the others in the list are
        // ignored.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            refreshed |= "weather_update".equals(sent.getAction());
        }
        assertTrue(refreshed);
    }

    @Test
    public void theNotificationSwitchTurnsTheWeatherNotificationOnAndOff() throws InterruptedException {
        BottomBarSettingsFragment fragment = open();
        ThemedCheckBoxPreference notificationSwitch = fragment.findPreference("can_show_weather_notification");

        notificationSwitch.performClick();

        assertEquals("true", stored(SettingKey.NotificationCanShow, "true"));
        // The notification preference is shown only while the switch is on.
        assertTrue(fragment.findPreference("notification").isVisible());

        notificationSwitch.performClick();

        assertEquals("false", stored(SettingKey.NotificationCanShow, "false"));
        assertFalse(fragment.findPreference("notification").isVisible());
    }
}
