package unnamed;

/**
 * A request as a RequestConverter returns it.
 */
public interface ConvertedRequest {
}
