/*
 * Resolves a provider by name for a request kind. A direct map entry is returned for any kind;
 * otherwise kind 1 asks a delegate resolver taken from a holder, and kind 4 tries binding
 * providers and then fallback providers. A provider found past the direct map is wrapped in a
 * ScopedProvider tagged INHERITED or BINDING by where it came from. Misses and other kinds give
 * null.
 */
package unnamed;

import java.util.Map;

public final class ComponentResolver implements ProviderResolver {

    public final Map<String, Provider2> directProviders;

    public final Map<String, Provider2> fallbackProviders;

    public final Map<String, BindingProvider> bindingProviders;

    public final ProviderHolder2 delegateFactory;

    public final ProviderConfig config;

    public ComponentResolver(Map<String, Provider2> directProviders, Map<String, Provider2> fallbackProviders, Map<String, BindingProvider> bindingProviders, ProviderHolder2 delegateFactory, ProviderConfig config) {
        this.directProviders = directProviders;
        this.fallbackProviders = fallbackProviders;
        this.bindingProviders = bindingProviders;
        this.delegateFactory = delegateFactory;
        this.config = config;
    }

    @Override
    public final Provider2 resolve(int kind, String name) {
        // Direct providers are checked before kind is examined, so they win even for kinds the
        // switch does not handle.
        Provider2 provider = this.directProviders.get(name);
        if (provider != null) {
            return provider;
        }
        switch (kind) {
            case 1:
                // Without a parent in the config there is nothing to delegate to, so kind 1
                // returns before touching delegateFactory.
                if (this.config.parent == null) {
                    return null;
                }
                // The holder's value is cast to ProviderResolver and queried with the same kind
                // and name.
                Provider2 delegateProvider = ((ProviderResolver) this.delegateFactory.get()).resolve(kind, name);
                if (delegateProvider == null) {
                    return null;
                }
                return new ScopedProvider(delegateProvider, ProviderScope.INHERITED);
            case 4:
                // A binding provider takes precedence over a fallback provider registered under
                // the same name.
                BindingProvider bindingProvider = this.bindingProviders.get(name);
                if (bindingProvider != null) {
                    return new ScopedProvider(bindingProvider, ProviderScope.BINDING);
                }
                Provider2 fallbackProvider = this.fallbackProviders.get(name);
                if (fallbackProvider == null) {
                    return null;
                }
                return new ScopedProvider(fallbackProvider, ProviderScope.INHERITED);
            default:
                return null;
        }
    }
}
