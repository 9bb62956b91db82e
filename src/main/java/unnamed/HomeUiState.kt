/*
 * Holds one immutable snapshot of screen state: loading and refreshing flags, the item list, chart
 * type, and expansion and animation flags.
 */
package unnamed

data class HomeUiState(
val loading: Boolean,
val items: List<HomeItem>,
val chartType: ChartType,
val detailsExpanded: Boolean,
val aqiExpanded: Boolean,
val expandedDailyForecastIndex: Int,
val detailsAnimationsRequired: Boolean,
val dailyForecastAnimationsRequired: Boolean,
val refreshing: Boolean,
val aqiAnimationsRequired: Boolean,
val shouldAnimateHourlyChart: Boolean,
val weatherAlertExpanded: Boolean
)
