package unnamed

/**
 * A style set holding a font family name, seven float values, a list of spans and a list of
 * tags. Iterating it yields the elements provided by [StyleSetIterator].
 */
class TextStyleSet(
    val fontFamily: String,
    val fontSize: Float,
    val letterSpacing: Float,
    val lineHeight: Float,
    val baselineShift: Float,
    val shadowOffsetX: Float,
    val shadowOffsetY: Float,
    val shadowRadius: Float,
    val spans: List<Any?>,
    tags: ArrayList<StyleElement>
) : StyleElement(), Iterable<StyleElement> {
    /**
     * Holds the passed ArrayList itself under a read-only List type, so later changes to that list
     * by the caller show up here and in equals/hashCode.
     */
    val tags: List<StyleElement> = tags

    /**
     * Generates a hash code for this TextStyleSet instance.
     * The hash code is computed by combining the font family, all float values, spans and tags.
     *
     * @return An integer hash code that represents this object's state.
     */
    override fun hashCode(): Int {
        // Combines the same fields that equals compares, in the same order, with the usual
        // multiplier 31, so equal sets give equal hashes.
        var result = fontFamily.hashCode()
        result = result * 31 + fontSize.hashCode()
        result = result * 31 + letterSpacing.hashCode()
        result = result * 31 + lineHeight.hashCode()
        result = result * 31 + baselineShift.hashCode()
        result = result * 31 + shadowOffsetX.hashCode()
        result = result * 31 + shadowOffsetY.hashCode()
        result = result * 31 + shadowRadius.hashCode()
        result = result * 31 + spans.hashCode()
        result = result * 31 + tags.hashCode()
        return result
    }

    /**
     * Compares this [TextStyleSet] with the specified object for equality.
     *
     * Two [TextStyleSet] objects are considered equal if all their properties
     * (font family, float values, spans, and tags) are equal.
     *
     * @param obj The object to compare with this [TextStyleSet]
     * @return true if the objects are equal, false otherwise
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is TextStyleSet) {
            return false
        }
        val that: TextStyleSet = obj
        // The family name is compared first so that sets with different families are rejected
        // before the float and list checks run.
        if (fontFamily != that.fontFamily) return false
        return fontSize == that.fontSize &&
               letterSpacing == that.letterSpacing &&
               lineHeight == that.lineHeight &&
               baselineShift == that.baselineShift &&
               shadowOffsetX == that.shadowOffsetX &&
               shadowOffsetY == that.shadowOffsetY &&
               shadowRadius == that.shadowRadius &&
               spans == that.spans &&
               tags == that.tags
    }

    /**
     * Returns an iterator over the elements of this style set.
     *
     * @return an iterator over the elements of this style set.
     */
    override operator fun iterator(): Iterator<StyleElement> {
        // Each call returns a new iterator, so the set can be iterated any number of times and by
        // several callers at once.
        return StyleSetIterator(this)
    }
}
