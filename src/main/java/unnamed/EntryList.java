/*
 * Holds one mutable ArrayList, empty at construction, that is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryList {

   public final ArrayList entries;


   public EntryList() {
      ArrayList list = new ArrayList();
      this.entries = list;
   }
}
