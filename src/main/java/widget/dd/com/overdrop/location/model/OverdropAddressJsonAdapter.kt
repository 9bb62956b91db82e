/*
 * Turns a JSON object into an OverdropAddress and back with Moshi. fromJson matches each key
 * against the fixed options list and reads its value with the shared double or string adapter. It
 * records each of the 14 constructor parameters it has seen as a cleared bit in one mask. When all
 * were seen, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, cached after first use, so absent keys take the data class
 * defaults.
 */
package widget.dd.com.overdrop.location.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class OverdropAddressJsonAdapter(moshi: Moshi) : JsonAdapter<OverdropAddress>() {
  /**
   * The key order here fixes the index that selectName returns, and both the when in fromJson and
   * the mask bit positions depend on it. Reordering one without the others reads values into the
   * wrong fields.
   */
  private val options: Options = Options.of("latitude", "longitude",
      "streetAddress", "featureName", "adminArea", "subAdminArea", "locality", "subLocality",
      "thoroughfare", "premises", "postalCode", "countryCode", "countryName", "neighborhood")

  /**
   * Both coordinates share this one adapter, and all twelve text fields share the string adapter
   * below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streetAddress")

  @Volatile
  private var constructorRef: Constructor<OverdropAddress>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OverdropAddress").append(')')
  }

  override fun fromJson(reader: JsonReader): OverdropAddress {
    var result: OverdropAddress
    // Starts as -1, with all bits set. Reading key i clears bit i, so a set bit among bits 0 to 13
    // marks a parameter whose default must be used.
    var mask0 = -1
    var latitude = 0.0
    var longitude = 0.0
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

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws instead of falling back to the default, because the
          // Kotlin properties are non-null. A repeated key keeps its last value, and clearing its
          // bit again changes nothing.
          latitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("latitude", "latitude", reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("longitude", "longitude", reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          streetAddress = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("streetAddress", "streetAddress", reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          featureName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("featureName", "featureName", reader)
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          adminArea = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("adminArea", "adminArea", reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          subAdminArea = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subAdminArea", "subAdminArea", reader)
            mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          locality = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("locality", "locality", reader)
            mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          subLocality = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subLocality", "subLocality", reader)
            mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          thoroughfare = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("thoroughfare", "thoroughfare", reader)
            mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          premises = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("premises", "premises", reader)
            mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          postalCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("postalCode", "postalCode", reader)
            mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("countryCode", "countryCode", reader)
            mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          countryName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("countryName", "countryName", reader)
            mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          neighborhood = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("neighborhood", "neighborhood", reader)
            mask0 = mask0 and 0x00002000.inv()
        }
        -1 -> {
          // Keys not in options are skipped together with their values, so unknown fields never
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is -1 with bits 0 to 13 cleared, meaning all 14 keys were present. Every string
    // local was then assigned, so the !! below cannot throw.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = OverdropAddress(latitude, longitude, streetAddress!!, featureName!!, adminArea!!,
          subAdminArea!!, locality!!, subLocality!!, thoroughfare!!, premises!!, postalCode!!,
          countryCode!!, countryName!!, neighborhood!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: OverdropAddress::class.java.getDeclaredConstructor(Double::class.java,
          Double::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter list is the 14 fields plus the Int mask and the marker that Kotlin
              // appends to a defaults constructor.
              this.constructorRef = it }
      // Example: with only latitude and locality present, bits 0 and 6 are cleared and mask0 is
      // 0xFFFFFFBE. The constructor keeps those two values and uses 0.0 or "" for the rest. The
      // absent strings pass as null, and the trailing null fills the marker slot.
      result = localConstructor.newInstance(latitude, longitude, streetAddress, featureName,
          adminArea, subAdminArea, locality, subLocality, thoroughfare, premises, postalCode,
          countryCode, countryName, neighborhood, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: OverdropAddress?) {
    // A null value is refused here; wrapping this adapter with nullSafe() is the way to write
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null on the data class, so each of the 14 keys is always written with a
    // value, neighborhood included.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value_.streetAddress)
    writer.name("featureName")
    stringAdapter.toJson(writer, value_.featureName)
    writer.name("adminArea")
    stringAdapter.toJson(writer, value_.adminArea)
    writer.name("subAdminArea")
    stringAdapter.toJson(writer, value_.subAdminArea)
    writer.name("locality")
    stringAdapter.toJson(writer, value_.locality)
    writer.name("subLocality")
    stringAdapter.toJson(writer, value_.subLocality)
    writer.name("thoroughfare")
    stringAdapter.toJson(writer, value_.thoroughfare)
    writer.name("premises")
    stringAdapter.toJson(writer, value_.premises)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("countryName")
    stringAdapter.toJson(writer, value_.countryName)
    writer.name("neighborhood")
    stringAdapter.toJson(writer, value_.neighborhood)
    writer.endObject()
  }
}
