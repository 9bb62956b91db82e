/*
 * Java entry point to Compose's viewModel, passing every argument and the composer through
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/** viewModel(modelClass, owner, key, factory, extras), called with the caller's composer. */
public final class ViewModels {

    public static <VM extends ViewModel> VM obtain(KClass<VM> modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // The changed and default masks are both 0, so every argument given here, including a null
        // key or factory, counts as explicit rather than defaulted.
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, 0, 0);
    }
}
