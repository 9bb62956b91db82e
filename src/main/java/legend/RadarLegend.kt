/*
 * Loads a radar layer's frame list from the nowcasting service and turns frame indexes into tile
 * URLs. timestamps must run first: it stores the host, the frames and the observed count that the
 * range methods and format read. Before it runs, the ranges are empty and format has no frame to
 * index. Each subclass only chooses the request.
 */
package legend

import api.NowCastingUrlApiService
import radar.RadarLayer
import widget.dd.com.overdrop.radar.NowcastingUrlsContainer
import widget.dd.com.overdrop.radar.NowcastingUrlsContainer.Radar.RadarPath

/**
 * The frames of one radar layer: their times, which of them are observed and which forecast, and
 * the tile URL of each. Indexes run over the observed frames, then the forecast ones.
 */
abstract class RadarLegend {

    @Volatile
    private var host = ""

    @Volatile
    private var frames: List<RadarPath> = emptyList()

    @Volatile
    private var observed = 0

    protected abstract suspend fun fetchFrames(): NowcastingUrlsContainer

    /** Loads the layer's frames; their times in epoch millis. */
    suspend fun timestamps(): List<Long> {
        val container = fetchFrames()
        host = container.host
        // With 3 past and 2 nowcast frames, observed is 3, so currentRange is 0..2, futureRange is
        // 3..4 and totalRange is 0..4.
        observed = container.radar.past.size
        frames = container.radar.past + container.radar.nowcast
        // Frame times are in seconds; multiplying by 1000 gives millis.
        return frames.map { it.time * 1000 }
    }

    /** The observed frames; the last is the latest. */
    fun currentRange(): IntRange = 0 until observed

    fun totalRange(): IntRange = frames.indices

    /** The forecast frames after the latest observed one. */
    fun futureRange(): IntRange = observed until frames.size

    /** The URL of tile ([x], [y]) at [zoom] of frame [index]. */
    fun format(x: Int, y: Int, zoom: Int, index: Int): String = host + frames[index].path + "/$zoom/$x/$y.png"
}

class NowCastLegend(private val api: NowCastingUrlApiService) : RadarLegend() {
    /**
     * Uses the service passed in; the other legends use the shared instance and ask for frames by
     * layer name.
     */
    override suspend fun fetchFrames() = api.urls()
}

class TemperatureLegend : RadarLegend() {
    override suspend fun fetchFrames() = NowCastingUrlApiService.instance.frames(RadarLayer.Temperature.name)
}

class WindLegend : RadarLegend() {
    override suspend fun fetchFrames() = NowCastingUrlApiService.instance.frames(RadarLayer.Wind.name)
}

class PressureLegend : RadarLegend() {
    override suspend fun fetchFrames() = NowCastingUrlApiService.instance.frames(RadarLayer.Pressure.name)
}

class PrecipitationsLegend : RadarLegend() {
    override suspend fun fetchFrames() = NowCastingUrlApiService.instance.frames(RadarLayer.Precipitations.name)
}

class CloudsLegend : RadarLegend() {
    override suspend fun fetchFrames() = NowCastingUrlApiService.instance.frames(RadarLayer.Clouds.name)
}
