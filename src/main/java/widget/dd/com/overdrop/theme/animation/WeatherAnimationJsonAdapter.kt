/*
 * Converts WeatherAnimation to and from a JSON object with the keys "name" and "url", and both
 * keys are required. Reading walks the object key by key and keeps each string in a local. The
 * object is built only after endObject, once the whole JSON object has been consumed. Writing
 * emits both keys in a fixed order. Both directions share one String adapter, taken from the Moshi
 * instance at construction.
 */
package widget.dd.com.overdrop.theme.animation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * Source file generated from:
 * widget.dd.com.overdrop.theme.animation.WeatherAnimation
 * ```
 */
class WeatherAnimationJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAnimation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The capacity of 38 equals the length of the finished text,
   * "GeneratedJsonAdapter(WeatherAnimation)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WeatherAnimation").append(')') }

  override fun fromJson(reader: JsonReader): WeatherAnimation {
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, so 0 is "name" and 1 is "url". A repeated key
      // overwrites the earlier value, and an explicit JSON null throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that throws here with the property
    // name, so {"name":"x"} alone fails on "url".
    return WeatherAnimation(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WeatherAnimation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
