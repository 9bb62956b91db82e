/*
 * Wraps a Locale so that equality, hashing and text all use its language tag, which makes two
 * locales with the same tag equal.
 */
package unnamed

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other !is LocaleWrapper)
            return false
        if (this === other)
            return true

        // Locales whose language tags match are equal here even when other Locale fields differ.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
