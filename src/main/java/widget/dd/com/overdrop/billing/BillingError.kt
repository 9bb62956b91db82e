/*
 * Holds a store error's Throwable; cause() returns that same object.
 */
package widget.dd.com.overdrop.billing

/**
 * An answer of the store that is an error rather than a purchase.
 */
class BillingError(private val cause: Throwable) {
    fun cause(): Throwable = cause
}
