/*
 * Stand-in for the paywall SDK's models (`com.selnodex.models`): only what the app reads.
 */
package com.selnodex.models

import java.math.BigDecimal

/** The user's profile; premium access is the "premium" access level. */
class SelnodexProfile(val activeAccessLevels: Set<String>) {
    fun hasPremiumAccess(): Boolean = "premium" in activeAccessLevels

    override fun toString(): String = "SelnodexProfile(activeAccessLevels=$activeAccessLevels)"
}

/** A paywall of a placement, with the products it offers. */
class SelnodexPaywall(val products: List<SelnodexPaywallProduct>)

/** A store product of a paywall. A subscription has a period; a one-time product has none. */
class SelnodexPaywallProduct(
    val vendorProductId: String,
    val localizedPrice: String,
    val priceAmount: BigDecimal,
    val subscriptionPeriod: SelnodexSubscriptionPeriod?,
    val introductoryPrice: String? = null,
    val freeTrialPeriod: String? = null,
)

/** A subscription's billing period: so many units ("DAY", "WEEK", "MONTH", "YEAR"). */
class SelnodexSubscriptionPeriod(val unit: String, val numberOfUnits: Int)

sealed class SelnodexPlacementFetchPolicy {
    object ReloadRevalidatingCacheData : SelnodexPlacementFetchPolicy()
}

class SelnodexPurchaseParameters private constructor() {
    class Builder {
        fun withSubscriptionUpdateParams(params: Any?): Builder = this
        fun withOfferPersonalized(personalized: Boolean): Builder = this
        fun build(): SelnodexPurchaseParameters = SelnodexPurchaseParameters()
    }
}

sealed class SelnodexPurchaseResult {
    class Success(val profile: SelnodexProfile, val purchase: Any?) : SelnodexPurchaseResult()
    object Pending : SelnodexPurchaseResult()
    object UserCanceled : SelnodexPurchaseResult()
}
