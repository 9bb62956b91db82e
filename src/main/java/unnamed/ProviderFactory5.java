/*
 * Builds one of three objects on each get call, chosen by variant and assembled from the three
 * stored sources. The three-source constructor always sets variant 2. The other constructor takes
 * the variant directly and expects alternate before dependency, casting the latter to
 * DependencySource.
 */
package unnamed;

import java.io.File;

public final class ProviderFactory5 implements DependencyFactory {
    public final int variant;
    public final CachedSource baseProvider;
    public final DependencySource dependencyProvider;
    public final CachedSource alternateProvider;

    public ProviderFactory5(final CachedSource baseProvider, final CachedSource dependencyProvider, final CachedSource alternateProvider) {
        this.variant = 2;
        this.baseProvider = baseProvider;
        this.dependencyProvider = dependencyProvider;
        this.alternateProvider = alternateProvider;
    }

    public ProviderFactory5(final CachedSource baseProvider, final CachedSource alternateProvider, final Object dependencyProvider, final int variant) {
        this.variant = variant;
        this.baseProvider = baseProvider;
        this.alternateProvider = alternateProvider;
        this.dependencyProvider = (DependencySource)dependencyProvider;
    }

    @Override
    public final Object get() {
        final int variant = this.variant;
        final CachedSource alternate = this.alternateProvider;
        final DependencySource dependency = this.dependencyProvider;
        final CachedSource base = this.baseProvider;
        switch (variant) {
            case 0: {
                // Variant 0 builds a FileStore from a File, a FileCodec and an EventLogger.
                return new FileStore((File)base.get(), (FileCodec)alternate.get(), (EventLogger)dependency.get());
            }
            case 1: {
                // Both backends are wrapped lazily and only the one the flag picks is read:
                // alternate when isEnabled is true, base otherwise; it passes through
                // checkProvidesNotNull before returning.
                final LazyValue baseLazy = CachedSource.lazy(base);
                final LazyValue alternateLazy = CachedSource.lazy(alternate);
                final StorageBackend backend = (StorageBackend)(true == ((FeatureFlags)dependency.get()).isEnabled() ? alternateLazy : baseLazy).get();
                UiHelpersKt.checkProvidesNotNull(backend);
                return backend;
            }
            default: {
                // Variant 2 and any other value build a RemoteSender, with the alternate source
                // supplying its String argument.
                return new RemoteSender((Transport)base.get(), (PayloadEncoder)dependency.get(), (String)alternate.get());
            }
        }
    }
}
