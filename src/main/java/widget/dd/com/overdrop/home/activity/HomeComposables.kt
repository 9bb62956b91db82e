/*
 * Renders the home screen with Compose. The content lambda re-reads the theme and reloads the view
 * model each time the screen resumes, and HomeScreen turns the view model's ui state into a
 * spinner, an empty message or a list. HomeItemContent draws each HomeItem kind; its cards launch
 * the place manager, alerts, radar and menu screens. The hourly chart type lives in the view
 * model: chip taps go back through selectChartType, and the state flow redraws the card. A place
 * picked in the place manager calls refresh, the same call pull to refresh makes.
 */
package widget.dd.com.overdrop.home.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import config.ThemeConfig
import theme.AppTheme
import unnamed.AirQualityItem
import unnamed.AlertsItem
import unnamed.ChartType
import unnamed.CurrentDetailsItem
import unnamed.CurrentItem
import unnamed.DailyForecastItem
import unnamed.FetchPolicy
import unnamed.HomeItem
import unnamed.HomeViewModel
import unnamed.HourlyForecastItem
import unnamed.MapItem
import unnamed.PlaceholderItem
import unnamed.ProviderItem
import com.google.android.gms.maps.model.LatLng
import widget.dd.com.overdrop.activity.CityManagerActivity
import widget.dd.com.overdrop.activity.PreferenceActivity
import widget.dd.com.overdrop.activity.RadarActivity
import widget.dd.com.overdrop.activity.ThemeActivity
import widget.dd.com.overdrop.activity.WeatherAlertsActivity
import widget.dd.com.overdrop.activity.WidgetsPreviewActivity
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.view.AQIProgressView

/**
 * The home screen's Compose content: the home list of the place the weather is shown for, with
 * pull to refresh.
 */
object HomeComposables {

    /**
     * viewModel() asks the owning activity's default factory, which for a BaseHomeActivity builds
     * HomeViewModel from the app-wide instances.
     */
    val content: @Composable () -> Unit = {
        val viewModel: HomeViewModel = viewModel()
        var theme by remember { mutableStateOf(ThemeConfig.theme) }
        // Each time the screen comes back, as on the older home, it shows what settings, themes
        // and the place manager changed.
        LifecycleResumeEffect(Unit) {
            // The theme is held in state, so a theme chosen on another screen and read back here
            // recomposes AppTheme with it.
            theme = ThemeConfig.theme
            // The effect fires on every resume, the first one included, so this DEFAULT load is
            // also the screen's first load.
            viewModel.load(FetchPolicy.DEFAULT)
            // Nothing needs undoing on pause, but the effect's block has to end with
            // onPauseOrDispose.
            onPauseOrDispose {}
        }
        AppTheme(theme) {
            Surface(modifier = Modifier.fillMaxSize()) {
                HomeScreen(viewModel)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HomeScreen(viewModel: HomeViewModel) {
    // collectAsState recomposes HomeScreen for every new ui state the view model emits.
    val state by viewModel.uiState.collectAsState()
    // The pull indicator follows state.refreshing; state.loading only shows the centred spinner
    // while there is nothing to show.
    PullToRefreshBox(
        isRefreshing = state.refreshing,
        onRefresh = viewModel::refresh,
        modifier = Modifier.fillMaxSize().safeDrawingPadding(),
    ) {
        // Order matters here. A loading state that already has items keeps the list rather than
        // the spinner, and an empty list when not loading shows the not-available text.
        when {
            state.loading && state.items.isEmpty() ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            state.items.isEmpty() ->
                Text(text = stringResource(R.string.weather_not_available), modifier = Modifier.align(Alignment.Center))
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Every row shares the same chart type and callbacks. refresh doubles as the
                // place-chosen callback, so a place picked in the manager reloads the weather.
                items(state.items) { item -> HomeItemContent(item, state.chartType, viewModel::selectChartType, viewModel::refresh) }
            }
        }
    }
}

@Composable
private fun HomeItemContent(item: HomeItem, chartType: ChartType, onChartType: (ChartType) -> Unit, onPlaceChosen: () -> Unit) {
    // This is the horizontal inset every item shares; cards add their own inner padding on top of
    // it.
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    when (item) {
        is PlaceholderItem -> Text(text = stringResource(R.string.weather_not_available), modifier = modifier)
        is CurrentItem -> Column(modifier = modifier.padding(top = 16.dp)) {
            PlaceRow(item.place, onPlaceChosen)
            Text(text = item.temperature, fontSize = 64.sp, fontWeight = FontWeight.Light)
            Text(text = item.summary)
            // The wind line is left out entirely when the item has no wind value.
            item.wind?.let { Text(text = stringResource(R.string.wind_x, it)) }
        }
        is AlertsItem -> AlertsCard(item, modifier)
        is CurrentDetailsItem -> Card(modifier = modifier) {
            Column(modifier = Modifier.padding(16.dp)) {
                // The values arrive as ready-made strings, so units and formatting are settled
                // before they reach this card.
                DetailRow(R.string.temperature_range, item.tempRange)
                DetailRow(R.string.feels_like, item.feelsLike)
                DetailRow(R.string.precipitation, item.precipitation)
                DetailRow(R.string.wind, item.wind)
                DetailRow(R.string.pressure, item.pressure)
                DetailRow(R.string.humidity, item.humidity)
                DetailRow(R.string.uv_index, item.uvIndex)
                DetailRow(R.string.cloud_cover, item.cloudCover)
                DetailRow(R.string.dew_point, item.dewPoint)
                DetailRow(R.string.visibility, item.visibility)
                DetailRow(R.string.sunrise, item.sunrise)
                DetailRow(R.string.sunset, item.sunset)
            }
        }
        is HourlyForecastItem -> HourlyCard(item, chartType, onChartType, modifier)
        is AirQualityItem -> Card(modifier = modifier) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.air_quality), style = MaterialTheme.typography.titleMedium)
                // The gauge's text and arc sizes are fixed, made for a view about this wide.
                AndroidView(
                    factory = { AQIProgressView(it, null) },
                    update = { it.aqiValue = item.aqi; it.unit = "AQI" },
                    modifier = Modifier.size(260.dp).align(Alignment.CenterHorizontally),
                )
                // The gauge gets the raw value, but this label truncates it with toInt, so 57.8
                // reads as 57.
                Text(text = stringResource(R.string.aqi_value, item.aqi.toInt()), fontWeight = FontWeight.Bold)
                Text(text = stringResource(item.titleRes))
                Text(text = stringResource(item.descriptionRes), style = MaterialTheme.typography.bodySmall)
            }
        }
        is MapItem -> RadarCard(item, modifier)
        is DailyForecastItem -> Card(modifier = modifier) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = stringResource(R.string.daily_forecast), style = MaterialTheme.typography.titleMedium)
                // Days appear in the order the item lists them. The weight gives the date and
                // summary whatever width the precipitation and range texts leave over.
                for (row in item.rows) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = row.date, fontWeight = FontWeight.Medium)
                            Text(text = row.summary, style = MaterialTheme.typography.bodySmall)
                        }
                        Text(text = row.precipitation, modifier = Modifier.padding(end = 12.dp))
                        Text(text = row.tempRange)
                    }
                }
            }
        }
        // Providers whose name is blank in this edition get no credit line.
        is ProviderItem -> if (item.name.isNotBlank()) Row(modifier = modifier.padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so it has no content description; the text beside it names
            // the provider.
            Image(painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(text = stringResource(R.string.data_from_x, item.name), modifier = Modifier.padding(start = 8.dp))
        }
    }
}

/** The place, which opens the place manager, and the menu, as on the older home's first card. */
@Composable
private fun PlaceRow(place: String, onPlaceChosen: () -> Unit) {
    val context = LocalContext.current
    // A place picked there is the one the weather is shown for from now on.
    val placeManager = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as backing out of the manager, leaves the weather as it was.
        if (it.resultCode == Activity.RESULT_OK) onPlaceChosen()
    }
    // Whether the menu is open is local to this row, and it resets to closed when the row leaves
    // composition.
    var menuOpen by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = place,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f).clickable { placeManager.launch(Intent(context, CityManagerActivity::class.java)) },
        )
        // The Box makes the dropdown anchor to the icon button.
        Box {
            IconButton(onClick = { menuOpen = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.settings))
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Each entry pairs a label with the screen it starts. These screens open with
                // plain startActivity, so their results never come back here.
                for ((label, screen) in listOf(
                    R.string.settings to PreferenceActivity::class.java,
                    R.string.widgets to WidgetsPreviewActivity::class.java,
                    R.string.themes_title to ThemeActivity::class.java,
                )) {
                    // The menu closes before the screen opens, so it is already shut when the user
                    // returns.
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                        menuOpen = false
                        context.startActivity(Intent(context, screen))
                    })
                }
            }
        }
    }
}

@Composable
private fun AlertsCard(item: AlertsItem, modifier: Modifier) {
    val context = LocalContext.current
    Card(
        modifier = modifier.clickable {
            // The whole alerts list goes along under "alerts", not just the alert this card shows.
            // It is copied into an ArrayList because the extra takes only that type, so its
            // elements are Parcelable.
            context.startActivity(
                Intent(context, WeatherAlertsActivity::class.java).putParcelableArrayListExtra("alerts", ArrayList(item.alerts))
            )
        },
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = item.alert.title, style = MaterialTheme.typography.titleMedium)
            Text(text = item.alert.severity)
            // With three alerts the line reads two more; a single alert shows no extra line.
            if (item.alerts.size > 1) {
                Text(text = stringResource(R.string.x_more_alerts, item.alerts.size - 1), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

// Opens the radar centred on the place, as the older home's openRadar does.
@Composable
private fun RadarCard(item: MapItem, modifier: Modifier) {
    val context = LocalContext.current
    Card(
        modifier = modifier.clickable {
            // The LatLng travels as a Parcelable extra under "coords".
            context.startActivity(
                Intent(context, RadarActivity::class.java).putExtra("coords", LatLng(item.latitude, item.longitude))
            )
        },
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.radar), style = MaterialTheme.typography.titleMedium)
            // This prints two decimals, so 48.13743, 11.57549 shows as 48.14, 11.58. format uses
            // the default locale, so some locales print decimal commas.
            Text(text = "%.2f, %.2f".format(item.latitude, item.longitude))
        }
    }
}

@Composable
private fun DetailRow(labelRes: Int, value: String) {
    Row {
        // The label takes the free width, which pushes the value to the right edge.
        Text(text = stringResource(labelRes), modifier = Modifier.weight(1f))
        Text(text = value, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun HourlyCard(item: HourlyForecastItem, chartType: ChartType, onChartType: (ChartType) -> Unit, modifier: Modifier) {
    // Picks the series for the selected chart and keeps at most item.hours points, so 48
    // temperatures with hours 24 keep the first 24. Integer series become doubles so that one line
    // drawing serves all four.
    val values: List<Double> = when (chartType) {
        ChartType.TEMPERATURE -> item.temperatures
        ChartType.PRECIPITATION -> item.precipProbabilities.map { it.toDouble() }
        ChartType.WIND -> item.windSpeeds
        ChartType.UV_INDEX -> item.uvIndexes.map { it.toDouble() }
    }.take(item.hours)
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            // The title shows item.hours even when fewer values came in, because take never pads.
            Text(
                text = stringResource(R.string.x_hour_forecast, item.hours),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // ChartType.all decides which chips show and in what order; the selected chip is
                // the one equal to chartType.
                for (type in ChartType.all) {
                    FilterChip(
                        selected = type == chartType,
                        onClick = { onChartType(type) },
                        label = { Text(text = stringResource(type.labelRes)) },
                    )
                }
            }
            // The line and the labels use this width per hour, so the line's point for hour i sits
            // over label column i.
            val columnWidth = 56.dp
            // A single scroll state holds both the line and the labels, so they scroll together.
            Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // The width grows with the count: 24 hours give 1344dp, wider than a phone screen,
                // hence the scroll.
                HourlyLine(values, Modifier.width(columnWidth * values.size).height(80.dp))
                Row {
                    values.forEachIndexed { index, value ->
                        Column(modifier = Modifier.width(columnWidth), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(text = hourlyValueText(chartType, value, item, index), fontWeight = FontWeight.Medium)
                            // item.times, and for precipitation also precipAmounts, are read at
                            // the same index as values, so they need at least as many entries as
                            // were kept.
                            Text(text = item.times[index].toString(), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

private fun hourlyValueText(chartType: ChartType, value: Double, item: HourlyForecastItem, index: Int): String =
    when (chartType) {
        // Math.round rounds halves up, so 21.5 shows 22° and -0.5 shows 0°.
        ChartType.TEMPERATURE -> "${Math.round(value)}°"
        // The probability is truncated, then the hour's amount and the unit follow; 40.0 starts
        // the text with 40%.
        ChartType.PRECIPITATION -> "${value.toInt()}% ${item.precipAmounts[index]} ${item.precipUnit}"
        else -> Math.round(value).toString()
    }

/** The series as a line through the middle of each hour's column. */
@Composable
private fun HourlyLine(values: List<Double>, modifier: Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier = modifier) {
        // An empty series has nothing to draw, and min and max would throw on it.
        if (values.isEmpty()) return@Canvas
        val min = values.min()
        // A flat series has a span of zero. In that case 1.0 keeps the division finite, and the
        // line sits at the bottom of the band.
        val span = (values.max() - min).takeIf { it > 0 } ?: 1.0
        // step equals one column, because the caller sizes the canvas as the column width times
        // the number of values.
        val step = size.width / values.size
        val path = Path()
        values.forEachIndexed { index, value ->
            val point = Offset(step * (index + 0.5f), size.height * (1 - ((value - min) / span).toFloat()) * 0.8f + size.height * 0.1f)
            if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        // The stroke draws only the open path, with its 3dp width converted to pixels.
        drawPath(path, color, style = Stroke(width = 3.dp.toPx()))
    }
}
