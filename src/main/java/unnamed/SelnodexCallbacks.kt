/*
 * Turns the Selnodex SDK's callback results into resumptions of suspended coroutines. A caller
 * wraps its CancellableContinuation in one of these callbacks and passes it to an SDK call. When
 * the SDK reports, onResult hands the result to the shared resumeWith extension. Purchase and
 * restore callbacks resume a continuation of Any?, so those callers get the result untyped.
 * Paywall and product callbacks keep the exact type.
 */
package unnamed

import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// Each SDK callback resumes the suspended caller: with the value on success, with the SDK's error
// (thrown at the caller) on failure.
private fun <T> CancellableContinuation<in T>.resumeWith(result: SelnodexResult<T>) {
    // The when covers both Success and Error, so every result resumes the continuation. A
    // continuation can be resumed only once, so each callback instance serves a single SDK result.
    when (result) {
        is SelnodexResult.Success -> resume(result.value)
        is SelnodexResult.Error -> resumeWithException(result.error)
    }
}

class PurchaseCallback(private val continuation: CancellableContinuation<Any?>) :
    ResultCallback<SelnodexPurchaseResult> {
    override fun onResult(result: SelnodexResult<SelnodexPurchaseResult>) = continuation.resumeWith(result)
}

class RestoreCallback(private val continuation: CancellableContinuation<Any?>) :
    ResultCallback<SelnodexProfile> {
    override fun onResult(result: SelnodexResult<SelnodexProfile>) = continuation.resumeWith(result)
}

class PaywallCallback(private val continuation: CancellableContinuation<SelnodexPaywall>) :
    ResultCallback<SelnodexPaywall> {
    override fun onResult(result: SelnodexResult<SelnodexPaywall>) = continuation.resumeWith(result)
}

class PaywallProductsCallback(private val continuation: CancellableContinuation<List<SelnodexPaywallProduct>>) :
    ResultCallback<List<SelnodexPaywallProduct>> {
    override fun onResult(result: SelnodexResult<List<SelnodexPaywallProduct>>) = continuation.resumeWith(result)
}
