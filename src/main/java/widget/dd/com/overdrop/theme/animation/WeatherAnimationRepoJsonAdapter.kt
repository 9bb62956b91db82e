/*
 * Converts WeatherAnimationRepo to and from a JSON object whose only known key is "gifs". Reading
 * hands the array to a list adapter resolved from Moshi and skips every other key. Writing always
 * emits "gifs", even when the list is empty.
 */
package widget.dd.com.overdrop.theme.animation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * Source file generated from:
 * widget.dd.com.overdrop.theme.animation.WeatherAnimationRepo
 * ```
 */
class WeatherAnimationRepoJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAnimationRepo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gifs")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
   * List<WeatherAnimation> and not one for a raw List.
   */
  private val gifsAdapter: JsonAdapter<List<WeatherAnimation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeatherAnimation::class.java), emptySet(),
      "gifs")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WeatherAnimationRepo").append(')') }

  override fun fromJson(reader: JsonReader): WeatherAnimationRepo {
    var gifs: List<WeatherAnimation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gifs = gifsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gifs", "gifs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeatherAnimationRepo().apply {
      // A missing "gifs" key keeps the empty default list, because an explicit null has already
      // thrown above. So {} yields a repo with no animations.
      this.gifs = gifs ?: this.gifs
    }
  }

  override fun toJson(writer: JsonWriter, value: WeatherAnimationRepo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gifs")
    gifsAdapter.toJson(writer, value.gifs)
    writer.endObject()
  }
}
