/*
 * Maps JSON objects to Forecast.Hourly and back through Moshi, using eleven capitalized keys.
 * Reading fills one local per key and clears that key's bit in mask0. When all eleven bits end
 * cleared it calls the ordinary constructor; otherwise it reaches the defaults constructor by
 * reflection, caches it, and passes the mask so missing properties take their declared defaults.
 * Writing emits all eleven keys in a fixed order. Unlike the daily adapter there are no Sunrise,
 * Sunset, TempMax, TempMin or WindGust keys, while Temperature and WindBearing are added, so bit
 * positions differ between the two classes.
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
class Forecast_HourlyJsonAdapter(moshi: Moshi) : JsonAdapter<Forecast.Hourly>() {

    /**
     * selectName returns a position in this list: "Pressure" is 4 here, so case 4 reads pressure
     * and clears bit 4 (0xffffffef), whereas in the daily list index 4 is "Sunrise".
     */
    private val options: Options = Options.of(
        "Humidity", "Icon", "PrecipProb", "Precipitation", "Pressure", "Summary", "Temperature",
        "Time", "UVIndex", "WindBearing", "WindSpeed"
    )

    /**
     * Shared by the seven Double properties, humidity through windSpeed; the string adapter
     * likewise serves both icon and summary.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "humidity"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "icon"
    )

    /**
     * Time is the only Long here and UVIndex the only Int, so each of these two adapters serves a
     * single property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "time"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "uVIndex"
    )

    @Volatile
    private var constructorRef: Constructor<Forecast.Hourly>? = null

    override fun fromJson(reader: JsonReader): Forecast.Hourly {
        // Placeholder values: a key missing from the input keeps its placeholder and its set mask
        // bit, so the constructor disregards it.
        var humidity: Double? = 0.0
        var icon: String? = null
        var precipProb: Double? = 0.0
        var precipitation: Double? = 0.0
        var pressure: Double? = 0.0
        var summary: String? = null
        var temperature: Double? = 0.0
        var time: Long? = 0L
        var uVIndex: Int? = 0
        var windBearing: Double? = 0.0
        var windSpeed: Double? = 0.0

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read again and overwrites the earlier value; clearing
            // its bit a second time changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key is dropped along with its whole value, nested objects
                    // and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws here rather than falling back to the
                    // default; only a missing key does that.
                    humidity =
                            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humidity", "Humidity", reader)
                    // Example: input holding only Time and UVIndex clears bits 7 and 8, leaving
                    // mask0 as 0xfffffe7f.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "Icon", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    precipProb = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("precipProb", "PrecipProb", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    precipitation = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("precipitation", "Precipitation", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pressure =
                            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure", "Pressure", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "Summary", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    temperature = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("temperature", "Temperature", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "Time", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    uVIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uVIndex", "UVIndex", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    windBearing = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("windBearing", "WindBearing", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    windSpeed = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("windSpeed", "WindSpeed", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0 to 10 clear, i.e. all eleven keys were read, which also means icon
        // and summary are no longer null for the !! below.
        return if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Forecast.Hourly(
                humidity = humidity!!,
                icon = icon!!,
                precipProb = precipProb!!,
                precipitation = precipitation!!,
                pressure = pressure!!,
                summary = summary!!,
                temperature = temperature!!,
                time = time!!,
                uVIndex = uVIndex!!,
                windBearing = windBearing!!,
                windSpeed = windSpeed!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Forecast.Hourly::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // In the Time-and-UVIndex example, mask0 0xfffffe7f keeps bits 0 to 6, 9 and 10 set,
            // so the constructor substitutes defaults for those nine properties; the final null
            // fills the marker parameter.
            localConstructor.newInstance(
                humidity,
                icon,
                precipProb,
                precipitation,
                pressure,
                summary,
                temperature,
                time,
                uVIndex,
                windBearing,
                windSpeed,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers needing nulls wrap the
     * adapter with nullSafe, as the message says. Every property is written, so the produced
     * object has all eleven keys.
     */
    override fun toJson(writer: JsonWriter, value: Forecast.Hourly?) {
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
        writer.name("Pressure")
        doubleAdapter.toJson(writer, value.pressure)
        writer.name("Summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("Temperature")
        doubleAdapter.toJson(writer, value.temperature)
        writer.name("Time")
        longAdapter.toJson(writer, value.time)
        writer.name("UVIndex")
        intAdapter.toJson(writer, value.uVIndex)
        writer.name("WindBearing")
        doubleAdapter.toJson(writer, value.windBearing)
        writer.name("WindSpeed")
        doubleAdapter.toJson(writer, value.windSpeed)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 15 for
     * "Forecast.Hourly", 1 for ')'.
     */
    override fun toString(): String = buildString(37) {
                append("GeneratedJsonAdapter(").append("Forecast.Hourly").append(')')
            }
}
