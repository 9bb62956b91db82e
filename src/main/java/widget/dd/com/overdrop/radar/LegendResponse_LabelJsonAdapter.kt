/*
 * Reads and writes LegendResponse.Label as a two-field JSON object with Moshi, using primitive
 * double and float adapters for value and position. Both fields are required. A JSON null throws
 * as soon as it is read, a missing field throws once the object ends, and unknown names are
 * skipped.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegendResponse_LabelJsonAdapter(moshi: Moshi) : JsonAdapter<LegendResponse.Label>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "position")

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

    override fun fromJson(reader: JsonReader): LegendResponse.Label {
        var value: Double? = null
        var position: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options table: 0 is value, 1 is position, and -1 is any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated name overwrites the earlier value.
                    value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    position = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }
        reader.endObject()

        // The locals are nullable only so that a missing field can be detected; both must be set
        // before the Label is built.
        return LegendResponse.Label(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LegendResponse.Label?) {
        // A null Label is rejected here; callers that need nullable output must wrap this adapter
        // with nullSafe, as the message says.
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, v.value)
        writer.name("position")
        floatAdapter.toJson(writer, v.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegendResponse.Label)"
}
