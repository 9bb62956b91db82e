/*
 * Names the two ways this code treats premium as granted.
 */
package unnamed

/** Where premium comes from. */
enum class PurchaseSource {
    PRO_KEY_APP,
    IN_APP_PURCHASE,
}
