/*
 * Finds the text range that follows or precedes a position, using a BreakIterator over the same
 * string as the base class's text. Mode 0 returns the span between two iterator boundaries. Any
 * other mode accepts a span only if it starts on a letter or digit and ends where a run of letters
 * and digits ends. setText keeps the two copies of the text in step.
 */
package unnamed

import java.text.BreakIterator

// mode 0 follows the break iterator's boundaries; any other mode looks for runs of letters and digits
class TextSegmenter : TextSegmenterBase {
  val mode: Int
  /**
   * Must be assigned before setText, or before a range call on non-empty text, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var impl: BreakIterator

  companion object {

    /**
     * Shared instances; they stay null until assigned elsewhere.
     */
    var wordBreaker: TextSegmenter? = null
    var charBreaker: TextSegmenter? = null
  }

  constructor(mode: Int) : super(0) {
    this.mode = mode
  }

  public override fun followingRange(start: Int): IntArray? {
    when (mode) {
      0 -> {
        val len = text.length
        if (len > 0 && start < len) {
          var index = start
          // A negative start is clamped to 0, while a start at or past the end returns null.
          if (index < 0) {
            index = 0
          }
          do {
            if (impl.isBoundary(index)) {
              val next = impl.following(index)
              return if (next == -1) {
                null
              } else {
                getRange(index, next)
              }
            }
            index = impl.following(index)
          } while (index != -1)
        }
        return null
      }
      else -> {
        if (text.length > 0 && start < text.length) {
          var index = start
          if (index < 0) {
            index = 0
          }
          do {
            // The scan stops at the first letter or digit reached, even one in the middle of a
            // word.
            if (isWordChar(index) || isWordChar(index) && (index == 0 || !isWordChar(index - 1))) {
              val next = impl.following(index)
              // If that span does not end at a word end, the method returns null and searches no
              // further.
              return if (next != -1 && isWordEnd(next))
                getRange(index, next)
              else
                null
            }
            index = impl.following(index)
          } while (index != -1)
        }
        return null
      }
    }
  }

  public override fun precedingRange(start: Int): IntArray? {
    when (mode) {
      0 -> {
        val len = text.length
        if (len > 0 && start > 0) {
          var index = start
          // A start past the end is clamped to the text length, while a start of 0 or less returns
          // null.
          if (index > len) {
            index = len
          }
          do {
            if (impl.isBoundary(index)) {
              val prev = impl.preceding(index)
              return if (prev == -1) {
                null
              } else {
                getRange(prev, index)
              }
            }
            index = impl.preceding(index)
          } while (index != -1)
        }
        return null
      }
      else -> {
        val len = text.length
        if (len > 0 && start > 0) {
          var index = start
          if (index > len) {
            index = len
          }
          do {
            // Index 0 or less is accepted as a stop point too, so the scan ends before preceding
            // leaves the text.
            if (index <= 0 || isWordChar(index - 1) || isWordEnd(index)) {
              val prev = impl.preceding(index)
              // The span is kept only when prev begins a run, meaning the character before it is
              // not a letter or digit.
              return if (prev != -1 && isWordChar(prev) && (prev == 0 || !isWordChar(prev - 1)))
                getRange(prev, index)
              else
                null
            }
            index = impl.preceding(index)
          } while (index != -1)
        }
        return null
      }
    }
  }

  public fun setText(e: String) {
    text = e
    impl.setText(e)
  }

  /**
   * For "ab c", index 2 gives true because 'b' is a word character and ' ' is not, and index 4
   * gives true because it is the end of the text after 'c'.
   */
  public fun isWordEnd(i: Int): Boolean {
    return i > 0 &&
    isWordChar(i - 1) &&
    (i == text.length || !isWordChar(i))
  }

  /**
   * Out-of-range indexes return false, so callers can probe i - 1 or the text length without
   * checking bounds.
   */
  public fun isWordChar(i: Int): Boolean {
    if (i < 0 || i >= text.length)
      return false
    else
      return Character.isLetterOrDigit(text.codePointAt(i))
  }
}
