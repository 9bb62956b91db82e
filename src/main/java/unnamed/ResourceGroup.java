/*
 * Immutable grouping of a header, a list of items, metadata and a label. The item list is stored
 * as the caller passed it, with no copying or wrapping in this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceGroup {
   public static final int MODE_NONE = 0;
   public final ResourceHeader header;
   public final List items;
   public final ResourceMeta meta;
   public final String label;

   static {
      Collections.unmodifiableList(new ArrayList<>());
   }

   public ResourceGroup(ResourceHeader header, List items, ResourceMeta meta, String label) {
      this.header = header;
      this.items = items;
      this.meta = meta;
      this.label = label;
   }
}
