/*
 * Reads and writes the top-level frame-list object. Keys may come in any order and unknown keys
 * are skipped. A null host or radar throws unexpectedNull, and a missing one throws
 * missingProperty, both while reading. Radar parsing goes to the adapter Moshi supplies for the
 * Radar type.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NowcastingUrlsContainerJsonAdapter(moshi: Moshi) : JsonAdapter<NowcastingUrlsContainer>() {
    /**
     * selectName returns 0 for "host", 1 for "radar" and -1 for any other name, so the indices in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "radar")

    /**
     * The trailing name is only the field named in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "host")

    private val radarAdapter: JsonAdapter<NowcastingUrlsContainer.Radar> =
        moshi.adapter(NowcastingUrlsContainer.Radar::class.java, emptySet(), "radar")

    override fun fromJson(reader: JsonReader): NowcastingUrlsContainer {
        var host: String? = null
        var radar: NowcastingUrlsContainer.Radar? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When a key appears twice, the later value replaces the earlier one.
                0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
                1 -> radar = radarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radar", "radar", reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here, after the whole object has been read.
        return NowcastingUrlsContainer(
            host ?: throw Util.missingProperty("host", "host", reader),
            radar ?: throw Util.missingProperty("radar", "radar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NowcastingUrlsContainer?) {
        if (value == null) {
            // Writing null needs nullSafe(), which wraps this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the fixed order host, then radar.
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("radar")
        radarAdapter.toJson(writer, value.radar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NowcastingUrlsContainer)"
}
