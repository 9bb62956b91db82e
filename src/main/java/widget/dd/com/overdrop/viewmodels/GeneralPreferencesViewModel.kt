/*
 * Reports a changed refresh interval as a select-item analytics event, logged from a coroutine in
 * this view model's scope.
 */
package widget.dd.com.overdrop.viewmodels

import analytics.Analytics as AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * View model that interacts with the setting's preferences on general options.
 */
class GeneralPreferencesViewModel(
    val settingsPreferencesDatabase: SettingsPreferencesDatabase
) : ViewModel() {

    fun reportRefreshIntervalChanged(interval: Long) {
        viewModelScope.launch {
            // The interval goes under the item id as a decimal string, so 3600 becomes "3600". The
            // content type is always the same fixed label.
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Refresh interval changed.")
                putString(FirebaseAnalytics.Param.ITEM_ID, interval.toString())
            }
            AnalyticsLogger.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) { putAll(bundle) }
        }
    }
}
