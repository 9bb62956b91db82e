package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the radar object, with its past and nowcast frame lists. Both lists have the
 * same element type, so one list adapter handles both keys. Key order is free, unknown keys are
 * skipped, and a null or missing list throws.
 */
class NowcastingUrlsContainer_RadarJsonAdapter(moshi: Moshi) : JsonAdapter<NowcastingUrlsContainer.Radar>() {
    /**
     * Index 0 is "past" and index 1 is "nowcast", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("past", "nowcast")

    /**
     * The adapter is made once for List<RadarPath> and shared by both keys. "past" appears only in
     * error messages.
     */
    private val listAdapter: JsonAdapter<List<NowcastingUrlsContainer.Radar.RadarPath>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NowcastingUrlsContainer.Radar.RadarPath::class.java),
            emptySet(),
            "past"
        )

    override fun fromJson(reader: JsonReader): NowcastingUrlsContainer.Radar {
        var past: List<NowcastingUrlsContainer.Radar.RadarPath>? = null
        var nowcast: List<NowcastingUrlsContainer.Radar.RadarPath>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> past = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("past", "past", reader)
                // A nowcast that is present but empty reads as an empty list. Only null throws.
                1 -> nowcast = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nowcast", "nowcast", reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NowcastingUrlsContainer.Radar(
            past ?: throw Util.missingProperty("past", "past", reader),
            nowcast ?: throw Util.missingProperty("nowcast", "nowcast", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NowcastingUrlsContainer.Radar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("past")
        // past is always written before nowcast.
        listAdapter.toJson(writer, value.past)
        writer.name("nowcast")
        listAdapter.toJson(writer, value.nowcast)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NowcastingUrlsContainer.Radar)"
}
