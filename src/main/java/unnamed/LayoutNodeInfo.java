package unnamed;

/**
 * One of the two sides a CombinedLayoutNode combines.
 */
public interface LayoutNodeInfo {
}
