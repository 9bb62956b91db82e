/*
 * Shows a preview of the weather notification styled with the stored notification config, plus a
 * link to the system settings when online. onCreateContent inflates the expanded or compact
 * preview layout chosen by AppSettings, then applyNotificationTheme styles the icons, texts and
 * background of that preview and asks NotificationUpdateManager to refresh the real notification.
 * inflateNotificationLayout has to run first, because the styling reads the container's first
 * child. setTheme recolors the screen's own chrome, separately from the preview. Whatever the
 * screen starts with, finish reports RESULT_OK.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import javax.inject.Inject
import config.NotificationConfig
import widget.dd.com.overdrop.free.R.id as ViewIds
import settings.AppSettings
import styling.ViewStyler
import widget.dd.com.overdrop.database.AppDatabase
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.activity.BaseActivity as ThemedActivity
import widget.dd.com.overdrop.notification.NotificationUpdateManager
import widget.dd.com.overdrop.theme.icon.IconThemeHelper
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.util.ActivityNavigator
import widget.dd.com.overdrop.util.ConnectivityUtils
import widget.dd.com.overdrop.weather.WeatherCondition

class NotificationPreferenceActivity : ThemedActivity() {

    @Inject lateinit var notificationUpdateManager: NotificationUpdateManager

    // -------------------------------------------------------------------------------------
    // Activity methods
    // -------------------------------------------------------------------------------------
    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)

        setContentView(R.layout.notification_preference_activity)
        // Overwritten by finish, which sets RESULT_OK, so every close that goes through finish()
        // reports OK.
        setResult(Activity.RESULT_CANCELED)

        // Manage user clicks
        findViewById<ImageButton>(ViewIds.backButton)?.setOnClickListener { view -> onCloseClick(view) }

        val database = AppDatabase.getInstance(this)

        // Get the user theme and set it to the mock notification preview
        val expanded = AppSettings.getInstance().isNotificationExpanded
        // Must precede applyNotificationTheme, which styles child 0 of the container that this
        // call fills.
        inflateNotificationLayout(expanded)
        applyNotificationTheme(database.notificationConfig)

        // Show notification settings button
        if (ConnectivityUtils.isConnected()) {
            findViewById<CardView>(ViewIds.settingsCard)?.visibility = View.VISIBLE
            findViewById<Button>(ViewIds.settingsButton)?.setOnClickListener { view -> onSettingsClick(view) }
        }
    }

    /**
     * Sets OK just before finishing, so the back button, onCloseClick and any other finish() call
     * all return the same result.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    // -------------------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------------------
    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun onSettingsClick(view: View?) {
        ActivityNavigator.openSettings(this)
    }

    // -------------------------------------------------------------------------------------
    // Public
    // -------------------------------------------------------------------------------------
    fun inflateNotificationLayout(isExpanded: Boolean) {
        val layoutId = if (isExpanded) R.layout.notification_layout_expanded else R.layout.notification_layout
        // Inflated with no parent, so layout params on the root of the inflated XML are dropped
        // and the container's defaults apply when it is added.
        val inflatedView = layoutInflater.inflate(layoutId, null)

        // Clearing first keeps the container at one child, the one applyNotificationTheme reads at
        // index 0; without it, repeated calls would keep styling the first preview ever added.
        findViewById<FrameLayout>(ViewIds.notificationContainer)?.removeAllViews()
        findViewById<FrameLayout>(ViewIds.notificationContainer)?.addView(inflatedView)
    }

    fun applyNotificationTheme(notificationTheme: NotificationConfig) {
        // If the container is absent, all styling is skipped, but updateNotification still runs
        // below.
        val carding = findViewById<FrameLayout>(ViewIds.notificationContainer)

        carding?.let {
            val cardingChild = it.getChildAt(0)
            // A fixed condition, so all six preview icons show the same CLEAR icon from the
            // selected icon theme.
            val currentWeather = WeatherCondition.CLEAR

            val icon = IconThemeHelper.iconResource(
                notificationTheme.iconTheme(),
                currentWeather
            )

            cardingChild.findViewById<ImageView>(ViewIds.currentIcon)?.setImageResource(icon)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon2)?.setImageResource(icon)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon4)?.setImageResource(icon)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon5)?.setImageResource(icon)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon3)?.setImageResource(icon)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon1)?.setImageResource(icon)

            val tintColor = notificationTheme.tintColor()
            // Icon themes that are not colored are tinted with tintColor; colored themes get any
            // earlier filter cleared, so switching from a tinted theme to a colored one leaves no
            // stale tint on the reused views.
            if (!notificationTheme.iconTheme().isColored) {

                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon2)?.setColorFilter(tintColor)
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon4)?.setColorFilter(tintColor)
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon5)?.setColorFilter(tintColor)
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon3)?.setColorFilter(tintColor)
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon1)?.setColorFilter(tintColor)
                cardingChild.findViewById<ImageView>(ViewIds.currentIcon)?.setColorFilter(tintColor)
            } else {

                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon2)?.clearColorFilter()
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon4)?.clearColorFilter()
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon5)?.clearColorFilter()
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon3)?.clearColorFilter()
                cardingChild.findViewById<ImageView>(ViewIds.forecastIcon1)?.clearColorFilter()
                cardingChild.findViewById<ImageView>(ViewIds.currentIcon)?.clearColorFilter()
            }

            // Padding on all six icons is reset to zero, whatever the inflated layout declares.
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon2)?.setPadding(0, 0, 0, 0)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon4)?.setPadding(0, 0, 0, 0)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon5)?.setPadding(0, 0, 0, 0)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon3)?.setPadding(0, 0, 0, 0)
            cardingChild.findViewById<ImageView>(ViewIds.forecastIcon1)?.setPadding(0, 0, 0, 0)
            cardingChild.findViewById<ImageView>(ViewIds.currentIcon)?.setPadding(0, 0, 0, 0)

            // Only the current subtitle uses the secondary color; the current title and value and
            // every forecast label and value use the primary color.
            val primaryTextColor = notificationTheme.primaryTextColor()
            val secondaryTextColor = notificationTheme.secondaryTextColor()
            cardingChild.findViewById<TextView>(ViewIds.currentTitle)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.currentSubtitle)?.let { view ->
                ViewStyler.setTextColor(view, secondaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.currentValue)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastLabel2)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastLabel4)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastLabel5)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastLabel3)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastLabel1)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastValue2)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastValue4)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastValue5)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastValue3)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }
            cardingChild.findViewById<TextView>(ViewIds.forecastValue1)?.let { view ->
                ViewStyler.setTextColor(view, primaryTextColor)
            }

            // The background color goes on the container itself, not on the inflated child, so it
            // fills the whole preview area.
            findViewById<FrameLayout>(ViewIds.notificationContainer)?.let { container ->
                ViewStyler.setBackgroundColor(container, notificationTheme.backgroundColor())
            }
        }

        // Runs after the preview is styled, and also when the container lookup returned null,
        // passing this activity to the update manager.
        notificationUpdateManager.updateNotification(this)
    }

    /**
     * Applies the app theme to the screen's chrome: the root background, the back button icon and
     * its tint, the title text color and the divider. Each lookup is null-safe, so a view missing
     * from the current layout is simply skipped, and the notification preview is left untouched.
     */
    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        findViewById<LinearLayout>(ViewIds.rootLayout)?.let {
            val background = ContextCompat.getColor(this@NotificationPreferenceActivity, theme.backgroundRes())
            it.setBackgroundColor(background)
        }

        findViewById<ImageButton>(ViewIds.backButton)?.let {
            it.setImageResource(theme.iconRes())
        }

        findViewById<ImageButton>(ViewIds.backButton)?.let {
            it.setColorFilter(ContextCompat.getColor(this@NotificationPreferenceActivity, theme.tintRes()))
        }

        findViewById<TextView>(ViewIds.titleText)?.let {
            it.setTextColor(ContextCompat.getColor(this@NotificationPreferenceActivity, theme.textRes()))
        }

        findViewById<View>(ViewIds.divider)?.let {
            it.setBackgroundColor(ContextCompat.getColor(this@NotificationPreferenceActivity, theme.dividerRes()))
        }
    }
}
