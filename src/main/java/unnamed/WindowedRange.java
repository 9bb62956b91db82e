/*
 * Tracks a current index and publishes, through Compose snapshot state, the range of indices
 * around the page that holds it. The page start is the index rounded down to a multiple of
 * pageSize. The range runs from padding before that start, clamped at 0, to padding past the page
 * end, exclusive. getValue reads the state, so readers inside a snapshot observer see the updates
 * from setIndex.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class WindowedRange implements ListStateFlow {
   public final MutableState rangeState;
   public final int pageSize;
   public final int padding;
   public int currentIndex;

   public WindowedRange(int totalSize, int pageSize, int padding) {
      this.pageSize = pageSize;
      this.padding = padding;
      // totalSize serves as the starting index: totalSize 25, pageSize 10 and padding 5 give
      // pageStart 20 and the range 15 until 35. A pageSize of 0 throws ArithmeticException here
      // and in setIndex.
      int pageStart = totalSize / pageSize * pageSize;
      IntRange range = RangesKt.until(Math.max(pageStart - padding, 0), pageStart + pageSize + padding);
      SnapshotMutationPolicy factory = SnapshotStateKt.structuralEqualityPolicy();
      this.rangeState = SnapshotStateKt.mutableStateOf(range, factory);
      this.currentIndex = totalSize;
   }

   public final void setIndex(int index) {
      if (index != this.currentIndex) {
         this.currentIndex = index;
         int pageStart = index / this.pageSize * this.pageSize;
         IntRange range = RangesKt.until(Math.max(pageStart - this.padding, 0), pageStart + this.pageSize + this.padding);
         // With structural equality, a move within one page sets an equal range and does not
         // notify readers: with pageSize 10, going from index 21 to 27 keeps 15 until 35.
         this.rangeState.setValue(range);
      }

   }

   @Override
   public final Object getValue() {
      IntRange value = (IntRange)this.rangeState.getValue();
      return value;
   }
}
