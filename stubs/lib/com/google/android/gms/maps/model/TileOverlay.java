/* Stand-in for Google Maps' TileOverlay (see ../MapView.java): an overlay on the recording map. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {

    private final TileProvider tileProvider;
    private final List<TileOverlay> map;
    private boolean visible;
    private float transparency;

    /**
     * Keeps the options' provider, visibility and transparency but drops fadeIn, which Google Maps
     * keeps and reports through getFadeIn.
     */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> map) {
        this.tileProvider = options.getTileProvider();
        this.visible = options.isVisible();
        this.transparency = options.getTransparency();
        this.map = map;
    }

    /** What the renderer would ask for the tiles in view (not in the real API). */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getTransparency() {
        return transparency;
    }

    public void remove() {
        map.remove(this);
    }
}
