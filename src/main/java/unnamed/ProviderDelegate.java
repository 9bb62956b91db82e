package unnamed;

/** The delegate a ProviderHolder holds. */
public interface ProviderDelegate {
}
