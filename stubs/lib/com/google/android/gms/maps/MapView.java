/*
 * Stand-in for Google Maps' MapView: the real view draws with the renderer of the Google Play
 * services app, which is not on this machine (under Robolectric it shows the "get Google Play
 * services" notice and getMapAsync never answers). This one is an empty frame whose map is a
 * GoogleMap that records what it is given; the lifecycle calls only move its state along.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();
    private String state = "new";

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The bundle is ignored; the real view restores the map's saved state from it.
        state = "created";
    }

    public void onStart() {
        state = "started";
    }

    public void onResume() {
        state = "resumed";
    }

    public void onPause() {
        state = "paused";
    }

    public void onStop() {
        state = "stopped";
    }

    public void onDestroy() {
        state = "destroyed";
    }

    /** The last lifecycle call the view was given. */
    public String getState() {
        return state;
    }

    /** The real view answers once the renderer is up; here the map is ready at once, on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }
}
