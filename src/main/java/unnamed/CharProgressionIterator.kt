/*
 * Iterates chars from start toward last by step and yields last itself as the final element, so
 * start 'a', last 'e', step 2 gives a, c, e before hasNext turns false.
 */
package unnamed

class CharProgressionIterator(
    start: Char,
    private val last: Char,
    private val step: Int
) : CharIterator() {
    private var hasNext: Boolean = if (step > 0) start <= last else start >= last
    private var next = if (hasNext) start.code else last.code

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextChar(): Char {
        val value = next
        if (value == last.code) {
            if (!hasNext) {
                Errors.noSuchElement()
                return '\u0000'
            }
            hasNext = false
        } else {
            next = value + step
        }
        return value.toChar()
    }
}
