/*
 * Holds a provider source together with its config and an integer index, all fixed at
 * construction.
 */
package unnamed;

public final class ProviderEntry
{
    public final ProviderConfig config;
    public final int index;
    public final ProviderSource provider;
    
    public ProviderEntry(final ProviderSource provider, final ProviderConfig config, final int index) {
        this.provider = provider;
        this.config = config;
        this.index = index;
    }
}
