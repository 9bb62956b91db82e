/*
 * Holds one measure pass's visible items, first-line position and viewport bounds, and forwards
 * size, alignment lines, rulers and placement to measureResult. withOffset applies a small scroll
 * without remeasuring. It shifts each non-fixed item's packed offset in place, and optionally its
 * animation offsets, then returns a copy with the new first-line offset. It returns null when a
 * remeasure is needed. The copy shares the same item list, so the original also sees the shifted
 * offsets.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class OffsetLayoutResult implements MeasureResult {
   public final MeasuredLine firstLine;
   public final int firstLineOffset;
   public final boolean canScrollForward;
   public final float consumedScroll;
   public final MeasureResult measureResult;
   public final float scrollBackAmount;
   public final boolean remeasureNeeded;
   public final LaunchScope scope;
   public final ScreenDensity density;
   public final int slotsPerLine;
   public final Function1 lineProvider;
   public final Function1 spanProvider;
   public final List visibleItems;
   public final int viewportStart;
   public final int viewportEnd;
   public final int totalItems;
   public final LayoutOrientation orientation;
   public final int afterContentPadding;
   public final int itemSpacing;

   public OffsetLayoutResult(MeasuredLine firstLine, int firstLineOffset, boolean canScrollForward, float consumedScroll, MeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, LaunchScope scope, ScreenDensity density, int slotsPerLine, Function1 lineProvider, Function1 spanProvider, List visibleItems, int viewportStart, int viewportEnd, int totalItems, LayoutOrientation orientation, int afterContentPadding, int itemSpacing) {
      this.firstLine = firstLine;
      this.firstLineOffset = firstLineOffset;
      this.canScrollForward = canScrollForward;
      this.consumedScroll = consumedScroll;
      this.measureResult = measureResult;
      this.scrollBackAmount = scrollBackAmount;
      this.remeasureNeeded = remeasureNeeded;
      this.scope = scope;
      this.density = density;
      this.slotsPerLine = slotsPerLine;
      this.lineProvider = lineProvider;
      this.spanProvider = spanProvider;
      this.visibleItems = visibleItems;
      this.viewportStart = viewportStart;
      this.viewportEnd = viewportEnd;
      this.totalItems = totalItems;
      this.orientation = orientation;
      this.afterContentPadding = afterContentPadding;
      this.itemSpacing = itemSpacing;
   }

   @Override
   public final Map getAlignmentLines() {
      return this.measureResult.getAlignmentLines();
   }

   @Override
   public final void place() {
      this.measureResult.place();
   }

   @Override
   public final int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   public final Function1 getRulers() {
      return this.measureResult.getRulers();
   }

   public final long getPackedSize() {
      // Width in the high 32 bits, height in the low 32; masking height stops a negative value
      // filling the high half. Width 3, height 5 gives 0x0000000300000005.
      return (long)this.getWidth() << 32 | (long)this.getHeight() & 4294967295L;
   }

   @Override
   public final int getWidth() {
      return this.measureResult.getWidth();
   }

   public final OffsetLayoutResult withOffset(int delta, boolean updateAnimations) {
      // Null results: a pending remeasure, no visible items, no first line, a new offset outside
      // [0, lineSize), a fixed item at either end, or too little slack at the viewport edges.
      if (!this.remeasureNeeded) {
         List items = this.visibleItems;
         if (!items.isEmpty()) {
            MeasuredLine line = this.firstLine;
            if (line != null) {
               int lineSize = line.mainAxisSize;
               // firstLineOffset 30 with delta 10 gives 20, inside a 50-pixel line; delta 40 gives
               // -10 and the method returns null.
               int newOffset = this.firstLineOffset - delta;
               if (newOffset >= 0 && newOffset < lineSize) {
                  MeasuredItem first = (MeasuredItem)CollectionsKt.C(items);
                  MeasuredItem last = (MeasuredItem)CollectionsKt.I(items);
                  if (!first.isFixed && !last.isFixed) {
                     // For a positive delta the slack is min(start - firstOffset, end -
                     // lastOffset). Start 0 with the first item at -20, and end 1000 with the last
                     // at 950, give min(20, 50) = 20, so delta 10 passes and 20 fails.
                     int end = this.viewportEnd;
                     int start = this.viewportStart;
                     LayoutOrientation orientation = this.orientation;
                     // the shift is applied in place only if the edge items stay within the viewport
                     if (delta < 0
                           ? Math.min(CommonUtils.mainAxisOffset(first, orientation) + first.mainAxisSize - start, CommonUtils.mainAxisOffset(last, orientation) + last.mainAxisSize - end) > -delta
                           : Math.min(start - CommonUtils.mainAxisOffset(first, orientation), end - CommonUtils.mainAxisOffset(last, orientation)) > delta) {
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                           MeasuredItem item = (MeasuredItem)items.get(index);
                           if (!item.isFixed) {
                              // With a vertical offset of x 5, y 100 and delta -10, the result is
                              // x 5, y 90; the y sum is masked to 32 bits so a negative y leaves x
                              // intact.
                              long offset = item.offset;
                              // shift the main axis of the packed offset: the low 32 bits (y) when
                              // vertical, the high 32 bits (x) when horizontal
                              item.offset = orientation == LayoutOrientation.Vertical ? (long)(int)(offset >> 32) << 32 | (int)(offset & 4294967295L) + delta & 4294967295L
                                    : (long)((int)(offset >> 32) + delta) << 32 | offset & 4294967295L;
                              // Animation offsets get the same shift so they stay aligned with
                              // their items; placeables without an animation are skipped.
                              if (updateAnimations) {
                                 int count = item.placeables.size();
                                 for (int placeable = 0; placeable < count; placeable++) {
                                    ItemAnimation animation = item.animator.getAnimation(placeable, item.key);
                                    if (animation != null) {
                                       long rawOffset = animation.rawOffset;
                                       animation.rawOffset = orientation == LayoutOrientation.Vertical ? (long)(int)(rawOffset >> 32) << 32 | (int)(rawOffset & 4294967295L) + delta & 4294967295L
                                             : (long)((int)(rawOffset >> 32) + delta) << 32 | rawOffset & 4294967295L;
                                    }
                                 }
                              }
                           }
                        }
                        // A positive delta turns forward scrolling on even if it was off;
                        // consumedScroll becomes delta and every other field carries over.
                        boolean canScroll = this.canScrollForward || delta > 0;
                        float consumed = (float)delta;
                        return new OffsetLayoutResult(this.firstLine, newOffset, canScroll, consumed, this.measureResult, this.scrollBackAmount, this.remeasureNeeded, this.scope, this.density, this.slotsPerLine, this.lineProvider, this.spanProvider, this.visibleItems, this.viewportStart, this.viewportEnd, this.totalItems, orientation, this.afterContentPadding, this.itemSpacing);
                     }
                  }
               }
            }
         }
      }

      return null;
   }
}
