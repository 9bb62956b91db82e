/*
 * Callable that picks one of a PrewarmHolder's three sources by a 1-based kind and returns that
 * source's c() result cast to PrewarmResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PrewarmCallable implements Callable {
   public final PrewarmHolder holder;
   public final int kind;

   public PrewarmCallable(PrewarmHolder holder, int kind) {
      this.holder = holder;
      this.kind = kind;
   }

   @Override
   public final Object call() {
      int ajustedKind = this.kind;
      PrewarmHolder prewarmHolder = this.holder;
      // After subtracting one, kind 2 selects primary, 3 selects secondary and 4 selects tertiary.
      // Any other kind, including 1, calls ErrorHandler.o() and returns null.
      ajustedKind -= 1;
      if (ajustedKind != 1) {
         if (ajustedKind != 2) {
            int flags = 4 | 3;
            if (ajustedKind == 3) {
               return (PrewarmResult)prewarmHolder.tertiary.c();
            } else {
               ErrorHandler.o();
               return null;
            }
         } else {
            return (PrewarmResult)prewarmHolder.secondary.c();
         }
      } else {
         return (PrewarmResult)prewarmHolder.primary.c();
      }
   }
}
