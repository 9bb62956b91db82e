/*
 * The body of a flow builder. It asks LicenseService to verify one fixed package and waits for the
 * callback. It then caches the answer and emits it exactly once.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import licensing.LicenseService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Emits whether the licence service confirms the pro key app's licence (kind 20), and keeps the
 * answer in PurchaseManager.lastResult.
 */
class ContextFlowBlock(
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        // The coroutine suspends here until the verify callback calls resume with its Boolean.
        val allowed = suspendCancellableCoroutine { continuation ->
            LicenseService(context).verify("widget.dd.com.overdrop.pro") { continuation.resume(it) }
        }
        // Cached before emitting, so the result is kept even if emit throws or the collector is
        // cancelled.
        PurchaseManager.lastResult = GetKeyCache(allowed)
        collector.emit(allowed)
    }
}
