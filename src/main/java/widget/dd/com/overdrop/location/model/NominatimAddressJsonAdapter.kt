/*
 * Converts NominatimAddress to and from a JSON object with eight string keys. fromJson reads known
 * keys through one shared String adapter and skips any other key. Each key it reads clears one bit
 * of a mask. If all eight keys appeared, the plain constructor is used. Otherwise a cached
 * reflective constructor is used, and it substitutes empty strings for the fields whose bits are
 * still set. toJson writes all eight keys in declaration order, including empty ones.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NominatimAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NominatimAddress>() {
  /**
   * Index i in this list maps to when branch i and to mask bit i in fromJson, so the three must
   * stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suburb", "village", "town", "city", "county", "state", "country",
      "country_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "suburb")

  /**
   * The constructor lookup is cached after its first use. Because the field is volatile,
   * concurrent callers see the stored value, and at worst they repeat the lookup.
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
    // The mask starts with all 32 bits set. Bits 0 to 7 follow the order of the options list, and
    // a set bit means the matching field takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of becoming an empty string. Only an absent key gets the
          // default.
          suburb = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("suburb", "suburb", reader)
          // For example, a key at index 3 (city) clears bit 3 with 0xfffffff7, and a key at index
          // 7 (country_code) clears bit 7 with 0xffffff7f.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          village = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("village", "village", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          town = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("town", "town", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("city", "city", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          county = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("county", "county", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          state = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("state", "state", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          country = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("country", "country", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("countryCode",
                  "country_code", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Keys outside the eight known names, together with their values, are consumed and
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 were all cleared, so every field was read and none of the
    // non-null assertions below can fail. A repeated key clears the same bit again, which does no
    // harm.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NominatimAddress(
        suburb = suburb!!,
        village = village!!,
        town = town!!,
        city = city!!,
        county = county!!,
        state = state!!,
        country = country!!,
        countryCode = countryCode!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NominatimAddress> = this.constructorRef ?: NominatimAddress::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: an object holding only "city" leaves the mask at 0xfffffff7. The seven null
      // arguments whose bits are still set are replaced by the empty-string defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          suburb,
          village,
          town,
          city,
          county,
          state,
          country,
          countryCode,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NominatimAddress?) {
    // Top-level nulls are rejected. Wrapping the adapter with nullSafe is needed to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every field is emitted even when it is empty, so a round trip keeps all eight keys.
    writer.beginObject()
    writer.name("suburb")
    stringAdapter.toJson(writer, value.suburb)
    writer.name("village")
    stringAdapter.toJson(writer, value.village)
    writer.name("town")
    stringAdapter.toJson(writer, value.town)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("county")
    stringAdapter.toJson(writer, value.county)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }

  /**
   * The capacity of 38 matches the length of the appended text.
   */
  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(NominatimAddress)") }
}
