/*
 * Wraps Play Billing product details, split into subscriptions and one-time products. A one-time
 * product also keeps a second, full-price details object.
 */
package plans

import com.android.billingclient.api.ProductDetails

/** A product the paywall offers, with the store's details for it. */
sealed class Plan(val productDetails: ProductDetails)

/** A subscription; its offers are bought through their tokens. */
class SubscriptionPlan(productDetails: ProductDetails) : Plan(productDetails) {
    /**
     * Empty when the product has no subscription offers, as for a one-time product.
     */
    val offerTokens: List<String> =
        productDetails.subscriptionOfferDetails?.map { it.offerToken }.orEmpty()
}

/** A one-time purchase, shown beside its full price. */
class OneTimePlan(
    productDetails: ProductDetails,
    val fullPriceProductDetails: ProductDetails,
) : Plan(productDetails)
