/*
 * Opens the settings activity, moves to one page, taps rows by their visible text or icon
 * description, and then checks what the settings database holds. tap finds the Compose root under
 * the decor view and searches its merged semantics tree for a clickable node with that text. It
 * retries while the page waits for data, then invokes the node's click action directly. stored
 * polls the database until the expected value appears. settle moves the main looper's clock two
 * seconds ahead between steps.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.SettingKey;
import widget.dd.com.overdrop.base.BaseApplication;

/** Drives the settings pages through their composables' semantics, as a tap would. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    static void settle() {
        // Long enough for the slide transitions to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Walks the view tree depth-first and returns the first view that is a Compose root, or null
     * when there is none.
     */
    private static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches in pre-order, so an outer clickable row is returned before anything inside it. In
     * the merged tree a row carries its children's texts. Text must match one entry exactly, while
     * a description matches when it is one of the node's description entries.
     */
    private static SemanticsNode clickableWithText(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    if (shown.getText().equals(text)) {
                        return node;
                    }
                }
            }
            // Icon buttons are found by their description.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWithText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Writes one line per node: the node's configuration text, followed by its children in order.
     * It serves as a failure message and as the text the About test searches.
     */
    private static String shown(SemanticsNode node) {
        StringBuilder out = new StringBuilder(node.getConfig().toString()).append('\n');
        for (SemanticsNode child : node.getChildren()) {
            out.append(shown(child));
        }
        return out.toString();
    }

    static void tap(Activity activity, String text) throws InterruptedException {
        settle();
        SemanticsNode node = null;
        // A page may wait for its first values from the store's threads (up to 5 s on a loaded machine).
        for (int i = 0; i < 250 && node == null; i++) {
            Thread.sleep(20);
            settle();
            node = clickableWithText(
                    composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), text);
        }
        assertNotNull("no row " + text + " in " + shown(
                composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode()), node);
        // Runs the click action as a tap would. settle then lets the navigation or the write it
        // starts carry on.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        settle();
    }

    // The store writes on Room's own threads.
    static String stored(SettingKey key, String expected) throws InterruptedException {
        String value = null;
        // Stops as soon as a read equals expected. After 250 rounds of 20 ms it returns whatever
        // it read last, so the caller's assertEquals shows the actual value instead of a bare
        // timeout.
        for (int i = 0; i < 250 && !expected.equals(value); i++) {
            Thread.sleep(20);
            // Idling between reads lets work posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle();
            value = BaseApplication.getInstance().getSettingsDatabase().getString(key);
        }
        return value;
    }

    /**
     * Every page is reached by tapping its row on the top page, so the caller starts on the page
     * it names.
     */
    static Activity open(String page) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        tap(activity, page);
        return activity;
    }

    @Test
    public void unitsPageSavesTheChosenUnit() throws InterruptedException {
        Activity activity = open("Units");

        tap(activity, "mph");

        assertEquals("mph", stored(SettingKey.SpeedUnit, "mph"));
    }

    @Test
    public void aboutPageShowsTheAppsVersion() throws InterruptedException {
        Activity activity = open("About");
        settle();

        String page = shown(composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode());
        // Matches, in the output of shown, the configuration of a node whose texts are Version and
        // 1.0.
        assertTrue(page, page.contains("Text : [Version, 1.0]"));
    }

    @Test
    public void generalPageSavesFormatsAndSwitches() throws InterruptedException {
        Activity activity = open("General");

        tap(activity, "12-hour");
        // A switch row: one tap turns the stored value to false.
        tap(activity, "Show radar");

        assertEquals("hh", stored(SettingKey.HourFormat, "hh"));
        assertEquals("false", stored(SettingKey.ShowRadar, "false"));
    }

    @Test
    public void weatherProviderPageSavesTheProvider() throws InterruptedException {
        Activity activity = open("Weather provider");

        tap(activity, "OpenWeatherMap");

        assertEquals("OpenWeatherMap", stored(SettingKey.WeatherProvider, "OpenWeatherMap"));
    }

    @Test
    public void appIconPageSwitchesTheLauncherAliasAndSavesTheIcon() throws InterruptedException {
        // The icon is applied by enabling one launcher alias component and disabling the default
        // one, which the checks below read by class name.
        Activity activity = open("App icon");

        tap(activity, "Gold");

        assertEquals("Gold", stored(SettingKey.AppIcon, "Gold"));
        assertEquals("true", stored(SettingKey.AppIconPreviewOpened, "true"));
        PackageManager packageManager = activity.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(
                new ComponentName(activity, "widget.dd.com.overdrop.activity.LauncherGold")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(
                new ComponentName(activity, "widget.dd.com.overdrop.activity.LauncherDefault")));
    }

    @Test
    public void debuggingMenuReachesTheTypographyPreviewsAndTheTopPageBackClosesTheSettings() throws InterruptedException {
        ComponentActivity activity = (ComponentActivity) open("Debugging menu");
        tap(activity, "Typography previews");

        // System back pops the pages; the top page's back button closes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Lets the pop back to the debugging menu finish before the second back, which returns to
        // the top page.
        settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second back only reached the top page, so the activity is still open at this point.
        assertFalse(activity.isFinishing());
        tap(activity, "Back");

        assertTrue(activity.isFinishing());
    }
}
