package widget.dd.com.overdrop.radar.cyclone

import unnamed.CycloneUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single tropical cyclone. [forecasts] hold its forecast tracks; the [CycloneForecast]
 * of kind "official" is preferred when no source is matched.
 */
@JsonClass(generateAdapter = true)
data class Cyclone(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "basin") val basin: String? = null,
    @Json(name = "current") val current: CyclonePoint,
    @Json(name = "track") val track: List<CyclonePoint> = emptyList(),
    @Json(name = "trackSource") val trackSource: String? = null,
    @Json(name = "forecasts") val forecasts: List<CycloneForecast> = emptyList(),
) {
    /** Preferred forecast for a given source id; prefers the official track, then any track. */
    fun findForecast(source: String?): CycloneForecast? =
        forecasts.firstOrNull { it.source == source } ?: officialForecast()

    /**
     * Falls back to the first forecast of any kind; returns null only when forecasts is empty.
     */
    fun officialForecast(): CycloneForecast? =
        forecasts.firstOrNull { it.kind == "official" } ?: forecasts.firstOrNull()

    /** Sort key: category rank first, then wind speed. */
    fun sortKey(): Double =
        (CycloneUtils.BASINS.indexOf(current.category) * 1000.0) + (current.windKt ?: 0.0)

    /** Linearly interpolate the cyclone state at an arbitrary timestamp. */
    fun interpolatePoint(forecast: CycloneForecast?, targetMs: Long): CyclonePoint {
        // Never empty, since current is always included, so first() and last() cannot throw.
        val timeline = buildTimeline(forecast)
        val first = timeline.first()
        // An unparseable first time gives up on interpolation and returns the current state.
        val firstMs = CycloneUtils.parseTime(first.time) ?: return current
        if (targetMs <= firstMs) return first
        // Pairs with an unparseable time are skipped, so the target may fall through to the last
        // point.
        for (i in 0 until timeline.size - 1) {
            val a = timeline[i]
            val b = timeline[i + 1]
            val aMs = CycloneUtils.parseTime(a.time) ?: continue
            val bMs = CycloneUtils.parseTime(b.time) ?: continue
            // bMs > aMs excludes equal timestamps, avoiding division by zero. Example: a=0,
            // b=3600000, target=900000 gives fraction 0.25.
            if (targetMs in aMs..bMs && bMs > aMs) {
                val fraction = (targetMs - aMs).toDouble() / (bMs - aMs).toDouble()
                return CycloneUtils.interpolate(a, b, fraction, targetMs)
            }
        }
        return timeline.last()
    }

    /** Past track points before now, the current point, then forecast points after now. */
    fun buildTimeline(forecast: CycloneForecast?): List<CyclonePoint> {
        val currentMs = CycloneUtils.parseTime(current.time) ?: return listOf(current)
        // Points with no parseable time map to Long.MAX_VALUE and are dropped from the past.
        val past = track.filter { (CycloneUtils.parseTime(it.time) ?: Long.MAX_VALUE) < currentMs }
        val future = (forecast?.points ?: emptyList())
            .filter { (CycloneUtils.parseTime(it.time) ?: 0L) > currentMs }
        return past + current + future
    }
}
