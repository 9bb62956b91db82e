/*
 * Factory interface that produces a ProviderInstance for a given ProviderKey.
 */
package unnamed;

public interface ProviderFactory6 {
    public ProviderInstance create(ProviderKey key);
}
