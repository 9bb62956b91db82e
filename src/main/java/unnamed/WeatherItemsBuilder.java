/*
 * Builds the home screen's item list from a Forecast and an optional AirQualityIndex, using the
 * display settings captured at construction. It publishes the list by copying the HomeUiState held
 * in the view model's uiState. When either the daily or the hourly list is empty, only the
 * provider's placeholder items are published. Otherwise items are added in a fixed order: current
 * conditions, alerts if enabled, current details, hourly charts, air quality if present, map if
 * enabled, upcoming days, and a provider item unless iconCode is "vc". The state copy sets its
 * first and ninth arguments to false and carries the rest over.
 */
package unnamed;

import widget.dd.com.overdrop.weather.WeatherProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import widget.dd.com.overdrop.aqi.model.AQIDailyForecast;
import widget.dd.com.overdrop.aqi.model.AirQualityIndex;
import widget.dd.com.overdrop.weather.Forecast;

public final class WeatherItemsBuilder implements Function2
{
    /**
     * Chooses 48 hourly entries instead of 24.
     */
    public final boolean extendedForecast;
    public final String alertSeverity;
    public final GeoPoint location;
    public final String timeFormat;
    public final String speedUnit;
    public final String tempUnit;
    public final boolean showWind;
    public final String localeTag;
    public final String cityName;
    /**
     * "vc" means no provider item. Any other value must equal some WeatherProvider key, or invoke
     * throws before publishing.
     */
    public final String iconCode;
    /**
     * Source of uiState, which invoke both reads and writes. It also supplies resourceProvider,
     * which creates the placeholder and current items and the localised less_than text.
     */
    public final HomeViewModel repository;
    public final boolean showCurrentDetails;
    public final String precipUnit;
    public final boolean showCoordinates;
    public final boolean showAlerts;
    public final String distanceUnit;
    
    /**
     * Only stores settings. All work happens in invoke, which can run again with each new pair of
     * inputs.
     */
    public WeatherItemsBuilder(final HomeViewModel repository, final GeoPoint location, final String localeTag, final String timeFormat, final String cityName, final String precipUnit, final String tempUnit, final String alertSeverity, final String iconCode, final String distanceUnit, final String speedUnit, final boolean showCoordinates, final boolean showCurrentDetails, final boolean showWind, final boolean showAlerts, final boolean extendedForecast) {
        this.repository = repository;
        this.location = location;
        this.localeTag = localeTag;
        this.timeFormat = timeFormat;
        this.cityName = cityName;
        this.precipUnit = precipUnit;
        this.tempUnit = tempUnit;
        this.alertSeverity = alertSeverity;
        this.iconCode = iconCode;
        this.distanceUnit = distanceUnit;
        this.speedUnit = speedUnit;
        this.showCoordinates = showCoordinates;
        this.showCurrentDetails = showCurrentDetails;
        this.showWind = showWind;
        this.showAlerts = showAlerts;
        this.extendedForecast = extendedForecast;
    }
    
    /**
     * The first argument must be a Forecast. The second may be null, which skips the air quality
     * item.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Forecast forecast = (Forecast)o;
        final AirQualityIndex aqi = (AirQualityIndex)o2;
        final HomeViewModel repository = this.repository;
        final MutableStateFlow uiState = repository.uiState;
        // Snapshot taken before building. The fields carried into the final copy come from it, not
        // from uiState as it stands at publish time.
        final HomeUiState homeUiState = (HomeUiState)uiState.getValue();
        final HomeItemProvider resourceProvider = repository.resourceProvider;
        // Mutable builder. CollectionsKt.build at publish time turns it into the list stored in
        // the state.
        final List items = CollectionsKt.createListBuilder();
        final List dailyList = forecast.getDaily();
        final List hourlyList = forecast.getHourly();
        // Everything below reads the first daily entry and slices the hourly list, so both must
        // hold data.
        if (dailyList.isEmpty() || hourlyList.isEmpty()) {
            // Placeholders make up the whole list. The state is still published below.
            items.addAll(resourceProvider.placeholderItems());
        }
        else {
            items.add(resourceProvider.createCurrentItem(forecast, this.location, this.localeTag, this.tempUnit, Boolean.valueOf(this.showCurrentDetails), Boolean.valueOf(this.showWind)));
            if (this.showAlerts) {
                final String s = this.cityName;
                // Pattern text, not a formatted time. "HH" gives "HH:mm", and any other value v
                // gives v followed by ":mm a", e.g. "hh" gives "hh:mm a". The header is cityName,
                // a comma and a space, then that pattern.
                final String concat = this.timeFormat.concat(this.timeFormat.equals("HH") ? ":mm" : ":mm a");
                final StringBuilder sb = new StringBuilder();
                sb.append(s);
                sb.append(", ");
                sb.append(concat);
                final String header = sb.toString();
                final long currentTimeMillis = System.currentTimeMillis();
                final Iterable alerts = forecast.getAlert();
                final ArrayList list = new ArrayList();
                // skip alerts until the first one that has not yet expired
                boolean started = false;
                // Example: alerts whose expiry times are past, future, past keep the last two. An
                // already expired alert after the first live one stays in the list.
                for (final Object next : alerts) {
                    if (started) {
                        list.add(next);
                    }
                    else if (currentTimeMillis <= ((Forecast.Alert)next).getExpires()) {
                        list.add(next);
                        started = true;
                    }
                }
                // Sorted by start time ascending. Alerts with equal starts keep their iteration
                // order.
                final List sortedAlerts = CollectionsKt.sortedWith((Iterable)list, Comparator.comparingLong(alert -> ((Forecast.Alert) alert).getStart()));
                // The earliest-starting alert is the headline, and the full sorted list goes along
                // with it. An empty list adds no alert item.
                final Forecast.Alert alert = (Forecast.Alert)CollectionsKt.firstOrNull(sortedAlerts);
                AlertsItem alertsItem = null;
                if (alert != null) {
                    alertsItem = new AlertsItem(alert, sortedAlerts, header);
                }
                if (alertsItem != null) {
                    items.add(alertsItem);
                }
            }
            final String timezone = forecast.getTimeZone();
            TimeZone resolvedZone;
            // A blank or empty zone id falls back to the device zone. TimeZone.getTimeZone maps an
            // unknown id to GMT.
            if (StringsKt.isBlank((CharSequence)timezone)) {
                resolvedZone = TimeZone.getDefault();
            }
            else {
                resolvedZone = TimeZone.getTimeZone(timezone);
            }
            final TimeZone timeZone = resolvedZone;
            final Forecast.Currently currently = forecast.getCurrently();
            // Today's values come from the first daily entry, combined with the current
            // conditions.
            final Forecast.Daily daily = (Forecast.Daily)CollectionsKt.first(dailyList);
            String clockPattern;
            if (this.timeFormat.equals("HH")) {
                clockPattern = "HH:mm";
            }
            else {
                clockPattern = "hh:mm a";
            }
            final String tempRange = HomeFormats.formatTemperatureRange(daily.getTempMin(), daily.getTempMax());
            final String feelsLike = HomeFormats.formatTemperature(this.localeTag, currently.getFeelsLike());
            final String precipText = HomeFormats.formatPercent(daily.getPrecipProb());
            final String windText = HomeFormats.formatWindSpeed(currently.getWindSpeed(), this.localeTag, this.tempUnit, true);
            final String pressureText = HomeFormats.formatPressure(currently.getPressure(), this.speedUnit, true);
            final String humidityText = HomeFormats.formatPercent(currently.getHumidity());
            final String uvText = String.valueOf(currently.getUVIndex());
            final String cloudText = HomeFormats.formatPercent(currently.getCloudCover());
            final String sunriseText = HomeFormats.formatTime(daily.getSunrise(), clockPattern, timeZone);
            final String sunsetText = HomeFormats.formatTime(daily.getSunset(), clockPattern, timeZone);
            final String dewPointText = HomeFormats.formatTemperature(this.localeTag, currently.getDewPoint());
            final double visibility = currently.getVisibility();
            String visibilityText;
            // A negative visibility means no reading and shows a dash instead of a distance.
            if (visibility < 0.0) {
                visibilityText = "\u2014";
            }
            else {
                // Only "mi" selects miles. "km" and any other value fall back to kilometres.
                DistanceUnit unit;
                if (this.distanceUnit.equals("km")) {
                    unit = DistanceUnit.KM;
                }
                else if (this.distanceUnit.equals("mi")) {
                    unit = DistanceUnit.MI;
                }
                else {
                    unit = DistanceUnit.KM;
                }
                double min;
                if (visibility < 0.0) {
                    min = 0.0;
                }
                else {
                    min = visibility;
                }
                final double distance;
                // Only ordinals 0 and 1 are handled. Any other value throws before the state
                // update.
                switch (unit.ordinal()) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case 1: {
                        // Kilometres to miles: 10.0 becomes 6.21371.
                        distance = min * 0.621371;
                        break;
                    }
                    case 0: {
                        distance = min;
                        break;
                    }
                }
                // Formatted distance, a space, then the unit symbol.
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(HomeFormats.formatDistance(distance));
                sb2.append(" ");
                sb2.append(unit.symbol);
                visibilityText = sb2.toString();
            }
            items.add(new CurrentDetailsItem(tempRange, feelsLike, precipText, windText, pressureText, humidityText, uvText, cloudText, dewPointText, visibilityText, sunriseText, sunsetText));
            int hourCount;
            // take returns fewer hours when the hourly list is shorter, and the chart size below
            // follows the real count.
            if (!this.extendedForecast) {
                hourCount = 24;
            }
            else {
                hourCount = 48;
            }
            // Parallel lists: entry i of each one describes the same hour, so all ten must get
            // exactly one add per loop pass.
            final ArrayList<Integer> probabilityValues = new ArrayList<Integer>();
            final ArrayList<Double> intensityValues = new ArrayList<Double>();
            final ArrayList<String> precipTexts = new ArrayList<String>();
            final ArrayList<Double> temperatureValues = new ArrayList<Double>();
            final ArrayList<Double> windSpeedValues = new ArrayList<Double>();
            final ArrayList<Integer> uvValues = new ArrayList<Integer>();
            final ArrayList<Integer> cloudValues = new ArrayList<Integer>();
            final ArrayList<Integer> bearingValues = new ArrayList<Integer>();
            final ArrayList<Object> iconValues = new ArrayList<Object>();
            final ArrayList<Object> timeValues = new ArrayList<Object>();
            final List hours = CollectionsKt.take(hourlyList, hourCount);
            for (final Forecast.Hourly hourly : (List<Forecast.Hourly>)hours) {
                final double probability = hourly.getPrecipProb();
                final double intensity = hourly.getPrecipitation();
                // The probability is a fraction turned into a whole percent, e.g. 0.35 becomes 35.
                probabilityValues.add(MathKt.roundToInt(probability * 100.0));
                final double scaled = intensity * 100.0;
                // map intensity onto the chart: 0..250 -> 0..380, 250..760 -> 380..760
                double chartValue;
                // Example: intensity 1.0 gives scaled 100 and a chart value of 152, and intensity
                // 5.0 gives 500 and about 566.27. The segments meet at 250 -> 380 and 760 -> 760,
                // so values above 760 continue the curve unscaled.
                if (scaled <= 250.0) {
                    chartValue = scaled * 380.0 / 250.0;
                }
                else if (250.0 <= scaled && scaled <= 760.0) {
                    chartValue = (scaled - 250.0) * 380.0 / 510.0 + 380.0;
                }
                else {
                    chartValue = scaled;
                }
                intensityValues.add(chartValue);
                PrecipitationUnit unit;
                // Only "in" selects inches. "mm" and any other value keep millimetres.
                if (this.precipUnit.equals("mm")) {
                    unit = PrecipitationUnit.MM;
                }
                else if (this.precipUnit.equals("in")) {
                    unit = PrecipitationUnit.IN;
                }
                else {
                    unit = PrecipitationUnit.MM;
                }
                double amount = intensity;
                switch (unit.ordinal()) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case 1: {
                        // Millimetres to inches, e.g. 12.7 becomes 0.5.
                        amount /= 25.4;
                        break;
                    }
                    case 0: {
                        break;
                    }
                }
                String amountText;
                // Amounts from 0 through 0.01, including a dry hour at 0, show the less_than
                // string followed directly by "0.01". String.format uses the default locale, so
                // the decimal mark may be a comma.
                if (0.0 <= amount && amount <= 0.01) {
                    amountText = Intrinsics.stringPlus(resourceProvider.context.getString(widget.dd.com.overdrop.free.R.string.less_than), String.format("%.2f", Arrays.copyOf(new Object[] { 0.01 }, 1)));
                }
                else if (Math.abs((int)amount - amount) < 0.005) {
                    amountText = String.format("%.0f", Arrays.copyOf(new Object[] { amount }, 1));
                }
                else {
                    amountText = String.format("%.2f", Arrays.copyOf(new Object[] { amount }, 1));
                }
                precipTexts.add(amountText);
                temperatureValues.add(hourly.getTemperature());
                windSpeedValues.add(HomeFormats.convertSpeed(hourly.getWindSpeed(), this.localeTag, this.tempUnit));
                final double uv = hourly.getUVIndex();
                // Rounds half up: 4.5 gives 5, 4.49 gives 4, and -1.5 gives -1.
                double rounded = Math.floor(uv);
                if (uv - rounded >= 0.5) {
                    rounded += 1.0;
                }
                uvValues.add((int)rounded);
                cloudValues.add(0); // the forecast model holds no hourly cloud cover
                // The bearing is truncated, so 359.9 becomes 359.
                bearingValues.add((int) hourly.getWindBearing());
                iconValues.add(hourly.getIcon());
                final String timeFormat = this.timeFormat;
                String hourPattern;
                // The "hh" setting becomes the pattern "h a". Any other setting, e.g. "HH", is
                // used as the pattern itself.
                if (timeFormat.equals("hh")) {
                    hourPattern = "h a";
                }
                else {
                    hourPattern = timeFormat;
                }
                timeValues.add(HomeFormats.formatTime(hourly.getTime(), hourPattern, timeZone));
            }
            final int size = hours.size();
            // size is the number of hours actually taken, at most 48.
            items.add(new HourlyForecastItem(probabilityValues, intensityValues, precipTexts, temperatureValues, windSpeedValues, uvValues, cloudValues, bearingValues, iconValues, timeValues, size, this.precipUnit));
            if (aqi != null) {
                // Each threshold is an inclusive upper bound: 50 is good, 75 moderate, and 300
                // still the third unhealthy band. Anything above 300 is hazardous.
                final float aqiValue = (float)aqi.getAqi();
                final AQIDailyForecast dailyForecast = aqi.getForecast().getDaily();
                int titleRes;
                if (aqiValue <= 50.0f) {
                    titleRes = widget.dd.com.overdrop.free.R.string.aqi_title_good;
                }
                else if (aqiValue <= 100.0f) {
                    titleRes = widget.dd.com.overdrop.free.R.string.aqi_title_moderate;
                }
                else if (aqiValue <= 150.0f) {
                    titleRes = widget.dd.com.overdrop.free.R.string.aqi_title_unhealty1;
                }
                else if (aqiValue <= 200.0f) {
                    titleRes = widget.dd.com.overdrop.free.R.string.aqi_title_unhealty2;
                }
                else if (aqiValue <= 300.0f) {
                    titleRes = widget.dd.com.overdrop.free.R.string.aqi_title_unhealty3;
                }
                else {
                    titleRes = widget.dd.com.overdrop.free.R.string.aqi_title_hazardous;
                }
                // Uses the same bounds as the title, so the title and description always name one
                // band.
                int descriptionRes;
                if (aqiValue <= 50.0f) {
                    descriptionRes = widget.dd.com.overdrop.free.R.string.aqi_description_good;
                }
                else if (aqiValue <= 100.0f) {
                    descriptionRes = widget.dd.com.overdrop.free.R.string.aqi_description_moderate;
                }
                else if (aqiValue <= 150.0f) {
                    descriptionRes = widget.dd.com.overdrop.free.R.string.aqi_description_unhealty1;
                }
                else if (aqiValue <= 200.0f) {
                    descriptionRes = widget.dd.com.overdrop.free.R.string.aqi_description_unhealty2;
                }
                else if (aqiValue <= 300.0f) {
                    descriptionRes = widget.dd.com.overdrop.free.R.string.aqi_description_unhealty3;
                }
                else {
                    descriptionRes = widget.dd.com.overdrop.free.R.string.aqi_description_hazardous;
                }
                items.add(new AirQualityItem(aqiValue, dailyForecast, titleRes, descriptionRes));
            }
            if (this.showCoordinates) {
                // The map type is MapType.valueOf applied to alertSeverity, and the coordinates
                // come from the captured location.
                items.add(new MapItem(MapType.valueOf(this.alertSeverity), this.location.getLatitude(), this.location.getLongitude()));
            }
            // the upcoming days, without today and at most seven of them
            Iterable upcomingDays;
            // With more than seven days, indices 1 through 7 are taken, so 10 days give 7 rows.
            // Otherwise it is 1 until size: 5 days give indices 1 through 4, and a single day
            // gives no rows.
            if (dailyList.size() > 7) {
                final IntRange range = new IntRange(1, 7);
                if (range.isEmpty()) {
                    upcomingDays = EmptyList.INSTANCE;
                }
                else {
                    upcomingDays = CollectionsKt.toList(dailyList.subList(1, range.getLast() + 1));
                }
            }
            else {
                final IntRange range = RangesKt.until(1, dailyList.size());
                if (range.isEmpty()) {
                    upcomingDays = EmptyList.INSTANCE;
                }
                else {
                    upcomingDays = CollectionsKt.toList(dailyList.subList(range.getFirst(), range.getLast() + 1));
                }
            }
            // index is the row's position among the upcoming days, so the first row, tomorrow, has
            // index 0.
            final ArrayList<DailyRow> rows = new ArrayList<DailyRow>(CollectionsKt.collectionSizeOrDefault(upcomingDays, 10));
            int index = 0;
            for (final Object next : upcomingDays) {
                final int nextIndex = index + 1;
                // Guards the counter against int overflow. With at most seven rows it cannot
                // trigger.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final Forecast.Daily day = (Forecast.Daily)next;
                String dayClockPattern;
                if (this.timeFormat.equals("HH")) {
                    dayClockPattern = "HH:mm";
                }
                else {
                    dayClockPattern = "hh:mm a";
                }
                // night runs from 19:00 today to 06:00 the next morning
                final Calendar instance = Calendar.getInstance();
                // Adding 11 hours to 19:00 gives 06:00 the next day.
                instance.set(Calendar.HOUR_OF_DAY, 19);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                final long nightStart = instance.getTimeInMillis();
                instance.add(Calendar.HOUR_OF_DAY, 11);
                final long nightEnd = instance.getTimeInMillis();
                // The window uses the device zone and today's date for every row, so isNight is
                // the same for all days. At 02:00, now precedes 19:00 today, so isNight is false.
                final long now = Calendar.getInstance().getTimeInMillis();
                final boolean isNight = nightStart <= now && now <= nightEnd;
                final long dayTime = day.getTime();
                String icon = day.getIcon();
                final double max = day.getTempMax();
                final double min = day.getTempMin();
                // The date label, sunrise and sunset all use the forecast zone.
                final String dateText = HomeFormats.formatTime(dayTime, "EEE dd MMMM", timeZone);
                final String summary = day.getSummary();
                final String rangeText = HomeFormats.formatTemperatureRange(min, max);
                MathKt.roundToInt(min);
                MathKt.roundToInt(max);
                final String dayPrecipText = HomeFormats.formatPercent(day.getPrecipProb());
                final String dayHumidityText = HomeFormats.formatPercent(day.getHumidity());
                final String dayCloudText = HomeFormats.formatPercent(day.getCloudCover());
                final String dayUvText = String.valueOf(day.getUVIndex());
                final String dayWindText = HomeFormats.formatWindSpeed(day.getWindSpeed(), this.localeTag, this.tempUnit, true);
                final String daySunrise = HomeFormats.formatTime(day.getSunrise(), dayClockPattern, timeZone);
                final String daySunset = HomeFormats.formatTime(day.getSunset(), dayClockPattern, timeZone);
                // Only the partly-cloudy and clear icons switch between their day and night
                // variants using isNight. Every other icon is kept as given.
                switch (icon) {
                    case "partly-cloudy-night":
                    case "partly-cloudy-day": {
                        if (isNight) {
                            icon = "partly-cloudy-night";
                        }
                        else {
                            icon = "partly-cloudy-day";
                        }
                        break;
                    }
                    case "clear-day":
                    case "clear-night": {
                        if (isNight) {
                            icon = "clear-night";
                        }
                        else {
                            icon = "clear-day";
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                rows.add(new DailyRow(dateText, summary, rangeText, dayPrecipText, dayHumidityText, dayCloudText, dayUvText, dayWindText, daySunrise, daySunset, icon, index));
                index = nextIndex;
            }
            // Added even when there are no rows, e.g. when the forecast holds just one day.
            items.add(new DailyForecastItem(rows));
            // "vc" adds no provider item. Any other code must match a provider key, or the method
            // throws before publishing.
            if (!this.iconCode.equals("vc")) {
                // Linear search by provider key. The first match adds its display name and icon,
                // and the search stops there.
                final WeatherProvider[] values = WeatherProvider.values();
                final int length = values.length;
                int position = 0;
                while (true) {
                    if (position >= length) {
                        throw new NoSuchElementException("Array contains no element matching the predicate.");
                    }
                    final WeatherProvider provider = values[position];
                    if (provider.key.equals(this.iconCode)) {
                        items.add(new ProviderItem(provider.displayName, provider.iconRes));
                        break;
                    }
                    ++position;
                }
            }
        }
        // Publishes a new state built from the snapshot. Only the item list and the two false
        // flags can differ from it.
        uiState.setValue(homeUiState.copy(false, CollectionsKt.build(items), homeUiState.getChartType(), homeUiState.getDetailsExpanded(), homeUiState.getAqiExpanded(), homeUiState.getExpandedDailyForecastIndex(), homeUiState.getDetailsAnimationsRequired(), homeUiState.getDailyForecastAnimationsRequired(), false, homeUiState.getAqiAnimationsRequired(), homeUiState.getShouldAnimateHourlyChart(), homeUiState.getWeatherAlertExpanded()));
        // Returns Unit as the function result, since the work is done by the state update.
        return Unit.INSTANCE;
    }
}
