/*
 * Plain mutable state shared with its readers: the flat int array, an edit counter and a writer
 * flag, all public.
 */
package unnamed;

/**
 * A table of groups, five ints each (slot 3 the group's size), that NodeIterator walks; version
 * changes on every edit and writerActive is set while a writer is open.
 */
public class GroupTable {
    public int[] groups = new int[0];
    public int version;
    public boolean writerActive;
}
