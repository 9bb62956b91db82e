/*
 * Adapts a LifecycleOwner2 to androidx's LifecycleRegistry by wrapping it in a LifecycleOwner
 * whose getLifecycle forwards to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The lifecycle of a LifecycleOwner2 (AppLifecycleOwner): androidx's registry, its owner seen through getLifecycle. */
public class LifecycleRegistry extends androidx.lifecycle.LifecycleRegistry {
    // androidx's registry holds its owner weakly; this keeps the adapter alive as long as the registry
    private final LifecycleOwner owner;

    // androidx's public constructor always checks for the main thread, as AppLifecycleOwner asks
    public LifecycleRegistry(LifecycleOwner2 owner, boolean enforceMainThread) {
        // The method reference builds the adapter, which the private constructor both hands to
        // androidx and stores in the field.
        this((LifecycleOwner) owner::getLifecycle);
    }

    private LifecycleRegistry(LifecycleOwner owner) {
        super(owner);
        this.owner = owner;
    }
}
