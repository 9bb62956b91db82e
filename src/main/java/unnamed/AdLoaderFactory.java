/*
 * Builds ad loaders from a fixed set of services that are captured once in the constructor and
 * shared by every loader it creates. Each call to createAdLoader derives the size from the request
 * parameters and passes these shared services to AdLoaderBuilder together with the caller's load
 * and error callbacks. A runtime feature flag then decides whether the new loader gets its
 * post-creation hook before it is returned.
 */
package unnamed;

import android.content.Context;

public final class AdLoaderFactory {
    public final Context context;
    public final RequestRegistry requestRegistry;
    public final IdentityProvider identityProvider;
    public final ConnectivityMonitor connectivityMonitor;
    public final ConsentSettings consentSettings;
    public final SessionStore sessionStore;
    public final TaskScheduler scheduler;
    public final Diagnostics diagnostics;
    public final BannerConfig bannerConfig;
    public final ClockSource clockSource;
    public final ReportingClient reportingClient;

    public AdLoaderFactory(Context context, RequestRegistry requestRegistry, IdentityProvider identityProvider, ConnectivityMonitor connectivityMonitor, ConsentSettings consentSettings, SessionStore sessionStore, TaskScheduler scheduler, Diagnostics diagnostics, BannerConfig bannerConfig, ClockSource clockSource, ReportingClient reportingClient) {
        this.context = context;
        this.requestRegistry = requestRegistry;
        this.identityProvider = identityProvider;
        this.connectivityMonitor = connectivityMonitor;
        this.consentSettings = consentSettings;
        this.sessionStore = sessionStore;
        this.scheduler = scheduler;
        this.diagnostics = diagnostics;
        this.bannerConfig = bannerConfig;
        this.clockSource = clockSource;
        this.reportingClient = reportingClient;
    }

    /**
     * The caller's callbacks go to the builder unchanged, while an internal LoaderCallback of kind
     * 10 is bound to this factory so the loader can reach back into it.
     */
    public final AdLoader createAdLoader(AdRequestParams params, AdLoadCallback loadCallback, AdErrorCallback errorCallback) {
        Context context = this.context;
        SizeSpec sizeSpec = SizeSpec.of(params);
        String adUnitId = params.adUnitId;
        LoaderCallback callback = new LoaderCallback(10, this);
        ReportingClient reporter = this.reportingClient;
        // The two false arguments are fixed, so every loader from this factory is built with those
        // builder options turned off.
        AdLoader loader = AdLoaderBuilder.create(context, sizeSpec, adUnitId, false, false, this.requestRegistry, this.identityProvider, this.connectivityMonitor, callback, this.consentSettings, this.sessionStore, loadCallback, errorCallback, this.diagnostics, this.bannerConfig, this.clockSource);
        FeatureFlag flag = FeatureFlags.POST_CREATE_CHECK;
        // The flag value is read from the global runtime on each call, so toggling it affects
        // later loaders without rebuilding the factory.
        if ((Boolean)AdsRuntime.instance.flags.get(flag)) {
            loader.onCreated();
            // getClass() on a null reference throws a NullPointerException, so this line fails
            // fast if no reporting client was supplied, but only when the flag is on.
            reporter.getClass();
        }

        return loader;
    }
}
