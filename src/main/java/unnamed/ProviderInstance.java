package unnamed;

/**
 * What a ProviderFactory6 creates.
 */
public interface ProviderInstance {
}
