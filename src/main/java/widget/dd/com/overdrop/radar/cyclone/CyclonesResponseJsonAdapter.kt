/*
 * Reads and writes a CyclonesResponse object that holds a single storms list, handing each Cyclone
 * to the adapter obtained from Moshi. When storms is present the constructor is called directly.
 * When it is absent, the reflective synthetic constructor fills in its empty-list default.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CyclonesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CyclonesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storms")

    /**
     * Resolved from Moshi for List<Cyclone>, which in turn uses the Cyclone adapter for each
     * element.
     */
    private val listOfCycloneAdapter: JsonAdapter<List<Cyclone>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Cyclone::class.java), emptySet(),
        "storms")

    @Volatile
    private var constructorRef: Constructor<CyclonesResponse>? = null

    override fun fromJson(reader: JsonReader): CyclonesResponse {
        var storms: List<Cyclone>? = null
        // Only bit 0, the parameter position of storms, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for storms is an error, unlike an absent key, which
                    // yields the empty default.
                    storms = listOfCycloneAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("storms", "storms", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means storms was read, so the non-null assertion below cannot fail. Example:
        // {} leaves mask0 at -1, so the reflective constructor receives a null list with bit 0 set
        // and substitutes emptyList().
        if (mask0 == 0xfffffffe.toInt()) {
            return CyclonesResponse(
                storms!!
            )
        } else {
            val localConstructor = this.constructorRef ?:
                CyclonesResponse::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                storms,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CyclonesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storms")
        listOfCycloneAdapter.toJson(writer, value.storms)
        writer.endObject()
    }

    /**
     * 38 is 21 for the prefix, 16 for "CyclonesResponse" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CyclonesResponse").append(')')
    }
}
