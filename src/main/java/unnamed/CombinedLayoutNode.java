/*
 * Marker type joining NodeScope and LayoutNodeInfo, with no members of its own.
 */
package unnamed;

public interface CombinedLayoutNode extends NodeScope, LayoutNodeInfo {
}
