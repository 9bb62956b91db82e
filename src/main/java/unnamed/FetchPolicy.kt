/*
 * Each constant carries a maximum cache age in milliseconds; DEFAULT is 30 × 60 × 1000 =
 * 1,800,000.
 */
package unnamed

/** How old a cached forecast may be and still be served instead of a new fetch. */
enum class FetchPolicy(val maxCacheAgeMillis: Long) {
    DEFAULT(30 * 60 * 1000L),
    // A pull to refresh: always asks the server.
    REFRESH(0L),
}
