package unnamed;

/**
 * The listener an OptionsBuilder is given.
 */
public interface CacheMarker {
}
