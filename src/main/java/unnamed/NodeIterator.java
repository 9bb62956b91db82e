/*
 * Read-only iterator over the top-level groups of a GroupTable between start and end. It steps
 * from one group to the next by that group's stored size, so nested groups inside a group are
 * skipped. It fails fast if a writer is open when the iterator is created, or if the table's
 * version changes while iterating.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator, MappedMarker {
   public final GroupTable table;
   public final int expectedVersion;
   public final int end;
   public int index;

   public NodeIterator(GroupTable table, int start, int end) {
      this.table = table;
      this.end = end;
      this.index = start;
      // The table version is captured once. Each next call compares against it, and each GroupView
      // it returns carries the same version.
      this.expectedVersion = this.table.version;
      if (this.table.writerActive) {
         GroupTables.throwConcurrentModification();
      }

   }

   @Override
   public final boolean hasNext() {
      return this.index < this.end;
   }

   @Override
   public final Object next() {
      if (this.table.version != this.expectedVersion) {
         GroupTables.throwConcurrentModification();
      }

      int current = this.index;
      // each group occupies five ints; slot 3 holds its size
      this.index += this.table.groups[current * 5 + 3];
      return new GroupView(this.table, current, this.expectedVersion);
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
