/*
 * Stand-in for the paywall SDK's core (`com.selnodex.Selnodex`), whose backend is a billing
 * service that is not rebuilt here. It answers as an account that bought nothing and has no
 * paywall configured, so the app shows its own paywall. Only a test's own call
 * (setPaywallForTest, setPaidForTest) gives it a paywall or makes it answer paid.
 */
package com.selnodex

import android.app.Activity
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPlacementFetchPolicy
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseParameters
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.TimeInterval

object Selnodex {

    private val paywalls = HashMap<String, List<SelnodexPaywallProduct>>()
    private var paid = false

    /** For tests: the paywall a placement answers with. */
    @JvmStatic
    fun setPaywallForTest(placementId: String, products: List<SelnodexPaywallProduct>) {
        paywalls[placementId] = products
    }

    /** For tests: whether purchases, restores and the profile answer with premium access. */
    @JvmStatic
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }

    private fun profile() = SelnodexProfile(if (paid) setOf("premium") else emptySet())

    suspend fun isAccessLevelActive(accessLevel: String): Boolean =
        accessLevel in profile().activeAccessLevels

    fun getPaywall(
        placementId: String,
        locale: String?,
        fetchPolicy: SelnodexPlacementFetchPolicy,
        loadTimeout: TimeInterval,
        callback: ResultCallback<SelnodexPaywall>,
    ) {
        val products = paywalls[placementId]
        callback.onResult(
            if (products == null) SelnodexResult.Error(SelnodexError("No paywall configured for $placementId"))
            else SelnodexResult.Success(SelnodexPaywall(products))
        )
    }

    fun getPaywallProducts(paywall: SelnodexPaywall, callback: ResultCallback<List<SelnodexPaywallProduct>>) {
        callback.onResult(SelnodexResult.Success(paywall.products))
    }

    fun makePurchase(
        activity: Activity,
        product: SelnodexPaywallProduct,
        params: SelnodexPurchaseParameters?,
        callback: ResultCallback<SelnodexPurchaseResult>,
    ) {
        callback.onResult(SelnodexResult.Success(SelnodexPurchaseResult.Success(profile(), null)))
    }

    fun restorePurchases(callback: ResultCallback<SelnodexProfile>) {
        callback.onResult(SelnodexResult.Success(profile()))
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) {
        callback.onResult(null)
    }

    @JvmStatic
    fun updateAttribution(attribution: Any, source: String, callback: ErrorCallback) {
        callback.onResult(null)
    }
}
