/*
 * Exercises the paywall and the ad slot. Before each test the billing library is given a two-plan
 * paywall named main, and after each test its paid flag is turned off again. openPaywall reaches
 * the paywall through the app's own intent. The tests then read all texts from the unmerged
 * Compose semantics trees, click by label, and check the edition, whether the screen finishes and
 * the message it shows. The last two tests check that the banner helper adds an ad view only in
 * the free edition.
 */
package widget.dd.com.overdrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;
import com.selnodex.Selnodex;
import com.selnodex.models.SelnodexPaywallProduct;
import com.selnodex.models.SelnodexSubscriptionPeriod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdsHelper;
import helpers.AppIntents;
import helpers.Edition;
import unnamed.PaywallViewModel;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsActivityTest {

    @Before
    public void givePaywall() {
        // The plans are 4.99 a month and 29.99 a year. Twelve months at 4.99 cost 59.88, so the
        // year saves 1 - 29.99/59.88, about 49.9%, which the paywall shows as 49%.
        Selnodex.setPaywallForTest("main", Arrays.asList(
                new SelnodexPaywallProduct("pro_1_month", "$4.99", new BigDecimal("4.99"),
                        new SelnodexSubscriptionPeriod("MONTH", 1), null, null),
                new SelnodexPaywallProduct("pro_1_year", "$29.99", new BigDecimal("29.99"),
                        new SelnodexSubscriptionPeriod("YEAR", 1), null, null)));
    }

    @After
    public void unpaid() {
        // Runs after every test, failed ones included, so a paid answer cannot carry into the next
        // test.
        Selnodex.setPaidForTest(false);
    }

    @Test
    public void paywallOpenedFromTheAppShowsThePlansItWasGiven() {
        Activity paywall = openPaywall();
        List<String> texts = texts(paywall);
        assertTrue(texts.toString(), texts.contains("$4.99 / month"));
        assertTrue(texts.toString(), texts.contains("$29.99 / year"));
        // The longer subscription is preselected and says what it saves.
        PaywallViewModel viewModel = new ViewModelProvider((androidx.activity.ComponentActivity) paywall).get(PaywallViewModel.class);
        assertEquals(2, viewModel.getUiState().getValue().getPlans().size());
        assertEquals("pro_1_year", viewModel.getUiState().getValue().getSelectedId());
        assertTrue(texts.toString(), texts.contains("Save 49%"));
    }

    @Test
    public void purchaseTheStoreAnswersUnpaidStaysFreeAndSaysSo() {
        Activity paywall = openPaywall();
        // The paid flag is off here, so the store answers that nothing was paid.
        click(paywall, "Get premium");
        assertTrue(Edition.isFree());
        assertFalse(paywall.isFinishing());
        assertTrue(texts(paywall).contains("The purchase did not unlock premium."));
    }

    @Test
    public void restoreWithNothingBoughtReportsNothingRestored() {
        Activity paywall = openPaywall();
        click(paywall, "Restore purchases");
        assertTrue(Edition.isFree());
        assertTrue(texts(paywall).contains("Nothing to restore."));
    }

    @Test
    public void paidPurchaseGrantsProAndHidesAds() {
        Selnodex.setPaidForTest(true);
        Activity paywall = openPaywall();
        click(paywall, "Get premium");
        assertFalse(Edition.isFree());
        assertTrue(paywall.isFinishing());

        FrameLayout slot = new FrameLayout(paywall);
        // In the pro edition the helper leaves the slot empty.
        AdsHelper.loadBanner(paywall, slot, 0);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void freeEditionAsksForABannerInTheAdSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        // In the free edition the helper adds exactly one view, an AdView that has started
        // loading.
        AdsHelper.loadBanner(activity, slot, 0);
        assertEquals(1, slot.getChildCount());
        assertTrue(((AdView) slot.getChildAt(0)).isLoading());
    }

    /**
     * The intent comes from AppIntents.openProPage called on a plain activity, so the paywall gets
     * the same extras the app sends. Idling afterwards lets the plans arrive.
     */
    private static Activity openPaywall() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppIntents.openProPage(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity paywall = Robolectric.buildActivity(SubscriptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    /**
     * Collects the unmerged root of every Compose root under the view, so each text stays on its
     * own node instead of being merged into its row.
     */
    private static List<SemanticsNode> roots(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            out.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Pre-order traversal that adds each text entry as its own string.
     */
    private static void collectTexts(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString line : text) out.add(line.getText());
        }
        for (SemanticsNode child : node.getChildren()) collectTexts(child, out);
    }

    /**
     * Idles first so pending state changes show up in the tree.
     */
    private static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) collectTexts(root, out);
        return out;
    }

    /**
     * Checks a node before its children, so the outermost clickable whose subtree holds the exact
     * label is clicked. The action is cast to a no-argument function because its type here is only
     * a wildcard.
     */
    private static boolean click(SemanticsNode node, String label) {
        AccessibilityAction<?> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        if (onClick != null) {
            List<String> inside = new ArrayList<>();
            collectTexts(node, inside);
            if (inside.contains(label)) {
                ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
                return true;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, label)) return true;
        }
        return false;
    }

    private static void click(Activity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean clicked = false;
        for (SemanticsNode root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // The non-short-circuit or tries every root, so a label present in two roots is
            // clicked in each of them.
            clicked |= click(root, label);
        }
        assertTrue("nothing to click labelled " + label, clicked);
        // Idles so the click's effects, such as a message or finishing, are visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
