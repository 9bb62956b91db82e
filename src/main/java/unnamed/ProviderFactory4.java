/*
 * Builds one of two objects from four providers, chosen by selector. Selector 0 gives an
 * AdSignalLoader, and any other value gives an EventUploader. Each get call queries the providers
 * again and builds a new object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory4 implements ValueProvider {
    public final int selector;
    public final ScopedProvider factoryA;
    public final InstanceProvider factoryB;
    public final InstanceProvider factoryC;
    public final InstanceProvider factoryD;

    public ProviderFactory4(ScopedProvider factoryA, ScopedProvider factoryB, ScopedProvider factoryC, Object factoryD, int selector) {
        this.selector = selector;
        this.factoryA = factoryA;
        this.factoryB = factoryB;
        this.factoryC = factoryC;
        // The fourth argument is cast here, so a value that is not an InstanceProvider fails at
        // construction.
        this.factoryD = (InstanceProvider) factoryD;
    }

    @Override
    public Object get() {
        int selector = this.selector;
        InstanceProvider factoryD = this.factoryD;
        InstanceProvider factoryC = this.factoryC;
        ScopedProvider factoryA = this.factoryA;
        InstanceProvider factoryB = this.factoryB;
        switch (selector) {
            case 0:
                AdConfig adConfig = (AdConfig) factoryA.get();
                Executor executor = (Executor) factoryB.get();
                Context context = (Context) factoryC.get();
                TimeSource timeSource = (TimeSource) factoryD.get();
                // The context and ad config go into an AdSignalSource, which the loader wraps.
                return new AdSignalLoader(executor, new AdSignalSource(context, adConfig), timeSource);
            default:
                // The first provider is wrapped lazily here instead of being read at once.
                LazyValue lazyValue = ScopedProvider.lazy(factoryA);
                EventLogger eventLogger = (EventLogger) factoryB.get();
                SdkContext sdkContext = (SdkContext) factoryC.get();
                ServiceComponent component = (ServiceComponent) factoryD.get();
                // Only the component config's current value at build time is passed.
                return new EventUploader(lazyValue, eventLogger, component.getConfig().current());
        }
    }
}
