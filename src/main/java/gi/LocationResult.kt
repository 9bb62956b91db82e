/*
 * Three states; only Failure carries data, the Throwable that ended the check.
 */
package gi

/**
 * The onboarding's check of the store for a pro user: Loading until it answers, Failure with the
 * store's error, Empty otherwise.
 */
sealed interface LocationResult {
    object Loading : LocationResult
    object Empty : LocationResult
    data class Failure(val cause: Throwable) : LocationResult
}
