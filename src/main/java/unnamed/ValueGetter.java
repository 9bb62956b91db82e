package unnamed;

/**
 * How a LazyResult turns its backing reference into a value.
 */
public interface ValueGetter {
}
