package unnamed;

import kotlin.ranges.IntRange;

public final class WindowedRange implements ListStateFlow {
   public final ObservableState rangeState;
   public final int pageSize;
   public final int padding;
   public int currentIndex;

   public WindowedRange(int totalSize, int pageSize, int padding) {
      this.pageSize = pageSize;
      this.padding = padding;
      int pageStart = totalSize / pageSize * pageSize;
      IntRange range = MathUtils.rangeUntil(Math.max(pageStart - padding, 0), pageStart + pageSize + padding);
      SharedCounterFactory factory = SharedCounterFactory.FACTORY_SIXTEEN;
      this.rangeState = new ObservableState(range, factory);
      this.currentIndex = totalSize;
   }

   public final void setIndex(int index) {
      if (index != this.currentIndex) {
         this.currentIndex = index;
         int pageStart = index / this.pageSize * this.pageSize;
         IntRange range = MathUtils.rangeUntil(Math.max(pageStart - this.padding, 0), pageStart + this.pageSize + this.padding);
         this.rangeState.setValue(range);
      }

   }

   @Override
   public final Object getValue() {
      IntRange value = (IntRange)this.rangeState.getValue();
      return value;
   }
}
