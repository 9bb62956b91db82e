/*
 * Reads and writes LegendResponse with Moshi. Each JSON name is matched by its position in a fixed
 * options table, and each value is handed to a per-type adapter built once from the Moshi
 * instance. fromJson fills nullable locals and then picks a constructor. When labels was present
 * it calls the ordinary constructor. When labels was absent it calls the reflective
 * default-arguments constructor, which is looked up once and cached, so that labels takes its
 * declared default. toJson writes all four names in a fixed order.
 */
package widget.dd.com.overdrop.radar

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LegendResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LegendResponse>() {

    /**
     * Indices 0 to 3 of this table are the branch numbers that selectName returns in fromJson, so
     * reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "scale", "stops", "labels")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "unit"
    )

    private val stopsAdapter: JsonAdapter<List<LegendResponse.Stop>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LegendResponse.Stop::class.java),
            emptySet(),
            "stops"
        )

    private val labelsAdapter: JsonAdapter<List<LegendResponse.Label>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LegendResponse.Label::class.java),
            emptySet(),
            "labels"
        )

    @Volatile
    private var constructorRef: Constructor<LegendResponse>? = null

    override fun fromJson(reader: JsonReader): LegendResponse {
        // Each local stays null until its name is seen, and a repeated name overwrites the earlier
        // value.
        var unit: String? = null
        var scale: String? = null
        var stops: List<LegendResponse.Stop>? = null
        var labels: List<LegendResponse.Label>? = null

        // a set bit tells the default-arguments constructor to use the default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values, so extra fields
            // in the response do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here. A field that is
                    // missing altogether fails later, after the loop.
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                }
                1 -> {
                    scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                }
                2 -> {
                    stops = stopsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "stops", reader)
                }
                3 -> {
                    // Labels is nullable, so there is no null check. Seeing the name at all, even
                    // with a null value, clears the labels bit.
                    labels = labelsAdapter.fromJson(reader)
                    // 0xfffffff7 is -1 with bit 3 cleared. Bit 3 belongs to labels, the fourth
                    // constructor parameter counting from 0.
                    mask = 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // Example: an object with unit, scale and stops but no labels leaves mask at -1 and takes
        // the reflective path, where the set bit makes labels fall back to null. With labels
        // present, the ordinary constructor is enough.
        return if (mask == 0xfffffff7.toInt()) {
            LegendResponse(
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
                scale = scale ?: throw Util.missingProperty("scale", "scale", reader),
                stops = stops ?: throw Util.missingProperty("stops", "stops", reader),
                labels = labels
            )
        } else {
            // The parameter list ends with the int mask and the marker type, matching the shape of
            // the Kotlin default-arguments constructor.
            val localConstructor = this.constructorRef
                ?: LegendResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Missing required fields still throw here. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                unit ?: throw Util.missingProperty("unit", "unit", reader),
                scale ?: throw Util.missingProperty("scale", "scale", reader),
                stops ?: throw Util.missingProperty("stops", "stops", reader),
                labels, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LegendResponse?) {
        // A null LegendResponse is rejected; wrap the adapter with nullSafe to write nullable
        // values.
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("unit")
        stringAdapter.toJson(writer, v.unit)
        writer.name("scale")
        stringAdapter.toJson(writer, v.scale)
        writer.name("stops")
        stopsAdapter.toJson(writer, v.stops)
        writer.name("labels")
        labelsAdapter.toJson(writer, v.labels)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegendResponse)"
}
