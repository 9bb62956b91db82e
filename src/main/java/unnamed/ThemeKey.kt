/*
 * Keys a Resources.Theme together with an int id; keys with equal theme and id are equal and hash
 * alike.
 */
package unnamed

import android.content.res.Resources

class ThemeKey(
    @JvmField val theme: Resources.Theme,
    @JvmField val id: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false
        if (theme != other.theme) return false
        return id == other.id
    }

    override fun hashCode(): Int = theme.hashCode() * 31 + id

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
