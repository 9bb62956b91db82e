package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * A class that has a lifecycle.
 */
public interface LifecycleOwner2 {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    Lifecycle getLifecycle();
}
