/*
 * Places a dropdown popup next to its anchor within the window and reports the chosen bounds to
 * `onPositionCalculated`. For each axis it tries candidate positions in order and keeps the first
 * one that fits. Horizontally a popup fits if it lies inside the window width. Vertically it must
 * stay at least 48 dp away from the top and bottom edges. If nothing fits, it falls back to
 * aligning right edges horizontally and placing the popup above the anchor vertically. The result
 * packs x in the high 32 bits and y in the low 32 bits.
 */
package unnamed

class DropdownMenuPositionProvider(
    private val contentOffset: Long,
    private val density: ScreenDensity,
    private val onPositionCalculated: Function2<PixelBounds, PixelBounds, Unit>,
) : PopupPositioner {
    override fun calculatePosition(
        anchorBounds: PixelBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long,
    ): Long {
        val maxSupportedElevation = density.roundToPx(48.0f)
        // The x offset is mirrored in right-to-left layouts, so a positive offset always points
        // away from the start edge.
        val xCorrection = density.roundToPx(PackedDpOffset.x(contentOffset)) * if (layoutDirection == LayoutDirection.Ltr) 1 else -1
        val yCorrection = density.roundToPx(PackedDpOffset.y(contentOffset))

        // Packed sizes: width in the high 32 bits, height in the low 32 bits
        val popupWidth = (popupContentSize shr 32).toInt()
        val windowWidth = (windowSize shr 32).toInt()

        val leftPosition = anchorBounds.left + xCorrection
        val rightPosition = anchorBounds.right - popupWidth + xCorrection

        // LTR tries start-aligned, then end-aligned, then the window edge. For example, with
        // window 1080, popup 300 and an anchor spanning 900..1000, 900 fails because 900 + 300 >
        // 1080, and the end-aligned 700 is chosen.
        val addPositions = if (layoutDirection == LayoutDirection.Ltr) {
            SetUtils.listOf(
                arrayOf(
                    leftPosition,
                    rightPosition,
                    if (anchorBounds.left < 0) 0 else windowWidth - popupWidth,
                )
            )
        } else {
            // RTL tries the end-aligned position first, then the same fallbacks mirrored.
            SetUtils.listOf(
                arrayOf(
                    rightPosition,
                    leftPosition,
                    if (anchorBounds.right <= windowWidth) 0 else windowWidth - popupWidth,
                )
            )
        }

        val interator = addPositions.iterator()

        var nullableX: Int? = null

        while (interator.hasNext()) {
            val x = interator.next() as Int
            if (x >= 0 && x + popupWidth <= windowWidth) {
                nullableX = x
                break
            }
        }

        // When no candidate fits, for example a popup wider than the window, the end-aligned x is
        // used even though it overflows.
        val x = nullableX ?: rightPosition

        val popupHeight = (popupContentSize and 0xffffffffL).toInt()
        val windowHeight = (windowSize and 0xffffffffL).toInt()
        val abovePosition = anchorBounds.top + yCorrection - popupHeight

        // Candidates in order: below the anchor but not above the top margin, above the anchor,
        // centred on the anchor's top edge, and flush with the bottom margin.
        val topPosition = SetUtils.listOf(
            arrayOf(
                maxOf(anchorBounds.bottom + yCorrection, maxSupportedElevation),
                abovePosition,
                anchorBounds.top - popupHeight / 2 + yCorrection,
                windowHeight - popupHeight - maxSupportedElevation
            )
        )

        val iterator = topPosition.iterator()

        var nullableY: Int? = null

        while (iterator.hasNext()) {
            val y = iterator.next() as Int
            if (y >= maxSupportedElevation && y + popupHeight <= windowHeight - maxSupportedElevation) {
                nullableY = y
                break
            }
        }

        // With no fitting candidate, the popup goes above the anchor and may cross the margin or
        // the window top.
        val y = nullableY ?: abovePosition

        val popupPosition = PixelBounds(x, y, popupWidth + x, y + popupHeight)
        onPositionCalculated.invoke(anchorBounds, popupPosition)

        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        if (this.contentOffset != other.contentOffset) return false
        return this.density == other.density && this.onPositionCalculated == other.onPositionCalculated
    }

    /**
     * Folds the 64-bit offset to an Int in the same way `Long.hashCode` does, keeping the result
     * consistent with `equals` over the same three fields.
     */
    override fun hashCode(): Int =
        ((contentOffset xor (contentOffset ushr 32)).toInt() * 31 + density.hashCode()) * 31 + onPositionCalculated.hashCode()

    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=${PackedDpOffset.format(contentOffset)}, density=$density, onPositionCalculated=$onPositionCalculated)"
}
