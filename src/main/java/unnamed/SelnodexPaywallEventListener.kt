/*
 * Translates paywall UI events into three callbacks: close, purchase error and restore error. A
 * close action or a purchase or restore whose profile has premium access triggers `onClose`. A
 * purchase or restore without premium access is reported as `NoAccess`. A pending purchase goes to
 * the purchase-error callback, and purchase and restore failures are logged and forwarded as
 * errors. A user-cancelled purchase triggers nothing.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import widget.dd.com.overdrop.billing.Billing.PurchaseResult
import widget.dd.com.overdrop.billing.Billing.RestoreResult

class SelnodexPaywallEventListener(
    private val onClose: () -> Unit,
    private val onPurchaseError: (PurchaseResult) -> Unit,
    private val onRestoreError: (RestoreResult) -> Unit,
) :
    SelnodexUiDefaultEventListener() {

    /**
     * Only `Close` is handled; every other action is ignored.
     */
    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
        when (action) {
            SelnodexUI.Action.Close -> {
                onClose()
            }

            else -> {}
        }
    }

    override fun onPurchaseFailure(
        error: SelnodexError,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        // The base listener is called before the failure is logged and forwarded.
        super.onPurchaseFailure(error, product, context)
        Log.e("BillingModule", "Error purchasing", error)
        onPurchaseError(PurchaseResult.Error(error))
    }

    override fun onPurchaseFinished(
        purchaseResult: SelnodexPurchaseResult,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        when (purchaseResult) {
            is SelnodexPurchaseResult.Success -> {
                // A purchase that completes but grants no premium access keeps the paywall open
                // and reports `NoAccess`.
                if (purchaseResult.profile.hasPremiumAccess()) {
                    onClose()
                } else {
                    onPurchaseError(PurchaseResult.NoAccess)
                }
            }

            // A pending purchase goes through the error callback, so callers must treat `Pending`
            // as a distinct non-failure case.
            SelnodexPurchaseResult.Pending -> {
                onPurchaseError(PurchaseResult.Pending)
            }

            SelnodexPurchaseResult.UserCanceled -> {
            }
        }
    }

    override fun onRestoreFailure(error: SelnodexError, context: Context) {
        super.onRestoreFailure(error, context)
        Log.e("BillingModule", "Error restoring", error)
        onRestoreError(RestoreResult.Error(error))
    }

    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {
        if (profile.hasPremiumAccess()) {
            onClose()
        } else {
            onRestoreError(RestoreResult.NoAccess)
        }
        // Logged after the callback, whether or not access was granted.
        Log.d("BillingModule", "Restore success $profile")
    }
}
