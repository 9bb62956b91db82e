/*
 * Gives each paywall placement the id string that the SDK is asked for.
 */
package unnamed

/** Where a paywall is shown from; the SDK keeps one paywall per placement id. */
enum class PaywallPlacement(val placementId: String) {
    MAIN("main"),
}
