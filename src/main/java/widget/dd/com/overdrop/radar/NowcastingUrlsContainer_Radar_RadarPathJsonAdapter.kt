/*
 * Reads and writes one radar frame, a time and a tile path. Both fields are required and non-null.
 * Keys may come in any order, and unknown keys are skipped.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NowcastingUrlsContainer_Radar_RadarPathJsonAdapter(moshi: Moshi) :
    JsonAdapter<NowcastingUrlsContainer.Radar.RadarPath>() {
    /**
     * Index 0 is "time" and index 1 is "path". fromJson relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "path")

    /**
     * Moshi's Long adapter reads the value with nextLong, so a number that is not whole, such as
     * 1.5, fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): NowcastingUrlsContainer.Radar.RadarPath {
        var time: Long? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read.
                0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                -1 -> {
                    // Unknown names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing time or path throws here, after the object has been closed.
        return NowcastingUrlsContainer.Radar.RadarPath(
            time ?: throw Util.missingProperty("time", "time", reader),
            path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NowcastingUrlsContainer.Radar.RadarPath?) {
        if (value == null) {
            // A null frame is refused unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        // time is written as a JSON number and path as a string, in that order.
        longAdapter.toJson(writer, value.time)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NowcastingUrlsContainer.Radar.RadarPath)"
}
