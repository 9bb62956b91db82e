package unnamed;

/**
 * A multimap kept in a map from each key to its values; SortedKeyView is a view of its keys.
 */
public abstract class MapBackedMultimap {
}
