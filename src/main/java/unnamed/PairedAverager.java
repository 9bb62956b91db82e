/*
 * Stores each sample into two int holders and a range window, with mode choosing the window's
 * settings and the error wording.
 */
package unnamed;

public final class PairedAverager {
   public final IntValueHolder shortAverage;
   public final IntValueHolder longAverage;
   public final NearestRangeWindow sampler;
   public boolean dirty;
   public Object cache;
   public final int mode;

   public PairedAverager(int first, int second, int mode) {
      this.mode = mode;
      // Mode 1 gives the window 30 and 100; any other mode gives 90 and 200.
      switch(mode) {
         case 1:
            this.shortAverage = new IntValueHolder(first);
            this.longAverage = new IntValueHolder(second);
            this.sampler = new NearestRangeWindow(first, 30, 100);
            return;
         default:
            this.shortAverage = new IntValueHolder(first);
            this.longAverage = new IntValueHolder(second);
            this.sampler = new NearestRangeWindow(first, 90, 200);
            return;
      }
   }

   public final void recordSample(int index, int offset) {
      // Only mode 0 leaves the value out of the message; other modes append it, e.g. '(-3)'.
      switch(this.mode) {
         case 0:
            if(!(index >= 0.0F)) {
               Errors.throwIllegalArgument("Index should be non-negative");
            }
            break;
         default:
            if(!(index >= 0.0F)) {
               Errors.throwIllegalArgument("Index should be non-negative (" + index + ")");
            }
            break;
      }

      // index feeds the first holder and the window; offset goes only to the second holder.
      this.shortAverage.setValue(index);
      this.sampler.update(index);
      this.longAverage.setValue(offset);
   }
}
