/* Stand-in for Google Maps' CameraPosition (see ../MapView.java): where the camera looks. */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        // Real class rejects null target.
        this.target = target;
        this.zoom = zoom;
    }
}
