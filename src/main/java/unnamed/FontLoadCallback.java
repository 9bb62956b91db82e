/*
 * Font retrieval callback that applies a typeface to the TypefaceTarget held in cacheHolder.target
 * and refreshes that target only when applyTypeface reports a change. A successful retrieval
 * applies the loaded typeface, while a failure applies the typeface given at construction instead.
 * Once cancelled is set, both callbacks do nothing.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends MediaUtils {
   public final Typeface typeface;
   public final DateFormatter cacheHolder;
   public boolean cancelled;

   public FontLoadCallback(DateFormatter cacheHolder, Typeface typeface) {
      this.typeface = typeface;
      this.cacheHolder = cacheHolder;
   }

   @Override
   public final void onFailed(int reason) {
      if (!this.cancelled) {
         TypefaceTarget target = (TypefaceTarget)this.cacheHolder.target;
         if (target.applyTypeface(this.typeface)) {
            target.refresh(false);
         }
      }
   }

   @Override
   public final void onRetrieved(Typeface typeface, boolean isMainThread) {
      if (!this.cancelled) {
         TypefaceTarget target = (TypefaceTarget)this.cacheHolder.target;
         if (target.applyTypeface(typeface)) {
            target.refresh(false);
         }
      }
   }
}
