package unnamed;

/** The config a ProviderEntry keeps with its provider. */
public interface ProviderConfig {
}
