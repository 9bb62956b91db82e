/*
 * A suspend block that resets PaywallViewModel's UI state for a new placement and starts loading
 * its products. It reads two remote-config flags to choose the page type and writes a fresh state
 * with the default offer. Except on the builder page type, it then replaces the view model's
 * billing job with one that collects the placement's products and rebuilds the state from each
 * list. A call for the placement already in the state returns at once.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPlacementFetchPolicy
import com.selnodex.utils.TimeInterval
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.free.R

/**
 * Loads a placement into the paywall's state (kind 1): the page type from remote config, then,
 * unless the SDK draws the paywall, the placement's products as plans.
 */
internal class PaywallLoadEffect(
    private val viewModel: PaywallViewModel,
    private val placement: PaywallPlacement,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val placementId = placement.placementId
        val uiState = viewModel.uiState
        // The same placement is not loaded twice, so a recomposition does not restart billing.
        if (uiState.value.placementId == placementId) return
        // Reads activated remote-config values, and the builder flag wins over the landing-page
        // flag: builder false with landing true gives LANDING_PAGE, and both false gives
        // SHORT_PAGE.
        val config = FirebaseRemoteConfig.getInstance()
        val type = if (config.getBoolean("use_selnodex_paywall_builder")) {
            PaywallType.SELNODEX_BUILDER
        } else {
            if (config.getBoolean("landing_page_paywall")) PaywallType.LANDING_PAGE else PaywallType.SHORT_PAGE
        }
        // Storing placementId here, before any products arrive, is what lets the early return stop
        // a second load. Plans and selection are cleared so the previous placement's plans never
        // show under the new one.
        uiState.update {
            it.copy(
                placementId = placementId,
                pageType = type,
                plans = emptyList(),
                selectedId = null,
                offerTitle = viewModel.getStringRes(res = R.string.get_premium),
                offer = OfferInfo(OfferType.FREE_TRIAL, viewModel.getStringRes(res = R.string.instant_full_access)),
                errorMessage = null,
            )
        }
        // The builder paywall has no billing job; the others cancel the previous one first.
        if (type != PaywallType.SELNODEX_BUILDER) {
            // Cancelling first keeps at most one product collector writing to uiState.
            viewModel.billingClient?.cancel()
            // Launched in viewModelScope rather than the given scope, so loading continues after
            // this block returns and stops when the view model is cleared.
            viewModel.billingClient = viewModel.viewModelScope.launch {
                flow {
                    // Hands the flow's collector to the products call, which emits product lists
                    // into it, using a revalidating cache policy and a five-second interval.
                    PaywallProducts().getPaywallProductsFlow(
                        this, placementId, SelnodexPlacementFetchPolicy.ReloadRevalidatingCacheData,
                        TimeInterval.seconds(5),
                    )
                }.collect { list ->
                    @Suppress("UNCHECKED_CAST")
                    val products = (list as List<SelnodexPaywallProduct>).map { ProductWrapper(it) }
                    // buildUiState receives the new products, the current selection and the
                    // current state, and its result replaces the state.
                    uiState.update { viewModel.buildUiState(products, it.selectedId, it) }
                }
            }
        }
    }
}
