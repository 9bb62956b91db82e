/*
 * Edits a custom notification's look and schedule: it loads a NotificationConfig from AppDatabase,
 * lets the user change colors, icon style, switches and a start hour, and writes each change to
 * the database or AppSettings and to the host NotificationPreferenceActivity for a live preview.
 * onCreatePreferences must run first, because it sets notificationDB, notificationConfig and
 * notificationHourPreference, registers the listeners, and then replays the switch, icon-style and
 * hour-summary handlers so the screen matches stored state. After that, onSharedPreferenceChanged
 * sends every changed key through both onSwitchChanged and applyIconStyle, each ignoring keys it
 * does not handle, while onPreferenceClick opens the color and time dialogs.
 */
package widget.dd.com.overdrop.activity

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.rarepebble.colorpicker.ColorPickerView
import config.NotificationConfig
import widget.dd.com.overdrop.free.R.id as ViewIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import settings.AppSettings
import settings.SettingKey
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences
import widget.dd.com.overdrop.theme.ThemeListener
import widget.dd.com.overdrop.theme.ThemeManager
import widget.dd.com.overdrop.database.AppDatabase
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.theme.icon.IconThemeHelper
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.util.ConnectivityUtils
import widget.dd.com.overdrop.view.preferences.ThemedCheckBoxPreference
import widget.dd.com.overdrop.view.preferences.ThemedColorPreference
import widget.dd.com.overdrop.view.preferences.ThemedListPreference
import widget.dd.com.overdrop.view.preferences.ThemedPreference

class NotificationPreferenceFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener,
    Preference.OnPreferenceClickListener, ThemeListener {
    @Inject lateinit var settingsPreferences: SettingsPreferences
    private val settings = AppSettings.getInstance()
    private lateinit var notificationDB: AppDatabase
    /**
     * Replaced by the stored config in onCreatePreferences; the color pickers and icon style then
     * change this one instance and save it whole each time.
     */
    private var notificationConfig = NotificationConfig()
    /**
     * Assigned in onCreatePreferences before the first onSwitchChanged call, which reads it for
     * the persistent switch.
     */
    private lateinit var notificationHourPreference: ThemedPreference
    /**
     * Scratch values for the time dialog: loaded from AppSettings when it opens, changed by the
     * picker listener, and written back only when OK is pressed.
     */
    private var hour = 0
    private var minute = 0
    @Inject lateinit var notificationUpdateManager: NotificationUpdateManager
    companion object

    /**
     * Casts the host to NotificationPreferenceActivity, which throws for any other host, and does
     * nothing once the fragment is detached and activity is null.
     */
    private fun applyActivitySettings(isHourly: Boolean, notificationConfig: NotificationConfig) {
        activity?.apply {
            this as NotificationPreferenceActivity
            inflateNotificationLayout(isHourly)
            this.applyNotificationTheme(notificationConfig)
        }
    }

    /**
     * The picker starts at currentColor, and onColorSelected receives its color only on OK; if the
     * layout has no colorPicker view, no dialog is shown.
     */
    private fun showColorPickerDialog(currentColor: Int, onColorSelected: (Int) -> Unit) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.color_picker_dialog, null)
        val colorPickerView: ColorPickerView? = dialogView.findViewById(ViewIds.colorPicker)
        colorPickerView?.let {
            it.color = currentColor

            AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setPositiveButton(R.string.ok) { _, _ ->
                    onColorSelected(it.color)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun showTimePickerDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.time_picker_dialog, null)
        val appSettings = AppSettings.getInstance()
        hour = appSettings.getNotificationHour()
        minute = appSettings.getNotificationMinute()

        AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                appSettings.setNotificationHour(hour)
                appSettings.setNotificationMinute(minute)
                // Refreshes the summary only after the new time is stored, since updateHourSummary
                // reads it from AppSettings.
                updateHourSummary("notificationHourStart")
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .also {
                // Runs before show(), so the picker is set up inside the inflated view before the
                // dialog appears.
                dialogView.findViewById<TimePicker>(ViewIds.timePicker)?.apply {
                    // API 23 and later use the hour and minute properties; older releases use
                    // currentHour and currentMinute instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        this.hour = this@NotificationPreferenceFragment.hour
                        this.minute = this@NotificationPreferenceFragment.minute
                    } else {
                        this.currentHour = this@NotificationPreferenceFragment.hour
                        this.currentMinute = this@NotificationPreferenceFragment.minute
                    }
                    // A missing setting counts as "HH", giving a 24-hour picker; any other value
                    // gives an AM/PM picker.
                    val hourFormat = settingsPreferences.getString(SettingKey.HourFormat) ?: "HH"

                    setIs24HourView(hourFormat == "HH")
                    // The listener only updates the fields, so Cancel discards the choice:
                    // AppSettings is written only in the positive button.
                    setOnTimeChangedListener { _, hourOfDay, minuteOfHour ->
                        this@NotificationPreferenceFragment.hour = hourOfDay
                        this@NotificationPreferenceFragment.minute = minuteOfHour
                    }
                }
            }
            .show()
    }

    /**
     * Acts only on "iconStyle", and returns early if the preference is not a ThemedListPreference
     * or has no selected entry. The value is uppercased with Locale.ROOT to match the enum
     * constant names, and valueOf throws if no constant matches.
     */
    private fun applyIconStyle(key: String) {
        val themedListPreference = findPreference<Preference>(key) as? ThemedListPreference ?: return
        themedListPreference.entry ?: return
        val value = themedListPreference.value

        if (key == "iconStyle") {
            notificationConfig.iconStyle = IconThemeHelper.IconStyle.valueOf(value.uppercase(Locale.ROOT))
            notificationDB.saveConfig(notificationConfig)
            saveConfigToActivity(notificationConfig)
            // The icon color preference stays enabled only while notificationConfig.iconTheme is
            // not custom.
            findPreference<ThemedPreference>("iconColor")!!.apply {
                isEnabled = !notificationConfig.iconTheme.isCustom
            }
        }
    }

    private fun setPreferenceColor(
        preference: ThemedColorPreference,
        color: Int
    ) {
        preference.setColor(color)
    }

    private fun saveConfigToActivity(notificationConfig: NotificationConfig) {
        activity?.apply {
            this as NotificationPreferenceActivity
            this.applyNotificationTheme(notificationConfig)
        }
    }

    /**
     * Handles three switch keys and ignores all others, so onSharedPreferenceChanged can pass it
     * any key.
     */
    private fun onSwitchChanged(key: String) {
        val preference = findPreference<Preference>(key) as? ThemedCheckBoxPreference ?: return
        val isChecked = preference.isChecked

        when (key) {
            "hourly_forecast_switch" -> {
                settings.setHourlyForecast(isChecked)
                applyActivitySettings(isChecked, notificationConfig)
            }

            "persistent_notification_switch" -> {
                settings.setPersistentNotification(isChecked)
                // The start-hour preference is usable only while the persistent notification is
                // off.
                notificationHourPreference.isEnabled = !isChecked

                // With no context, the setting is still saved but the notification is neither
                // shown nor cancelled.
                context?.let {
                    if (!isChecked) notificationUpdateManager.cancelNotification(it)
                    else notificationUpdateManager.showNotification(it)
                }
            }

            "temperature_statusbar" -> {
                // Below API 23 the switch is disabled and its value is never written to
                // AppSettings.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    preference.apply {
                        isEnabled = false
                    }
                }
                else {
                    settings.setTemperatureStatusbar(isChecked)
                    context?.let {
                        notificationUpdateManager.showNotification(it)
                    }
                }
            }
        }
    }

    /**
     * Only "notificationHourStart" is handled; the !! throws if that key is missing from the
     * screen.
     */
    private fun updateHourSummary(key: String) {
        val customDatePreference = findPreference<ThemedPreference>(key)!!

        when (key) {
            "notificationHourStart" -> {
                val hourFormat = settingsPreferences.getString(SettingKey.HourFormat) ?: "HH"
                // For example, a stored 21:05 shows as "21:05" with "HH", or as "09:05 PM" in an
                // English locale otherwise.
                val pattern = if (hourFormat == "HH") "HH:mm" else "hh:mm a"
                val currentCalendar: Calendar = Calendar.getInstance()
                val currentDateCalendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, settings.getNotificationHour())
                    set(Calendar.MINUTE, settings.getNotificationMinute())
                    set(Calendar.SECOND, 0)
                }
                // If the stored time has already passed today, it moves to tomorrow; for example,
                // at 15:00 a stored 09:30 becomes 09:30 the next day.
                val selectedDate = if (currentCalendar.after(currentDateCalendar))
                    currentDateCalendar.apply {
                        add(Calendar.DAY_OF_MONTH, 1)
                    } else currentDateCalendar
                val result = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(selectedDate.timeInMillis))
                customDatePreference.apply {
                    summary = "${getString(R.string.current_selected)} $result"
                }
            }
        }
    }

    /**
     * Whatever divider is requested, a transparent one is passed on, so the list shows no visible
     * dividers.
     */
    override fun setDivider(divider: Drawable?) {
        super.setDivider(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Turns off the overscroll glow and nested scrolling for the preference list.
        with(listView) {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment with ThemeManager as a ThemeListener.
        ThemeManager.register(this)
    }

    override fun setTheme(theme: Theme) {
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        super.onDisplayPreferenceDialog(preference)
        Log.d("Dialog", "Ottenuto Dialog")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preferences, rootKey)
        // The !! assumes the preference manager has shared preferences; from here on, every key
        // change reaches onSharedPreferenceChanged.
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
        notificationDB = AppDatabase.getInstance(requireContext())
        // Marks the notification type as CUSTOM, then loads the stored config that the pickers
        // edit.
        notificationDB.setNotificationType(AppDatabase.NotificationType.CUSTOM)
        notificationConfig = notificationDB.loadNotificationConfig()

        // Each cast throws if its key is missing from notification_preferences.
        notificationHourPreference = (findPreference<ThemedPreference>("notificationHourStart") as ThemedPreference).apply {
            onPreferenceClickListener = this@NotificationPreferenceFragment
        }
        val textColor = (findPreference<ThemedPreference>("textColor") as ThemedPreference).apply {
            onPreferenceClickListener = this@NotificationPreferenceFragment
        }
        val backgroundColor = (findPreference<ThemedPreference>("backgroundColor") as ThemedPreference).apply {
            onPreferenceClickListener = this@NotificationPreferenceFragment
        }
        val iconColor = (findPreference<ThemedPreference>("iconColor") as ThemedPreference).apply {
            onPreferenceClickListener = this@NotificationPreferenceFragment
        }
        val secondaryTextColor = (findPreference<ThemedPreference>("secondaryTextColor") as ThemedPreference).apply {
            onPreferenceClickListener = this@NotificationPreferenceFragment
        }

        // Replays the handlers once so the switches, preview, icon color state and hour summary
        // match the stored values when the screen opens.
        onSwitchChanged("persistent_notification_switch")
        onSwitchChanged("hourly_forecast_switch")
        applyIconStyle("iconStyle")
        updateHourSummary("notificationHourStart")
    }

    /**
     * Always returns true, marking the click as handled. Each color branch follows the same order:
     * update the config field, save it to the database, refresh the activity preview, then repaint
     * the swatch.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference?.key) {
            "textColor" -> showColorPickerDialog(notificationConfig.textColor) {
                notificationConfig.textColor = it
                notificationDB.saveConfig(notificationConfig)
                saveConfigToActivity(notificationConfig)
                // The cast assumes each color key is bound to a ThemedColorPreference.
                setPreferenceColor(preference as ThemedColorPreference, notificationConfig.textColor)
            }
            "backgroundColor" -> showColorPickerDialog(notificationConfig.backgroundColor) {
                notificationConfig.backgroundColor = it
                notificationDB.saveConfig(notificationConfig)
                saveConfigToActivity(notificationConfig)
                setPreferenceColor(preference as ThemedColorPreference, notificationConfig.backgroundColor)
            }
            "iconColor" -> showColorPickerDialog(notificationConfig.iconColor) {
                notificationConfig.iconColor = it
                notificationDB.saveConfig(notificationConfig)
                saveConfigToActivity(notificationConfig)
                setPreferenceColor(preference as ThemedColorPreference, notificationConfig.iconColor)
            }
            "secondaryTextColor" -> showColorPickerDialog(notificationConfig.secondaryTextColor) {
                notificationConfig.secondaryTextColor = it
                notificationDB.saveConfig(notificationConfig)
                saveConfigToActivity(notificationConfig)
                setPreferenceColor(preference as ThemedColorPreference, notificationConfig.secondaryTextColor)
            }
            "notificationHourStart" -> showTimePickerDialog()
        }

        return true
    }

    /**
     * A null key is ignored; any other key goes to both handlers, which filter it themselves.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        key?.let {
            onSwitchChanged(it)
            applyIconStyle(it)
        }
    }
}
