/*
 * Builds maps by passing one fresh HashMap to every entry of the provider set, and each entry adds
 * its own items. The three collect methods differ only in which entry method fills the map, and
 * one of them also passes a Context and a View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class ProviderRegistry {
    public final Set providers;
    public final RegistrySource registry;

    public ProviderRegistry(RegistrySource registrySource, Set providerSet) {
        this.providers = providerSet;
        this.registry = registrySource;
    }

    public final HashMap collectFirst() {
        HashMap map = new HashMap();
        // Each call makes a new map, so the results of separate calls never share state.
        for (ProviderEntry entry : (Set<ProviderEntry>) this.providers) {
            entry.addFirst(map);
        }
        return map;
    }

    public final HashMap collectWithContext(Context context, View view) {
        HashMap map = new HashMap();
        for (ProviderEntry entry : (Set<ProviderEntry>) this.providers) {
            entry.addWithContext(map, context, view);
        }
        return map;
    }

    public final HashMap collectSecond() {
        HashMap map = new HashMap();
        for (ProviderEntry entry : (Set<ProviderEntry>) this.providers) {
            entry.addSecond(map);
        }
        return map;
    }
}
