package unnamed;

/**
 * A request before a RequestConverter converts it.
 */
public interface RawRequest {
}
