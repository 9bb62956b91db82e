package unnamed;

/**
 * The key a ProviderFactory6 creates an instance for.
 */
public interface ProviderKey {
}
