/*
 * Reads and writes NominatimData and hands the nested address object to whatever adapter the Moshi
 * instance supplies for NominatimAddress. No field here has a default. Each value is therefore
 * held as nullable while reading, and checked only after the object ends.
 */
package widget.dd.com.overdrop.location.autocomplete

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class NominatimDataJsonAdapter(moshi: Moshi) : JsonAdapter<NominatimData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "importance", "address")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "displayName")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "importance")
    private val addressAdapter: JsonAdapter<NominatimAddress> = moshi.adapter<NominatimAddress>(NominatimAddress::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): NominatimData {
        var displayName: String? = null
        var importance: Double? = null
        var address: NominatimAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null throws unexpectedNull; if a key appears
                    // twice, the later value overwrites the earlier one.
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                }
                1 -> {
                    importance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importance", "importance", reader)
                }
                2 -> {
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value are consumed, so nested content under a
                    // key that is not listed does not disturb the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, naming both the Kotlin name and the
        // JSON name. A response without importance, for example, fails here instead of defaulting
        // to 0.0.
        return NominatimData(
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            importance = importance ?: throw Util.missingProperty("importance", "importance", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NominatimData?) {
        // A null value throws; wrap the adapter with nullSafe() to write a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("importance")
        doubleAdapter.toJson(writer, value.importance)
        writer.name("address")
        // The address is written by the same delegate adapter that reads it, so its key set
        // follows that adapter.
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of GeneratedJsonAdapter(NominatimData): 21 plus 13 plus 1.
        val s = StringBuilder(35).append("GeneratedJsonAdapter(").append("NominatimData").append(')').toString()
        return s
    }
}
