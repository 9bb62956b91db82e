/*
 * Sealed result types let a caller branch exhaustively over a purchase or restore outcome; the
 * cases without data are singletons, and only Error carries the store's Throwable.
 */
package widget.dd.com.overdrop.billing

/**
 * Outcomes of a purchase or a restore, from the app's own paywall and from the SDK's paywall alike.
 */
object Billing {

    sealed class PurchaseResult {
        object Success : PurchaseResult()
        object Canceled : PurchaseResult()
        object Pending : PurchaseResult()
        // The store took the purchase but the profile has no premium access.
        object NoAccess : PurchaseResult()
        /**
         * Not a singleton: each failure gets its own instance holding its own cause.
         */
        class Error(val error: Throwable) : PurchaseResult()
    }

    sealed class RestoreResult {
        object Success : RestoreResult()
        // Nothing was bought that gives premium access.
        object NoAccess : RestoreResult()
        class Error(val error: Throwable) : RestoreResult()
    }
}
