/*
 * Turns eleven stored notification settings into one NotificationSettingsState and writes the
 * user's changes back. Most setters save through the settings store or the appearance repository
 * inside viewModelScope, then switch to the main thread and call updateNotificationIfEnabled,
 * which reads canShow from the latest combined state. The combined state stays null until every
 * source flow has emitted, so appearance edits and the time picker do nothing before then. Changes
 * to the daily launch time, and turning persistence off, cancel the current notification and then
 * schedule it again.
 */
package widget.dd.com.overdrop.viewmodels

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import entity.NotificationAppearance
import helpers.Edition as FeatureGate
import icons.NotificationIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationDetail
import notifications.NotificationAppearanceRepository
import settings.SettingKey
import state.NotificationSettingsState
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.free.databinding.TimePickerDialogBinding
import widget.dd.com.overdrop.notification.NotificationScheduler
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * Manages the notification preferences screen by observing and applying notification settings.
 *
 * @constructor Creates preferences viewModel.
 * @param application an instance of current application.
 */
class NotificationPreferencesViewModel(
  application: Application,
  private val updateManager: NotificationUpdateManager,
  private val settingsPreferences: SettingsPreferencesDatabase,
  private val appearanceRepository: NotificationAppearanceRepository
) : AndroidViewModel(application) {

  // Hourly weather always reads as off while the feature is restricted.
  private val hourlyWeatherFlow = settingsPreferences
    .booleanFlow(SettingKey.NotificationHourlyWeather, false)
    .map { if (FeatureGate.isRestricted()) false else it }

  /**
   * Together with the minute default below, an unset launch time reads as 08:00.
   */
  private val dailyLaunchHourFlow =
    settingsPreferences.intFlow(SettingKey.NotificationDailyLaunchHour, 8)

  private val dailyLaunchMinuteFlow =
    settingsPreferences.intFlow(SettingKey.NotificationDailyLaunchMinute, 0)

  /**
   * combine over a list hands the lambda an array in list order, so the indices below must follow
   * this order; a new flow needs its own index. Nothing is emitted until each source has emitted
   * once.
   */
  private val settingsState = combine(
    listOf(
      settingsPreferences.booleanFlow(
        SettingKey.NotificationCanShow,
        true
      ),
      settingsPreferences.booleanFlow(
        SettingKey.NotificationPersistent,
        true
      ),
      hourlyWeatherFlow,
      settingsPreferences.booleanFlow(
        SettingKey.NotificationTemperatureInStatusBar,
        false
      ),
      appearanceRepository.appearanceFlow(),
      settingsPreferences.stringFlow(SettingKey.HourFormat, "HH"),
      settingsPreferences.intFlow(SettingKey.HoursDisplayedInForecast, 5),
      settingsPreferences
        .booleanFlow(SettingKey.NotificationForecastDetails, true),
      dailyLaunchHourFlow,
      dailyLaunchMinuteFlow,
      settingsPreferences
        .booleanFlow(SettingKey.NotificationHourlyForecastBackground, true),
    )
  ) {
    // Each cast depends on its position, so a flow in the wrong slot throws ClassCastException
    // when the state is built.
    NotificationSettingsState(
      canShow = it[0] as Boolean,
      persistent = it[1] as Boolean,
      hourlyWeather = it[2] as Boolean,
      temperatureInStatusBar = it[3] as Boolean,
      appearance = it[4] as NotificationAppearance,
      hourFormat = it[5] as String,
      hoursDisplayed = it[6] as Int,
      forecastDetails = it[7] as Boolean,
      dailyLaunchHour = it[8] as Int,
      dailyLaunchMinute = it[9] as Int,
      hourlyForecastBackground = it[10] as Boolean
    )
  }.flowOn(Dispatchers.Default)
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  val settingsStateFlow get() = settingsState

  val preferences get() = settingsPreferences

  fun updateNotificationIfEnabled(enabled: Boolean? = null) {
    // An explicit argument wins over the stored state, so setEnableNotification(false) skips the
    // update even if the state has not caught up yet. Passing null falls back to canShow, and a
    // null state counts as disabled.
    val isNotificationEnabled = enabled ?: (settingsStateFlow.value?.canShow == true)
    if (isNotificationEnabled) {
      updateManager.update(getApplication())
    }
  }

  fun setForecastDetails(value: Boolean) {
    updateSetting(SettingKey.NotificationForecastDetails, value)
  }

  fun setEnableNotification(enabled: Boolean) {
    // The flag is saved before scheduling or cancelling, so code that reads the store afterwards
    // sees the new value.
    viewModelScope.launch {
      preferences.save(SettingKey.NotificationCanShow, enabled)
      if (enabled) {
        NotificationScheduler.schedule(getApplication(), preferences)
      } else {
        updateManager.cancel(getApplication())
      }
      withContext(Dispatchers.Main) {
        updateNotificationIfEnabled(enabled)
      }
    }
  }

  fun setHourlyForecastBackground(value: Boolean) {
    updateSetting(SettingKey.NotificationHourlyForecastBackground, value)
  }

  /**
   * When restricted, nothing is saved and only the callback runs.
   */
  fun setHourlyWeather(value: Boolean, ifForbidden: () -> Unit) {
    if (!FeatureGate.isRestricted()) {
      updateSetting(SettingKey.NotificationHourlyWeather, value)
    } else {
      ifForbidden()
    }
  }

  fun setHoursDisplayed(value: Int) {
    updateSetting(SettingKey.HoursDisplayedInForecast, value)
  }

  fun setNotificationIconType(value: NotificationIcons.NotificationIconType) {
    updateNotificationAppearance { appearance ->
      appearance.copy(iconType = value.name)
    }
  }

  fun setPersistent(value: Boolean) {
    updateSetting(SettingKey.NotificationPersistent, value)
    // True cancels the scheduled work. False cancels the current notification and schedules it
    // again.
    if (value) {
      NotificationScheduler.cancel(getApplication())
    } else {
      refreshNotificationsStatic()
    }
  }

  fun setTemperatureInStatusBar(value: Boolean) {
    updateSetting(SettingKey.NotificationTemperatureInStatusBar, value)
  }

  fun showNotificationTimePicker(context: Context) {
    viewModelScope.launch {
      val dialogBinding = TimePickerDialogBinding.inflate(LayoutInflater.from(context))

      // first() gives the stored values at the moment of the call. hour and minute are vars
      // because the change listener overwrites them and the OK handler saves whatever was picked
      // last.
      var hour = dailyLaunchHourFlow.first()
      var minute = dailyLaunchMinuteFlow.first()

      // With no combined state yet, the dialog is never shown.
      val hourFormat = settingsStateFlow.value?.hourFormat ?: return@launch

      withContext(Dispatchers.Main) {
        with(dialogBinding.timePicker) {
          this.hour = hour
          this.minute = minute
          // Only the exact format "HH" gives a 24-hour picker; any other string shows AM/PM.
          setIs24HourView(hourFormat == "HH")
          setOnTimeChangedListener { _, h, m ->
            hour = h
            minute = m
          }
        }
        AlertDialog.Builder(context)
          .setView(dialogBinding.root)
          .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
            viewModelScope.launch {
              // Both parts are saved before rescheduling, so the scheduler reads the new time.
              preferences.save(SettingKey.NotificationDailyLaunchHour, hour)
              preferences.save(SettingKey.NotificationDailyLaunchMinute, minute)
              refreshNotificationsStatic()
            }
          }
          .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
          .show()
      }
    }
  }

  // Keeps between one and three details selected.
  fun toggleNotificationDetail(value: NotificationDetail) {
    updateNotificationAppearance { appearance ->
      val details = appearance.details.toMutableSet()
      // Example: with {A, B, C}, toggling C removes it because 3 > 1, while toggling D returns the
      // appearance unchanged because 3 is not < 3. With {A}, toggling A cannot remove it, and the
      // add branch leaves the set the same.
      val exclusiveAdd = details.size < 3
      val exclusiveRemove = details.size > 1
      if (details.contains(value) && exclusiveRemove) {
        details.remove(value)
      } else if (exclusiveAdd) {
        details.add(value)
      } else {
        return@updateNotificationAppearance appearance
      }
      appearance.copy(details = details)
    }
  }

  /**
   * value is passed to save as Any, so its type must match what the key expects. The update runs
   * only after the save finishes.
   */
  private fun updateSetting(key: SettingKey, value: Any) {
    viewModelScope.launch {
      preferences.save(key, value)
      withContext(Dispatchers.Main) {
        updateNotificationIfEnabled(null)
      }
    }
  }

  /**
   * The cancel runs at once on the caller's thread; the new schedule follows later in the
   * coroutine.
   */
  private fun refreshNotificationsStatic() {
    updateManager.cancel(getApplication())
    // The scheduler reads the settings store, so it runs in the view model's scope.
    viewModelScope.launch { NotificationScheduler.schedule(getApplication(), preferences) }
  }

  private fun updateNotificationAppearance(
    mutation: suspend (NotificationAppearance) -> NotificationAppearance
  ) {
    // A null state or a null appearance drops the change without saving. The mutation is applied
    // to the appearance as it was when this call was made.
    settingsStateFlow.value?.appearance?.let { notificationAppearance ->
      viewModelScope.launch {
        appearanceRepository.save(mutation(notificationAppearance))
        // Runs after the save completes, so the update uses the appearance from this change.
        withContext(Dispatchers.Main) {
          updateNotificationIfEnabled(null)
        }
      }
    }
  }
}
