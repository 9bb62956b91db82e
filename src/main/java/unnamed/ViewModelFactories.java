/*
 * Returns the owner's default ViewModelProvider.Factory when the owner offers one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The factory of the screen's view models: the owner's own, which the screens' Hilt-style bases
 * provide.
 */
public final class ViewModelFactories {

    public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner, Composer composer) {
        // Owners that don't implement HasDefaultViewModelProviderFactory yield null; the composer
        // parameter is never read.
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : null;
    }
}
