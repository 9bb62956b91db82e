/*
 * Builds the settings screen from a preference XML resource and keeps it in step with the stored
 * values. onCreatePreferences fills in summaries and wires click handlers, onCreate adds an
 * Android O notification entry, sets the weather provider summary and registers two
 * activity-result launchers, and onPreferenceClick routes taps to a dialog, a browser intent or
 * one of those launchers. As the shared preference listener, the fragment refreshes the summary or
 * checkbox side effect of each non-null changed key and, for a fixed set of display keys, sends a
 * weather refresh broadcast. The launchers are lateinit and are assigned in onCreate, so clicks
 * that use them depend on that having run.
 */
package widget.dd.com.overdrop.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import com.google.firebase.analytics.FirebaseAnalytics
import de.psdev.licensesdialog.LicensesDialog
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20
import de.psdev.licensesdialog.licenses.MITLicense
import de.psdev.licensesdialog.model.Notice
import de.psdev.licensesdialog.model.Notices
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase as SettingsPreferences
import widget.dd.com.overdrop.theme.ThemeListener
import widget.dd.com.overdrop.theme.ThemeManager
import javax.inject.Inject
import widget.dd.com.overdrop.activity.BasePreferenceFragment as BaseSettingsFragment
import widget.dd.com.overdrop.activity.NotificationPreferenceActivity
import widget.dd.com.overdrop.activity.WeatherProviderActivity
import widget.dd.com.overdrop.base.BaseApplication
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.notification.NotificationReceiver
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.util.ActivityNavigator
import widget.dd.com.overdrop.util.BrowserUtils
import widget.dd.com.overdrop.util.ConnectivityUtils
import widget.dd.com.overdrop.view.preferences.ThemedCheckBoxPreference
import widget.dd.com.overdrop.view.preferences.ThemedListPreference
import widget.dd.com.overdrop.view.preferences.ThemedPreference
import widget.dd.com.overdrop.view.preferences.ThemedPreferenceCategory
import widget.dd.com.overdrop.weather.WeatherProvider

/**
 * Acts as its own listener for shared preference changes, preference clicks and theme changes, so
 * each callback below dispatches on the preference key rather than on separate listener objects.
 */
class BottomBarSettingsFragment : BaseSettingsFragment(), SharedPreferences
.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, ThemeListener {
    @Inject lateinit var settingsPreferences: SettingsPreferences
    // Found in onCreate and null if the XML has no "weather_providers" entry; its summary is
    // rewritten whenever the provider screen returns RESULT_OK.
    private var weatherProvidersPreference: ThemedPreference? = null
    @Inject lateinit var notificationUpdateManager: NotificationUpdateManager
    private var titleText: TextView? = null
    // Assigned in onCreate; being lateinit, launching before that assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var notificationActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var weatherProviderLauncher: ActivityResultLauncher<Intent>

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
        // Each call is a no-op when the key is missing, is not a ThemedListPreference, or has no
        // selected entry, in which case the XML summary stays.
        updateListPreferenceSummary("key2")
        updateListPreferenceSummary("key4")
        updateListPreferenceSummary("key5")
        updateListPreferenceSummary("wind_speed")
        updateListPreferenceSummary("distance_unit")
        updateListPreferenceSummary("pressure")
        updateListPreferenceSummary("date")
        updateListPreferenceSummary("precipitation")
        // The checkbox helper changes state only for "can_show_weather_notification", so for these
        // keys it reads the checkbox and returns.
        updateCheckBoxPreference("load_gif_switch")
        updateCheckBoxPreference("show_animation")
        updateCheckBoxPreference("widget_click_vibration")
        updateCheckBoxPreference("show_weather_alerts")
        updateCheckBoxPreference("show_radar")
        updateCheckBoxPreference("show_aqi")
        // From here on every write to these preferences calls onSharedPreferenceChanged; if
        // sharedPreferences is null, no listener is registered.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // The safe casts give null when a key is missing or has another type, which is why every
        // use below goes through ?.
        val appVersionPreference = findPreference<Preference>("app_version") as? ThemedPreference
        val licensesPreference = findPreference<Preference>("licenses") as? ThemedPreference
        val supportPreference = findPreference<Preference>("support") as? ThemedPreference
        val proVersionPreference = findPreference<Preference>("proVersion") as? ThemedPreference
        val translatePreference = findPreference<Preference>("translate") as? ThemedPreference
        val communityPreference = findPreference<Preference>("community") as? ThemedPreference
        val discordPreference = findPreference<Preference>("discord_community") as? ThemedPreference
        val notificationPreference = findPreference<Preference>("notification") as? ThemedPreference
        val privacyPolicyPreference = findPreference<Preference>("privacy_policies") as? ThemedPreference

        val showWeatherNotificationsPreference = findPreference<Preference>("can_show_weather_notification")
                as? ThemedCheckBoxPreference
        // Visible unless the checkbox exists and is unchecked; a missing checkbox leaves the entry
        // visible through the ?: true fallback.
        notificationPreference?.isVisible = showWeatherNotificationsPreference?.isChecked ?: true
        // With Play Services the pro entry opens its page; without them it is both disabled and
        // hidden.
        if (ConnectivityUtils.isGooglePlayServicesAvailable()) {
            proVersionPreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                context?.let {
                    BrowserUtils.openProVersionPage(it)
                }
                // Returning false leaves the click reported as not handled by this listener.
                false
            }
        } else {
            proVersionPreference?.isEnabled = false
            proVersionPreference?.isVisible = false
        }
        // The suffix is appended only when Play Services are unavailable, so the summary becomes
        // the base string plus "-pro" on such devices.
        appVersionPreference?.summary = "1.7" + if (!ConnectivityUtils.isGooglePlayServicesAvailable()) "-pro" else ""
        // These seven entries share onPreferenceClick, which chooses the action from the
        // preference key.
        licensesPreference?.onPreferenceClickListener = this
        supportPreference?.onPreferenceClickListener = this
        translatePreference?.onPreferenceClickListener = this
        communityPreference?.onPreferenceClickListener = this
        discordPreference?.onPreferenceClickListener = this
        notificationPreference?.onPreferenceClickListener = this
        privacyPolicyPreference?.onPreferenceClickListener = this
    }

    private fun sendWeatherRefreshBroadcast() {
        // An implicit broadcast with this action; whoever listens for it reloads the weather.
        // WeatherActivity listens for "weather_update", the action the update job sends too.
        val refreshBroadcast = Intent("weather_update")
        // When the fragment is detached, context is null and no broadcast is sent.
        context?.sendBroadcast(refreshBroadcast)
    }

    private fun showLicensesDialog() {
        // Collects the third-party notices in the order they appear in the dialog.
        val notices = Notices()
        notices.addNotice(Notice("Retrofit2", "http://square.github.io/retrofit/", "Copyright " +
                "2013 Square, Inc.", ApacheSoftwareLicense20()))
        notices.addNotice(Notice("GSon", "https://github.com/google/gson", "Copyright 2008 Google Inc.",
                ApacheSoftwareLicense20()))
        notices.addNotice(Notice("Glide", "https://bumptech.github.io/glide/",
                "Copyright (c) 2013 Byron Ruth", MITLicense()))
        notices.addNotice(Notice("HSV-Alpha Color Picker", "https://github.com/martin-stone/hsv-alpha-color-picker-android",
                "", ApacheSoftwareLicense20()))
        notices.addNotice(Notice("Lottie for Android", "https://github.com/airbnb/lottie-android",
                "Copyright 2018 Airbnb, Inc.", ApacheSoftwareLicense20()))
        notices.addNotice(Notice("Material Dialogs", "https://github.com/afollestad/material-dialogs",
                "", ApacheSoftwareLicense20()))
        notices.addNotice(Notice("ExpandableLayout", "https://github.com/cachapa/ExpandableLayout",
                "Copyright 2016 Daniel Cachapa.", ApacheSoftwareLicense20()))
        notices.addNotice(Notice(
                "Android Material Stepper", "https://github.com/stepstone-tech/android-material-stepper",
                "Copyright 2016 StepStone Services.", ApacheSoftwareLicense20()
        ))
        notices.addNotice(Notice("Ratio Layouts", "https://github.com/riteshakya037/RatioLayouts", "",
                MITLicense()))
        notices.addNotice(Notice("android-gif-drawable", "https://github.com/koral--/android-gif-drawable", "",
                MITLicense()))
        notices.addNotice(Notice("Material View Pager Dots Indicator", "https://github.com/tommybuonomo/dotsindicator",
                "Copyright 2016 Tommy Buonomo", ApacheSoftwareLicense20()))
        notices.addNotice(Notice("Androidx Auto Scroll ViewPager", "https://github.com/pzienowicz/androidx-auto-scroll-view-pager",
                "", ApacheSoftwareLicense20()))
        context?.let {
            // The dialog is only built while a context exists; it shows short license text and
            // also includes the dialog library's own notice.
            LicensesDialog.Builder(it)
                    .setNotices(notices)
                    .setShowFullLicenseText(false)
                    .setIncludeOwnLicense(true)
                    .build()
                    .show()
        }
    }

    // Shows the selected entry as the summary, prefixed by the "current selected" string, e.g. an
    // entry "Hourly" becomes "<current selected>: Hourly".
    private fun updateListPreferenceSummary(key: String) {
        val listPref = findPreference<Preference>(key)
        if (listPref is ThemedListPreference) {
            val prefEntry = listPref.entry ?: return
            // Read on the calling thread before the background thread starts, so the thread logs
            // the value as it was at this moment.
            val selectedOption = listPref.value
            listPref.summary = context?.getString(R.string.current_selected) + ": " + prefEntry
            // Only "key5" reports to analytics, both at screen creation and after each change of
            // that key; a new thread is started for every such call.
            if (key == "key5") {
                // Reports the selected network update option in the background
                val keyValidator = Thread {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Network update selected")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, selectedOption)
                    BaseApplication.getInstance().getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
                }
                keyValidator.start()
            }
        }
    }

    // Despite its general name, the only side effect is for "can_show_weather_notification"; every
    // other checkbox key is just read.
    private fun updateCheckBoxPreference(key: String) {
        val shouldUpdateNotification: Preference? = findPreference(key)
        if (shouldUpdateNotification is ThemedCheckBoxPreference) {
            val canShowNotification = shouldUpdateNotification.isChecked
            if (key == "can_show_weather_notification") {
                val notificationPreference: ThemedPreference? =
                        findPreference("notification")
                // requireContext throws IllegalStateException when the fragment has no context.
                val ctx = requireContext()
                // Enabling or disabling goes through the manager first, then the settings entry is
                // shown or hidden to match the checkbox.
                if (canShowNotification) notificationUpdateManager.enableNotification(ctx)
                else notificationUpdateManager.disableNotification(ctx)
                notificationPreference?.isVisible = canShowNotification
            }
        }
    }

    // Ignores the requested drawable and always installs a transparent one, so no divider line is
    // drawn.
    override fun setDivider(divider: Drawable?) {
        super.setDivider(ColorDrawable(Color.TRANSPARENT))
    }

    // Ignores the requested height and always passes 0, matching the transparent divider above.
    override fun setDividerHeight(height: Int) {
        super.setDividerHeight(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate; if the category is absent, the Android O entry below is
        // created but never added.
        val notificationCategory = findPreference<ThemedPreferenceCategory>("NotificationCategory")

        // Only on Android O and newer does the category gain an entry whose tap sends an explicit
        // broadcast with action "openNotificationSettings" to NotificationReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = ThemedPreference(context)
            notification.title = getString(R.string.settings_notification_title)
            notification.summary = getString(R.string.settings_notification_summary)
            notification.layoutResource = R.layout.preference_text_layout
            notification.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val openNotificationSettingIntent = Intent(context, NotificationReceiver::class.java)
                openNotificationSettingIntent.action = "openNotificationSettings"
                context?.sendBroadcast(openNotificationSettingIntent)
                // Returns false, so the tap is reported as not handled after the broadcast is
                // sent.
                false
            }
            notificationCategory?.addPreference(notification)
        }

        weatherProvidersPreference = findPreference("weather_providers")
        weatherProvidersPreference?.onPreferenceClickListener = this
        // settingsPreferences is lateinit, so injection must have happened before this line or the
        // access throws.
        weatherProvidersPreference?.summary = getString(R.string.current_selected) + ": " +
                WeatherProvider.getActuallyWeatherProvider(settingsPreferences).providerName
        // registerForActivityResult has to be called before the fragment is started; registering
        // here in onCreate keeps both launchers ready for any later click.
        notificationActivityLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The notification settings changed, so the notification needs a refresh
                notificationUpdateManager.startNotificationInstantly(requireContext())
            }
        }
        weatherProviderLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers the refresh broadcast and the summary update; a
                // cancelled provider screen leaves both unchanged.
                sendWeatherRefreshBroadcast()
                weatherProvidersPreference?.summary = getString(R.string.current_selected) + ": " +
                        WeatherProvider.getActuallyWeatherProvider(settingsPreferences).providerName
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null if the inflated layout has no view with this id.
        titleText = view.findViewById(R.id.title_city_manager)
        // Turns off the overscroll glow and nested scrolling for the preference list.
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        listView.isNestedScrollingEnabled = false
        // Registers this fragment with ThemeManager so theme changes reach setTheme.
        ThemeManager.addListener(this)
    }

    // Always returns true, so every click is reported as handled; a null or unknown key does
    // nothing else.
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (preference.key == null) {
            return true
        }
        val intent: Intent
        when (preference.key) {
            "notification" -> {
                // Each branch that needs a context returns early without action when the fragment
                // is detached.
                val context = context ?: return true
                intent = Intent(context, NotificationPreferenceActivity::class.java)
                // The result comes back to the callback registered in onCreate, which restarts the
                // notification on RESULT_OK.
                notificationActivityLauncher.launch(intent)
                return true
            }
            "privacy_policies" -> {
                val context1 = context ?: return true
                BrowserUtils.openPrivacyPolicy(context1)
                return true
            }
            "translate" -> {
                val url = "https://translate.example/collaboration/project?id=100000"
                // The view-intent branches and "support" only build an intent here; they fall
                // through to the shared startActivity call below.
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
            }
            "community" -> {
                val url = "https://chat.example/support"
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
            }
            "discord_community" -> {
                val url = "http://invite.example/community"
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
            }
            "weather_providers" -> {
                val context2 = context ?: return true
                // Its result arrives in the launcher callback, which refreshes weather and the
                // provider summary on RESULT_OK.
                weatherProviderLauncher.launch(Intent(context2, WeatherProviderActivity::class.java))
                return true
            }
            "licenses" -> {
                showLicensesDialog()
                return true
            }
            "support" -> {
                val context4 = context ?: return true
                intent = ActivityNavigator.getSupportIntent(context4)
            }
            else -> return true
        }
        // Reached only by "translate", "community", "discord_community" and "support"; if no app
        // can handle the view intent, startActivity throws ActivityNotFoundException.
        startActivity(intent)
        return true
    }

    override fun setTheme(theme: Theme) {
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key means the preferences were cleared; there is no single entry to refresh.
        if (key == null) return
        // Both helpers are called for every key because each filters by the preference type and
        // returns quietly on a mismatch.
        updateListPreferenceSummary(key)
        updateCheckBoxPreference(key)
        // These display-related keys also force a weather reload; other keys such as "key2",
        // "key5", "date" and "precipitation" only refresh their summaries.
        when (key) {
            "pressure",
            "show_animation",
            "distance_unit",
            "show_aqi",
            "key4",
            "show_weather_alerts",
            "show_radar",
            "wind_speed",
            "load_gif_switch" -> sendWeatherRefreshBroadcast()
        }
    }

    companion object
}
