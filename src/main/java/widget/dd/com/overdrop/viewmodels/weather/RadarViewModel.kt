/*
 * Drives a radar map screen. Stored radar settings become one UI state flow, the chosen radar
 * layer's frame timestamps become time labels, and one frame's tile overlay at a time is shown on
 * a Google map. Setter methods only save to the preferences store. Delay, opacity and hint come
 * back into the state through observed flows, while the radar and map layers are read only when
 * startRadar runs. startRadar fills the labels, ranges and selected index that selectIndex,
 * stepForward and iterateAllIndexes depend on, and radarTracker's lastIndex records which frame
 * overlay is currently visible.
 */
package widget.dd.com.overdrop.viewmodels.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.LegendRepository
import api.NowCastingUrlApiService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import legend.CloudsLegend
import legend.NowCastLegend
import legend.PrecipitationsLegend
import legend.PressureLegend
import legend.RadarLegend
import legend.TemperatureLegend
import legend.WindLegend
import radar.LegendLayer
import radar.MapLayer
import radar.RadarLayer
import settings.SettingKey as SettingsKey
import unnamed.IndexCallback
import unnamed.TileOverlayManager
import unnamed.TileSourceConfig
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences

/**
 * The nowcasting service is used only to build NowCastLegend, and every settings read and write
 * goes through settingsPreferences.
 */
class RadarViewModel(
    application: Application,
    private val nowCastingUrlApiService: NowCastingUrlApiService,
    private val settingsPreferences: SettingsPreferences,
) : AndroidViewModel(application) {

    /**
     * Snapshot the screen renders: index is the selected frame, label its (time, day) pair,
     * totalInterval the valid frame indexes and futureInterval the legend's future range; index
     * stays -1 until startRadar picks a frame.
     */
    data class RadarUIState(
        val index: Int,
        val label: Pair<String, String>,
        val radarLayer: RadarLayer,
        val mapLayer: MapLayer,
        val animationDelay: Int,
        val opacity: Float,
        val legendLayers: List<LegendLayer>,
        val totalInterval: ClosedRange<Int>,
        val futureInterval: ClosedRange<Int>,
        val isAnimating: Boolean,
        val isPreloading: Boolean,
        val showHint: Boolean,
    )

    /**
     * Each setting flow drops repeated equal values, so saving an unchanged value causes no new
     * state copy; the defaults are 650 for the delay and 0.5 for opacity while nothing is stored.
     */
    private val animationSpeedFlow =
        settingsPreferences.observeInt(SettingsKey.RadarAnimationSpeed, 650).distinctUntilChanged()
    private val opacityFlow =
        settingsPreferences.observeFloat(SettingsKey.RadarOpacityLevel, 0.5f).distinctUntilChanged()
    /**
     * valueOf throws IllegalArgumentException if the stored name matches no enum constant.
     */
    private val radarLayerFlow: Flow<RadarLayer> =
        settingsPreferences.observeString(
            SettingsKey.RadarSourceLayer,
            RadarLayer.NowCast.name,
        ).distinctUntilChanged()
            .map { RadarLayer.valueOf(it) }
    private val mapLayerFlow: Flow<MapLayer> =
        settingsPreferences.observeString(
            SettingsKey.RadarMapLayer,
            MapLayer.Auto.name,
        ).distinctUntilChanged()
            .map { MapLayer.valueOf(it) }
    /**
     * Only the exact value "hh" gives 12-hour labels in startRadar; any other value gives 24-hour
     * ones.
     */
    private val hourFormatFlow =
        settingsPreferences.observeString(SettingsKey.HourFormat, "HH").distinctUntilChanged()
    private val showHintFlow =
        settingsPreferences.observeBoolean(SettingsKey.RadarLayerShowHint, true).distinctUntilChanged()
    /**
     * combine emits only once all three settings have produced a value and then on each change, so
     * the placeholder delay 100, opacity 1.0 and hidden hint last until the first reads arrive;
     * the state is written only while the collector started in init runs.
     */
    private val settingsFlow: Flow<Unit> =
        combine(animationSpeedFlow, opacityFlow, showHintFlow) { speed, opacity, showHint ->
        mutableUiState.value = mutableUiState.value.copy(
            animationDelay = speed,
            opacity = opacity,
            showHint = showHint,
        )
    }

    init {
        // Collection lasts as long as the view model scope, so settings changes keep reaching the
        // state until the view model is cleared.
        viewModelScope.launch {
            settingsFlow.collect()
        }
    }

    /**
     * Immutable UI state + view model scope mutable state flow
     */
    private val mutableUiState =
        MutableStateFlow(
            RadarUIState(
                index = -1,
                label = Pair("", ""),
                radarLayer = RadarLayer.NowCast,
                mapLayer = MapLayer.Auto,
                animationDelay = 100,
                opacity = 1.0f,
                legendLayers = emptyList(),
                totalInterval = IntRange(0, 100),
                futureInterval = IntRange(0, 100),
                isAnimating = false,
                isPreloading = false,
                showHint = false,
            ),
        )
    /**
     * Read-only view for the screen; every write replaces the whole snapshot through copy.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * The map the frames are drawn on, set by the screen once the map is ready
     */
    lateinit var googleMap: GoogleMap

    /**
     * The tile overlays of the frames, one per index; a frame whose tiles arrive while it is shown
     * gets the radar opacity then
     */
    val radarTracker = TileOverlayManager(IndexCallback(::onFrameLoaded), null, null)

    /**
     * Radar index -> labels
     */
    private var labels: List<Pair<String, String>> = emptyList()

    /**
     * Delegated legend behavior for current radar layer
     */
    private var legend: RadarLegend = NowCastLegend(nowCastingUrlApiService)

    /**
     * Creates the legend implementation for a radar layer
     */
    private fun legendFor(layer: RadarLayer): RadarLegend =
        when (layer) {
            RadarLayer.NowCast -> NowCastLegend(nowCastingUrlApiService)
            RadarLayer.Temperature -> TemperatureLegend()
            RadarLayer.Wind -> WindLegend()
            RadarLayer.Pressure -> PressureLegend()
            RadarLayer.Precipitations -> PrecipitationsLegend()
            RadarLayer.Clouds -> CloudsLegend()
        }

    /**
     * Fetches the legend layers for a radar layer
     */
    private suspend fun fetchLegendLayers(layer: RadarLayer) =
        LegendRepository
            .fetchLegendLayers(
                getApplication<Application>(),
                settingsPreferences,
                layer,
            )

    /**
     * Updates delay between animation frames
     */
    fun updateAnimationDelay(delay: Int) {
        // The state is not touched here; the new delay returns through animationSpeedFlow and
        // settingsFlow.
        viewModelScope.launch {
            settingsPreferences.save(SettingsKey.RadarAnimationSpeed, delay)
        }
    }

    /**
     * Updates the radar opacity level
     */
    fun updateCurrentOpacity(opacity: Float) {
        // Overlays already on screen keep their transparency until showOverlay or onFrameLoaded
        // sets it again with the updated opacity.
        viewModelScope.launch {
            settingsPreferences.save(SettingsKey.RadarOpacityLevel, opacity)
        }
    }

    /**
     * Updates the map layer
     */
    fun updateMapLayer(mapLayer: MapLayer) {
        // uiState.mapLayer changes only on the next startRadar, while currentMapLayer reads the
        // stored value directly.
        viewModelScope.launch {
            settingsPreferences.save(SettingsKey.RadarMapLayer, mapLayer.name)
        }
    }

    /**
     * Switches radar layer and recalculates legend behavior
     */
    fun updateRadarLayer(layer: RadarLayer) {
        // The legend switches at once, so URLs from legendText use the new layer before startRadar
        // rebuilds labels and ranges.
        legend = legendFor(layer)
        viewModelScope.launch {
            settingsPreferences.save(SettingsKey.RadarSourceLayer, layer.name)
        }
    }

    /**
     * Selects the radar frame for given slider position,
     * falling back to the first index when it is out of range
     */
    fun selectIndex(position: Float) {
        // With totalInterval 0..11: 4.6 rounds to 5 and is selected; 11.5 rounds to 12, falls
        // outside and resets to 0; 5.2 while 5 is selected returns early with no state or overlay
        // change.
        var selected = position.roundToInt()

        if (selected in mutableUiState.value.totalInterval) {
            if (mutableUiState.value.index == selected) {
                return
            }
        } else {
            selected = mutableUiState.value.totalInterval.start
        }

        // labels[selected] assumes labels has an entry for every index of totalInterval; an index
        // past its end throws IndexOutOfBoundsException.
        mutableUiState.value =
            mutableUiState.value.copy(
                index = selected,
                label = labels[selected],
            )
        showOverlay(selected)
    }

    /**
     * Adds the tile overlay of a frame to the map (hidden until its frame is selected); the tile
     * URLs come from legendText
     */
    fun addRadarOverlay(index: Int) {
        // Until the screen sets googleMap nothing is added, so showOverlay then only toggles
        // overlays that already exist.
        if (!::googleMap.isInitialized) return
        radarTracker.addTileOverlay(googleMap, index, TileSourceConfig(::legendText))
    }

    /**
     * Hides the overlay shown before and shows the frame's own, so one frame is visible at a time
     */
    private fun showOverlay(index: Int) {
        // lastIndex is overwritten only at the end, so the lookup below still finds the previous
        // frame and hides it before the new one is shown.
        addRadarOverlay(index)
        (radarTracker.tileOverlays[radarTracker.lastIndex] as TileOverlay?)?.isVisible = false
        val overlay = radarTracker.tileOverlays[index] as TileOverlay?
        overlay?.isVisible = true
        // Transparency is the inverse of opacity, for example opacity 0.8 gives about 0.2; frames
        // whose tiles are not ready yet get it later from onFrameLoaded.
        if (radarTracker.isTileReady(index)) {
            overlay?.transparency = 1f - currentOpacity()
        }
        radarTracker.lastIndex = index
    }

    // Tiles arrive on the map's threads; the overlay is touched on the main thread.
    private fun onFrameLoaded(index: Int) {
        viewModelScope.launch {
            // The work is queued, so the frame may no longer be shown when it runs; this check
            // then leaves a hidden overlay alone.
            if (index == radarTracker.lastIndex) {
                (radarTracker.tileOverlays[index] as TileOverlay?)?.transparency = 1f - currentOpacity()
            }
        }
    }

    fun currentIndex() = mutableUiState.value.index

    /**
     * Suspends until the store yields a value, then stops collecting.
     */
    suspend fun currentMapLayer() = mapLayerFlow.first()

    /**
     * Before the first settings read this returns the placeholder 1.0.
     */
    fun currentOpacity() = mutableUiState.value.opacity

    /**
     * Returns the current legend's URL of tile (x, y) at zoom `width` of frame `height` (the other
     * copy's getUrl)
     */
    fun legendText(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) = legend.format(x, y, width, height)

    fun stepForward() {
        // Past the last index the position falls outside totalInterval, so selectIndex wraps to
        // the start.
        selectIndex(mutableUiState.value.index + 1f)
    }

    fun setAnimating(isAnimating: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(
            isAnimating = isAnimating,
        )
    }

    fun setPreloading(isPreloading: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(
            isPreloading = isPreloading,
        )
    }

    /**
     * Iterates all valid indexes starting from current position,
     * then wraps around from beginning
     */
    suspend fun iterateAllIndexes(onIndex: suspend (Int) -> Unit) {
        // With totalInterval 0..5 and index 3, onIndex gets 3, 4, 5, then 0, 1, 2; the second loop
        // rereads index, so if onIndex moved the selection, the wrap stops just before the new
        // index.
        val start = mutableUiState.value.index

        for (i in start..mutableUiState.value.totalInterval.endInclusive) {
            onIndex(i)
        }

        for (
            i in mutableUiState.value.totalInterval.start until
            mutableUiState.value.index
        ) {
            onIndex(i)
        }
    }

    /**
     * Both flags are cleared in one copy, so observers never see animation off with preloading
     * still on.
     */
    fun stopAnimation() {
        mutableUiState.value = mutableUiState.value.copy(
            isAnimating = false,
            isPreloading = false,
        )
    }

    fun showHint(showHint: Boolean) {
        // The state's showHint changes only once the saved value returns through showHintFlow.
        viewModelScope.launch {
            settingsPreferences.save(SettingsKey.RadarLayerShowHint, showHint)
        }
    }

    suspend fun startRadar(startAnimation: suspend () -> Unit) {

        // Layers are read once per call; later saves take effect on the next startRadar.
        val radarLayer = radarLayerFlow.first()
        val mapLayer = mapLayerFlow.first()
        // The frames change, so the overlays of the old ones go.
        radarTracker.clearTiles()

        legend = legendFor(radarLayer)
        val rawTimestamps = legend.timestamps()
        // startAnimation runs after the timestamps are fetched but before labels, ranges and index
        // are set, so it still sees the previous state.
        startAnimation()

        // With "hh" a label reads like 09:30 pm after lowercasing, otherwise 21:30.
        val format = if (hourFormatFlow.first() == "hh") "hh:mm a" else "HH:mm"
        val hourFormatter = SimpleDateFormat(format, Locale.getDefault())
        val dateFormatter = SimpleDateFormat("EEE, dd", Locale.getDefault())

        // Day text is added only with more than LEGEND_LIMIT frames whose first two are at least 3
        // hours (10,800,000 ms) apart; the size check runs first, so index 1 exists when read.
        // With 24 frames 3 hours apart each label gets a day such as "Mon, 05", while 12 frames 10
        // minutes apart get an empty day part.
        val hasCompactMarks =
            rawTimestamps.size > LEGEND_LIMIT &&
                rawTimestamps[1] - rawTimestamps[0] >= 3 * 60 * 60 * 1000

        val rawLabels =
            rawTimestamps.map {
                val clocks = hourFormatter.format(Date(it)).lowercase()

                val dataText =
                    if (hasCompactMarks) {
                        dateFormatter.format(Date(it))
                    } else {
                        ""
                    }

                Pair(clocks, dataText)
            }
        labels = rawLabels

        // The last frame of the current range is selected first, so that range must end inside the
        // label list.
        val index = legend.currentRange().endInclusive
        val label = labels[index]

        // fetchLegendLayers suspends before the copy, so every field changes in a single write.
        mutableUiState.value =
            mutableUiState.value.copy(
                index = index,
                label = label,
                radarLayer = radarLayer,
                mapLayer = mapLayer,
                legendLayers = fetchLegendLayers(radarLayer),
                totalInterval = legend.totalRange(),
                futureInterval = legend.futureRange(),
            )
        showOverlay(index)
    }

    fun toggleAnimating() {
        mutableUiState.value =
            mutableUiState.value.copy(
                isAnimating = !mutableUiState.value.isAnimating,
            )
    }

    companion object {
        /**
         * Frame count above which startRadar can add a day text to the labels.
         */
        const val LEGEND_LIMIT = 8
    }
}
