/*
 * Holds one frame-list reply parsed by Moshi. Each class is read and written by the matching
 * JsonAdapter in this package, which requires every field and rejects null.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A frame list of the nowcasting server: the tile host and the radar frames, observed ones in
 * [Radar.past] and forecast ones in [Radar.nowcast]; a frame's tiles are host + path + "/z/x/y.png".
 */
@JsonClass(generateAdapter = true)
data class NowcastingUrlsContainer(
    @Json(name = "host") val host: String,
    @Json(name = "radar") val radar: Radar
) {
    /**
     * Either list may be empty. Nothing here sorts the frames or checks their order.
     */
    @JsonClass(generateAdapter = true)
    data class Radar(
        @Json(name = "past") val past: List<RadarPath>,
        @Json(name = "nowcast") val nowcast: List<RadarPath>
    ) {
        /** One frame: its time in epoch seconds and the path of its tiles. */
        @JsonClass(generateAdapter = true)
        data class RadarPath(
            @Json(name = "time") val time: Long,
            @Json(name = "path") val path: String
        )
    }
}
