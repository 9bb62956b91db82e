/*
 * Gives Java callers the ViewModelStoreOwner that the enclosing composition provides, which is the
 * owner view models are scoped to.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current, read with the caller's composer. */
public final class LocalOwners {

    public static ViewModelStoreOwner currentViewModelOwner(Composer composer) {
        // Only valid during composition, with the calling composable's own composer.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }
}
