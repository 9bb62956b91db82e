/*
 * Static helpers for Compose colours passed around as their packed Long.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Compose colours passed as their packed Long value: comparing and describing them. */
class ColorValue {
    companion object {
        @JvmField
        val defaultHash: Int = 0

        @JvmStatic
        fun sameColor(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun describe(value: Long): String = Color(value.toULong()).toString()
    }
}
