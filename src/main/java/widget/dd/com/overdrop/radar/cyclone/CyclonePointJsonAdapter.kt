/*
 * Reads and writes a CyclonePoint as a JSON object, using Moshi adapters for strings and doubles.
 * fromJson requires time, lat and lon, treats the seven other fields as optional, and records in a
 * bit mask which optional fields appeared. If all seven appeared it calls the constructor
 * directly. Otherwise it calls the Kotlin synthetic default constructor through reflection, cached
 * in constructorRef, so that absent fields take their declared null defaults. toJson writes all
 * ten fields in a fixed order.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CyclonePointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CyclonePoint>() {
    /**
     * Positions match the when branches in fromJson: time is 0, lat 1, lon 2, and the optional
     * fields 3 through 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "lat", "lon",
        "windKt", "windKmh", "pressure", "category", "classification", "moveSpeedKt",
        "moveDirDeg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "time")

    /**
     * Primitive double adapter: a JSON null for lat or lon comes back null and is turned into an
     * unexpectedNull error rather than a default.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "lat")

    /**
     * Boxed double adapter shared by the five optional numeric fields, where JSON null is an
     * accepted value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "windKt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "category")

    @Volatile
    private var constructorRef: Constructor<CyclonePoint>? = null

    override fun fromJson(reader: JsonReader): CyclonePoint {
        var time: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var windKt: Double? = null
        var windKmh: Double? = null
        var pressure: Double? = null
        var category: String? = null
        var classification: String? = null
        var moveSpeedKt: Double? = null
        var moveDirDeg: Double? = null
        // Bit n stands for constructor parameter n; only bits 3 through 9 are ever cleared, one
        // for each optional field read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("time", "time", reader)
                1 -> lat = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lat", "lat", reader)
                2 -> lon = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lon", "lon", reader)
                3 -> {
                    windKt = nullableDoubleAdapter.fromJson(reader)
                    // Cleared whether windKt was a number or null; a repeated key just overwrites
                    // the value and leaves the bit clear.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    windKmh = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pressure = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    classification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    moveSpeedKt = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    moveDirDeg = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc07 keeps only bits 0, 1 and 2 set, so equality means all seven optional fields
        // were present. Example: a point with only time, lat and lon leaves mask0 at -1 and goes
        // to the reflective branch, where all seven take their null defaults.
        if (mask0 == 0xfffffc07.toInt()) {
            // Because every optional default is null, this path and the reflective one build equal
            // objects; the split only avoids reflection when nothing needs a default.
            return CyclonePoint(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
                windKt = windKt,
                windKmh = windKmh,
                pressure = pressure,
                category = category,
                classification = classification,
                moveSpeedKt = moveSpeedKt,
                moveDirDeg = moveDirDeg
            )
        } else {
            // The list holds the ten declared parameter types, with primitives for lat and lon and
            // boxed Double for the optional numbers, then the Int mask and the marker of the
            // synthetic default constructor.
            val localConstructor = this.constructorRef ?:
                CyclonePoint::class.java.getDeclaredConstructor(String::class.java,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, String::class.java, String::class.java,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing time, lat or lon throws missingProperty, checked in that order, before any
            // object is built.
            return localConstructor.newInstance(
                time ?: throw Util.missingProperty("time", "time", reader),
                lat ?: throw Util.missingProperty("lat", "lat", reader),
                lon ?: throw Util.missingProperty("lon", "lon", reader),
                windKt,
                windKmh,
                pressure,
                category,
                classification,
                moveSpeedKt,
                moveDirDeg,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CyclonePoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field's name is written; null optional values go through the nullable adapters,
        // and whether their names appear depends on the writer's null serialization.
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("windKt")
        nullableDoubleAdapter.toJson(writer, value.windKt)
        writer.name("windKmh")
        nullableDoubleAdapter.toJson(writer, value.windKmh)
        writer.name("pressure")
        nullableDoubleAdapter.toJson(writer, value.pressure)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value.classification)
        writer.name("moveSpeedKt")
        nullableDoubleAdapter.toJson(writer, value.moveSpeedKt)
        writer.name("moveDirDeg")
        nullableDoubleAdapter.toJson(writer, value.moveDirDeg)
        writer.endObject()
    }

    /**
     * 34 equals 21 characters of prefix, 12 for "CyclonePoint" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CyclonePoint").append(')')
    }
}
