/*
 * Converts between JSON objects and Forecast.Daily values using Moshi, reading and writing fifteen
 * capitalized keys. fromJson walks the object once. It stores each recognized value in a local and
 * clears one bit of mask0 per key, then picks a constructor: the plain one when every key arrived,
 * or the cached reflective constructor, fed the mask, when some were absent so their declared
 * defaults apply. toJson writes all fifteen keys in a fixed order. The primitive adapters come
 * from the Moshi instance passed in and are reused for every field of the same type; the only
 * mutable state is the lazily cached constructor.
 */
package widget.dd.com.overdrop.weather

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class Forecast_DailyJsonAdapter(moshi: Moshi): JsonAdapter<Forecast.Daily>() {

  /**
   * Position in this list is the index selectName returns, so case 0 is "Humidity" and case 14 is
   * "CloudCover". The bit each case clears is 1 shl that index, so reordering names here means
   * renumbering the cases and masks together.
   */
  private val options: Options = Options.of(
    "Humidity", "Icon", "PrecipProb", "Precipitation", "Sunrise", "Sunset", "Pressure", "Summary",
    "TempMax", "TempMin", "Time", "UVIndex", "WindSpeed", "WindGust", "CloudCover"
  )

  /**
   * One double adapter serves all nine Double fields (Humidity, PrecipProb, Precipitation,
   * Pressure, TempMax, TempMin, WindSpeed, WindGust, CloudCover); the string, long and int
   * adapters below are shared the same way.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
      emptySet(), "humidity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "icon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "sunrise")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "uVIndex")

  @Volatile
  private var constructorRef: Constructor<Forecast.Daily>? = null

  override fun fromJson(reader: JsonReader): Forecast.Daily {
    // These starting values are placeholders only: a key absent from the JSON leaves its value
    // here and its mask bit set, so the defaults constructor ignores it.
    var humidity: Double? = 0.0
    var icon: String? = null
    var precipProb: Double? = 0.0
    var precipitation: Double? = 0.0
    var sunrise: Long? = 0L
    var sunset: Long? = 0L
    var pressure: Double? = 0.0
    var summary: String? = null
    var tempMax: Double? = 0.0
    var tempMin: Double? = 0.0
    var time: Long? = 0L
    var uVIndex: Int? = 0
    var windSpeed: Double? = 0.0
    var windGust: Double? = 0.0
    var cloudCover: Double? = 0.0

    // -1 has all 32 bits set; bit n stays set while the key at option index n is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read again, the later value wins, and its bit is simply
      // cleared a second time.
      when (reader.selectName(options)) {
        -1 -> {
          // A key not in the options list is dropped together with its entire value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with an error naming both the property and the JSON
          // key, unlike an absent key, which falls back to the default.
          humidity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humidity",
              "Humidity", reader)
          // Each case clears its own bit: after only Humidity and Icon, mask0 is -1 and ~1 and ~2,
          // which is 0xfffffffc.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "Icon", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          precipProb = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precipProb",
              "PrecipProb", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          precipitation = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precipitation",
              "Precipitation", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sunrise = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sunrise", "Sunrise",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sunset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sunset", "Sunset",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pressure = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
              "Pressure", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "Summary",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          tempMax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempMax", "TempMax",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          tempMin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempMin", "TempMin",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "Time", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          uVIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uVIndex", "UVIndex",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          windSpeed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windSpeed",
              "WindSpeed", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          windGust = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windGust", "WindGust",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          cloudCover = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloudCover",
              "CloudCover", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is the state with bits 0 through 14 cleared, meaning all fifteen keys were read,
    // so the !! casts below never meet a placeholder null.
    return if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Forecast.Daily(
          humidity = humidity!!,
          icon = icon!!,
          precipProb = precipProb!!,
          precipitation = precipitation!!,
          sunrise = sunrise!!,
          sunset = sunset!!,
          pressure = pressure!!,
          summary = summary!!,
          tempMax = tempMax!!,
          tempMin = tempMin!!,
          time = time!!,
          uVIndex = uVIndex!!,
          windSpeed = windSpeed!!,
          windGust = windGust!!,
          cloudCover = cloudCover!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Forecast.Daily::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType, 
          String::class.java, 
          Double::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, 
          Long::class.javaPrimitiveType, 
          Long::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, 
          String::class.java, 
          Double::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, 
          Long::class.javaPrimitiveType, 
          Int::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The trailing mask0 tells the constructor which parameters take their declared defaults (a
      // set bit means missing), and the final null fills the marker parameter. In the
      // Humidity-and-Icon example bits 2 through 14 stay set, so the other thirteen properties get
      // defaults.
      localConstructor.newInstance(
          humidity, 
          icon, 
          precipProb, 
          precipitation, 
          sunrise, 
          sunset, 
          pressure, 
          summary, 
          tempMax, 
          tempMin, 
          time, 
          uVIndex, 
          windSpeed, 
          windGust, 
          cloudCover, 
          mask0, 
          null
          )
    }
  }

  /**
   * Requires a non-null value and writes every property under its JSON key, in the same order as
   * the options list, so a written object carries all fifteen keys.
   */
  override fun toJson(writer: JsonWriter, value: Forecast.Daily?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Humidity")
    doubleAdapter.toJson(writer, value.humidity)
    writer.name("Icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("PrecipProb")
    doubleAdapter.toJson(writer, value.precipProb)
    writer.name("Precipitation")
    doubleAdapter.toJson(writer, value.precipitation)
    writer.name("Sunrise")
    longAdapter.toJson(writer, value.sunrise)
    writer.name("Sunset")
    longAdapter.toJson(writer, value.sunset)
    writer.name("Pressure")
    doubleAdapter.toJson(writer, value.pressure)
    writer.name("Summary")
    stringAdapter.toJson(writer, value.summary)
    writer.name("TempMax")
    doubleAdapter.toJson(writer, value.tempMax)
    writer.name("TempMin")
    doubleAdapter.toJson(writer, value.tempMin)
    writer.name("Time")
    longAdapter.toJson(writer, value.time)
    writer.name("UVIndex")
    intAdapter.toJson(writer, value.uVIndex)
    writer.name("WindSpeed")
    doubleAdapter.toJson(writer, value.windSpeed)
    writer.name("WindGust")
    doubleAdapter.toJson(writer, value.windGust)
    writer.name("CloudCover")
    doubleAdapter.toJson(writer, value.cloudCover)
    writer.endObject()
  }

  /**
   * Capacity 36 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 14 for
   * "Forecast.Daily", 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Forecast.Daily").append(')')
  }
}
