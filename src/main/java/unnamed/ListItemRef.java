/*
 * Holds one track group, looked up by position in a collection, together with a separate index and
 * a label.
 */
package unnamed;

public final class ListItemRef {
    public final TrackGroupInfo item;
    public final int index;
    public final String label;

    public ListItemRef(TrackGroupCollection collection, int position, int index, String label) {
        this.item = (TrackGroupInfo) collection.groups.get(position);
        this.index = index;
        this.label = label;
    }
}
