/*
 * Reads and writes NominatimAddress as a JSON object. countryCode uses the key country_code, and
 * every other field uses its own name as the key. Reading walks the object once: each key is
 * matched through the options table, its string is stored, and that key's bit in mask0 is cleared.
 * After the object closes, mask0 decides whether all eight values arrived or whether Kotlin's
 * default-argument constructor must fill the gaps. Writing emits all eight keys in a fixed order.
 */
package widget.dd.com.overdrop.location.autocomplete

import java.lang.reflect.Constructor
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util

@OptIn(ExperimentalStdlibApi::class)
class NominatimAddressJsonAdapter(moshi: Moshi) : JsonAdapter<NominatimAddress>() {

    /**
     * The index order here must match the when branches below: suburb is 0 and country_code is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("suburb", "village", "town",
            "city", "county", "state", "country", "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "suburb")

    /**
     * Holds the reflective default-argument constructor once it has been found; if threads race,
     * the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<NominatimAddress>? = null

    override fun fromJson(reader: JsonReader): NominatimAddress {
        var suburb: String? = null
        var village: String? = null
        var town: String? = null
        var city: String? = null
        var county: String? = null
        var state: String? = null
        var country: String? = null
        var countryCode: String? = null

        // Bit n stands for option n. It starts set, meaning the default is used, and is cleared
        // when that key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null throws here instead of falling back to the empty default; only
                    // an absent key gets the default.
                    suburb = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("suburb", "suburb", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    village = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("village", "village", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    town = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("town", "town", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    city = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    county = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("county", "county", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    state = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    country = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    countryCode = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // The unrecognised key and its value, nested or not, are consumed so the loop
                    // can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFF.inv() is 0xFFFFFF00, with all eight low bits cleared, so every key was read and the
        // direct constructor is used. For a response with only city and country, mask0 is
        // 0xFFFFFFB7, so the else branch runs and the other six fields become empty strings.
        return if (mask0 == 0xFF.inv()) {
            NominatimAddress(
                    suburb = suburb as String,
                    village = village as String,
                    town = town as String,
                    city = city as String,
                    county = county as String,
                    state = state as String,
                    country = country as String,
                    countryCode = countryCode as String
            )
        } else {
            // The parameters are the eight Strings, then the int mask, then the marker class from
            // Util; their order must follow the order of the class's fields.
            val localConstructor = this.constructorRef ?: NominatimAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The nulls passed for unread fields are ignored, because their set mask bits make the
            // constructor use the defaults; the final null fills the marker slot.
            localConstructor.newInstance(
                    suburb,
                    village,
                    town,
                    city,
                    county,
                    state,
                    country,
                    countryCode,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NominatimAddress?) {
        // A null value throws; a caller that wants null written must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("suburb")
        this.stringAdapter.toJson(writer, value.suburb)
        writer.name("village")
        this.stringAdapter.toJson(writer, value.village)
        writer.name("town")
        this.stringAdapter.toJson(writer, value.town)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("county")
        this.stringAdapter.toJson(writer, value.county)
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)
        writer.name("country_code")
        this.stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is exactly the length of GeneratedJsonAdapter(NominatimAddress): 21 plus
        // 16 plus 1.
        val s = StringBuilder(38).append("GeneratedJsonAdapter(").append("NominatimAddress").append(')').toString()
        return s
    }
}
