/*
 * Converts GeoJsonGeometry to and from a JSON object with "type" and "coordinates" keys using
 * Moshi. Reading walks the object once and sends each key, by its index in options, to a delegate
 * adapter. The object is built only after endObject, and parsing throws if either key is absent or
 * null. Writing emits both keys in fixed order and rejects a null value.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeoJsonGeometryJsonAdapter(moshi: Moshi) : JsonAdapter<GeoJsonGeometry>() {
  /**
   * Indices 0 and 1 here are the cases matched in fromJson, so reordering these names would swap
   * the branches.
   */
  val options: Options = Options.of("type", "coordinates")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(
          String::class.java,
          emptySet(), "type")

  /**
   * Elements are untyped, so nested coordinate arrays of any depth are accepted without a fixed
   * shape.
   */
  val anyAdapter: JsonAdapter<List<Any>> = moshi.adapter(
          Types.newParameterizedType(List::class.java, Any::class.java),
          emptySet(), "coordinates")

  override fun toString(): String = "GeneratedJsonAdapter(GeoJsonGeometry)"

  override fun fromJson(reader: JsonReader): GeoJsonGeometry {
    reader.beginObject()
    var type: String? = null
    var coordinates: List<Any>? = null
    while (reader.hasNext())  {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys and their values are skipped, so extra members never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type",
                    "type", reader)
          }
        }
        1 -> {
          coordinates = anyAdapter.fromJson(reader)
          if (coordinates == null) {
            throw Util.unexpectedNull("coordinates",
                    "coordinates", reader)
          }
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins because each branch simply overwrites its
    // local.
    return GeoJsonGeometry(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GeoJsonGeometry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("coordinates")
    anyAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }
}
