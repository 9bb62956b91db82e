/*
 * Reads and writes a Cyclone as a JSON object with Moshi, handing strings, the current point and
 * both lists to adapters that are taken from the Moshi instance at construction. fromJson gathers
 * each field into a local and records in a bit mask which of the four defaultable parameters
 * (basin, track, trackSource, forecasts) were present. It then calls the Cyclone constructor
 * directly, or, when any of those four was absent, calls the Kotlin synthetic default constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all seven fields in a
 * fixed order.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CycloneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Cyclone>() {
    /**
     * The index in this list is what selectName returns, so the order here must match the when
     * branches in fromJson, with id as 0 and forecasts as 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "basin",
        "current", "track", "trackSource", "forecasts")

    /**
     * Shared by id and name; a JSON null still comes back as null, and fromJson turns that into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "basin")

    private val cyclonePointAdapter: JsonAdapter<CyclonePoint> =
        moshi.adapter(CyclonePoint::class.java, emptySet(), "current")

    private val listOfCyclonePointAdapter: JsonAdapter<List<CyclonePoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CyclonePoint::class.java),
        emptySet(), "track")

    private val listOfCycloneForecastAdapter: JsonAdapter<List<CycloneForecast>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CycloneForecast::class.java),
        emptySet(), "forecasts")

    @Volatile
    private var constructorRef: Constructor<Cyclone>? = null

    override fun fromJson(reader: JsonReader): Cyclone {
        var id: String? = null
        var name: String? = null
        var basin: String? = null
        var current: CyclonePoint? = null
        var track: List<CyclonePoint>? = null
        var trackSource: String? = null
        var forecasts: List<CycloneForecast>? = null
        // Starts with every bit set; each defaultable field that is read clears the bit at its
        // constructor parameter position, so a bit still set later tells the constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    basin = nullableStringAdapter.fromJson(reader)
                    // Bit 2 is basin's parameter position; it is cleared even when the JSON value
                    // is null, because an explicit null counts as given.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> current = cyclonePointAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("current", "current", reader)
                4 -> {
                    track = listOfCyclonePointAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("track", "track", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    trackSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    forecasts = listOfCycloneForecastAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("forecasts", "forecasts", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8b has exactly bits 2, 4, 5 and 6 clear, so equality means all four defaultable
        // fields were read. Example: a payload without basin and trackSource leaves mask0 at
        // 0xffffffaf, which differs and takes the reflective branch.
        if (mask0 == 0xffffff8b.toInt()) {
            // track and forecasts cannot be null here: their bits are cleared only after a read,
            // and a null read throws before the bit is cleared.
            return Cyclone(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                basin = basin,
                current = current ?: throw Util.missingProperty("current", "current", reader),
                track = track!!,
                trackSource = trackSource,
                forecasts = forecasts!!
            )
        } else {
            // The parameter types mirror Cyclone's constructor, followed by the Int mask and the
            // marker that the Kotlin synthetic default constructor takes; a mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = this.constructorRef ?:
                Cyclone::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, CyclonePoint::class.java,
                        List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked here, in the order id, name, current; track or
            // forecasts may be null and are then replaced by defaults, because their mask bits are
            // still set.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                basin,
                current ?: throw Util.missingProperty("current", "current", reader),
                track,
                trackSource,
                forecasts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Cyclone?) {
        // Null is rejected rather than written, so nullable use goes through the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order, and basin and trackSource may be null; whether
        // those names then appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("basin")
        nullableStringAdapter.toJson(writer, value.basin)
        writer.name("current")
        cyclonePointAdapter.toJson(writer, value.current)
        writer.name("track")
        listOfCyclonePointAdapter.toJson(writer, value.track)
        writer.name("trackSource")
        nullableStringAdapter.toJson(writer, value.trackSource)
        writer.name("forecasts")
        listOfCycloneForecastAdapter.toJson(writer, value.forecasts)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length: 21 for "GeneratedJsonAdapter(", 7 for "Cyclone" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Cyclone").append(')')
    }
}
