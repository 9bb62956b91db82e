/*
 * Stand-in for Google Maps' GoogleMap (see MapView): nothing is drawn; the camera, the tile
 * overlays and the flags it is given are recorded so a run can read them back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(null, 0f);
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean trafficEnabled;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        // Always true here; the real map returns false when indoor maps cannot be turned on.
        return true;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    /** The overlays on the map, in the order they were added (removed ones are gone). */
    public List<TileOverlay> getTileOverlays() {
        // The real map has no such getter; this hands out the live list.
        return tileOverlays;
    }
}
