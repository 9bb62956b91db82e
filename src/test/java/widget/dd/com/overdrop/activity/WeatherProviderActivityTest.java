/*
 * Opens WeatherProviderActivity under Robolectric and checks its theming and the outcome of
 * picking a row: the result code set on the activity and what the settings store holds afterwards.
 * Rows are found by a provider's index in WeatherProvider.selectable, taken as its adapter
 * position.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import settings.SettingKey;
import widget.dd.com.overdrop.base.BaseApplication;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.theme.ThemeManager;
import widget.dd.com.overdrop.theme.themes.ColorMode;
import widget.dd.com.overdrop.weather.WeatherProvider;

@RunWith(RobolectricTestRunner.class)
public class WeatherProviderActivityTest {

    private static int backgroundOf(Activity activity) {
        // The container's background must be a ColorDrawable; its colour is compared with the
        // theme's background resource resolved through ContextCompat.
        return ((ColorDrawable) activity.findViewById(R.id.container).getBackground()).getColor();
    }

    private static View row(Activity activity, int position) {
        // Idled first so the list has laid out and bound its holders; an unbound position gives
        // null and the itemView access throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void screenTakesTheCurrentThemeOnceItsViewsExistAndFollowsThemeChanges() {
        // Set before the activity is built, so the first check is against the light theme it
        // starts with.
        ThemeManager.INSTANCE.setColorMode(ColorMode.White);
        Activity activity = Robolectric.buildActivity(WeatherProviderActivity.class).setup().get();
        int light = backgroundOf(activity);
        assertEquals(ContextCompat.getColor(activity, ThemeManager.INSTANCE.getCurrentTheme().getBackgroundResId()), light);

        // No recreate follows: the next checks hold only if the open screen follows theme changes.
        ThemeManager.INSTANCE.setColorMode(ColorMode.Dark);

        assertNotEquals(light, backgroundOf(activity));
        assertEquals(ContextCompat.getColor(activity, ThemeManager.INSTANCE.getCurrentTheme().getBackgroundResId()),
                backgroundOf(activity));
    }

    @Test
    public void pickingAProviderSavesItAndReportsOk() {
        Activity activity = Robolectric.buildActivity(WeatherProviderActivity.class).setup().get();

        row(activity, WeatherProvider.selectable.indexOf(WeatherProvider.Overdrop)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the shadow, which records setResult, after idling lets the click's work
        // finish.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(WeatherProvider.Overdrop, WeatherProvider.getActuallyWeatherProvider(
                BaseApplication.getInstance().getSettingsDatabase()));
    }

    @Test
    public void aProviderThatNeedsAKeyOpensTheStorePageWhileOnlineAndIsNotSaved() {
        // The shadowed ConnectivityManager is given an active network with the INTERNET
        // capability, so the screen sees itself online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Activity activity = Robolectric.buildActivity(WeatherProviderActivity.class).setup().get();

        row(activity, WeatherProvider.selectable.indexOf(WeatherProvider.OpenWeatherMap)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The store page is opened as an ACTION_VIEW intent started by this activity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Nothing was saved, so the provider key reads null.
        assertNull(BaseApplication.getInstance().getSettingsDatabase().getString(SettingKey.WeatherProvider));
    }
}
