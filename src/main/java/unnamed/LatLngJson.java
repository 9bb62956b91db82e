/*
 * Converts a LatLng into the json string at construction, using the object tf4 returns for
 * LatLng.class.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngJson
        extends an4 {
    public final String json;

    public LatLngJson(LatLng latLng) {
        qf4 config = new qf4();
        this.json = new tf4(config).a(LatLng.class).e(latLng);
    }
}
