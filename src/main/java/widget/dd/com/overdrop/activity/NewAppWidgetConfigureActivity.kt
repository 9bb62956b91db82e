/*
 * Lets the user pick a home-screen widget for the app-widget id carried in the launching intent,
 * shown as a two-column grid of the registry's widgets that the chip group switches between. The
 * result starts as canceled, and only addWidget replaces it with RESULT_OK and the id, after
 * saving the choice, refreshing widgets and starting the update service. When the reward setting
 * is on, a banner ad and a reward banner linking to subscriptions appear. Non-subscribers who pick
 * a widget without a reward click get the battery-optimization request instead. Theme changes
 * recolor the background, title, chips and status bar.
 */
package widget.dd.com.overdrop.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import adapters.WidgetAdapter
import analytics.Analytics
import widgets.WidgetUpdateManager
import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.theme.themes.Theme as Appearance
import widget.dd.com.overdrop.theme.ColorUtils
import widgets.WidgetInfo
import ui.InsetSide as InsetEdge
import ui.applyInsets as applyPadding
import util.RewardSettings
import util.Subscriptions
import util.BatteryOptimization
import ads.AdsHelper
import widgets.WidgetCatalog as WidgetRegistry
import ui.StatusBarStyle as StatusBar
import settings.AppSettings as Preferences
import widget.dd.com.overdrop.free.databinding.ActivityConfigureBinding
import widget.dd.com.overdrop.view.ChoiceChipGroup

class NewAppWidgetConfigureActivity : BaseActivity(), WidgetAdapter.WidgetPreviewListener {

    /**
     * Stays INVALID unless the intent extras carry EXTRA_APPWIDGET_ID, and an INVALID value makes
     * onCreateContent finish the activity.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var widgetAdapter: WidgetAdapter? = null
    @Inject
    lateinit var widgetUpdateManager: WidgetUpdateManager
    private lateinit var binding: ActivityConfigureBinding
    private lateinit var batteryOptimizationLauncher: ActivityResultLauncher<Intent>

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        binding = ActivityConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The activity-result API requires registration before the activity starts, so this
        // happens during creation. A RESULT_OK return turns off the battery-optimization prompt in
        // preferences.
        batteryOptimizationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                Preferences.getInstance().setShowBatteryOptimization(false)
            }
        }

        // Set first so that backing out or finishing early reports cancellation to the host, and
        // only addWidget overrides it.
        setResult(RESULT_CANCELED)

        if (RewardSettings.isEnabled()) {
            val containerView = binding.backgroundLayout
            // Pads the container by the bottom inset so the banner loaded into it clears the
            // navigation bar.
            containerView.applyPadding(InsetEdge.bottom)

            AdsHelper.loadBanner(this, binding.backgroundLayout, 1)
        }

        if (RewardSettings.isEnabled()) {
            binding.rewardBanner.visibility = View.VISIBLE
            val closeButton: Button = ActivityCompat.requireViewById(this, R.id.button_ok)
            val subtitle: TextView = ActivityCompat.requireViewById(this, R.id.subtitle_reward)
            subtitle.text =
                String.format(getString(R.string.reward_banner_subtitle), WidgetRegistry.widgets().size)
            closeButton.setOnClickListener {
                startActivity(Intent(this, SubscriptionsActivity::class.java))
            }
        } else {
            binding.rewardBanner.visibility = View.GONE
        }

        binding.titleText.setText(R.string.choose_your_widget)
        binding.widgetList.layoutManager = GridLayoutManager(this, 2)
        binding.widgetList.isNestedScrollingEnabled = false

        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            widgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            Log.d("NewAppConfigureActivity", "The chosen widget is $widgetId")
        }

        widgetAdapter = WidgetAdapter(
            this,
            WidgetRegistry.widgets(),
            widgetId,
            this,
            RewardSettings.isEnabled()
        )
        binding.widgetList.adapter = widgetAdapter

        binding.chipGroup.setOnChoiceChangedListener(ChoiceListener(this))

        // Goes through the registered launcher so that its result can clear the preference in the
        // callback above.
        if (BatteryOptimization.shouldShow(this)) {
            val intent = Intent(this, BatteryOptimizActivity::class.java)
            batteryOptimizationLauncher.launch(intent)
        }

        // Runs after the list and battery prompt are already set up, and the activity then closes
        // with RESULT_CANCELED.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }

        // Draws edge to edge, and the padding on the scroll view then keeps content clear of both
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setBackButtonVisible(true)
        binding.nestedScrollView.applyPadding(InsetEdge.bottom, InsetEdge.top)
    }

    override fun finish() {
        super.finish()
    }


    /**
     * Both callers pass -1 as the delay. The result intent must be set before finish so the host
     * receives the id with RESULT_OK.
     */
    private fun addWidget(appWidgetId: Int, widgetInfo: WidgetInfo, delay: Long) {
        widgetUpdateManager.saveWidget(appWidgetId, widgetInfo, delay)
        lifecycleScope.launch {
            widgetUpdateManager.refresh(this@NewAppWidgetConfigureActivity)
        }
        UpdateWidgetService.startUpdate(this)

        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        Analytics.logEvent("widget_set") {
            putString("widget_name", widgetInfo.name)
        }
        finish()
    }

    /**
     * Subscribers add the widget at once, with no reward or battery step.
     */
    override fun onWidgetSelected(appWidgetId: Int, widget: WidgetInfo, rewardClick: Boolean) {
        if (Subscriptions.isSubscribed(this)) {
            addWidget(appWidgetId, widget, -1)
            return
        }

        // Reduces to: add when the reward setting is off, or when it is on and rewardClick is
        // true. With the setting on and rewardClick false, only the screen is logged and the
        // battery request made, and the activity stays open with its canceled result.
        if (!RewardSettings.isEnabled() || (RewardSettings.isEnabled() && rewardClick)) {
            addWidget(appWidgetId, widget, -1)
        } else {
            Analytics.logScreen(Analytics.Section.Widgets)
            BatteryOptimization.request(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun setTheme(theme: Appearance) {
        super.setTheme(theme)
        // Passes true when the background's luminance exceeds 0.5, e.g. a white background at 1.0.
        StatusBar.apply(this, ColorUtils.luminance(theme.background) > 0.5)
        binding.backgroundLayout.setBackgroundColor(ColorUtils.toArgb(theme.background))
        binding.titleText.setTextColor(ColorUtils.toArgb(theme.textColor))
        binding.chipGroup.setAppearance(theme)
    }

    class ChoiceListener(private val activity: NewAppWidgetConfigureActivity) :
        ChoiceChipGroup.OnChoiceChangedListener {
        /**
         * 20 dp converted to pixels with the system density, e.g. density 2.0 gives 40 px. It is
         * recomputed on every read.
         */
        private val slideDistance: Int
            get() = (20 * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Slides the list down and fades it out over 150 ms, then swaps the adapter's choice while
         * the list is invisible. It then slides the list back and fades it in over another 150 ms.
         */
        override fun onChoiceChanged(choice: Int) {
            activity.binding.widgetList.animate()
                .translationY(slideDistance.toFloat())
                .alpha(0f).setDuration(150L)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    // Runs only in the end action, so the content change is never seen
                    // mid-animation. If the adapter is null, the list just animates back.
                    activity.widgetAdapter?.select(choice)
                    activity.binding.widgetList.animate()
                        .translationY(0f)
                        .alpha(1f).setDuration(150L)
                        .setInterpolator(DecelerateInterpolator())
                }
        }
    }

    companion object
}
