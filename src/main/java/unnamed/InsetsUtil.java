/*
 * Runs a Rect of insets through the view's system-window inset computation and writes the
 * resulting system insets back into the same Rect. outLocalInsets receives the part the view keeps
 * local.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsUtil {
   public static void applyInsets(View view, Rect insets, Rect outLocalInsets) {
      Insets systemInsets = view.computeSystemWindowInsets((new WindowInsets.Builder()).setSystemWindowInsets(Insets.of(insets)).build(), outLocalInsets).getSystemWindowInsets();
      insets.set(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
   }
}
