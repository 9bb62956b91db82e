/*
 * Drives the radar screen from RadarViewModel's uiState. When the map reports it is ready, one
 * effect preloads every frame's overlay, and a second effect advances frames on a timer while
 * isAnimating is true. The bottom panel shows the frame label, a slider over the frame range, play
 * and step buttons and one legend per layer, and it recomposes as uiState changes. User actions go
 * straight to view model methods, which update uiState and through it the panel.
 */
package widget.dd.com.overdrop.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import radar.LegendLayer
import widget.dd.com.overdrop.compose.components.radar.ui.MapView
import widget.dd.com.overdrop.viewmodels.weather.RadarViewModel

/**
 * Radar screen, opened from the home screen with the place in "coords": a map centred on it with
 * the radar frames over it, the frame's time, play and step controls and the layer's legend.
 */
class RadarActivity : BaseActivity() {

    /**
     * Scoped to the activity, so the radar state survives a configuration change.
     */
    private val viewModel: RadarViewModel by viewModels()

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Null when the intent has no coords extra; the map then keeps its default camera.
        val coords = IntentCompat.getParcelableExtra(intent, "coords", LatLng::class.java)
        setContent { RadarScreen(viewModel, coords) }
    }
}

@Composable
private fun RadarScreen(viewModel: RadarViewModel, coords: LatLng?) {
    val state by viewModel.uiState.collectAsState()
    // Null until MapView reports the map. Setting it restarts the preload effect, which is keyed
    // on it.
    var map by remember { mutableStateOf<GoogleMap?>(null) }

    // The frames load once the map can take their overlays; every frame's overlay is added up
    // front so its tiles are on hand when the animation reaches it.
    LaunchedEffect(map) {
        // The first run, before any map exists, does nothing.
        val googleMap = map ?: return@LaunchedEffect
        viewModel.googleMap = googleMap
        viewModel.startRadar { viewModel.setPreloading(true) }
        viewModel.iterateAllIndexes { viewModel.addRadarOverlay(it) }
        // Only now does Play become usable, because its button stays disabled while isPreloading
        // is true.
        viewModel.setPreloading(false)
    }

    // One frame every animationDelay ms (the speed setting) while playing.
    LaunchedEffect(state.isAnimating) {
        // The state delegate reads uiState's latest value on each check. A change to isAnimating
        // restarts this effect, so Pause ends the loop by cancelling the pending delay.
        while (state.isAnimating) {
            // The delay is read on every tick, so a new speed applies from the next frame. With
            // 500, frames advance twice a second.
            delay(viewModel.uiState.value.animationDelay.toLong())
            viewModel.stepForward()
        }
    }

    Box(Modifier.fillMaxSize()) {
        // The camera is moved before map is set, so the preload effect starts with the place
        // already in view.
        MapView(onMapReady = { googleMap ->
            coords?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 6f)) }
            map = googleMap
        })
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0xCC000000))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val (time, day) = state.label
            // With an empty day only the time is shown; otherwise the day and the time are joined
            // by a space.
            Text(if (day.isEmpty()) time else "$day $time", color = Color.White)
            // A negative index means no frame exists yet, so the slider is hidden and both buttons
            // stay disabled until frames arrive.
            if (state.index >= 0) {
                Slider(
                    value = state.index.toFloat(),
                    onValueChange = viewModel::selectIndex,
                    valueRange = state.totalInterval.start.toFloat()..state.totalInterval.endInclusive.toFloat(),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Play needs preloaded overlays and a frame. Step is disabled while playing, so
                // the timer and manual steps never advance frames at the same time.
                Button(onClick = viewModel::toggleAnimating, enabled = !state.isPreloading && state.index >= 0) {
                    Text(if (state.isAnimating) "Pause" else "Play")
                }
                Button(onClick = viewModel::stepForward, enabled = !state.isAnimating && state.index >= 0) {
                    Text("Step")
                }
            }
            // One legend block per layer, stacked in list order under the controls.
            state.legendLayers.forEach { Legend(it) }
        }
    }
}

@Composable
private fun Legend(layer: LegendLayer) {
    Column {
        Row(Modifier.fillMaxWidth().height(8.dp)) {
            // Each colour gets weight 1, so the strip is split evenly. For example, five colours
            // give five cells, each a fifth of the width.
            layer.colors.forEach { Box(Modifier.weight(1f).height(8.dp).background(Color(it))) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // SpaceBetween puts the first label at the left edge and the unit at the right edge,
            // and spreads the other labels evenly between them.
            layer.labels.forEach { Text(it, color = Color.White) }
            Text(layer.unit, color = Color.White)
        }
    }
}
