/*
 * Each constant pairs a detail with its label's string resource. Reordering the constants changes
 * the order of the entries and their ordinals.
 */
package notifications

import widget.dd.com.overdrop.free.R

/**
 * A weather value the notification can show beside the temperature, with its label. The
 * notification fills its slots in this order; the store keeps the names joined by '|'.
 */
enum class NotificationDetail(val titleRes: Int) {
    FeelsLike(R.string.feels_like),
    Humidity(R.string.humidity),
    Wind(R.string.wind),
    Precipitation(R.string.precipitation),
    Pressure(R.string.pressure),
    UvIndex(R.string.uv_index),
    Visibility(R.string.visibility),
}
