/*
 * Four-argument function that sets a ViewStructure's bounds from left, top, right and bottom
 * numbers, with zero scroll.
 */
package unnamed;

import android.view.ViewStructure;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SetDimensionsFunction extends Lambda implements QuadFunction {
   public final ViewStructure structure;

   public SetDimensionsFunction(ViewStructure structure) {
      super(4);
      this.structure = structure;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      int left = ((Number)p1).intValue();
      int top = ((Number)p2).intValue();
      int right = ((Number)p3).intValue();
      int bottom = ((Number)p4).intValue();
      // Width is right minus left and height is bottom minus top, so 10, 20, 110, 70 gives 100 by
      // 50.
      this.structure.setDimens(left, top, 0, 0, right - left, bottom - top);
      return Unit.INSTANCE;
   }
}
