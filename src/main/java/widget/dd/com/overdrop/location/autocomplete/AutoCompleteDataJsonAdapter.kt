/*
 * Reads and writes AutoCompleteData as a JSON object with the keys MainText and SecondaryText,
 * matching keys by index through a shared options table. A key that is missing keeps the class
 * default, an unknown key is skipped, and an explicit null for either key throws. A bitmask
 * records which keys were read and chooses between the plain constructor and Kotlin's
 * default-argument constructor.
 */
package widget.dd.com.overdrop.location.autocomplete

import java.lang.reflect.Constructor
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class AutoCompleteDataJsonAdapter(moshi: Moshi) : JsonAdapter<AutoCompleteData>() {
    /**
     * The option order fixes the index that selectName returns: 0 is MainText and 1 is
     * SecondaryText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MainText","SecondaryText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "mainText")

    /**
     * Looked up the first time it is needed and then cached; if two threads race, the lookup is
     * only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<AutoCompleteData>? = null

    override fun fromJson(reader: JsonReader): AutoCompleteData {
        reader.beginObject()
        var mainText: String? = null
        var secondaryText: String? = null
        // Starts with every bit set. Reading a key clears that key's bit, so a bit that is still
        // set means the default is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mainText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainText", "MainText", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    secondaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryText", "SecondaryText", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys were read. For {"MainText":"Rome"} the mask is -1
        // and not 1, which is 0xFFFFFFFE, so this test fails. The else branch then passes the mask
        // on, and secondaryText gets its empty default.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AutoCompleteData(
                mainText = mainText as String,
                secondaryText = secondaryText as String
            )
        } else {
            val localConstructor = this.constructorRef ?:
                AutoCompleteData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                mainText,
                secondaryText,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AutoCompleteData?) {
        // Null is rejected here; to write it, wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when their values are empty.
        writer.beginObject()
        writer.name("MainText")
        stringAdapter.toJson(writer, value.mainText)
        writer.name("SecondaryText")
        stringAdapter.toJson(writer, value.secondaryText)
        writer.endObject()
    }

    override fun toString(): String {
        val s = StringBuilder(38).append("GeneratedJsonAdapter(").append("AutoCompleteData").append(')').toString()
        return s
    }
}
