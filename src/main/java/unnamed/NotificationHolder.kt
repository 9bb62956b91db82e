/*
 * Gathers the notification preferences and the notification_appearance query into one combined
 * flow and keeps its latest value as a state in the view-model scope, collected on a background
 * dispatcher. updateSetting writes through settingsDatabase and then runs a block on the main
 * dispatcher. applyChange and refreshNotification read the current snapshot from timeSettingsFlow
 * and launch work only when it allows. That snapshot may be null, because the state is created
 * with null as its last argument.
 */
package unnamed

import android.app.Application
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

class NotificationHolder(
    application: Application,
    val notificationController: NotificationController,
    val settingsDatabase: SettingsPreferencesDatabase,
    val appContainer: Settings2,
    weatherRepository: WeatherRepository
) : ViewModelBase(application) {

    val weatherLoadSuccess = weatherRepository.loadSuccess

    val dailyLaunchHour: PreferenceFlow

    val dailyLaunchMinute: PreferenceFlow

    val canShowDailyNotificationFlow: MutableValue

    val timeSettingsFlow: SharedState

    init {
        // The second argument with each key is its default: notifications and the persistent
        // notification on, hourly weather and status-bar temperature off.
        val canShowNotification = settingsDatabase.booleanFlow(PreferenceKey.NotificationCanShow, true)

        val showPersistentNotification = settingsDatabase.booleanFlow(PreferenceKey.NotificationPersistent, true)

        val showNotificationStatusBar = settingsDatabase.booleanFlow(PreferenceKey.NotificationHourlyWeather, false)

        val hourlyWeather = FlowTransform(7, showNotificationStatusBar, this)

        val showTemperatureNotificationStatusBar = settingsDatabase.booleanFlow(PreferenceKey.NotificationTemperatureInStatusBar, false)

        val appearanceDao = appContainer.database.appearanceDao()
        // Watches the notification_appearance table, so appearance edits reach the combined flow
        // alongside preference edits.
        val hourlyForecastAppearance = MainDispatcher.createFlow(
            appearanceDao.database,
            arrayOf("notification_appearance"),
            AppearanceQuery(appearanceDao)
        )

        val hourFormat = settingsDatabase.stringFlow(PreferenceKey.HourFormat, "HH")

        val hoursDisplayedInForecast = settingsDatabase.intFlow(PreferenceKey.HoursDisplayedInForecast, 5)

        val showForecastDetails = settingsDatabase.booleanFlow(PreferenceKey.NotificationForecastDetails, true)

        val showHourlyForecastBackground = settingsDatabase.booleanFlow(PreferenceKey.NotificationHourlyForecastBackground, true)

        dailyLaunchHour = settingsDatabase.intFlow(PreferenceKey.NotificationDailyLaunchHour, 8)

        dailyLaunchMinute = settingsDatabase.intFlow(PreferenceKey.NotificationDailyLaunchMinute, 0)

        // A local flag starting at false; it is the last of the combined sources, so its value
        // travels with the preferences.
        canShowDailyNotificationFlow = MutableState.of(false)

        // Twelve inputs are combined here: the notification switches, the forecast format
        // settings, the daily launch time and the local flag.
        val canShowDailyNotification = CombinedFlow(
            arrayOf<FlowSource>(
                canShowNotification,
                showPersistentNotification,
                hourlyWeather,
                showTemperatureNotificationStatusBar,
                hourlyForecastAppearance,
                hourFormat,
                hoursDisplayedInForecast,
                showForecastDetails,
                dailyLaunchHour,
                dailyLaunchMinute,
                showHourlyForecastBackground,
                canShowDailyNotificationFlow
            ),
            0
        )

        // The null last argument is the state before any value is produced, which is why
        // applyChange and refreshNotification check for null.
        timeSettingsFlow = FlowFirstValue.stateIn(
            FlowFirstValue.flowOn(canShowDailyNotification, BackgroundDispatcher.instance),
            ViewModelScope.scopeOf(this),
            StartStrategy.instance,
            null
        )
    }

    /**
     * Only a first value equal to true counts as enabled; false and null both give false.
     */
    suspend fun isEnabled(): Boolean {
        val weatherLoadSuccess = weatherLoadSuccess
        return FlowFirstValue.first(weatherLoadSuccess) == true
    }

    /**
     * The value is persisted first, and only then does the follow-up block run on the main
     * dispatcher.
     */
    suspend fun updateSetting(key: PreferenceKey, value: Any?) {
        settingsDatabase.save(key, value)
        val block = ScopeBlock(this, null, 5)
        CoroutineLauncher.withContext(MainDispatcherHolder.dispatcher, block)
    }

    /**
     * With no snapshot, nothing is launched, and refreshNotification(null) also finds no snapshot,
     * so a call before the first combined value does nothing.
     */
    fun applyChange(function: Function2<*, *, *>) {
        val snapshotStateFlow = timeSettingsFlow.state.value as TimeSettings?
        if (snapshotStateFlow != null) {
            val dailyLaunchTime = snapshotStateFlow.dailyLaunchTime
            CoroutineLauncher.launch(ViewModelScope.scopeOf(this), null, null, LaunchAction(this, function, dailyLaunchTime, null, 14), 3)
        }
        refreshNotification(null)
    }

    /**
     * A non-null argument overrides the stored flag; with null, the snapshot decides, and a
     * missing snapshot counts as false. For example, refreshNotification(false) launches nothing
     * even when the settings allow notifications.
     */
    fun refreshNotification(bool: Boolean?) {
        val bool2 = if (bool == null) {
            val timeSettingsFlow = this.timeSettingsFlow
            val timeSettings = timeSettingsFlow.state.value as TimeSettings?
            timeSettings != null && timeSettings.canShowNotification
        } else bool
        if (bool2) {
            val application: Application = this.application
            val notificationController = this.notificationController
            // Launched in the controller's scope rather than this view model's scope, so its
            // lifetime follows the controller.
            CoroutineLauncher.launch(notificationController.scope, null, null, ClearAction(notificationController, application, null, null), 3)
        }
    }
}
