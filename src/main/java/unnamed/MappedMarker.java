package unnamed;

/**
 * Marks a read-only iterator (NodeIterator, whose remove() is unsupported).
 */
public interface MappedMarker {
}
