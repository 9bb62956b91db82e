/*
 * Converts NominatimData to and from a JSON object with the keys display_name, importance and
 * address. fromJson hands each value to the adapter for its type, ignores unknown keys, and throws
 * if a value is null or a key is missing, because no field has a default. The nested address goes
 * through the NominatimAddress adapter obtained from Moshi, so that adapter's own defaults for
 * absent address keys still apply. toJson writes the three keys in the same order.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NominatimDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NominatimData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "importance", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The adapter is requested for the primitive double type, so a JSON null is not accepted as a
   * number.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "importance")

  /**
   * Parsing and writing of the nested object are delegated to whatever adapter Moshi supplies for
   * NominatimAddress.
   */
  private val addressAdapter: JsonAdapter<NominatimAddress> = moshi.adapter(NominatimAddress::class.java,
      emptySet(), "address")

  public override fun fromJson(reader: JsonReader): NominatimData {
    var displayName: String? = null
    var importance: Double? = null
    var address: NominatimAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for any of the three keys throws at once. A repeated key keeps its last
        // value.
        0 -> displayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "display_name", reader)
        1 -> importance = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("importance", "importance", reader)
        2 -> address = addressAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        -1 -> {
          // Unknown keys, for example any extra fields on a place result, are skipped together
          // with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaults, so a key that never appeared leaves its variable null and triggers a
    // missing-property error, which names both the property and its JSON key.
    return NominatimData(
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        importance = importance ?: throw Util.missingProperty("importance", "importance", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader))
  }

  public override fun toJson(writer: JsonWriter, value: NominatimData?) {
    // Callers must use nullSafe to serialize a null NominatimData.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("importance")
    doubleAdapter.toJson(writer, value.importance)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * The capacity of 35 equals the length of the appended text.
   */
  public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(NominatimData)") }
}
