/*
 * Defines the fixed set of picker themes as the only instances of a class with a private
 * constructor. A ThemeType is looked up by name with named, is written to a Parcel as that name
 * alone, and is read back through named. Parcelling therefore returns the shared instance in ALL,
 * and identity comparisons keep holding.
 */
package widget.dd.com.overdrop.theme.themes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import widget.dd.com.overdrop.free.R

/**
 * A theme of the picker: its name, whether free users may pick it, and its accent colour; the
 * other colours come from the colour mode (see Theme). A class, not an enum, so that
 * Intent.putExtra takes it as a Parcelable and not as a Serializable.
 */
class ThemeType private constructor(
    val name: String,
    val isFree: Boolean,
    @ColorRes val accent: Int
) : Parcelable {

    // The name under which the weather screen reads the theme screen's result.
    fun getThemeName(): String = name

    // Travels as its name, in the "TypeTheme" extra of the theme screen's result.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel reads exactly this one string back.
        dest.writeString(name)
    }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Names and order are the ones the theme_preferences table stores in its illustration
         * column; the plain themes are free, the illustrated ones need pro.
         */
        @JvmField
        val ALL = arrayOf(
            ThemeType("Amoled", true, R.color.accent_amoled),
            ThemeType("Ataraxia", false, R.color.accent_ataraxia),
            ThemeType("Bubbly", false, R.color.accent_bubbly),
            ThemeType("Cyberpunk", false, R.color.accent_cyberpunk),
            ThemeType("Light", true, R.color.accent_light),
            ThemeType("Realistic", false, R.color.accent_realistic),
            ThemeType("Relacsio", false, R.color.accent_relacsio),
            ThemeType("Serenity", false, R.color.accent_serenity),
            ThemeType("Space", false, R.color.accent_space),
            ThemeType("Tranquillity", false, R.color.accent_tranquillity),
            ThemeType("Trailbreeze", false, R.color.accent_trailbreeze),
            ThemeType("Fallout", false, R.color.accent_fallout),
            ThemeType("Venice", false, R.color.accent_venice)
        )

        @JvmStatic
        fun named(name: String): ThemeType = ALL.first { it.name == name }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeType> {
            // A null string in the parcel fails at !! with a NullPointerException.
            override fun createFromParcel(source: Parcel): ThemeType = named(source.readString()!!)

            override fun newArray(size: Int): Array<ThemeType?> = arrayOfNulls(size)
        }
    }
}
