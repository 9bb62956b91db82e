/*
 * Tests PurchaseManager's pro-status resolution and restore against the billing SDK in test mode.
 * It also tests the paywall event listener that turns SDK results into the app's PurchaseResult
 * and RestoreResult types. The paid flag set through setPaidForTest is shared by all tests, so the
 * @After method resets it to unpaid.
 */
package unnamed

import android.content.pm.PackageInfo
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.dd.com.overdrop.billing.Billing.PurchaseResult
import widget.dd.com.overdrop.billing.Billing.RestoreResult

@RunWith(RobolectricTestRunner::class)
class PurchaseManagerTest {

    /**
     * A getter, so every access reads the current Robolectric application rather than one captured
     * when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() = Selnodex.setPaidForTest(false)

    @Test
    fun aKeyAppTheLicenceRefusesGivesNoProAndTheStoreAnswersUnpaid() = runBlocking {
        // Installs a package under the pro key-app name. The expected answer shows that the
        // package's presence alone still yields no pro status, with in-app purchase as the source.
        val keyApp = PackageInfo().apply { packageName = "widget.dd.com.overdrop.pro"; versionName = "A1" }
        shadowOf(app.packageManager).installPackage(keyApp)
        assertEquals(Pair(false, PurchaseSource.IN_APP_PURCHASE), PurchaseManager.resolveProStatus(app))
        // lastResult records the licence answer, which must be a refusal here.
        assertEquals(false, PurchaseManager.lastResult?.allowed)
        assertEquals(RestoreResult.NoAccess, PurchaseManager.restorePurchases())
    }

    @Test
    fun theStandInSetPaidGivesPremium() = runBlocking {
        Selnodex.setPaidForTest(true)
        assertEquals(Pair(true, PurchaseSource.IN_APP_PURCHASE), PurchaseManager.resolveProStatus(app))
        assertEquals(RestoreResult.Success, PurchaseManager.restorePurchases())
        // profileFlow must hold exactly one replayed profile (single() fails otherwise), and that
        // profile must carry premium access after the restore.
        assertTrue(PurchaseManager.profileFlow.replayCache.single().hasPremiumAccess())
    }

    @Test
    fun theSdkPaywallsListenerReportsWhatKeepsItOpenInTheSameResultType() {
        var closed = false
        val purchases = ArrayList<PurchaseResult>()
        val restores = ArrayList<RestoreResult>()
        // The three callbacks record closing, purchase results and restore results separately, so
        // each outcome can be checked on its own.
        val listener = SelnodexPaywallEventListener({ closed = true }, { purchases += it }, { restores += it })
        listener.onPurchaseFinished(SelnodexPurchaseResult.Success(SelnodexProfile(emptySet()), null), product(), app)
        listener.onPurchaseFinished(SelnodexPurchaseResult.Pending, product(), app)
        listener.onRestoreSuccess(SelnodexProfile(emptySet()), app)
        // A successful purchase or restore whose profile has no entitlements, and a pending
        // purchase, must all leave the paywall open. The empty profiles map to NoAccess.
        assertFalse(closed)
        assertEquals(listOf(PurchaseResult.NoAccess, PurchaseResult.Pending), purchases)
        assertEquals(listOf(RestoreResult.NoAccess), restores)
        // Only a profile holding the premium entitlement closes the paywall.
        listener.onPurchaseFinished(SelnodexPurchaseResult.Success(SelnodexProfile(setOf("premium")), null), product(), app)
        assertTrue(closed)
    }

    /**
     * A one-month product priced 4.99; the listener calls only need some product to pass along.
     */
    private fun product() = com.selnodex.models.SelnodexPaywallProduct(
        "pro_1_month", "$4.99", java.math.BigDecimal("4.99"), null,
    )
}
