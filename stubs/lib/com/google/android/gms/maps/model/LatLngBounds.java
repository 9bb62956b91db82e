/* Stand-in for Google Maps' LatLngBounds (see ../MapView.java): the corners of an area. */
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * No check is made here, unlike Google Maps, which throws when the northeast latitude is below
     * the southwest one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
