/*
 * Moshi adapter for the wrapper around one Daily object; it hands the object's contents to the
 * AQIDailyForecast adapter. Unknown keys are skipped, an explicit null Daily throws
 * JsonDataException, and toJson always writes the Daily key.
 */
package widget.dd.com.overdrop.aqi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AQIForecast].
 */
class AQIForecastJsonAdapter(moshi: Moshi) : JsonAdapter<AQIForecast>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Daily")

    /**
     * Looked up from the same Moshi instance, so it is whichever adapter that Moshi resolves for
     * AQIDailyForecast.
     */
    private val aQIDailyForecastAdapter: JsonAdapter<AQIDailyForecast> =
        moshi.adapter(AQIDailyForecast::class.java, emptySet(), "daily")

    /**
     * 33 is the length of the appended text: 21 characters for GeneratedJsonAdapter(, 11 for
     * AQIForecast and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(AQIForecast)") }

    override fun fromJson(reader: JsonReader): AQIForecast {
        // Nullable only to tell a missing key from a present one; a present key never leaves it
        // null.
        var daily: AQIDailyForecast? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    daily = aQIDailyForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daily", "Daily", reader)
                }
            }
        }
        reader.endObject()
        // A missing Daily keeps the constructor's default.
        return if (daily == null) AQIForecast() else AQIForecast(daily = daily)
    }

    override fun toJson(writer: JsonWriter, value: AQIForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Daily")
        aQIDailyForecastAdapter.toJson(writer, value.daily)
        writer.endObject()
    }
}
