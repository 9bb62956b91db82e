/*
 * Converts a Forecast.Currently to and from a JSON object with fourteen weather keys, such as
 * CloudCover, Temperature, Time and UVIndex. Reading matches each key through the options table.
 * It parses the value with the adapter for its type, whether double, string, long or int, and
 * clears one bit of a mask per key. After the object closes, a complete set of keys goes to the
 * public constructor. Any gap makes the adapter invoke the Kotlin defaults constructor
 * reflectively, so absent readings take the class's defaults instead of throwing. Writing always
 * emits all fourteen keys, in the same order as options.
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
 * widget.dd.com.overdrop.weather.Forecast.Currently
 * ```
 */
class Forecast_CurrentlyJsonAdapter(moshi: Moshi) : JsonAdapter<Forecast.Currently>() {
  /**
   * The position of each name is both the index that selectName returns and the bit that key
   * clears in the mask, for example index 8, Temperature, clears 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CloudCover",
      "FeelsLike",
      "Humidity",
      "Icon",
      "PrecipProb",
      "Precipitation",
      "Pressure",
      "Summary",
      "Temperature",
      "Time",
      "UVIndex",
      "WindSpeed",
      "DewPoint",
      "Visibility")

  /**
   * A single Double adapter parses ten of the fourteen fields, so changing it affects every
   * numeric reading except Time and UVIndex.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "cloudCover")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "time")

  /**
   * The JSON key "UVIndex" maps to the property uVIndex, and this Int adapter is the only one used
   * for it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "uVIndex")

  @Volatile
  private var constructorRef: Constructor<Forecast.Currently>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Forecast.Currently").append(')') }

  override fun fromJson(reader: JsonReader): Forecast.Currently {
    // Fourteen keys need bits 0x1 through 0x2000, which fit within one int, so a single mask is
    // enough.
    var mask0 = -1
    // The primitive locals start at zero, so a missing key cannot be told apart by value; the mask
    // records it instead.
    var cloudCover = 0.0
    var feelsLike = 0.0
    var humidity = 0.0
    var icon: String? = null
    var precipProb = 0.0
    var precipitation = 0.0
    var pressure = 0.0
    var summary: String? = null
    var temperature = 0.0
    var time = 0L
    var uvIndex = 0
    var windSpeed = 0.0
    var dewPoint = 0.0
    var visibility = 0.0
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated known key overwrites the earlier value. An
      // explicit null for any key throws with both its property and JSON names.
      when (reader.selectName(options)) {
        0 -> {
          cloudCover = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloudCover",
              "CloudCover", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          feelsLike = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feelsLike",
              "FeelsLike", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          humidity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humidity",
              "Humidity", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "Icon",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          precipProb = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precipProb",
              "PrecipProb", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          precipitation = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precipitation",
              "Precipitation", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pressure = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
              "Pressure", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "Summary",
              reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          temperature = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperature",
              "Temperature", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "Time", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          // The value is stored in the local uvIndex, and it becomes the constructor argument
          // uVIndex.
          uvIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uVIndex", "UVIndex",
              reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          windSpeed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windSpeed",
              "WindSpeed", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          dewPoint = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dewPoint",
              "DewPoint", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          visibility = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility",
              "Visibility", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fourteen bits cleared leaves ~0x3FFF, which is 0xffffc000. If only Visibility is
    // missing, the mask is 0xffffe000, so the reflective branch runs and visibility takes its
    // default.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Forecast.Currently(
          cloudCover = cloudCover,
          feelsLike = feelsLike,
          humidity = humidity,
          icon = icon as String,
          precipProb = precipProb,
          precipitation = precipitation,
          pressure = pressure,
          summary = summary as String,
          temperature = temperature,
          time = time,
          uVIndex = uvIndex,
          windSpeed = windSpeed,
          dewPoint = dewPoint,
          visibility = visibility
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Forecast.Currently> = this.constructorRef ?:
          Forecast.Currently::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must match the fourteen declared parameter types in order, followed by the
      // mask and a null for the marker. Adding or reordering a property means updating this list,
      // the options, the mask bits and the lookup above together.
      return localConstructor.newInstance(
          cloudCover,
          feelsLike,
          humidity,
          icon,
          precipProb,
          precipitation,
          pressure,
          summary,
          temperature,
          time,
          uvIndex,
          windSpeed,
          dewPoint,
          visibility,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. The keys are written in the same order as
   * options, so JSON written here reads back through the same indices.
   */
  override fun toJson(writer: JsonWriter, value: Forecast.Currently?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CloudCover")
    doubleAdapter.toJson(writer, value.cloudCover)
    writer.name("FeelsLike")
    doubleAdapter.toJson(writer, value.feelsLike)
    writer.name("Humidity")
    doubleAdapter.toJson(writer, value.humidity)
    writer.name("Icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("PrecipProb")
    doubleAdapter.toJson(writer, value.precipProb)
    writer.name("Precipitation")
    doubleAdapter.toJson(writer, value.precipitation)
    writer.name("Pressure")
    doubleAdapter.toJson(writer, value.pressure)
    writer.name("Summary")
    stringAdapter.toJson(writer, value.summary)
    writer.name("Temperature")
    doubleAdapter.toJson(writer, value.temperature)
    writer.name("Time")
    longAdapter.toJson(writer, value.time)
    writer.name("UVIndex")
    // Writes the uVIndex property under the capitalized key "UVIndex", matching option index 10.
    intAdapter.toJson(writer, value.uVIndex)
    writer.name("WindSpeed")
    doubleAdapter.toJson(writer, value.windSpeed)
    writer.name("DewPoint")
    doubleAdapter.toJson(writer, value.dewPoint)
    writer.name("Visibility")
    doubleAdapter.toJson(writer, value.visibility)
    writer.endObject()
  }
}
