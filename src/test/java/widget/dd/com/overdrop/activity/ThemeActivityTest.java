/*
 * Opens the theme picker, taps a theme row through its Compose semantics, and checks the stored
 * theme and the activity result. A free theme is written to the preferences file that storedTheme
 * reads and is returned as a parcelable ThemeType with RESULT_OK. A pro theme in the free edition
 * opens the subscriptions screen instead, leaving the stored theme, the result code and the result
 * intent unchanged.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import widget.dd.com.overdrop.theme.themes.ThemeType;

/** Taps the theme picker's rows through their semantics, as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Walks the decor view depth-first; the first Compose root wins, and the result is null when
     * there is none.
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
     * Only exact visible text matches here, not icon descriptions. The search is pre-order, so the
     * outer clickable row is returned before its children.
     */
    private static SemanticsNode clickableWithText(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (shown.getText().equals(text)) {
                    return node;
                }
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

    private static void tap(Activity activity, String text) {
        // One virtual second lets the list compose. There is no retry, so a row that appears later
        // fails the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SemanticsNode node = clickableWithText(
                composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), text);
        assertNotNull("no row " + text, node);
        // Runs the click action directly. The idle that follows lets the result, or the started
        // activity, settle.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The theme ThemeManager keeps across starts.
    private static String storedTheme(Activity activity) {
        // Falls back to Light when nothing was written, so the pro test's Light check also holds
        // if nothing was ever stored.
        return activity.getSharedPreferences("ThemeManagerSharedPref", Activity.MODE_PRIVATE).getString("theme", "Light");
    }

    @Test
    public void aFreeThemeIsAppliedAndReturned() {
        Activity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        tap(activity, "Amoled");

        assertEquals("Amoled", storedTheme(activity));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ThemeType returned = shadow.getResultIntent().getParcelableExtra("TypeTheme");
        assertEquals("Amoled", returned.getName());
    }

    @Test
    public void aFreeUserTappingAProThemeIsSentToTheUpgradeScreen() {
        Activity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        tap(activity, "Ataraxia");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Light", storedTheme(activity));
        // Canceled is an activity's result code when none has been set, and no result intent is
        // attached.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
