/*
 * Reads and writes AQIDailyForecast with Moshi's streaming API, using one shared list adapter for
 * all four pollutant arrays. fromJson starts every list empty and fills only the keys it finds. A
 * missing key therefore stays empty, while a key that is present with a null value throws
 * JsonDataException. toJson always writes all four keys.
 */
package widget.dd.com.overdrop.aqi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AQIDailyForecast].
 */
class AQIDailyForecastJsonAdapter(moshi: Moshi) : JsonAdapter<AQIDailyForecast>() {

    /**
     * The order matters: selectName returns the position in this list, and that picks the branch
     * in fromJson. For example, Pm25 gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("O3", "Pm10", "Pm25", "Uvi")

    /**
     * The "o3" argument only names the field in Moshi's error messages; the same adapter serves
     * all four keys.
     */
    private val listOfPollutantForecastAdapter: JsonAdapter<List<PollutantForecast>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PollutantForecast::class.java), emptySet(), "o3")

    /**
     * 38 is the length of the appended text: 21 characters for GeneratedJsonAdapter(, 16 for the
     * class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(AQIDailyForecast)") }

    override fun fromJson(reader: JsonReader): AQIDailyForecast {
        var o3: List<PollutantForecast> = emptyList()
        var pm10: List<PollutantForecast> = emptyList()
        var pm25: List<PollutantForecast> = emptyList()
        var uvi: List<PollutantForecast> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value wins, because each branch just reassigns its
            // variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // The other pollutants the server sends are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // unexpectedNull builds a JsonDataException that names both the property and the
                // JSON key, together with the reader's path.
                0 -> o3 = listOfPollutantForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("o3", "O3", reader)
                1 -> pm10 = listOfPollutantForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pm10", "Pm10", reader)
                2 -> pm25 = listOfPollutantForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pm25", "Pm25", reader)
                3 -> uvi = listOfPollutantForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uvi", "Uvi", reader)
            }
        }
        reader.endObject()
        return AQIDailyForecast(o3 = o3, pm10 = pm10, pm25 = pm25, uvi = uvi)
    }

    override fun toJson(writer: JsonWriter, value: AQIDailyForecast?) {
        // The adapter does not handle null itself; only Moshi's nullSafe wrapper writes null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty lists are written as [] rather than left out, so the output always has all four
        // keys.
        writer.beginObject()
        writer.name("O3")
        listOfPollutantForecastAdapter.toJson(writer, value.o3)
        writer.name("Pm10")
        listOfPollutantForecastAdapter.toJson(writer, value.pm10)
        writer.name("Pm25")
        listOfPollutantForecastAdapter.toJson(writer, value.pm25)
        writer.name("Uvi")
        listOfPollutantForecastAdapter.toJson(writer, value.uvi)
        writer.endObject()
    }
}
