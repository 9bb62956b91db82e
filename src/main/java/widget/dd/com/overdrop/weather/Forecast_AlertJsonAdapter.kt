/*
 * Converts a Forecast.Alert to and from a JSON object with the keys Time, Expires, Title,
 * Description, Uri and Severity. Reading collects each value into a local and clears one mask bit
 * per key seen. It calls the public constructor when all six keys arrived, and otherwise calls the
 * reflective defaults constructor so missing keys take the class's defaults. The JSON key "Time"
 * feeds the constructor parameter start, and writing reads value.start back out under "Time", so
 * the name differs between JSON and Kotlin.
 */
package widget.dd.com.overdrop.weather

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * Source file generated from:
 * widget.dd.com.overdrop.weather.Forecast.Alert
 * ```
 */
class Forecast_AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Forecast.Alert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Time",
      "Expires",
      "Title",
      "Description",
      "Uri",
      "Severity")

  /**
   * One Long adapter serves both Time and Expires, and one String adapter serves the four text
   * fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<Forecast.Alert>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Forecast.Alert").append(')') }

  override fun fromJson(reader: JsonReader): Forecast.Alert {
    // time and expires start at 0L because they are primitives, so only the mask, not the value,
    // tells a missing key from a real zero.
    var mask0 = -1
    var time = 0L
    var expires = 0L
    var title: String? = null
    var description: String? = null
    var uri: String? = null
    var severity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The value is stored under the local name time but passed on as start; a repeated key
          // keeps the last value read.
          time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "Time", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          expires = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "Expires",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "Description", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "Uri", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          severity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity",
              "Severity", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six bits cleared leaves ~0x3F, which is 0xffffffc0. If only Uri is missing, the mask is
    // 0xffffffd0, and the reflective path gives uri its default.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Forecast.Alert(
          start = time,
          expires = expires,
          title = title as String,
          description = description as String,
          uri = uri as String,
          severity = severity as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Forecast.Alert> = this.constructorRef ?:
          Forecast.Alert::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments follow the constructor's declared order, which is two longs, four strings,
      // the mask, then a null for the marker parameter.
      return localConstructor.newInstance(
          time,
          expires,
          title,
          description,
          uri,
          severity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Forecast.Alert?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Time")
    // Writes value.start under "Time", mirroring how fromJson reads it.
    longAdapter.toJson(writer, value.start)
    writer.name("Expires")
    longAdapter.toJson(writer, value.expires)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.name("Description")
    stringAdapter.toJson(writer, value.description)
    writer.name("Uri")
    stringAdapter.toJson(writer, value.uri)
    writer.name("Severity")
    stringAdapter.toJson(writer, value.severity)
    writer.endObject()
  }
}
