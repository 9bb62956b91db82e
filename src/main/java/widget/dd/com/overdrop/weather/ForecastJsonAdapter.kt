/*
 * Converts a Forecast to and from a JSON object with the capitalized keys Timezone, Alert,
 * Currently, Daily and Hourly. Reading delegates each value to an adapter for its type, so nested
 * alert, current and daily or hourly objects are parsed by their own adapters. Bits in an int mask
 * track which keys were seen. When every key arrives, the public constructor is called. Otherwise
 * the Kotlin defaults constructor is invoked reflectively, so absent keys take Forecast's declared
 * defaults rather than failing. Writing always emits all five keys in that same order.
 */
package widget.dd.com.overdrop.weather

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * Source file generated from:
 * widget.dd.com.overdrop.weather.Forecast
 * ```
 */
class ForecastJsonAdapter(moshi: Moshi) : JsonAdapter<Forecast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Timezone",
      "Alert",
      "Currently",
      "Daily",
      "Hourly")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeZone")

  /**
   * Each list adapter is built from a parameterized List type, so its elements are parsed by the
   * adapter Moshi holds for that element class.
   */
  private val alertAdapter: JsonAdapter<List<Forecast.Alert>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Forecast.Alert::class.java), emptySet(), "alert")

  private val currentlyAdapter: JsonAdapter<Forecast.Currently> = moshi.adapter(Forecast.Currently::class.java,
      emptySet(), "currently")

  private val dailyAdapter: JsonAdapter<List<Forecast.Daily>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Forecast.Daily::class.java), emptySet(), "daily")

  private val hourlyAdapter: JsonAdapter<List<Forecast.Hourly>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Forecast.Hourly::class.java), emptySet(),
      "hourly")

  @Volatile
  private var constructorRef: Constructor<Forecast>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Forecast").append(')') }

  override fun fromJson(reader: JsonReader): Forecast {
    // Starts with all bits set; each key read clears its own bit, 0x1 through 0x10 in options
    // order. A set bit later means "use the default for this parameter".
    var mask0 = -1
    var timeZone: String? = null
    var alert: List<Forecast.Alert>? = null
    var currently: Forecast.Currently? = null
    var daily: List<Forecast.Daily>? = null
    var hourly: List<Forecast.Hourly>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
              "Timezone", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          alert = alertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alert", "Alert",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currently = currentlyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currently",
              "Currently", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          daily = dailyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daily", "Daily", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          hourly = hourlyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hourly", "Hourly",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five bits cleared leaves ~0x1F, which is 0xffffffe0. With only Timezone and Currently
    // present, the mask is 0xfffffffa, so this takes the reflective branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Forecast(
          timeZone = timeZone as String,
          alert = alert as List<Forecast.Alert>,
          currently = currently as Forecast.Currently,
          daily = daily as List<Forecast.Daily>,
          hourly = hourly as List<Forecast.Hourly>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Forecast> = this.constructorRef ?:
          Forecast::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Forecast.Currently::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the constructor's parameter order. Nulls for missing values are
      // ignored because their mask bits are set, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          timeZone,
          alert,
          currently,
          daily,
          hourly,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. Callers that need nullable output must wrap
   * the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Forecast?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Timezone")
    stringAdapter.toJson(writer, value.timeZone)
    writer.name("Alert")
    alertAdapter.toJson(writer, value.alert)
    writer.name("Currently")
    currentlyAdapter.toJson(writer, value.currently)
    writer.name("Daily")
    dailyAdapter.toJson(writer, value.daily)
    writer.name("Hourly")
    hourlyAdapter.toJson(writer, value.hourly)
    writer.endObject()
  }
}
