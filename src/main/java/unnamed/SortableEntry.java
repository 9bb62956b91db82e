/*
 * Value holder of key, offset and size that sorts by key alone, while equality and hashing use all
 * three fields.
 */
package unnamed;

import java.util.Objects;

public final class SortableEntry implements Comparable {
   public final long key;
   public final long offset;
   public final long size;

   public SortableEntry(long key, long offset, long size) {
      this.key = key;
      this.offset = offset;
      this.size = size;
   }

   @Override
   public int compareTo(Object base) {
      long key=((SortableEntry)base).key;
      int result = Long.compare(this.key, key);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SortableEntry)) {
         return false;
      } else {
         SortableEntry entry = (SortableEntry)other;
         if(this.key == entry.key && this.offset == entry.offset && this.size == entry.size) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(new Object[]{Long.valueOf(this.key), Long.valueOf(this.offset), Long.valueOf(this.size)});
   }
}
