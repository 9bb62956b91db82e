/*
 * Renders every home-screen card into one generic layout (a title, a text and up to four buttons)
 * and picks the content by the item's runtime type. The screen hands in the whole list through
 * setItems, or has a single row redrawn through refreshItem; both then call the listener's
 * onDataUpdated. Buttons and click listeners are reset at the start of each bind, so a recycled
 * holder never carries another card's actions. Objects that aren't a ListItem get view type 0, and
 * the view type never changes which layout is inflated.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import helpers.Edition
import unnamed.AirQualityItem
import unnamed.AlertsItem
import unnamed.CurrentDetailsItem
import unnamed.CurrentItem
import unnamed.DailyForecastItem
import unnamed.HomeFormats
import unnamed.HourlyForecastItem
import unnamed.ListItem
import unnamed.MapItem
import unnamed.NativeAdItem
import unnamed.PlaceholderItem
import unnamed.ProviderItem
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.theme.ThemeManager
import widget.dd.com.overdrop.weather.Forecast

/**
 * The cards of the weather screen: the home list's items (view type 0) and native ads (their own
 * view type). Taps go to the screen through [Listener].
 */
class WeatherAdapter : RecyclerView.Adapter<WeatherAdapter.CardHolder>() {

    /**
     * Each callback is invoked by a tap on a bound card, except onDataUpdated, which follows every
     * setItems and refreshItem.
     */
    interface Listener {
        fun onSettingsFromErrorClicked(v: View)
        fun onSettingsClicked(v: View)
        fun onContactUsClicked(v: View)
        fun onCityManagerClicked(v: View)
        fun showWeatherAlerts(v: View, alerts: List<Forecast.Alert>)
        fun onDataUpdated()
        fun openRadar(v: View, lat: Double, lng: Double)
        fun onRefreshRequested()
        fun onProAnimationClicked(v: View)
        fun onRemoveAdClicked(v: View)
        fun onHourlyProBannerButtonClicked(v: View)
    }

    /**
     * requireViewById throws at creation if weather_card lacks any of these ids, so every card
     * type can rely on all six views existing.
     */
    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.card_title)
        val text: TextView = ViewCompat.requireViewById(view, R.id.card_text)
        val settingsIcon: ImageButton = ViewCompat.requireViewById(view, R.id.settings_icon)
        val actionButton: Button = ViewCompat.requireViewById(view, R.id.action_button)
        val settingsButton: Button = ViewCompat.requireViewById(view, R.id.settings_button)
        val contactButton: Button = ViewCompat.requireViewById(view, R.id.contact_button)
    }

    /**
     * Typed as Any so ads and home items share one list; onBindViewHolder dispatches on the
     * concrete type.
     */
    private var items: List<Any> = emptyList()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The caller's list is kept as given. If that list changes later without a call to setItems or
     * refreshItem, the cards already on screen stay out of date until they are next bound.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
        listener?.onDataUpdated()
    }

    /**
     * For an item that changed in place; position is an index into the list last passed to
     * setItems.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
        listener?.onDataUpdated()
    }

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder ignores viewType, so the type only keeps holders from being recycled
     * between different kinds of card.
     */
    override fun getItemViewType(position: Int): Int = (items[position] as? ListItem)?.getViewType() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.weather_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val context = holder.itemView.context
        // Theme colours are applied on every bind, so a theme change shows on each card the next
        // time it is bound.
        val theme = ThemeManager.currentTheme
        holder.itemView.setBackgroundResource(theme.getCardColor())
        holder.title.setTextColor(ContextCompat.getColor(context, theme.getTextColor()))
        holder.text.setTextColor(ContextCompat.getColor(context, theme.getSecondaryTextColor()))
        // All optional controls are hidden first; each branch below makes visible, through show,
        // only the ones its card needs.
        for (view in listOf(holder.settingsIcon, holder.actionButton, holder.settingsButton, holder.contactButton)) {
            view.visibility = View.GONE
        }
        // Cleared so a recycled holder keeps no tap from a MapItem, AlertsItem or CurrentItem it
        // showed before.
        holder.itemView.setOnClickListener(null)
        holder.title.setOnClickListener(null)
        // Read once into a local, so the lambdas below use the listener set at bind time; a null
        // listener makes taps do nothing.
        val listener = listener
        when (val item = items[position]) {
            is PlaceholderItem -> {
                holder.title.text = context.getString(R.string.weather_not_available)
                holder.text.text = ""
                holder.actionButton.show(R.string.try_again) { listener?.onRefreshRequested() }
                holder.settingsButton.show(R.string.settings) { listener?.onSettingsFromErrorClicked(it) }
                holder.contactButton.show(R.string.contact_us) { listener?.onContactUsClicked(it) }
            }
            is CurrentItem -> {
                holder.title.text = item.place
                holder.title.setOnClickListener { listener?.onCityManagerClicked(it) }
                // Null parts are dropped, so a card without wind shows only the temperature and
                // the summary, one per line.
                holder.text.text = listOfNotNull(
                    item.temperature, item.summary, item.wind?.let { context.getString(R.string.wind_x, it) }
                ).joinToString("\n")
                holder.settingsIcon.visibility = View.VISIBLE
                holder.settingsIcon.setOnClickListener { listener?.onSettingsClicked(it) }
                // The animated backgrounds are a pro feature.
                if (Edition.isFree()) {
                    holder.actionButton.show(R.string.pro_animations) { listener?.onProAnimationClicked(it) }
                }
            }
            is AlertsItem -> {
                holder.title.text = item.alert.title
                // The header is the place, a comma, then the pattern the alert's start is shown in.
                val pattern = item.header.substringAfterLast(", ")
                // With the header "Paris, HH:mm" the pattern is "HH:mm", and the text becomes
                // "Paris, " followed by the alert's start in that pattern and the device time
                // zone.
                holder.text.text = item.header.removeSuffix(pattern) +
                    HomeFormats.formatTime(item.alert.start, pattern, TimeZone.getDefault())
                // The screen passes the alerts on as an ArrayList extra.
                holder.itemView.setOnClickListener { listener?.showWeatherAlerts(it, ArrayList(item.alerts)) }
            }
            is CurrentDetailsItem -> {
                holder.title.text = context.getString(R.string.feels_like) + " " + item.feelsLike
                // Each line is the label's string, a colon and the item's value as it is held,
                // always in this fixed order.
                holder.text.text = listOf(
                    R.string.temperature_range to item.tempRange,
                    R.string.precipitation to item.precipitation,
                    R.string.wind to item.wind,
                    R.string.pressure to item.pressure,
                    R.string.humidity to item.humidity,
                    R.string.uv_index to item.uvIndex,
                    R.string.cloud_cover to item.cloudCover,
                    R.string.dew_point to item.dewPoint,
                    R.string.visibility to item.visibility,
                    R.string.sunrise to item.sunrise,
                    R.string.sunset to item.sunset,
                ).joinToString("\n") { (label, value) -> context.getString(label) + ": " + value }
            }
            is HourlyForecastItem -> {
                holder.title.text = context.getString(R.string.x_hour_forecast, item.hours)
                // One line per hour for the first item.hours entries: the time, the rounded
                // temperature and the precipitation chance. A temperature of 21.6 is shown as 22°.
                holder.text.text = (0 until item.hours).joinToString("\n") { i ->
                    "${item.times[i]}  ${Math.round(item.temperatures[i])}°  ${item.precipProbabilities[i]}%"
                }
                // 48 hours are a pro feature.
                if (Edition.isFree()) {
                    holder.actionButton.show(R.string.hourly_pro_banner) { listener?.onHourlyProBannerButtonClicked(it) }
                }
            }
            is AirQualityItem -> {
                holder.title.text = context.getString(R.string.air_quality)
                // toInt truncates the AQI, so 42.9 shows as 42. The category title follows on the
                // same line and the description on the next.
                holder.text.text = context.getString(R.string.aqi_value, item.aqi.toInt()) + "  " +
                    context.getString(item.titleRes) + "\n" + context.getString(item.descriptionRes)
            }
            is MapItem -> {
                holder.title.text = context.getString(R.string.radar)
                // Two decimals in the default locale, so 45.4642 and 9.19 show as "45.46, 9.19".
                holder.text.text = "%.2f, %.2f".format(item.latitude, item.longitude)
                // The radar opens at the card's coordinates rather than the device position.
                holder.itemView.setOnClickListener { listener?.openRadar(it, item.latitude, item.longitude) }
            }
            is DailyForecastItem -> {
                holder.title.text = context.getString(R.string.daily_forecast)
                holder.text.text = item.rows.joinToString("\n") { "${it.date}  ${it.tempRange}  ${it.precipitation}" }
            }
            is ProviderItem -> {
                holder.title.text = ""
                holder.text.text = context.getString(R.string.data_from_x, item.name)
            }
            is NativeAdItem -> {
                // A missing headline or body shows as empty text.
                holder.title.text = item.nativeAd.headline ?: ""
                holder.text.text = item.nativeAd.body ?: ""
                holder.actionButton.show(R.string.remove_ads) { listener?.onRemoveAdClicked(it) }
            }
        }
    }

    /**
     * Makes a hidden button visible with its label and tap action; each use relies on the reset at
     * the start of onBindViewHolder.
     */
    private fun Button.show(textRes: Int, onClick: (View) -> Unit) {
        visibility = View.VISIBLE
        setText(textRes)
        setOnClickListener(onClick)
    }
}
