/*
 * Shared helpers for cyclone track data: a fixed category order, parsing of offset timestamps into
 * epoch millis, and an estimated track point at a chosen time between two fixes. Position and
 * intensity are blended linearly, while the descriptive fields are copied from the nearer fix.
 */
package unnamed

import java.time.Instant
import java.time.OffsetDateTime
import widget.dd.com.overdrop.radar.cyclone.CyclonePoint

/** Helpers of the cyclone models: category ranks, track times and points between two fixes. */
object CycloneUtils {

    /** Storm categories from weakest to strongest; a cyclone's rank is its category's index. */
    @JvmField
    val BASINS = listOf("TD", "TS", "C1", "C2", "C3", "C4", "C5")

    /** An ISO-8601 time with offset ("2024-09-01T12:00:00Z") in epoch millis; null when it doesn't parse. */
    fun parseTime(time: String?): Long? =
        time?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }

    /** The point [fraction] of the way from [a] to [b], at [targetMs]; labels come from the nearer fix. */
    fun interpolate(a: CyclonePoint, b: CyclonePoint, fraction: Double, targetMs: Long): CyclonePoint {
        // Blends two optional readings linearly; when only one side has a value it is kept as is,
        // and both missing gives null.
        fun mix(x: Double?, y: Double?) = if (x != null && y != null) x + (y - x) * fraction else x ?: y
        // Tracks crossing the antimeridian go the short way round.
        var lonDelta = b.lon - a.lon
        // Wraps the step into -180..180 so the blend takes the shorter arc: from 170 to -170 the
        // raw -340 becomes +20.
        if (lonDelta > 180) lonDelta -= 360 else if (lonDelta < -180) lonDelta += 360
        var lon = a.lon + lonDelta * fraction
        // Folds the result back into range: halfway on that track gives 180, stored as -180.
        if (lon >= 180) lon -= 360 else if (lon < -180) lon += 360
        // At exactly 0.5 the later fix b supplies the labels.
        val near = if (fraction < 0.5) a else b
        return CyclonePoint(
            time = Instant.ofEpochMilli(targetMs).toString(),
            lat = a.lat + (b.lat - a.lat) * fraction,
            lon = lon,
            windKt = mix(a.windKt, b.windKt),
            windKmh = mix(a.windKmh, b.windKmh),
            pressure = mix(a.pressure, b.pressure),
            category = near.category,
            classification = near.classification,
            moveSpeedKt = near.moveSpeedKt,
            moveDirDeg = near.moveDirDeg,
        )
    }
}
