/*
 * An immutable reference to one group; comparing its version with the table's current one tells
 * whether the table was edited since the group was read.
 */
package unnamed;

/**
 * One group of a GroupTable as NodeIterator hands it out: the table, the group's index and the
 * table version it was read at.
 */
public final class GroupView {
    public final GroupTable table;
    public final int group;
    public final int version;

    public GroupView(GroupTable table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }
}
