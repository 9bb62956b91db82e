/*
 * Converts lists of Forecast.Alert between JSON, Bundle entries and in-memory lists. fromJson
 * parses a JSON array with a Moshi adapter, and the Bundle methods read and write the list as a
 * parcelable array list, with the getter chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import widget.dd.com.overdrop.weather.Forecast;

/** Serializer for lists of {@link Forecast.Alert} objects. */
public final class AlertListSerializer extends BundleValueType {
    public AlertListSerializer(boolean z) { super(z); }

    @Override public Object fromJson(String value) {
        Forecast.Alert[] arr = (Forecast.Alert[]) new Moshi(new MoshiConfig()).adapter(Forecast.Alert[].class).fromJson(value);
        List list = arr != null ? SetUtils.asList(arr) : null;
        // A null array from the adapter yields EmptyResult.INSTANCE rather than null.
        return list != null ? list : EmptyResult.INSTANCE;
    }

    // Bundle I/O
    @Override public Object readFromBundle(String key, Bundle b) {
        if (Build.VERSION.SDK_INT >= 33) {
            return BundleCompatApi33.getParcelableList(key, b);
        }
        return b.getParcelableArrayList(key);
    }

    @Override public void writeToBundle(Bundle b, String key, Object value) {
        List list = (List) value;
        // putParcelableArrayList takes an ArrayList, so the incoming List is copied into one; a
        // value that is not a List fails the cast above.
        b.putParcelableArrayList(key, new ArrayList<>(list));
    }
}
