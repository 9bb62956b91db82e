/*
 * Builds a session object on each get call, with variant choosing the type. Variant 0 gives a
 * SessionTracker with flag 0, variant 1 a SessionReporter, and any other value a SessionTracker
 * with flag 1. All three read the instance field directly and call get on the other three sources.
 * The environment source must yield a Context for trackers but FeatureFlags for the reporter.
 */
package unnamed;

import android.content.Context;

public final class SwitchProvider implements DependencyFactory {
    public final int variant;
    public final InstanceSource instanceSource;
    public final DependencySource storeProvider;
    public final DependencySource environmentProvider;
    public final DependencySource loggerProvider;

    /**
     * Arguments come in the order store, logger, instance, environment, which differs from the
     * field order.
     */
    public SwitchProvider(final int variant, final CachedSource storeProvider, final CachedSource loggerProvider, final InstanceSource instanceSource, final InstanceSource environmentProvider) {
        this.variant = variant;
        this.instanceSource = instanceSource;
        this.storeProvider = storeProvider;
        this.environmentProvider = environmentProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        final int variant = this.variant;
        final DependencySource logger = this.loggerProvider;
        final DependencySource environment = this.environmentProvider;
        final DependencySource store = this.storeProvider;
        final InstanceSource source = this.instanceSource;
        switch (variant) {
            default: {
                return new SessionTracker((AppInstance)source.instance, (SessionStore)store.get(), (Context)environment.get(), (EventLogger)logger.get(), 1);
            }
            case 0: {
                return new SessionTracker((AppInstance)source.instance, (SessionStore)store.get(), (Context)environment.get(), (EventLogger)logger.get(), 0);
            }
            case 1: {
                return new SessionReporter((AppInstance)source.instance, (SessionStore)store.get(), (FeatureFlags)environment.get(), (EventLogger)logger.get());
            }
        }
    }
}
