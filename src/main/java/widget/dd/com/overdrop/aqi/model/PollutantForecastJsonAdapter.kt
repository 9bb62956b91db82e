/*
 * Reads and writes PollutantForecast as a JSON object with keys Avg, Day, Max and Min, using one
 * Double and one String adapter from Moshi. fromJson collects each value into a nullable local and
 * builds the instance only after the object closes. toJson writes all four keys in a fixed order.
 */
package widget.dd.com.overdrop.aqi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PollutantForecast].
 */
class PollutantForecastJsonAdapter(moshi: Moshi) : JsonAdapter<PollutantForecast>() {

    /**
     * Index here is the case number selectName yields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Avg", "Day", "Max", "Min",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "avg")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "day")

    /**
     * Capacity 39 is exactly the length of the name.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(PollutantForecast)") }

    override fun fromJson(reader: JsonReader): PollutantForecast {
        // Null marks a key not yet seen; PollutantForecast has no defaults, so no mask or
        // reflective constructor is needed.
        var avg: Double? = null
        var day: String? = null
        var max: Double? = null
        var min: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws at once, and a repeated key keeps its last value.
                    avg = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avg", "Avg", reader)
                }

                1 -> {
                    day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Day", reader)
                }

                2 -> {
                    max = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "Max", reader)
                }

                3 -> {
                    min = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "Min", reader)
                }
            }
        }
        reader.endObject()
        // Any of the four keys missing throws a missing-property error after the whole object is
        // consumed, so a partial object never yields an instance.
        return PollutantForecast(
            avg = avg ?: throw Util.missingProperty("avg", "Avg", reader),
            day = day ?: throw Util.missingProperty("day", "Day", reader),
            max = max ?: throw Util.missingProperty("max", "Max", reader),
            min = min ?: throw Util.missingProperty("min", "Min", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PollutantForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Avg")
        doubleAdapter.toJson(writer, value.avg)
        writer.name("Day")
        stringAdapter.toJson(writer, value.day)
        writer.name("Max")
        doubleAdapter.toJson(writer, value.max)
        writer.name("Min")
        doubleAdapter.toJson(writer, value.min)
        writer.endObject()
    }
}
