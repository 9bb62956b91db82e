/*
 * Reads and writes SatelliteUrlsContainer through Moshi, passing the nested object to the adapter
 * Moshi supplies for SatelliteUrlsContainer.Satellite. fromJson walks one object, keeps the last
 * "satellite" value it meets and skips every other key; toJson writes that single field back.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SatelliteUrlsContainerJsonAdapter(moshi: Moshi) : JsonAdapter<SatelliteUrlsContainer>() {
    /**
     * selectName returns 0 for "satellite" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("satellite")

    private val satelliteAdapter: JsonAdapter<SatelliteUrlsContainer.Satellite> =
        moshi.adapter(SatelliteUrlsContainer.Satellite::class.java, emptySet(), "satellite")

    override fun fromJson(reader: JsonReader): SatelliteUrlsContainer {
        var satellite: SatelliteUrlsContainer.Satellite? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of counting as an absent key.
                0 -> satellite = satelliteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("satellite", "satellite", reader)
                -1 -> {
                    // Both the name and its whole value, nested objects included, must be consumed
                    // to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so an object with no "satellite" key
        // throws here.
        return SatelliteUrlsContainer(satellite ?: throw Util.missingProperty("satellite", "satellite", reader))
    }

    override fun toJson(writer: JsonWriter, value: SatelliteUrlsContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("satellite")
        satelliteAdapter.toJson(writer, value.satellite)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SatelliteUrlsContainer)"
}
