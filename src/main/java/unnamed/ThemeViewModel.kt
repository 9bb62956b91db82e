/*
 * Keeps the user's theme preferences in a StateFlow that starts from fixed defaults and is
 * refreshed from the database. The init block builds a flow that re-runs a query on
 * theme_preferences whenever that table changes. It wraps that flow with a transform tied to this
 * view model and collects it in viewModelScope, so collection stops when the view model is
 * cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import widget.dd.com.overdrop.database.ThemeDatabase

/**
 * ViewModel that observes the theme preferences stored in the database.
 *
 * Holds [ThemePreferenceState] as mutable state and exposes it to the UI layer
 * as a [StateFlow].
 *
 * @param application Application context needed for [ViewModelBase].
 * @param database   App database providing access to [ThemePreferenceDao].
 */
class ThemeViewModel(application: Application, database: ThemeDatabase) :
    ViewModelBase(application) {

    /**
     * The in-memory representation of the user's theme preferences.
     */
    private val themeState = MutableStateFlow(
        ThemePreferenceState(
            ThemeStyle.card,
            AppTheme.Light.value,
            ThemeAccent.DEFAULT,
            IconTheme.Light,
            IconStyle.MATERIAL,
            BackgroundStyle.CLEAR,
            false,
            false
        )
    )

    /**
     * A read-only [StateFlow] of the current [ThemePreferenceState].
     */
    val themeStateFlow: StateFlow<ThemePreferenceState> = themeState.asStateFlow()

    init {
        val themeDao = database.themePreferenceDao()
        // Re-read the theme_preferences table whenever it changes and
        // update the in-memory state with each result
        val themeFlow = RoomFlows.createFlow(
            themeDao.database,
            arrayOf("theme_preferences"),
            ThemePreferenceQuery(themeDao)
        )
        // launchIn returns a Job without suspending, so the constructor does not wait for a query
        // result. themeStateFlow holds the defaults until themeState is updated.
        TransformedFlow(themeFlow, SuspendTask(this, null, 2), 3)
            .launchIn(viewModelScope)
    }
}
