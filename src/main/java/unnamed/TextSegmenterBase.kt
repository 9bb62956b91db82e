/*
 * text is public and mutable, starts as an empty string, and subclasses search whatever it holds
 * at call time; kind is fixed by the constructor.
 */
package unnamed

/** A text segment iterator: TextSegmenter finds the ranges following or preceding a position of [text]. */
abstract class TextSegmenterBase(val kind: Int) {
  @JvmField var text: String = ""

  /**
   * The result is nullable; a non-null result is a two-element start and end array like the one
   * getRange builds.
   */
  abstract fun followingRange(start: Int): IntArray?

  abstract fun precedingRange(start: Int): IntArray?

  /** The segment from start to end, as the two-element array the iterators return. */
  fun getRange(start: Int, end: Int): IntArray = intArrayOf(start, end)
}
