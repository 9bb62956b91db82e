/*
 * A suspend block that sets isRestoring and clears any message, awaits
 * PurchaseManager.restorePurchases, clears isRestoring and then reports to the view model.
 */
package unnamed

import helpers.Edition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import widget.dd.com.overdrop.billing.Billing.RestoreResult

/**
 * Restores purchases (kind 12): a restore that gives premium access makes the edition pro, and
 * the view model reports the outcome.
 */
internal class RestoreTask(
    private val viewModel: PaywallViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isRestoring = true, message = null) }
        val result = PurchaseManager.restorePurchases() as RestoreResult
        viewModel.uiState.update { it.copy(isRestoring = false) }
        // Only RestoreResult.Success counts as premium; every other outcome passes false to
        // onRestoreResult.
        val isPremium = result == RestoreResult.Success
        // The edition changes before onRestoreResult runs, so the view model already sees it as no
        // longer free.
        if (isPremium) Edition.setFree(false)
        viewModel.onRestoreResult(result, isPremium)
    }
}
