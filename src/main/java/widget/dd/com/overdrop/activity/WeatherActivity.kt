/*
 * Shows the main weather list from WeatherViewModel through an injected adapter, and answers the
 * adapter's callbacks by opening other screens, refreshing or opening the pro page. A weather
 * update is launched in lifecycleScope from onResume, a swipe or a retry. Its result comes back
 * through an observed LiveData holding a pair: the first value picks between replacing the whole
 * list and refreshing one position. One receiver takes the app's own broadcasts, handing weather
 * updates to the view model and restarting from the splash screen when the pro flag changes.
 * setTheme touches binding and popupBinding, so it only works once onCreateContent has inflated
 * both.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.theme.ThemeManager as ThemeProvider
import widget.dd.com.overdrop.theme.themes.ThemeType as ThemeChoice
import helpers.AppIntents
import helpers.Edition
import helpers.LifecycleTracker
import ui.InsetSide
import widget.dd.com.overdrop.util.ConnectivityUtils as NetworkUtils
import ui.applyInsets as applyWindowInsets
import android.location.Address
import adapters.WeatherAdapter
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.free.databinding.ActivityWeatherBinding
import widget.dd.com.overdrop.free.databinding.PopupMenuBinding
import widget.dd.com.overdrop.billing.BillingManager
import widget.dd.com.overdrop.billing.BillingManager as BillingService
import analytics.Analytics as ProAnalytics
import composables.BannerComposer
import composables.ChangelogComposer
import widget.dd.com.overdrop.weather.Forecast.Alert
import widget.dd.com.overdrop.viewmodels.weather.WeatherViewModel

class WeatherActivity : BaseActivity(), WeatherAdapter.Listener, BillingService.BillingListener {

    /**
     * viewModels() keeps one view model for this activity across configuration changes, so a
     * rotation does not lose the loaded data.
     */
    private val viewModel: WeatherViewModel by viewModels()
    private lateinit var refreshReceiver: WeatherActivity.RefreshReceiver
    private lateinit var binding: ActivityWeatherBinding
    private lateinit var popupBinding: PopupMenuBinding
    private lateinit var popupWindow: PopupWindow
    /**
     * Both launchers are registered in onCreateContent, because the Activity Result API requires
     * registration before the activity is started.
     */
    private lateinit var cityLauncher: ActivityResultLauncher<Intent>
    private lateinit var themeLauncher: ActivityResultLauncher<Intent>
    private lateinit var billingManager: BillingManager

    /**
     * Filled by injection and used in onCreateContent, so injection has to happen before that
     * method runs.
     */
    @Inject
    lateinit var adapter: WeatherAdapter

    @Inject
    lateinit var notificationUpdateManager: NotificationUpdateManager

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Built here, once the activity has its context; connecting refreshes the saved pro flag.
        billingManager = BillingManager(this, autoConnect = true)
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Results from the city manager go to addressResult, which passes a chosen address to the
        // view model.
        cityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                addressResult(
                    result
                )
            }
        themeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                themeResult(
                    result
                )
            }
        popupBinding = PopupMenuBinding.inflate(layoutInflater)
        setupPopup()
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        refreshReceiver = RefreshReceiver()
        // One receiver instance is registered for all three actions; onDestroy unregisters it
        // once, which removes every filter it was registered with.
        // Only the app's own broadcasts are wanted (and Android 14 requires saying so).
        ContextCompat.registerReceiver(this, refreshReceiver, IntentFilter("weather_update"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, refreshReceiver, IntentFilter("theme_update"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, refreshReceiver, IntentFilter("BillingProUpdated"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // A swipe gives no loading state of its own; the indicator is cleared either by a full
        // list result or by refreshIfOnline when offline.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshIfOnline()
        }

        // Only a successful result is unpacked. For example, first == -1 sets the full list from
        // second, hides loading, stops the indicator and updates the notification, while first ==
        // 3 only calls adapter.refreshItem(3) and leaves the list, loading view and indicator as
        // they were.
        viewModel.getWeatherData().observe(this) { res ->
            if (res.isSuccess) {
                res.getOrThrow().apply {
                    val dataPosition = first
                    // -1 means a complete item list, any other value a single item to update
                    if (dataPosition == -1) {
                        // A review request is only attempted on the Play Store edition, and only
                        // after a full list arrives.
                        if (Edition.isPlayStore()) {
                            viewModel.maybeRequestReview(this@WeatherActivity)
                        }

                        val weatherItems = second
                        adapter.setItems(weatherItems)
                        hideLoading()
                        stopRefreshIndicator()

                        notificationUpdateManager.updateNotification(this@WeatherActivity)
                    } else {
                        adapter.refreshItem(dataPosition)
                    }

                    // The banner is offered after every successful emission, full or single-item,
                    // with a 1000 ms value.
                    BannerComposer.showBanner(binding.banner, 1000L)

                    // The changelog is marked as shown right away, not when the user closes it;
                    // the close callback only hides the view again.
                    if (viewModel.shouldShowChangelog()) {
                        binding.changelog.visibility = View.VISIBLE
                        ChangelogComposer.showChangelog(binding.changelog, 200L, ThemeProvider.currentTheme()) {
                            binding.changelog.visibility = View.INVISIBLE
                        }
                        viewModel.onChangelogShown()
                    }
                }
            }

            // On failure the cached items from the view model are shown, so the screen is never
            // left empty behind the loading animation.
            if (res.exceptionOrNull() != null) {
                adapter.setItems(viewModel.getCachedItems())
                hideLoading()
            }
        }

        // Content is drawn behind the system bars, so the list and banner get bottom insets to
        // stay clear of the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setTransparentSystemBars(true)
        binding.recyclerView.applyWindowInsets(InsetSide.bottom)
        binding.banner.applyWindowInsets(InsetSide.bottom)
    }

    override fun onSettingsFromErrorClicked(v: View) {
        startActivity(Intent(this, PreferenceActivity::class.java))
    }

    override fun onSettingsClicked(v: View) {
        if (!popupWindow.isShowing) {
            // The offsets, in pixels, move the popup 250 left and 125 up from the anchor's
            // bottom-left corner; the isShowing check stops a second show while it is open.
            popupWindow.showAsDropDown(v, -250, -125)
        }
    }

    override fun onStop() {
        super.onStop()
        LifecycleTracker.onActivityStopped()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // One call removes refreshReceiver for every filter it was registered with in
        // onCreateContent.
        unregisterReceiver(refreshReceiver)
    }

    /**
     * The theme is reapplied and weather is requested each time the screen comes back, including
     * the first start after onCreateContent.
     */
    override fun onResume() {
        super.onResume()
        refreshUi()
        lifecycleScope.launch {
            viewModel.updateWeather()
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        // The theme's text color is used for the popup labels below, and its background color for
        // both the swipe spinner and the popup container.
        val colorError = ContextCompat.getColor(this, theme.getTextColor())
        val colorSwipe = ContextCompat.getColor(this, theme.getAccentColor())
        val colorSwipeBackground = ContextCompat.getColor(this, theme.getBackgroundColor())

        binding.loadingAnimation.setAnimation(theme.getLoadingAnimation())
        binding.weatherBackground.setBackgroundResource(theme.getBackgroundColor())
        binding.swipeRefreshLayout.setColorSchemeColors(colorSwipe)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(colorSwipeBackground)

        // When the theme has no icon tint, 0 is passed; ImageView.setColorFilter(int) uses
        // SRC_ATOP, and a fully transparent color in that mode leaves the icons as drawn.
        val colorIcons = if (theme.hasIconTint()) {
            ContextCompat.getColor(this, theme.getIconTintColor())
        } else {
            0
        }

        popupBinding.run {
            popupContainer.setBackgroundColor(colorSwipeBackground)
            preferencesIcon.setColorFilter(colorIcons)
            widgetsIcon.setColorFilter(colorIcons)
            themeIcon.setColorFilter(colorIcons)
            closeIcon.setColorFilter(colorIcons)
            preferencesIcon.setImageResource(theme.getPreferencesIcon())
            widgetsIcon.setImageResource(theme.getWidgetsIcon())
            themeIcon.setImageResource(theme.getThemeIcon())
            closeIcon.setImageResource(theme.getCloseIcon())
            preferencesText.setTextColor(colorError)
            widgetsText.setTextColor(colorError)
            themeText.setTextColor(colorError)
            closeText.setTextColor(colorError)
        }
    }

    override fun onContactUsClicked(v: View) {
        startActivity(AppIntents.contactUsIntent(this))
    }

    override fun onCityManagerClicked(v: View) {
        val intent = Intent(this, CityManagerActivity::class.java)
        cityLauncher.launch(intent)
    }

    override fun showWeatherAlerts(v: View, alerts: List<Alert>) {
        val intent = Intent(this, WeatherAlertsActivity::class.java)
        // The alerts travel as a parcelable list under the "alerts" key for WeatherAlertsActivity.
        intent.putParcelableArrayListExtra("alerts", alerts as ArrayList<Alert>)
        startActivity(intent)
    }

    override fun onDataUpdated() {
        refreshUi()
    }

    override fun openRadar(v: View, lat: Double, lng: Double) {
        // Offline, the tap is ignored and no message is shown.
        if (!NetworkUtils.isOnline(this)) {
            return
        }

        val intent = Intent(this, RadarActivity::class.java)
        val args = Bundle()
        // The position is passed as a LatLng under "coords" inside an extras bundle.
        args.putParcelable("coords", LatLng(lat, lng))
        intent.putExtras(args)
        startActivity(intent)
    }

    private fun setupPopup() {
        val linearLayout = popupBinding.root
        val popup = PopupWindow(
            linearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Being focusable lets the popup take focus while it is open, so key events such as back
        // go to it.
        popup.isFocusable = true
        // Each menu entry starts its screen or launcher and then dismisses the popup it was given.
        popupBinding.preferencesButton.setOnClickListener { v: View? ->
            onPreferencesClick(
                popup,
                v!!
            )
        }
        popupBinding.widgetsButton.setOnClickListener { v: View? ->
            onWidgetsPreviewClick(
                popup,
                v!!
            )
        }
        popupBinding.themeButton.setOnClickListener { v: View? ->
            openThemePicker(
                popup,
                v!!
            )
        }
        popupBinding.closeButton.setOnClickListener { v: View? -> dismissPopup(popup, v!!) }
        // Kept in a field so onSettingsClicked can check and show the same instance.
        popupWindow = popup
    }

    private fun onWidgetsPreviewClick(popup: PopupWindow, v: View) {
        startActivity(Intent(this, WidgetsPreviewActivity::class.java))
        popup.dismiss()
    }

    private fun onPreferencesClick(popup: PopupWindow, v: View) {
        startActivity(Intent(this, PreferenceActivity::class.java))
        popup.dismiss()
    }

    private fun openThemePicker(popup: PopupWindow, v: View) {
        val intent = Intent(this, ThemeActivity::class.java)
        themeLauncher.launch(intent)
        popup.dismiss()
    }

    private fun dismissPopup(popup: PopupWindow, v: View) {
        popup.dismiss()
    }

    private fun addressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without data or without the "ChoosenAddress" extra changes nothing.
            result.data?.getParcelableExtra<Address>("ChoosenAddress")?.apply {
                viewModel.setAddress(this)
            }
        }
    }

    private fun themeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The theme is saved by its name. The "theme_update" broadcast below is sent on every
            // OK result, even when the extra is missing and nothing was saved.
            result.data?.getParcelableExtra<ThemeChoice>("TypeTheme")?.getThemeName()
                ?.apply {
                    ThemeProvider.saveTheme(this)
                }

            val intent = Intent("theme_update")
            sendBroadcast(intent)
        }
    }

    private fun refreshIfOnline() {
        if (!NetworkUtils.isOnline(this)) {
            // No update will run to clear the spinner, so it is cleared here, including the one
            // set by handleRefreshRequest.
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        // Launching in lifecycleScope ties the update to this activity, and it is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.updateWeather()
        }
    }

    override fun onRefreshRequested() {
        handleRefreshRequest()
    }

    // A retry from the list shows the same indicator as a swipe.
    private fun handleRefreshRequest() {
        binding.swipeRefreshLayout.isRefreshing = true
        refreshIfOnline()
    }

    // Settings and themes may have changed while another screen was on top.
    private fun refreshUi() = refreshTheme()

    private fun stopRefreshIndicator() {
        // Clearing is skipped when no indicator is showing, such as after a plain onResume load.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun hideLoading() {
        // GONE also frees the animation's layout space, unlike the INVISIBLE used for the
        // changelog.
        binding.loadingAnimation.visibility = View.GONE
    }

    /**
     * Billing state changes are not handled here; pro changes reach the screen through the
     * "BillingProUpdated" broadcast.
     */
    override fun onStateChanged(state: Boolean) {
        // Do nothing
    }

    /**
     * The three pro entry points log a different ProSign for analytics and then open the same pro
     * page.
     */
    override fun onProAnimationClicked(v: View) {
        ProAnalytics.logProClick(ProAnalytics.ProSign.AnimationBadge)
        AppIntents.openProPage(this)
    }

    override fun onRemoveAdClicked(v: View) {
        ProAnalytics.logProClick(ProAnalytics.ProSign.AdBanner)
        AppIntents.openProPage(this)
    }

    override fun onHourlyProBannerButtonClicked(v: View) {
        ProAnalytics.logProClick(ProAnalytics.ProSign.HourlyChart)
        AppIntents.openProPage(this)
    }

    private inner class RefreshReceiver : BroadcastReceiver() {

        /**
         * A null intent or an unmatched action does nothing. For "BillingProUpdated", this screen
         * is finished and the splash screen is started, so the app is rebuilt from the start.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    "weather_update" -> {
                        viewModel.onWeatherUpdated()
                    }

                    "BillingProUpdated" -> {
                        this@WeatherActivity.finish()
                        this@WeatherActivity.startActivity(
                            Intent(context, SplashScreenActivity::class.java)
                        )
                    }

                    // Do nothing
                    else -> return
                }
            }
        }

    }
}
