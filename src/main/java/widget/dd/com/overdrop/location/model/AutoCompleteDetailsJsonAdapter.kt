/*
 * Converts AutoCompleteDetails to and from JSON objects keyed PlaceId, Latitude, Longitude,
 * Primary and Secondary. fromJson reads keys in any order, skips unknown ones and throws on JSON
 * null for any known key. A bit mask records which defaulted fields appeared, and it picks either
 * the plain constructor or a defaults constructor found by reflection and cached. toJson writes
 * all five fields in a fixed order and rejects a null value.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutoCompleteDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutoCompleteDetails>() {
    /**
     * The index of each name here is what selectName returns, so it must match the when branches
     * below; a name not in this list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlaceId",
        "Latitude",
        "Longitude",
        "Primary",
        "Secondary"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "placeId"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "lat"
    )

    /**
     * Looked up on the first pass through the defaults path and reused afterwards; concurrent
     * first calls may each do the lookup before one of them stores it.
     */
    @Volatile
    private var constructor: Constructor<AutoCompleteDetails>? = null

    override fun fromJson(reader: JsonReader): AutoCompleteDetails? {
        reader.beginObject()
        var placeId: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var title: String? = null
        var subtitle: String? = null
        // Starts with every bit set; bit 3 (value 8) stands for title and bit 4 (value 16) for
        // subtitle, and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> placeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("placeId", "PlaceId", reader)

                1 -> lat = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lat", "Latitude", reader)

                2 -> lon = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lon", "Longitude", reader)

                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "Primary", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "Secondary", reader)
                    mask = mask and 16.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -1 and not 8 and not 16, which is 0xFFFFFFE7, so both strings
        // were read and the casts cannot fail. Example: with only Primary present the mask is
        // 0xFFFFFFF7, so the reflective path runs and subtitle takes its empty default.
        if (mask == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AutoCompleteDetails(
                placeId = placeId ?: throw Util.missingProperty("placeId", "PlaceId", reader),
                lat = lat ?: throw Util.missingProperty("lat", "Latitude", reader),
                lon = lon ?: throw Util.missingProperty("lon", "Longitude", reader),
                title = title as String,
                subtitle = subtitle as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AutoCompleteDetails> =
                this.constructor ?: AutoCompleteDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            // Missing required keys still throw here. A null title or subtitle is passed on, and
            // the set mask bit makes the constructor use the default instead; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                placeId ?: throw Util.missingProperty("placeId", "PlaceId", reader),
                lat ?: throw Util.missingProperty("lat", "Latitude", reader),
                lon ?: throw Util.missingProperty("lon", "Longitude", reader),
                title,
                subtitle,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AutoCompleteDetails?) {
        // This adapter only writes non-null values; callers must wrap it with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlaceId")
        stringAdapter.toJson(writer, value.placeId)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("Primary")
        stringAdapter.toJson(writer, value.title)
        writer.name("Secondary")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AutoCompleteDetails").append(')')
    }
}
