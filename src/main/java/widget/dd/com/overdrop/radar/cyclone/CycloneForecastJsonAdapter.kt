/*
 * Converts CycloneForecast to and from JSON through Moshi. String fields share one adapter, while
 * points and cone get their own, all fetched from the Moshi instance when this adapter is built.
 * fromJson collects each field as it appears, requires source, label and kind, and records in a
 * bitmask which defaulted fields were seen. It then calls the primary constructor, or, when a
 * default is needed, a reflected Kotlin default-arguments constructor that is looked up once and
 * cached.
 */
package widget.dd.com.overdrop.radar.cyclone

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CycloneForecastJsonAdapter(moshi: Moshi) : JsonAdapter<CycloneForecast>() {
    /**
     * selectName returns the index in this order, which the numbered when branches below depend
     * on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("source", "label", "kind", "points", "cone")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "source")

    private val pointListAdapter: JsonAdapter<List<CyclonePoint>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CyclonePoint::class.java),
        emptySet(),
        "points",
    )

    private val geometryAdapter: JsonAdapter<GeoJsonGeometry?> =
        moshi.adapter(GeoJsonGeometry::class.java, emptySet(), "cone")

    /**
     * Concurrent first calls may each look the constructor up; each stores an equal Constructor,
     * and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<CycloneForecast>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CycloneForecast)"

    override fun fromJson(reader: JsonReader): CycloneForecast {
        var source: String? = null
        var label: String? = null
        var kind: String? = null
        var points: List<CyclonePoint>? = null
        var cone: GeoJsonGeometry? = null
        // Each set bit marks a parameter to fill from its default; bits 3 and 4 stand for points
        // and cone and are cleared when those keys are read, so seeing both leaves -1 and not 8
        // and not 16 = -25.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                2 -> {
                    kind = stringAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }
                3 -> {
                    points = pointListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("points", "points", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    cone = geometryAdapter.fromJson(reader)
                    // An explicit JSON null cone still clears its bit and is passed as null.
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used.
        if (mask == -25) {
            // points!! cannot fail here, since bit 3 is cleared only after a non-null list has
            // been assigned.
            return CycloneForecast(
                source = source ?: throw Util.missingProperty("source", "source", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                points = points!!,
                cone = cone,
            )
        }
        // The synthetic constructor takes the five properties plus an Int mask and a marker
        // argument; set bits in the mask make it use the declared defaults.
        val constructor = constructorRef ?: CycloneForecast::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            GeoJsonGeometry::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Example: with only source, label and kind present, mask stays -1, so the null points and
        // cone passed here are replaced by emptyList() and null.
        return constructor.newInstance(
            source ?: throw Util.missingProperty("source", "source", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            kind ?: throw Util.missingProperty("kind", "kind", reader),
            points,
            cone,
            mask,
            null,
        )
    }

    /**
     * All five fields are always written, in options order, with cone handed to geometryAdapter
     * even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: CycloneForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("kind")
        stringAdapter.toJson(writer, value.kind)
        writer.name("points")
        pointListAdapter.toJson(writer, value.points)
        writer.name("cone")
        geometryAdapter.toJson(writer, value.cone)
        writer.endObject()
    }
}
