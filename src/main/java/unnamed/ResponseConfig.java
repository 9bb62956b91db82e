package unnamed;

/**
 * The configuration a response was made with (ResponseHolder's config).
 */
public class ResponseConfig {
}
