/*
 * Wraps a saved-state delegate, forwarding key lookups, entry listing and provider registration to
 * it, and also acts as a lifecycle and saved-state owner. The constructor restores a nested
 * registry from the delegate's stored Bundle and registers a provider under the same key. The
 * lifecycle registry and the saved-state controller are created lazily on first request, and the
 * controller is restored exactly once: with the stored Bundle in the constructor, or with null in
 * getSavedStateRegistry when no Bundle was found.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateOwnerDelegate implements SavedStateOwner, LifecycleOwner {
    public final SavedStateDelegate delegate;
    public LifecycleRegistry lifecycleRegistry;
    public SavedStateController savedStateController;

    @Override
    public final boolean isAllowed(final Object value) {
        return this.delegate.isAllowed(value);
    }

    @Override
    public final Map getAllEntries() {
        return this.delegate.getAllEntries();
    }
    @Override
    public final Object restoreValue(final String key) {
        return this.delegate.restoreValue(key);
    }
    @Override
    public final SavedStateRegistration registerProvider(final String key, final Function0 provider) {
        return this.delegate.registerProvider(key, provider);
    }

    public SavedStateOwnerDelegate(SavedStateDelegate delegate) {
        super();
        this.delegate = delegate;

        // A stored value that is not a Bundle, or that is missing, counts as no saved state.
        Object state = this.delegate.restoreValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = null;
        if (state instanceof Bundle)
            bundle = (Bundle)state;
        if (bundle != null) {
            if (this.savedStateController == null) {
                ReduceOp provider = new ReduceOp(13, this);
                SavedStateComponent lifecycleProvider = new SavedStateComponent(this, provider);
                SavedStateController controller = new SavedStateController(lifecycleProvider);
                this.savedStateController = controller;
                // Restoring here, before any caller can reach the registry, means saved entries
                // are present on the first access.
                controller.performRestore(bundle);
            }
        }
        // The provider is registered under the key the restore above read from, and registration
        // happens whether or not a Bundle was found.
        this.delegate.registerProvider("androidx.savedstate.SavedStateRegistry", new ReduceOp(11, this));
    }

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            // The lifecycle registry is built on first request and then reused for this owner.
            registry = new LifecycleRegistry(this, false);
            this.lifecycleRegistry = registry;
        }
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        SavedStateController controller = this.savedStateController;
        // A null controller here means the constructor found no Bundle, so the controller is
        // created and restored with null, which is an empty state.
        if (controller == null) {
            SavedStateComponent lifecycleProvider = new SavedStateComponent(this, new ReduceOp(13, this));
            controller = new SavedStateController(lifecycleProvider);
            this.savedStateController = controller;
            controller.performRestore(null);
        }
        return controller.registry;
    }

}
