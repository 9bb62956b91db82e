/*
 * Converts OverdropAddress to and from a JSON object with fourteen fixed keys. fromJson streams
 * the object once, matching each name against options, storing the value in a local and clearing
 * that field's bit in an int mask; unknown keys are skipped. After the object closes, the mask
 * picks either the plain constructor, when every key was seen, or Kotlin's synthetic defaults
 * constructor, found by reflection and cached, which fills the missing fields with their declared
 * defaults. toJson writes all fourteen keys in the same order, so its output always takes the
 * plain path when read back.
 */
package widget.dd.com.overdrop.location.geocoder.overdrop

import java.lang.reflect.Constructor

import lg.JsonAdapter
import lg.JsonReader
import lg.JsonWriter
import lg.Moshi

import mg.Util

class OverdropAddressJsonAdapter(moshi: Moshi) : JsonAdapter<OverdropAddress>() {
    /**
     * A name's index in this list is the number selectName returns, the when branch it lands in
     * and the bit it clears in mask, so the list must stay in the same order as OverdropAddress's
     * parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
            "streetAddress", "featureName", "adminArea", "subAdminArea", "locality", "subLocality",
            "thoroughfare", "premises", "postalCode", "countryCode", "countryName", "neighborhood")
    /**
     * One adapter serves both coordinate fields and the next serves all twelve text fields;
     * neither is given annotations.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            kotlin.collections.emptySet(), "latitude")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            kotlin.collections.emptySet(), "streetAddress")
    @Volatile
    private var cachedConstructor: Constructor<OverdropAddress>? = null

    override fun fromJson(reader: JsonReader): OverdropAddress {
        // Locals start as null except the coordinates, which start at 0.0; either way a missing
        // key is detected by its mask bit, not by these values.
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var streetAddress: String? = null
        var featureName: String? = null
        var adminArea: String? = null
        var subAdminArea: String? = null
        var locality: String? = null
        var subLocality: String? = null
        var thoroughfare: String? = null
        var premises: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var neighborhood: String? = null
        // Starts with every bit set; each field read clears bit n, n being its options index, so
        // bits still set among the low fourteen mark keys absent from the JSON.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options are dropped together with their value, however deeply
                    // nested, so unknown keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the error from Util.unexpectedNull instead of
                    // falling back to 0.0; a repeated key overwrites the earlier value and clears
                    // the same bit again.
                    latitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    longitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    streetAddress = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress", "streetAddress", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    featureName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureName", "featureName", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    adminArea = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminArea", "adminArea", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    subAdminArea = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subAdminArea", "subAdminArea", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    locality = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locality", "locality", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    subLocality = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subLocality", "subLocality", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    thoroughfare = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thoroughfare", "thoroughfare", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    premises = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premises", "premises", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    postalCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    countryCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    countryName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName", "countryName", reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    neighborhood = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neighborhood", "neighborhood", reader)
                    mask = mask and (1 shl 13).inv()
                }
            }
        }

        reader.endObject()
        // -1 with bits 0 to 13 cleared is -16384 (0xFFFFC000), so this holds only when all
        // fourteen keys were read, and the elvis fallbacks below then never apply.
        if (mask == -16384) {
            return OverdropAddress(
                    latitude ?: 0.0, longitude ?: 0.0, streetAddress ?: "",
                    featureName ?: "", adminArea ?: "", subAdminArea ?: "",
                    locality ?: "", subLocality ?: "", thoroughfare ?: "",
                    premises ?: "", postalCode ?: "", countryCode ?: "",
                    countryName ?: "", neighborhood ?: ""
            )
        } else {
            // Kotlin's defaults constructor takes the fourteen values, then the mask, then a
            // marker; set bits tell it which arguments to replace with the declared defaults.
            val constructor: Constructor<OverdropAddress>? = cachedConstructor
                    ?: OverdropAddress::class.java.getDeclaredConstructor(
                            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
            val localConstructor: Constructor<OverdropAddress> = constructor!!
            // Example: JSON with only latitude and locality clears bits 0 and 6, so the other
            // twelve arguments, passed as 0.0 or null, become 0.0 or "" in the instance.
            val instance: OverdropAddress = localConstructor.newInstance(*arrayOf(latitude, longitude, streetAddress,
                    featureName, adminArea, subAdminArea, locality, subLocality, thoroughfare, premises, postalCode,
                    countryCode, countryName, neighborhood, mask, null))
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: OverdropAddress?) {
        // A null value is rejected; callers needing nulls must wrap this adapter with nullSafe, as
        // the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every field is written, including empty strings and 0.0, in options order, so
            // reading this output back leaves no low mask bits set.
            writer.beginObject()
            writer.name("latitude")
            this.doubleAdapter.toJson(writer, value.latitude)
            writer.name("longitude")
            this.doubleAdapter.toJson(writer, value.longitude)
            writer.name("streetAddress")
            this.stringAdapter.toJson(writer, value.streetAddress)
            writer.name("featureName")
            this.stringAdapter.toJson(writer, value.featureName)
            writer.name("adminArea")
            this.stringAdapter.toJson(writer, value.adminArea)
            writer.name("subAdminArea")
            this.stringAdapter.toJson(writer, value.subAdminArea)
            writer.name("locality")
            this.stringAdapter.toJson(writer, value.locality)
            writer.name("subLocality")
            this.stringAdapter.toJson(writer, value.subLocality)
            writer.name("thoroughfare")
            this.stringAdapter.toJson(writer, value.thoroughfare)
            writer.name("premises")
            this.stringAdapter.toJson(writer, value.premises)
            writer.name("postalCode")
            this.stringAdapter.toJson(writer, value.postalCode)
            writer.name("countryCode")
            this.stringAdapter.toJson(writer, value.countryCode)
            writer.name("countryName")
            this.stringAdapter.toJson(writer, value.countryName)
            writer.name("neighborhood")
            this.stringAdapter.toJson(writer, value.neighborhood)
            writer.endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(" + "OverdropAddress" + ")"
}
