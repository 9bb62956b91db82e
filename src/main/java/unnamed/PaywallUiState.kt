/*
 * Immutable state of the paywall screen. PurchaseTask and RestoreTask change it with copy inside a
 * flow update, and PaywallScreen reads placementId, errorMessage and pageType to decide what to
 * draw.
 */
package unnamed

/**
 * What the paywall shows for one placement: its page type, the plans and the selected one, the
 * offer of the selection, progress flags and the last purchase or restore message.
 */
data class PaywallUiState(
    val resetData: Any?,
    val pageType: PaywallType,
    val plans: List<PlanItem>,
    val selectedId: String?,
    val offerTitle: String,
    val offer: OfferInfo?,
    val isLoading: Boolean,
    val isRestoring: Boolean,
    val message: PurchaseMessage?,
    val placementId: String? = null,
    val errorMessage: PurchaseMessage? = null,
)

/**
 * PaywallScreen sends SELNODEX_BUILDER to the SDK's host and the other two types to the default
 * paywall.
 */
enum class PaywallType {
    SELNODEX_BUILDER,
    LANDING_PAGE,
    SHORT_PAGE,
}

data class PlanItem(
    val productWrapper: ProductWrapper,
    val title: String,
    val displayPrice: String,
    val currentPrice: String,
    val priceNote: String?,
    val freeTrialText: String?,
    val regularPriceText: String?,
    val isMostPopular: Boolean,
    val badge: String?,
)

enum class OfferType {
    FREE_TRIAL,
    INTRO_DISCOUNT,
}

data class OfferInfo(val type: OfferType, val title: String, val badge: String? = null)

/**
 * The same type carries purchase or restore outcomes and the title and text of PaywallScreen's
 * error dialog; isSuccess tells success from failure.
 */
data class PurchaseMessage(val title: String, val message: String, val isSuccess: Boolean)
