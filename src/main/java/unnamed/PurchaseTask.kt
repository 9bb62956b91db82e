/*
 * A suspend block that buys one product and updates the paywall state around it. It sets isLoading
 * and clears any old message, awaits PurchaseManager.makePurchase, maps the SDK outcome to a
 * Billing PurchaseResult, clears isLoading and then reports to the view model.
 */
package unnamed

import android.app.Activity
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPurchaseResult
import helpers.Edition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import widget.dd.com.overdrop.billing.Billing.PurchaseResult

/**
 * Buys the selected plan (kind 3): the paywall shows progress meanwhile, a purchase that gives
 * premium access makes the edition pro, and the view model reports the outcome.
 */
internal class PurchaseTask(
    private val viewModel: PaywallViewModel,
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val product: ProductWrapper,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, message = null) }
        // Only SelnodexError is turned into a result; any other exception leaves invoke before the
        // steps below run.
        val result = try {
            // A successful purchase whose profile lacks premium access is reported as NoAccess,
            // and any outcome other than Success or Pending counts as Canceled.
            when (val purchase = PurchaseManager.makePurchase(activity, product.product)) {
                is SelnodexPurchaseResult.Success ->
                    if (purchase.profile.hasPremiumAccess()) PurchaseResult.Success else PurchaseResult.NoAccess
                SelnodexPurchaseResult.Pending -> PurchaseResult.Pending
                else -> PurchaseResult.Canceled
            }
        } catch (error: SelnodexError) {
            PurchaseResult.Error(error)
        }
        viewModel.uiState.update { it.copy(isLoading = false) }
        // The edition changes before the view model is told, so onPurchaseResult and onSuccess
        // already run with the edition no longer free.
        if (result == PurchaseResult.Success) Edition.setFree(false)
        viewModel.onPurchaseResult(result, onSuccess)
    }
}
