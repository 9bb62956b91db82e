package unnamed;

/** The provider a ProviderEntry holds. */
public interface ProviderSource {
}
