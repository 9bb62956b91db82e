/*
 * Reads and writes SatelliteUrlsContainer.Satellite, whose only field "infrared" is a list of
 * radar paths. The list adapter is requested from Moshi once, when this adapter is built, and each
 * element is then handled by whatever adapter Moshi holds for the radar path type. Unknown keys
 * are skipped on read; on write the one field is always emitted.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SatelliteUrlsContainer_SatelliteJsonAdapter(moshi: Moshi) : JsonAdapter<SatelliteUrlsContainer.Satellite>() {
    private val options: JsonReader.Options = JsonReader.Options.of("infrared")

    /**
     * The parameterized type keeps the element class, so the list adapter parses each array entry
     * as a RadarPath rather than as a raw value.
     */
    private val listAdapter: JsonAdapter<List<NowcastingUrlsContainer.Radar.RadarPath>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NowcastingUrlsContainer.Radar.RadarPath::class.java),
            emptySet(),
            "infrared"
        )

    override fun fromJson(reader: JsonReader): SatelliteUrlsContainer.Satellite {
        var infrared: List<NowcastingUrlsContainer.Radar.RadarPath>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "infrared" throws, while an empty array yields an empty list.
                0 -> infrared = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infrared", "infrared", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appeared more than once the last value wins; if it never appeared this
        // throws.
        return SatelliteUrlsContainer.Satellite(infrared ?: throw Util.missingProperty("infrared", "infrared", reader))
    }

    override fun toJson(writer: JsonWriter, value: SatelliteUrlsContainer.Satellite?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infrared")
        listAdapter.toJson(writer, value.infrared)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SatelliteUrlsContainer.Satellite)"
}
