/*
 * Builds a client object on each get call from seven injected inputs; the constructor used fixes
 * the variant. The first constructor sets 0 and yields a ServiceClient; the second sets 1 and
 * yields an UploadClient. Fields hold differently typed inputs per variant, so the casts in get
 * rely on the constructor that ran. storeProvider yields a LocalStore or a RequestQueue,
 * settingsProvider SyncSettings or a ClickTracker, and eventProvider a ClickEvent or a String.
 */
package unnamed;

import android.content.Context;

public final class VersionedProvider implements DependencyFactory {
    public final int variant;
    public final DependencySource contextProvider;
    public final ComponentHolder primaryComponents;
    public final DependencyFactory eventProvider;
    public final ComponentHolder secondaryComponents;
    public final DependencySource storeProvider;
    public final DependencySource runnerProvider;
    public final DependencySource settingsProvider;

    /**
     * Parameter order differs from the second constructor; both set all seven fields.
     */
    public VersionedProvider(final CachedSource contextProvider, final ComponentHolder primaryComponents, final DependencyFactory eventProvider, final ComponentHolder secondaryComponents, final CachedSource storeProvider, final CachedSource runnerProvider, final DependencySource settingsProvider) {
        this.variant = 0;
        this.contextProvider = contextProvider;
        this.primaryComponents = primaryComponents;
        this.eventProvider = eventProvider;
        this.secondaryComponents = secondaryComponents;
        this.storeProvider = storeProvider;
        this.runnerProvider = runnerProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Only this constructor stores a ContextSource, which variant 1 needs because get casts
     * contextProvider back and calls getContext instead of get.
     */
    public VersionedProvider(final ContextSource contextProvider, final CachedSource storeProvider, final CachedSource runnerProvider, final ComponentHolder secondaryComponents, final ComponentHolder primaryComponents, final CachedSource settingsProvider, final DependencyFactory eventProvider) {
        this.variant = 1;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.runnerProvider = runnerProvider;
        this.secondaryComponents = secondaryComponents;
        this.primaryComponents = primaryComponents;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public final Object get() {
        final int variant = this.variant;
        final DependencySource events = this.eventProvider;
        final DependencySource settings = this.settingsProvider;
        final ComponentHolder primary = this.primaryComponents;
        final ComponentHolder secondary = this.secondaryComponents;
        final DependencySource runner = this.runnerProvider;
        final DependencySource store = this.storeProvider;
        final DependencySource contextSource = this.contextProvider;
        switch (variant) {
            case 0: {
                final Context context = (Context)contextSource.get();
                // Configs come from the holders through getPrimary and getSecondary; each other
                // input comes from a get call on its source.
                final PrimaryConfig primaryConfig = primary.getPrimary();
                final ClickEvent clickEvent = (ClickEvent)events.get();
                final SecondaryConfig secondaryConfig = secondary.getSecondary();
                final LocalStore localStore = (LocalStore)store.get();
                final TaskRunner taskRunner = (TaskRunner)runner.get();
                final SyncSettings syncSettings = (SyncSettings)settings.get();
                return new ServiceClient(context, primaryConfig, clickEvent, secondaryConfig, localStore, taskRunner, syncSettings);
            }
            default: {
                // Any variant other than 0 lands here, and only the second constructor sets one,
                // so the ContextSource cast matches what it stored.
                final Context context = ((ContextSource)contextSource).getContext();
                final RequestQueue requestQueue = (RequestQueue)store.get();
                final TaskRunner taskRunner = (TaskRunner)runner.get();
                final SecondaryConfig secondaryConfig = secondary.getSecondary();
                final PrimaryConfig primaryConfig = primary.getPrimary();
                final ClickTracker clickTracker = (ClickTracker)settings.get();
                final String name = (String)events.get();
                return new UploadClient(context, requestQueue, taskRunner, secondaryConfig, primaryConfig, clickTracker, name);
            }
        }
    }
}
