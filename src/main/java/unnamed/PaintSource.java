/*
 * Abstract painter that configures a Compose Paint for a given size and alpha. Its intrinsic size
 * defaults to unspecified, and subclasses can report a real size by overriding the getter.
 */
package unnamed;

import androidx.compose.ui.graphics.Paint;

public abstract class PaintSource {
   public static final int $stable = 0;
   public static final PaintSourceCompanion Companion;
   private final long intrinsicSize;
   
   static {
      Companion = new PaintSourceCompanion();
   }
   
   public PaintSource() {
      // packed size whose two float halves are both NaN (unspecified)
      intrinsicSize = 9205357640488583168L;
   }
   
   public abstract void applyTo_Pq9zytI(long size, Paint paint, float alpha);
   
   public long getIntrinsicSize_NH_jbRc() {
      return intrinsicSize;
   }
}
