package widget.dd.com.overdrop.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import java.text.DateFormat
import java.util.Date
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.weather.Forecast

/**
 * The weather alerts given in the "alerts" extra (from the forecast or an alert notification), one
 * card each: title, severity and validity, description.
 */
class WeatherAlertsActivity : BaseActivity() {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setContentView(R.layout.activity_weather_alerts)
        findViewById<ImageButton>(R.id.back_button)!!.setOnClickListener { finish() }

        val alerts = IntentCompat.getParcelableArrayListExtra(intent, "alerts", Forecast.Alert::class.java).orEmpty()
        val list = findViewById<LinearLayout>(R.id.alerts_list)!!
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        for (alert in alerts) {
            val item = layoutInflater.inflate(R.layout.weather_alert_item, list, false)
            item.findViewById<TextView>(R.id.alert_title)!!.text = alert.title
            item.findViewById<TextView>(R.id.alert_validity)!!.text = getString(
                R.string.weather_alert_validity, alert.severity, format.format(Date(alert.start)), format.format(Date(alert.expires))
            )
            item.findViewById<TextView>(R.id.alert_description)!!.text = alert.description
            list.addView(item)
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        findViewById<LinearLayout>(R.id.container)?.setBackgroundColor(ContextCompat.getColor(this, theme.backgroundResId))
        findViewById<ImageButton>(R.id.back_button)?.apply {
            setImageResource(theme.iconResId)
            setColorFilter(ContextCompat.getColor(this@WeatherAlertsActivity, theme.iconTintResId))
        }
        val textColor = ContextCompat.getColor(this, theme.textColorResId)
        findViewById<TextView>(R.id.title_text)?.setTextColor(textColor)
        val list = findViewById<LinearLayout>(R.id.alerts_list) ?: return
        for (i in 0 until list.childCount) {
            for (id in listOf(R.id.alert_title, R.id.alert_validity, R.id.alert_description)) {
                list.getChildAt(i).findViewById<TextView>(id)!!.setTextColor(textColor)
            }
        }
    }
}
