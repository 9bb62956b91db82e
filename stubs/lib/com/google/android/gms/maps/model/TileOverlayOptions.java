/* Stand-in for Google Maps' TileOverlayOptions (see ../MapView.java). */
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;
    private boolean visible = true;
    private boolean fadeIn = true;
    private float transparency;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TileOverlayOptions fadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        return this;
    }

    /**
     * Any value is kept here, unlike Google Maps, which throws IllegalArgumentException outside 0
     * to 1.
     */
    public TileOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean getFadeIn() {
        return fadeIn;
    }

    public float getTransparency() {
        return transparency;
    }
}
