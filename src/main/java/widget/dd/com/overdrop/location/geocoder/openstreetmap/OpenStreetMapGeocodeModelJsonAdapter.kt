/*
 * Converts between JSON objects and OpenStreetMapGeocodeModel. fromJson reads the object once and
 * matches each key against a fixed name table. It reads values through shared child adapters and
 * clears one mask bit per property read. The mask then chooses between the plain constructor and a
 * cached constructor that is looked up by reflection and applies defaults. toJson always writes
 * all four properties in a fixed order, and explicit JSON nulls are rejected rather than
 * defaulted.
 */
package widget.dd.com.overdrop.location.geocoder.openstreetmap

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

public class OpenStreetMapGeocodeModelJsonAdapter(moshi: Moshi) : JsonAdapter<OpenStreetMapGeocodeModel>() {
    /**
     * The index order here is what selectName returns, and the branches and mask bits in fromJson
     * rely on it: address is index 0 and bit 1, lat is 1 and bit 2, lon is 2 and bit 4, importance
     * is 3 and bit 8.
     */
    private val options: Options =
        Options.of("address", "lat", "lon", "importance")

    private val addressAdapter: JsonAdapter<OpenStreetMapAddress> =
        moshi.adapter(OpenStreetMapAddress::class.java, emptySet(), "address")

    /**
     * One Double adapter is shared by lat, lon and importance.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    // Cached synthetic constructor that applies the defaults of absent properties.
    @Volatile
    private var constructorRef: Constructor<OpenStreetMapGeocodeModel>? = null

    override fun fromJson(reader: JsonReader): OpenStreetMapGeocodeModel {
        var address: OpenStreetMapAddress? = null
        var lat = 0.0
        var lon = 0.0
        var importance = 0.0
        // Each property read clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default, and the bit
                    // is cleared only after a non-null value is read, so address!! below cannot
                    // fail.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                            reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                            reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    importance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importance",
                            "importance", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present.
        if (mask == -16) {
            return OpenStreetMapGeocodeModel(
                    address = address!!,
                    lat = lat,
                    lon = lon,
                    importance = importance)
        }
        // Example: with only lat and lon present, the mask is -1 with bits 2 and 4 cleared, which
        // is -7. Bits 1 and 8 stay set, so this constructor substitutes OpenStreetMapAddress() and
        // 0.0 for address and importance.
        val constructor = constructorRef ?: OpenStreetMapGeocodeModel::class.java.getDeclaredConstructor(
                OpenStreetMapAddress::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter, and address is null here only when its bit
        // is still set.
        return constructor.newInstance(address, lat, lon, importance, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: OpenStreetMapGeocodeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("importance")
        doubleAdapter.toJson(writer, value_.importance)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OpenStreetMapGeocodeModel").append(')')
    }
}
