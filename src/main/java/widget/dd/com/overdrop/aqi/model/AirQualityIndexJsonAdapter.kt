/*
 * Reads and writes AirQualityIndex as a JSON object with twelve fixed keys, handing each value to
 * a Moshi adapter for its type. fromJson walks the object once, storing each recognised value and
 * clearing that key's bit in a mask. The mask then decides between the plain constructor and a
 * reflective one that fills in the Kotlin defaults for absent keys. That reflective constructor is
 * looked up once and cached. toJson always writes all twelve keys in the same order.
 */
package widget.dd.com.overdrop.aqi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [AirQualityIndex].
 */
class AirQualityIndexJsonAdapter(moshi: Moshi) : JsonAdapter<AirQualityIndex>() {

    /**
     * Position in this list is the index selectName returns, the case number in fromJson and the
     * mask bit (1 shl index) that case clears, so the three must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "lat", "lon", "Aqi", "Pm25", "CO", "No2", "O3",
        "Pm10", "RelevantPol", "Forecast", "time",
    )

    /**
     * One Long adapter serves both id and time, and the Double adapter below serves all seven
     * Double fields; the name passed is the first property that uses it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "relevantPol")
    private val aQIForecastAdapter: JsonAdapter<AQIForecast> =
        moshi.adapter(AQIForecast::class.java, emptySet(), "forecast")

    @Volatile
    private var constructorRef: Constructor<AirQualityIndex>? = null

    /**
     * Capacity 37 is exactly the length of the fixed name.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(AirQualityIndex)") }

    override fun fromJson(reader: JsonReader): AirQualityIndex {
        // Seeded with the constructor defaults, though the mask, not these values, decides whether
        // defaults apply; relevantPol and forecast start null and stay null when their keys are
        // absent.
        var id: Long? = 0L
        var lat: Double? = 0.0
        var lon: Double? = 0.0
        var aqi: Double? = 0.0
        var pm25: Double? = 0.0
        var co: Double? = 0.0
        var no2: Double? = 0.0
        var o3: Double? = 0.0
        var pm10: Double? = 0.0
        var relevantPol: String? = null
        var forecast: AQIForecast? = null
        var time: Long? = 0L
        // All bits set means every property is still absent; each read clears bit 1 shl index.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    aqi = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aqi", "Aqi", reader)
                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    pm25 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pm25", "Pm25", reader)
                    mask1 = mask1 and 16.inv()
                }

                5 -> {
                    co = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("co", "CO", reader)
                    mask1 = mask1 and 32.inv()
                }

                6 -> {
                    no2 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("no2", "No2", reader)
                    mask1 = mask1 and 64.inv()
                }

                7 -> {
                    o3 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("o3", "O3", reader)
                    mask1 = mask1 and 128.inv()
                }

                8 -> {
                    pm10 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pm10", "Pm10", reader)
                    mask1 = mask1 and 256.inv()
                }

                9 -> {
                    relevantPol = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("relevantPol", "RelevantPol", reader)
                    mask1 = mask1 and 512.inv()
                }

                10 -> {
                    forecast = aQIForecastAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("forecast", "Forecast", reader)
                    mask1 = mask1 and 1024.inv()
                }

                11 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask1 = mask1 and 2048.inv()
                }
            }
        }
        reader.endObject()
        // After all twelve keys the low twelve bits are clear: -1 and not 4095 gives -4096, so
        // every local is set and the plain constructor is used. A key repeated in the JSON keeps
        // its last value and leaves the mask unchanged.
        return when {
            mask1 == -4096 -> AirQualityIndex(
                id = id!!,
                lat = lat!!,
                lon = lon!!,
                aqi = aqi!!,
                pm25 = pm25!!,
                co = co!!,
                no2 = no2!!,
                o3 = o3!!,
                pm10 = pm10!!,
                relevantPol = relevantPol!!,
                forecast = forecast!!,
                time = time!!,
            )

            else -> {
                // Otherwise the synthetic constructor takes the twelve values plus the mask and a
                // marker, and each still-set bit makes it use the default for that position.
                // Example: JSON with only "Aqi" leaves mask -1 and not 8 = -9, so only aqi comes
                // from the JSON.
                val localConstructorRef = constructorRef
                    ?: AirQualityIndex::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        String::class.java,
                        AQIForecast::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                // Absent relevantPol and forecast are passed as null here; their set bits make the
                // constructor replace them with their defaults.
                localConstructorRef.newInstance(
                    id,
                    lat,
                    lon,
                    aqi,
                    pm25,
                    co,
                    no2,
                    o3,
                    pm10,
                    relevantPol,
                    forecast,
                    time,
                    mask1,
                    null,
                )
            }
        }
    }

    /**
     * Default values are written too, so output read back by fromJson always has all twelve keys
     * and takes the plain-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: AirQualityIndex?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("Aqi")
        doubleAdapter.toJson(writer, value.aqi)
        writer.name("Pm25")
        doubleAdapter.toJson(writer, value.pm25)
        writer.name("CO")
        doubleAdapter.toJson(writer, value.co)
        writer.name("No2")
        doubleAdapter.toJson(writer, value.no2)
        writer.name("O3")
        doubleAdapter.toJson(writer, value.o3)
        writer.name("Pm10")
        doubleAdapter.toJson(writer, value.pm10)
        writer.name("RelevantPol")
        stringAdapter.toJson(writer, value.relevantPol)
        writer.name("Forecast")
        aQIForecastAdapter.toJson(writer, value.forecast)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
