/*
 * Converts AutoCompleteData to and from a JSON object keyed Source, PlaceId, MainText and
 * SecondaryText. fromJson reads every known key through one shared String adapter and skips
 * unknown keys. A bit mask records which of the three defaulted fields appeared, and it decides
 * between calling the plain constructor and calling a cached reflective constructor that fills in
 * the missing defaults. toJson always writes all four keys in a fixed order.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AutoCompleteDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutoCompleteData>() {
  /**
   * The position of each name is the index that selectName returns, so these names must stay in
   * the same order as the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Source", "PlaceId", "MainText", "SecondaryText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  /**
   * Caches the reflective constructor lookup. It is volatile so that other threads see a stored
   * value, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AutoCompleteData>? = null

  override fun fromJson(reader: JsonReader): AutoCompleteData {
    var source: String? = null
    var placeId: String? = null
    var mainText: String? = null
    var secondaryText: String? = null
    // A set bit means "use the default": bit 1 is PlaceId, bit 2 is MainText and bit 3 is
    // SecondaryText. Bit 0 belongs to Source, which has no default, so it is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here instead of falling back to a default. If a key is repeated, the
        // later value overwrites the earlier one.
        0 -> source = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("source", "Source", reader)
        1 -> {
          placeId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("placeId", "PlaceId", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          mainText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mainText", "MainText", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          secondaryText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("secondaryText", "SecondaryText", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // selectName returns -1 for a name that is not in options, so both the name and its
          // entire value are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff1 only when bits 1 to 3 were all cleared, which means all three
    // defaulted keys were present. That is why the non-null assertions below cannot fail.
    if (mask == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AutoCompleteData(
        source = source ?: throw Util.missingProperty("source", "Source", reader),
        placeId = placeId!!,
        mainText = mainText!!,
        secondaryText = secondaryText!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AutoCompleteData> = this.constructorRef ?: AutoCompleteData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON holding only Source and PlaceId leaves the mask at 0xfffffffd. Bits 2 and 3
      // are still set, so the constructor replaces the null mainText and secondaryText with empty
      // strings. A missing Source still throws.
      return localConstructor.newInstance(
          source ?: throw Util.missingProperty("source", "Source", reader),
          placeId,
          mainText,
          secondaryText,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AutoCompleteData?) {
    // Only non-null values are accepted. Callers that need null support must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Default values are written out as well, so an empty PlaceId appears as an empty string
    // rather than being left out.
    writer.beginObject()
    writer.name("Source")
    stringAdapter.toJson(writer, value.source)
    writer.name("PlaceId")
    stringAdapter.toJson(writer, value.placeId)
    writer.name("MainText")
    stringAdapter.toJson(writer, value.mainText)
    writer.name("SecondaryText")
    stringAdapter.toJson(writer, value.secondaryText)
    writer.endObject()
  }

  /**
   * The capacity of 38 is exactly the length of the appended text.
   */
  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(AutoCompleteData)") }
}
