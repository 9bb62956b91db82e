package widget.dd.com.overdrop.compose.components.radar.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView as GoogleMapView
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hosts a map view inside Compose and moves its watermark to the top end corner, offset by the
 * given margins.
 */
@Composable
fun MapView(
    modifier: Modifier = Modifier,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    onMapReady: (GoogleMap) -> Unit
) {

    val mapView = rememberMapViewWithLifecycle(onMapReady)

    // Keyed on the four margins, so the watermark is repositioned only when one of them changes.
    // If the tagged views are not found, nothing happens.
    LaunchedEffect(left, top, right, bottom) {

        Log.d("MapView", "Launched Effect called")
        // Find the Google Maps Container
        val googleMapViewFrameLayout = mapView.findViewWithTag<View>("GoogleMapView")
        // Find the Google Maps Watermark inside the Container
        googleMapViewFrameLayout?.findViewWithTag<View>("GoogleWatermark")?.let { watermarkView ->

            //Layout Parameters for the Watermark
            val layoutParams =
                (watermarkView.layoutParams as RelativeLayout.LayoutParams)

            // Clear the layout parameters related to vertical and horizontal alignment
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            // Both START and LEFT are cleared because either rule alone would still pin the
            // watermark to the left edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            // Align the Watermark to the top of the container
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            // Align the Watermark to the end of the container
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            //Apply new margins
            layoutParams.setMargins(left, top, right, bottom)
            // Apply the updated layout parameters to the watermark
            watermarkView.layoutParams = layoutParams
        }

    }

    // Embed the MapView inside the Compose body
    AndroidView(
        factory = { mapView },
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    )

}

// Function to handle MapView lifecycle events
@Composable
private fun rememberMapLifecycleObserver(
    mapView: GoogleMapView
): LifecycleEventObserver = remember(mapView) {
    LifecycleEventObserver { _, event ->
        when (event) {
            // A fresh empty Bundle is passed on create, so no saved map state is restored.
            Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> Unit
        }
    }
}

// Function to remember and handle the MapView lifecycle
@Composable
private fun rememberMapViewWithLifecycle(
    onMapReady: (GoogleMap) -> Unit
): GoogleMapView {

    val context = LocalContext.current

    // Created once per composition, so recompositions reuse the same view and the ready callback
    // registered with it.
    val mapView = remember {
        GoogleMapView(context).also { mapView ->
            mapView.getMapAsync(OnMapReadyCallback { googleMap ->
                Log.d("MapView", "getMapAsync called")
                // The settings and flags are set before onMapReady, so the caller sees them
                // already applied and can override them.
                googleMap.uiSettings.setMapToolbarEnabled(false)
                googleMap.setBuildingsEnabled(false)
                googleMap.setIndoorEnabled(false)
                googleMap.setTrafficEnabled(false)
                onMapReady(googleMap)
            })
        }
    }

    // Obtain the lifecycle observer for the MapView
    val lifecycleObserver = rememberMapLifecycleObserver(mapView)

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // DisposableEffect to handle cleanup after the Composable is removed
    DisposableEffect(lifecycle) {

        lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
            val state = lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) mapView.onDestroy()
        }
    }

    return mapView
}
