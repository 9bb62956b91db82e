/*
 * Converts OpenStreetMapGeocodeModel to and from JSON with Moshi. Reading walks the object once,
 * matching keys by their position in options, handing the address to addressAdapter and the three
 * numbers to doubleAdapter, and clearing one bit of a mask for each field found. The mask then
 * picks how the model is built: when all four fields were seen the primary constructor is called
 * directly, otherwise the defaults-filling constructor is found by reflection, cached in
 * constructorRef and given the mask. Writing emits all four fields in a fixed order and rejects a
 * null model.
 */
package widget.dd.com.overdrop.location.openstreetmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Both child adapters are resolved from the Moshi instance once, when the adapter is built, and
 * reused for every read and write.
 */
internal class OpenStreetMapGeocodeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenStreetMapGeocodeModel>() {

    /**
     * The key order here fixes the indices selectName returns: 0 address, 1 lat, 2 lon, 3
     * importance, and the when branches and mask bits depend on that order.
     */
    private val options: Options =
        Options.of("address", "lat", "lon", "importance")

    private val addressAdapter: JsonAdapter<OpenStreetMapAddress> =
        moshi.adapter(
            OpenStreetMapAddress::class.java,
            setOf<Annotation>(),
            "address"
        )

    /**
     * A single Double adapter serves lat, lon and importance alike.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            setOf<Annotation>(),
            "lat"
        )

    /**
     * Filled lazily on the first read that misses a field, and volatile so other threads see the
     * stored constructor; a race only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OpenStreetMapGeocodeModel>? =
        null

    /**
     * Throws if a known key holds JSON null, skips unknown keys, and keeps the last value when a
     * key repeats.
     */
    override fun fromJson(reader: JsonReader): OpenStreetMapGeocodeModel {
        var address: OpenStreetMapAddress? = null
        var lat: Double = 0.0
        var lon: Double = 0.0
        var importance: Double = 0.0
        // Starts with every bit set; bit 0 is address, bit 1 lat, bit 2 lon and bit 3 importance,
        // and a bit still set after the loop means that parameter takes its default.
        var mask0 = -1

        return reader.run {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        address = addressAdapter.fromJson(this) ?: throw unexpectedNull(
                            "address",
                            "address",
                            this
                        )
                        // Clearing bit 0 marks address as supplied, so the later cast of address
                        // cannot meet null.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        lat = doubleAdapter.fromJson(this) ?: throw unexpectedNull(
                            "lat",
                            "lat",
                            this
                        )
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        lon = doubleAdapter.fromJson(this) ?: throw unexpectedNull(
                            "lon",
                            "lon",
                            this
                        )
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        importance = doubleAdapter.fromJson(this) ?: throw unexpectedNull(
                            "importance",
                            "importance",
                            this
                        )
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Both the name and its value must be consumed before the next hasNext
                        // check, or the reader would be left in the middle of an entry.
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: with all four keys present, bits 0 to 3 are cleared, giving 0xfffffff0 and
            // the direct call; a body with only lat and lon leaves 0xfffffff9, so address and
            // importance fall back to their defaults.
            if (mask0 == 0xfffffff0.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                OpenStreetMapGeocodeModel(
                    address = address as OpenStreetMapAddress,
                    lat = lat,
                    lon = lon,
                    importance = importance
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val localConstructor:
                        Constructor<OpenStreetMapGeocodeModel> =
                    this@OpenStreetMapGeocodeModelJsonAdapter.constructorRef
                        ?: OpenStreetMapGeocodeModel::class.java.getDeclaredConstructor(
                            OpenStreetMapAddress::class.java,
                            Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this@OpenStreetMapGeocodeModelJsonAdapter.constructorRef = it }
                // For each argument whose mask bit is still set, the constructor uses the default
                // and ignores the placeholder 0.0 or null passed here.
                localConstructor.newInstance(
                    address,
                    lat,
                    lon,
                    importance,
                    mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }

    /**
     * Writes every field, defaults included, in the order address, lat, lon, importance.
     */
    override fun toJson(writer: JsonWriter, value: OpenStreetMapGeocodeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("address")
            addressAdapter.toJson(this, value.address)
            name("lat")
            doubleAdapter.toJson(this, value.lat)
            name("lon")
            doubleAdapter.toJson(this, value.lon)
            name("importance")
            doubleAdapter.toJson(this, value.importance)
            endObject()
        }
    }

    override fun toString(): String {
        // Capacity 47 matches the result exactly: 21 characters of prefix, 25 of class name and
        // the closing parenthesis.
        val sb = java.lang.StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("OpenStreetMapGeocodeModel").append(')')
        return sb.toString()
    }
}
