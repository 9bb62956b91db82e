/*
 * Rejects nulls: mode 0 accepts map entries whose key is non-null, any other mode accepts non-null
 * strings.
 */
package unnamed;

import java.util.Map;

public final class NullCheckPredicate implements ObjectFilter {
   public final int mode;

   public NullCheckPredicate(int mode) {
      this.mode = mode;
   }

   @Override
   public final boolean apply(Object value) {
      switch(this.mode) {
         case 0:
            return ((Map.Entry)value).getKey() != null;
         default:
            return (String)value != null;
      }
   }
}
