/*
 * Supplies default reactions to flow events. Most callbacks do nothing. Close and URL actions,
 * app-rating requests, purchase-parameter requests and permission requests get fixed handling.
 * Work that needs an activity is skipped when the context yields none. Failures from the browser
 * launcher and the review manager are caught in runCatching blocks and logged instead of being
 * rethrown to the caller.
 */
package com.selnodex.ui.listeners

import android.content.Context
import android.net.Uri
import com.selnodex.errors.SelnodexError
import com.selnodex.internal.data.cloud.BrowserLauncher
import com.selnodex.internal.di.Dependencies
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseParameters
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.utils.getActivityOrNull
import com.selnodex.ui.internal.utils.log
import com.selnodex.utils.SelnodexLogLevel
import unnamed.ReviewManagerFactory

public class SelnodexFlowDefaultEventListener : SelnodexFlowEventListener {

    override fun onFlowShown(context: Context) {}

    override fun onFlowClosed() {}

    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
        when (action) {
            SelnodexUI.Action.Close -> {
                // Acts only when the context resolves to an activity; otherwise the close action
                // is dropped without any log.
                context.getActivityOrNull()?.onBackPressed()
            }
            is SelnodexUI.Action.OpenUrl -> {
                // Any failure while resolving the launcher from Dependencies, parsing the URL or
                // opening it is caught here. It is logged at ERROR with the URL and message
                // instead of propagating out of the listener.
                runCatching {
                    Dependencies.resolve<BrowserLauncher>().openUrl(context, Uri.parse(action.url), action.presentation)
                }.getOrElse {
                    log(SelnodexLogLevel.ERROR) { "UI v4.2.0 error: couldn't process this url (${action.url}): (${it.localizedMessage})" }
                }
            }

            else -> {}
        }
    }

    override fun onProductSelected(product: SelnodexPaywallProduct, context: Context) {}

    override fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {}

    override fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {}

    override fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {}

    override fun onRestoreStarted(context: Context) {}

    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {}

    override fun onRestoreFailure(
        error: SelnodexError,
        context: Context
    ) {}

    override fun onError(
        error: SelnodexError,
        context: Context
    ) {}

    /**
     * Returns a fixed false for every products-loading error, with no handling of the error
     * itself.
     */
    override fun onLoadingProductsFailure(
        error: SelnodexError,
        context: Context
    ): Boolean = false

    /**
     * Returns a fixed true for every back press.
     */
    override fun onBackPressed(context: Context): Boolean = true

    override fun onAnalyticEvent(
        name: String,
        params: Map<String, Any>,
        context: Context
    ) {}

    override fun onShowAppRate(context: Context) {
        // The review UI needs an activity to launch, so without one no review is even requested.
        context.getActivityOrNull()?.let { activity ->
            runCatching {
                // The review manager is built from the application context, falling back to the
                // given context when that is null; the activity is used only for launching.
                val app = context.applicationContext ?: context
                val manager = ReviewManagerFactory.create(app)
                val request = manager.requestReviewFlow()

                // The request completes asynchronously. An unsuccessful task is ignored without
                // logging, and only a successful one carries the review info needed to launch.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Launch failures need their own catch because they happen inside the
                        // callback, after the outer runCatching has already returned.
                        runCatching {
                            val reviewInfo = task.result
                            manager.launchReviewFlow(activity, reviewInfo)
                        }.onFailure { e ->
                            log(SelnodexLogLevel.WARN) { "UI v4.2.0: couldn't launch app review: (${e.localizedMessage})" }
                        }
                    }
                }
            }.onFailure { e ->
                log(SelnodexLogLevel.WARN) { "UI v4.2.0: couldn't request app review: (${e.localizedMessage})" }
            }
        }
    }

    override fun onAwaitingPurchaseParams(
        product: SelnodexPaywallProduct,
        context: Context,
        onPurchaseParamsReceived: PurchaseParamsCallback,
    ): PurchaseParamsCallback.IveBeenInvoked {
        // Hands back empty purchase parameters at once, so the purchase does not wait on the app
        // for extra input.
        onPurchaseParamsReceived.invoke(SelnodexPurchaseParameters.Empty)

        // The returned marker shows that the callback was already called inside this method.
        return PurchaseParamsCallback.IveBeenInvoked
    }

    override fun onFinishWebPaymentNavigation(
        product: SelnodexPaywallProduct?,
        error: SelnodexError?,
        context: Context
    ) {}

    override fun onShowRequestPermission(
        permission: String?,
        customArgs: Map<String, String>?,
        callback: PermissionCallback,
        context: Context,
    ) {
        // Answers at once with false and null, without showing any permission prompt.
        callback.invoke(false, null)
    }
}
