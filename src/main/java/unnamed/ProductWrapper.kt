/*
 * Derives the paywall's view of an SDK product on every read, so nothing is cached and each getter
 * reflects the product as it is now. Subscription periods are normalised in three ways:
 * billingPeriod for comparing by unit, periodLength as approximate days for ordering, and period
 * and displayPeriod as text.
 */
package unnamed

import com.selnodex.models.SelnodexPaywallProduct
import java.math.BigDecimal

/** A paywall product as the paywall reads it; a product without a billing period is lifetime. */
class ProductWrapper(val product: SelnodexPaywallProduct) {

    class BillingPeriod(val unit: String, val count: BigDecimal)

    val id: String get() = product.vendorProductId
    val isLifetime: Boolean get() = product.subscriptionPeriod == null
    val isSubscription: Boolean get() = !isLifetime
    val price: String get() = product.localizedPrice
    val priceAmount: BigDecimal get() = product.priceAmount
    val introPrice: String? get() = product.introductoryPrice
    val hasIntroPrice: Boolean get() = introPrice != null
    val freeTrialPeriod: String? get() = product.freeTrialPeriod
    val hasFreeTrial: Boolean get() = freeTrialPeriod != null
    // The SDK's products carry no price note.
    val priceNote: String? get() = null

    /** The period in months or days, so that a year compares with a month and a week with a day. */
    val billingPeriod: BillingPeriod?
        get() = product.subscriptionPeriod?.let {
            // Example: a 1-year period becomes 12 MONTH and a 2-week period becomes 14 DAY; MONTH,
            // DAY and any other unit pass through unchanged.
            when (it.unit) {
                "YEAR" -> BillingPeriod("MONTH", BigDecimal(12 * it.numberOfUnits))
                "WEEK" -> BillingPeriod("DAY", BigDecimal(7 * it.numberOfUnits))
                else -> BillingPeriod(it.unit, BigDecimal(it.numberOfUnits))
            }
        }

    /** The period in days, to compare plans: a month counts 30 days, a year 365. */
    val periodLength: Long
        get() {
            val period = product.subscriptionPeriod ?: return 0L
            // Any unit other than DAY, WEEK or MONTH counts as a year. For example, 1 YEAR gives
            // 365, 6 MONTH gives 180 and 2 WEEK gives 14.
            val days = when (period.unit) {
                "DAY" -> 1L
                "WEEK" -> 7L
                "MONTH" -> 30L
                else -> 365L
            }
            return days * period.numberOfUnits
        }

    /** "3 months"; empty for a lifetime product. */
    val period: String
        get() {
            val period = product.subscriptionPeriod ?: return ""
            val unit = period.unit.lowercase()
            // Only a count of exactly 1 drops the plural s: 1 WEEK gives "1 week" and 6 MONTH
            // gives "6 months".
            return if (period.numberOfUnits == 1) "1 $unit" else "${period.numberOfUnits} ${unit}s"
        }

    /** "month" for a one-unit period, as in "4.99 / month"; otherwise the period itself. */
    val displayPeriod: String?
        get() = product.subscriptionPeriod?.let { if (it.numberOfUnits == 1) it.unit.lowercase() else period }
}
