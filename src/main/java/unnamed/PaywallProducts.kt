/*
 * Fetches a placement's paywall products and emits them into a flow collector. The SDK's callback
 * calls are made suspendable with suspendCancellableCoroutine: getPaywall is answered through
 * PaywallCallback, and the paywall it returns goes to getPaywallProducts, which is answered
 * through PaywallProductsCallback. The two calls must run in this order because the second needs
 * the first's paywall.
 */
package unnamed

import android.util.Log
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPlacementFetchPolicy
import com.selnodex.utils.TimeInterval
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The products of a placement's paywall, moved out of BillingCoroutine, whose other bodies need
 * parts of the app that are not in the build.
 */
class PaywallProducts {

    /**
     * Emits exactly one value: either the product list or, on an SDK error, an empty list. The id
     * is passed straight to the SDK as the placement to fetch.
     */
    suspend fun getPaywallProductsFlow(
        collector: FlowCollector<Any?>,
        id: String,
        policy: SelnodexPlacementFetchPolicy,
        timeout: TimeInterval,
    ) {
        // Only SelnodexError is caught here, so cancellation and other exceptions still propagate.
        // On SelnodexError the collector gets an empty list instead.
        try {
            // If PaywallCallback resumes cont with a SelnodexError, the error is thrown here and
            // handled by the catch below. Cancelling the calling coroutine also cancels this wait.
            val paywall: SelnodexPaywall = suspendCancellableCoroutine { cont ->
                Selnodex.getPaywall(id, null, policy, timeout, PaywallCallback(cont))
            }

            Log.d("BillingModule", "getPaywallProductsFlow called")

            val products = suspendCancellableCoroutine { cont ->
                Selnodex.getPaywallProducts(paywall, PaywallProductsCallback(cont))
            }

            collector.emit(products)
        } catch (ex: SelnodexError) {
            Log.i("BillingModule", "getPaywallProductsFlow: $ex")
            // A collector therefore sees an SDK error only as an empty list; this log line is the
            // only place where the two cases differ.
            collector.emit(emptyList<Any?>())
        }
    }
}
