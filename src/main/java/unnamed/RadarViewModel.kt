/*
 * Drives a radar map screen by turning stored settings into observable state and into one tile
 * overlay per timestamp index. Each emission of radarSettingsFlow triggers loadAll, which adds an
 * overlay for every index in the current limits. refresh runs refreshState, which swaps the radar
 * source, rebuilds the time labels and rewrites the three state flows. setOpacityLevel checks a
 * new index before selectIndex swaps which overlay is visible, using radarTracker.lastIndex to
 * remember the previous one. Overlay work does nothing until googleMap has been assigned.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

class RadarViewModel(
    application: Application,
    val api: SettingsStore,
    val settingsDatabase: SettingsPreferencesDatabase
) : ViewModelBase(application) {
    /**
     * Both loadAll and addRadarOverlay check isInitialized on this property, so overlays requested
     * before it is assigned are dropped.
     */
    lateinit var googleMap: MapHandle

    var currentJob: JobHandle? = null

    var nextJob: JobHandle? = null

    var isLoading = false

    val app: Application = this.application

    /**
     * Falls back to 650 when unset; distinctUntilChanged stops equal values from re-emitting.
     * refreshState reads this as the speed steps.
     */
    val radarSpeed = settingsDatabase.intPreference(PreferenceKey.RadarAnimationSpeed, 650).distinctUntilChanged()
    val radarOpacity = BlockFlow(
        4, PreferenceReadBlock(settingsDatabase.preferences().entry("radar_opacity_level"), null, 0)
    ).distinctUntilChanged()
    val sourceLayer = MappedFlow(
        settingsDatabase.stringPreference(PreferenceKey.RadarSourceLayer, LayerOption.DefaultSource.name)
            .distinctUntilChanged(), 2
    )

    val mapLayer = MappedFlow(
        settingsDatabase.stringPreference(PreferenceKey.RadarMapLayer, LayerOption.DefaultMap.name)
            .distinctUntilChanged(), 3
    )

    val hourFormat = settingsDatabase.stringPreference(
        PreferenceKey.HourFormat, "HH"
    ).distinctUntilChanged()

    /**
     * The collector in init ignores the combined value, so any change in these three settings
     * reruns loadAll.
     */
    val radarSettingsFlow = CombinedFlow(
        3,
        arrayOf(
            radarSpeed,
            radarOpacity,
            settingsDatabase.booleanPreference(PreferenceKey.RadarLayerShowHint, true).distinctUntilChanged()
        ),
        SettingsChangeBlock(this, null)
    )

    var radarSource: RadarSource = RadarSourceImpl(api)
    var timeLabels: List<Pair<String, String>> = emptyList()

    val radarStateFlow = MutableStateFlow(
        RadarConfig(
            product = RadarProductType.NowCast,
            mode = ValueEnum.Auto,
            times = emptyList(),
            loading = false,
            refreshing = false
        )
    )

    /**
     * Holds index -1 and limits 0..100 until refreshState copies in the radar source's index,
     * limits and steps.
     */
    val opacityStateFlow = MutableStateFlow(
        RadarState(
            index = -1,
            label = "" to "",
            limits = 0..100,
            steps = 0..100,
            visible = false,
            continuous = false,
            ready = false
        )
    )

    val speedStateFlow = MutableStateFlow(
        SpeedState(
            speed = 1.0f, steps = 100
        )
    )

    val radarStateObservable = radarStateFlow.asStateFlow()

    val selectedIndex: Int get() = opacityStateFlow.value.index

    val opacityObservable = opacityStateFlow.asStateFlow()

    val speedObservable = speedStateFlow.asStateFlow()

    init {
        // The collection lasts as long as viewModelScope.
        viewModelScope.launch {
            radarSettingsFlow.collect {
                loadAll(this@RadarViewModel)
            }
        }
    }

    val radarTracker = TileOverlayManager(
        TileCallback(this, 0),
        TileCallback(this, 1),
        TileCallback(this, 2)
    )

    companion object {
        suspend fun refreshState(vk: RadarViewModel) = with(vk) {
            radarTracker.clearTiles()

            // first() takes the current value of each mapped flow, which is then cast to the enum
            // it is expected to hold.
            val product = sourceLayer.first() as RadarProductType
            val mode = mapLayer.first() as ValueEnum

            // NowCast reads from the api-backed source, and every other product builds a source
            // from its code.
            val source = when (product) {
                RadarProductType.NowCast -> RadarSourceImpl(api)
                else -> ProductRadarSource(product.code)
            }
            radarSource = source

            val times = source.loadTimestamps()

            // The stored "hh" choice selects a 12-hour clock with an am/pm marker. The lowercase
            // call below turns "03:15 PM" into "03:15 pm".
            val fmt = if (hourFormat.first() == "hh") "hh:mm a" else "HH:mm"
            val time = SimpleDateFormat(fmt, Locale.getDefault())
            val date = SimpleDateFormat("EEE, dd", Locale.getDefault())

            // With more than 8 stamps at least an hour apart the labels also carry the date.
            val showDateTime = times.size > 8 && times[1] - times[0] >= 3_600_000
            // Each label is a pair of the formatted time and either the weekday with day of month
            // or an empty string. Because of short-circuiting, times[1] is only read once more
            // than 8 stamps exist.
            timeLabels = times.map { ms ->
                time.format(Date(ms)).lowercase() to when {
                    showDateTime -> date.format(Date(ms))
                    else -> ""
                }
            }

            isLoading = false

            val index = radarSource.index.value
            val indexLabel = when {
                // The index comes from the source and is used directly, so it must fall within the
                // new labels.
                timeLabels.isNotEmpty() -> timeLabels[index]
                else -> "" to ""
            }

            val config = radarStateFlow.value
            val layers = RadarLayerCatalog.loadLayers(app, settingsDatabase, product)
            // The times field receives the layers loaded from the catalog, not the timestamps.
            radarStateFlow.value = config.copy(
                product = product, mode = mode, times = layers, refreshing = false
            )
            opacityStateFlow.value = opacityStateFlow.value.copy(
                index = index,
                label = indexLabel,
                limits = radarSource.limits,
                steps = radarSource.steps
            )
            val speedState = speedStateFlow.value
            // Steps are read from radarSpeed, while speed is read from radarOpacity and cast to
            // Float.
            val steps = radarSpeed.first()
            val speed = radarOpacity.first() as Float
            speedStateFlow.value = speedState.copy(
                speed = speed,
                steps = steps
            )
        }

        suspend fun loadAll(vk: RadarViewModel) {
            Log.d("RadarViewModel", "LoadAll Called")
            if (!vk::googleMap.isInitialized) return

            vk.forEachIndex { index ->
                vk.addRadarOverlay(index)
            }
        }
    }

    fun addRadarOverlay(index: Int) {
        if (!::googleMap.isInitialized) return
        // The tile function refers to this view model's getUrl. The tracker adds the overlay for
        // the given index using it.
        val getTile = TileUrlFunction(
            4, this, RadarViewModel::class.java, "getUrl", "getUrl(IIII)Ljava/lang/String;", 0, 0
        )
        radarTracker.addTileOverlay(googleMap, index, getTile)
    }

    fun setRefreshing(value: Boolean) {
        // This sets the continuous flag in opacityStateFlow, not the refreshing field of
        // radarStateFlow.
        opacityStateFlow.value = opacityStateFlow.value.copy(
            continuous = value
        )
    }

    fun refresh() {
        viewModelScope.launch { refreshState(this@RadarViewModel) }
    }

    // Runs the action from the selected index to the end of the limits, then from the start up to the selected index.
    suspend fun forEachIndex(action: suspend (Int) -> Unit) {
        // For example, index 3 with limits 0..5 gives the order 3, 4, 5, 0, 1, 2.
        for (index in opacityStateFlow.value.index..opacityStateFlow.value.limits.endInclusive) {
            action(index)
        }
        for (index in opacityStateFlow.value.limits.start until opacityStateFlow.value.index) {
            action(index)
        }
    }

    fun setOpacityLevel(v: Float) {

        // Rounding maps 2.5 to 3 and 2.4 to 2.
        var value = v.roundToInt()

        // Check if the index is within the set limits
        value = when {
            // With limits 0..10, an input of 12.4 rounds to 12 and resets to 0. A value equal to
            // the current selection ends the call with no change.
            value !in opacityStateFlow.value.limits -> opacityStateFlow.value.limits.start
            selectedIndex == value -> return
            else -> value
        }

        // If no label exists for the value, nothing changes, even though the value passed the
        // limits check.
        if (value < timeLabels.size) {
            timeLabels[value].also { label ->
                opacityStateFlow.value = opacityStateFlow.value.copy(
                    index = value,
                    label = label,
                )
            }
            selectIndex(value)
        }
    }

    fun selectIndex(index: Int) {
        // The overlay is added first so tiles[index] can exist. The previous overlay is then
        // hidden, the new one shown, and the speed transform applied only when the tracker reports
        // its tile ready.
        addRadarOverlay(index)

        val speed = speedStateFlow.value.speed

        val tiles = radarTracker.tiles
        val lastOvl = tiles[radarTracker.lastIndex]
        lastOvl?.setVisible(false)

        val overlay = tiles[index]
        overlay?.setVisible(true)

        if (radarTracker.isTileReady(index) && overlay != null) {
            overlay.setTransform(speed)
        }

        // Recording the index last lets the next call hide this overlay.
        radarTracker.lastIndex = index
    }
}
