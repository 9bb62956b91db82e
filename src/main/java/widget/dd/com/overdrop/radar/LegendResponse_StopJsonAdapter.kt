/*
 * Reads and writes LegendResponse.Stop, which has a numeric value, a position and a color string,
 * with Moshi. Names map by index to the options table, and unknown names are skipped along with
 * their values. Each value is checked against null as soon as it is read. All three must appear
 * before the object ends, or parsing fails and names the missing field. Writing emits the three
 * fields in the same fixed order.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegendResponse_StopJsonAdapter(moshi: Moshi) : JsonAdapter<LegendResponse.Stop>() {

    /**
     * Branch numbers 0, 1 and 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "position", "color")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "value"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "position"
    )
    /**
     * Color is kept as the raw string, with no format check here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "color"
    )

    override fun fromJson(reader: JsonReader): LegendResponse.Stop {
        var value: Double? = null
        var position: Float? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name outside the table, and a repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    position = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
                2 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                }
            }
        }
        reader.endObject()

        // Example: an object holding only value 5 and position 0.5 ends without color, so the
        // color check throws a missing-property error.
        return LegendResponse.Stop(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LegendResponse.Stop?) {
        // A null Stop is rejected; wrap the adapter with nullSafe to write nullable values.
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, v.value)
        writer.name("position")
        floatAdapter.toJson(writer, v.position)
        writer.name("color")
        stringAdapter.toJson(writer, v.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegendResponse.Stop)"
}
