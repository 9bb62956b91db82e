/*
 * Exposes the Application as a plain Context, read from AndroidViewModel on each access, so it
 * lives as long as the app does.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/** Base of the app's view models that need the application context. */
open class ViewModelBase(application: Application) : AndroidViewModel(application) {
    val context: Context
        get() = getApplication()
}
