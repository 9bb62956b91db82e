/*
 * Converts between JSON objects and OpenStreetMapReverseGeocodeModel. fromJson walks the object
 * once, records each of the three known properties, clears that property's mask bit and skips
 * unknown keys. It then builds the model directly when the mask shows every property was seen, and
 * otherwise uses the cached default-applying constructor. toJson writes lat, lon and address in
 * that order, whatever the key order of the input was.
 */
package widget.dd.com.overdrop.location.geocoder.openstreetmap

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

public class OpenStreetMapReverseGeocodeModelJsonAdapter(moshi: Moshi) : JsonAdapter<OpenStreetMapReverseGeocodeModel>() {
    /**
     * Names sit at indexes 0 to 2 and are matched by the when branches and by mask bits 1, 2 and
     * 4, so all three must be kept in step when reordering.
     */
    private val options: Options = Options.of("lat", "lon",
            "address")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    private val addressAdapter: JsonAdapter<OpenStreetMapAddress> =
        moshi.adapter(OpenStreetMapAddress::class.java, emptySet(), "address")

    // Cached synthetic constructor that applies the defaults of absent properties.
    @Volatile
    private var constructorRef: Constructor<OpenStreetMapReverseGeocodeModel>? = null

    override fun fromJson(reader: JsonReader): OpenStreetMapReverseGeocodeModel {
        var lat = 0.0
        var lon = 0.0
        var address: OpenStreetMapAddress? = null
        // Each property read clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value wins, and clearing the bit again changes
                    // nothing.
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                            reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                            reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null throws rather than defaulting.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                    mask = mask and 4.inv()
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
        if (mask == -8) {
            return OpenStreetMapReverseGeocodeModel(
                    lat = lat,
                    lon = lon,
                    address = address!!)
        }
        // Example: an object with only address clears bit 4, leaving -5. Bits 1 and 2 stay set, so
        // lat and lon get 0.0. Concurrent first calls may each look the constructor up, and
        // whichever write lands last is kept.
        val constructor = constructorRef ?: OpenStreetMapReverseGeocodeModel::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                OpenStreetMapAddress::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(lat, lon, address, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: OpenStreetMapReverseGeocodeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the built text: 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("OpenStreetMapReverseGeocodeModel").append(')')
    }
}
