/*
 * Shows a read-only list of the alerts passed in the intent, built once in onCreate and never
 * refreshed. A heading comes first, then one card per alert with its title, severity,
 * start-to-expiry span in the device's locale and full description.
 */
package widget.dd.com.overdrop.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import java.text.DateFormat
import java.util.Date
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.weather.Forecast

/** The weather alerts it was started with (extra "alerts"), each with its time span and text. */
class WeatherAlertsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list, which leaves only the heading on screen.
        val alerts = IntentCompat.getParcelableArrayListExtra(intent, "alerts", Forecast.Alert::class.java).orEmpty()
        // One formatter serves every card: the default locale, with a medium date and a short
        // time.
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        setContent {
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // safeDrawingPadding keeps the list clear of system bars and cutouts, and
                    // contentPadding adds 16dp inside the scrolling area.
                    LazyColumn(
                        modifier = Modifier.safeDrawingPadding(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        item { Text(text = stringResource(R.string.weather_alerts), style = MaterialTheme.typography.headlineSmall) }
                        items(alerts) { alert ->
                            Card(modifier = Modifier.fillMaxWidth()) {
                                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                    Text(text = alert.title, style = MaterialTheme.typography.titleMedium)
                                    Text(text = alert.severity, style = MaterialTheme.typography.labelMedium)
                                    // Date reads start and expires as milliseconds since the
                                    // epoch. The two formatted times fill alert_from_to's two
                                    // slots, start first.
                                    Text(
                                        text = stringResource(R.string.alert_from_to, format.format(Date(alert.start)), format.format(Date(alert.expires))),
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                    Text(text = alert.description)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
