/*
 * Wraps the given raw List of groups with no copy, so position lookups read the caller's list
 * directly.
 */
package unnamed;

import java.util.List;

/** The track groups a ListItemRef picks from by position. */
public final class TrackGroupCollection {
    public final List groups;

    public TrackGroupCollection(List groups) {
        this.groups = groups;
    }
}
