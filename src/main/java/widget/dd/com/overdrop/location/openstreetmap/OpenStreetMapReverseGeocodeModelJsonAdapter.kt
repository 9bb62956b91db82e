/*
 * Converts OpenStreetMapReverseGeocodeModel to and from JSON with Moshi, built like the forward
 * model's adapter but for three fields. Reading matches each key by its index in options, parses
 * it with the shared Double adapter or addressAdapter, and clears that field's bit in a mask. A
 * mask showing every field found leads to the primary constructor; any missing field sends
 * construction through the defaults-filling constructor, looked up once by reflection and cached.
 * Writing emits lat, lon, then address.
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

internal class OpenStreetMapReverseGeocodeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenStreetMapReverseGeocodeModel>() {
    /**
     * Indices follow this order: 0 lat, 1 lon, 2 address, matching the when branches and mask bits
     * below.
     */
    private val options: Options =
        Options.of("lat", "lon", "address")

    /**
     * One Double adapter is used for both lat and lon.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            setOf<Annotation>(),
            "lat"
        )

    private val addressAdapter: JsonAdapter<OpenStreetMapAddress> =
        moshi.adapter(
            OpenStreetMapAddress::class.java,
            setOf<Annotation>(),
            "address"
        )

    /**
     * Set on the first read that lacks a field and reused afterwards; volatile so the stored
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<OpenStreetMapReverseGeocodeModel>? =
        null

    /**
     * A known key holding JSON null throws, unknown keys are skipped, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): OpenStreetMapReverseGeocodeModel {
        var lat: Double = 0.0
        var lon: Double = 0.0
        var address: OpenStreetMapAddress? = null
        // All bits start set; bit 0 is lat, bit 1 lon and bit 2 address, and any bit still set
        // after the loop marks a parameter left to its default.
        var mask0 = -1

        return reader.run {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        lat = doubleAdapter.fromJson(this) ?: throw unexpectedNull(
                            "lat",
                            "lat",
                            this
                        )
                        // Clearing bit 0 records that lat came from the JSON.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        lon = doubleAdapter.fromJson(this) ?: throw unexpectedNull(
                            "lon",
                            "lon",
                            this
                        )
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        address = addressAdapter.fromJson(this) ?: throw unexpectedNull(
                            "address",
                            "address",
                            this
                        )
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // The name and its value are both consumed so the reader stands at the
                        // next entry.
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: lat, lon and address all present clear bits 0 to 2, giving 0xfffffff8 and
            // the direct call; a body with only address leaves 0xfffffffb, so lat and lon default
            // to 0.0.
            if (mask0 == 0xfffffff8.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                OpenStreetMapReverseGeocodeModel(
                    lat = lat,
                    lon = lon,
                    address = address as OpenStreetMapAddress
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val localConstructor:
                        Constructor<OpenStreetMapReverseGeocodeModel> =
                    this@OpenStreetMapReverseGeocodeModelJsonAdapter.constructorRef
                        ?: OpenStreetMapReverseGeocodeModel::class.java.getDeclaredConstructor(
                            Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType,
                            OpenStreetMapAddress::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this@OpenStreetMapReverseGeocodeModelJsonAdapter.constructorRef = it }
                // Arguments whose mask bit is still set are replaced by their defaults, so the 0.0
                // or null placeholders passed for them are ignored.
                localConstructor.newInstance(
                    lat,
                    lon,
                    address,
                    mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }

    /**
     * A null model is rejected outright; every field, defaults included, is written in the order
     * lat, lon, address.
     */
    override fun toJson(writer: JsonWriter, value: OpenStreetMapReverseGeocodeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("lat")
            doubleAdapter.toJson(this, value.lat)
            name("lon")
            doubleAdapter.toJson(this, value.lon)
            name("address")
            addressAdapter.toJson(this, value.address)
            endObject()
        }
    }

    override fun toString(): String {
        // Capacity 54 matches the result exactly: 21 characters of prefix, 32 of class name and
        // the closing parenthesis.
        val sb = java.lang.StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("OpenStreetMapReverseGeocodeModel").append(')')
        return sb.toString()
    }
}
