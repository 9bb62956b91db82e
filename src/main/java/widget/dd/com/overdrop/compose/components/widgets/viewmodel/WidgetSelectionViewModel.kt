/*
 * Holds the state of the widget picker screen and decides whether choosing a widget applies it,
 * asks for background location first, or refuses it. One StateFlow carries the catalog list, the
 * active filter index and whether the permission dialog shows. selectWidget reads a persisted
 * preference flag, and dismissBackgroundLocationDialog clears that flag, so later selections go
 * straight to the apply check.
 */
package widget.dd.com.overdrop.compose.components.widgets.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import widgets.WidgetInfo as Widget
import widgets.WidgetCatalog
import widgets.WidgetUpdateManager

class WidgetSelectionViewModel(
    application: Application,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val sharedPreferences: SharedPreferences
) : AndroidViewModel(application) {

    enum class ApplyResult { Applied, NeedsPermission, NotAllowed }

    data class WidgetUIState(
        val widgets: List<Widget>,
        val showBackgroundPermissionDialog: Boolean,
        val currentSelectionIndex: Int
    )

    private val _uiState = MutableStateFlow(
        WidgetUIState(
            widgets = WidgetCatalog.all(),
            showBackgroundPermissionDialog = false,
            currentSelectionIndex = 0
        )
    )

    val uiState: StateFlow<WidgetUIState> = _uiState.asStateFlow()

    private fun shouldShowBackgroundLocationDialog(): Boolean {
        /**
         * Defaults to true, so until the user dismisses the dialog once, every selection on a
         * qualifying device asks for permission.
         */
        return sharedPreferences.getBoolean(PREF_SHOW_BACKGROUND_LOCATION_DIALOG, true)
    }

    private fun saveBackgroundLocationDialogFlag(showDialog: Boolean) {
        sharedPreferences.edit { putBoolean(PREF_SHOW_BACKGROUND_LOCATION_DIALOG, showDialog) }
    }

    fun dismissBackgroundLocationDialog() {
        saveBackgroundLocationDialogFlag(false)
        // Clearing the saved flag as well as the screen state keeps the dialog from coming back on
        // the next selection or after a restart.
        _uiState.value = _uiState.value.copy(showBackgroundPermissionDialog = false)
    }

    // 0 = all widgets, 1 = supported only, 2 = unsupported only
    fun filterWidgets(currentSelectionIndex: Int) {
        // Any index other than 0, 1 or 2 matches no branch, so the list and the stored index stay
        // as they were.
        when (currentSelectionIndex) {
            0 -> {
                _uiState.value = _uiState.value.copy(
                    widgets = WidgetCatalog.all(),
                    currentSelectionIndex = currentSelectionIndex
                )
            }

            1 -> {
                _uiState.value = _uiState.value.copy(
                    widgets = WidgetCatalog.all().filter { it.isSupported() },
                    currentSelectionIndex = currentSelectionIndex
                )
            }

            2 -> {
                _uiState.value = _uiState.value.copy(
                    widgets = WidgetCatalog.all().filter { !it.isSupported() },
                    currentSelectionIndex = currentSelectionIndex
                )
            }
        }
    }

    fun selectWidget(
        widgetId: Int,
        pro: Boolean,
        widget: Widget
    ): ApplyResult {
        // Both checks must pass, so below Android 10 this is never true. With the flag still true
        // on API 29, the call returns NeedsPermission and the widget is not updated.
        val shouldRequestLocationPermission =
            shouldShowBackgroundLocationDialog() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        if (shouldRequestLocationPermission) {
            _uiState.value = _uiState.value.copy(showBackgroundPermissionDialog = true)
            return ApplyResult.NeedsPermission
        }

        // A true pro flag bypasses the support check, so unsupported widgets can be applied too.
        if (pro || widget.isSupported()) {
            widgetUpdateManager.updateWidget(widgetId, widget)

            // Applied is returned before this refresh finishes, and the refresh is cancelled if
            // the view model is cleared first.
            viewModelScope.launch {
                widgetUpdateManager.refreshWidgets(getApplication())
            }

            return ApplyResult.Applied
        }
        return ApplyResult.NotAllowed
    }

    private companion object {
        private const val PREF_SHOW_BACKGROUND_LOCATION_DIALOG = "showBackgroundLocationDialog"
    }
}
