/*
 * Forwards hasNext and next to a single iterator over the set's tags, created when this iterator
 * is constructed.
 */
package unnamed

/** Walks a TextStyleSet's elements in order. */
class StyleSetIterator(set: TextStyleSet) : Iterator<StyleElement> {
    private val elements = set.tags.iterator()

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): StyleElement = elements.next()
}
