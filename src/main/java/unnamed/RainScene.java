/*
 * Renders a weather widget: a header card with current conditions and a circular expand/collapse
 * button, plus, when expanded, a forecast card of up to three days. prepare fills the texts and
 * forecast from getDefaultWeather, calls drawWidget for the header and draws the forecast itself
 * when expanded, recording in redrawState which layout was drawn. setClickType flips the expanded
 * flag that the next prepare and getClickAreas read. Colors come from getThemeColors, which picks
 * a light or dark palette.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import widget.dd.com.overdrop.free.R;
import kotlin.collections.MapsKt;

public final class RainScene extends WidgetBase implements Drawable2, ClickableWidget {

	/**
	 * Starts true; prepare and getClickAreas read it to decide whether the forecast card is drawn
	 * and clickable.
	 */
	public boolean expanded = true;
	public final int weatherIconRes;
	public String summaryText;
	public String locationText;

	public List<ForecastDay> forecastDays;

	public final float cornerRadius = 87.0f;

	/**
	 * These initializers run after super(354, 214), so width and height already hold their values;
	 * the header takes y 0 to 100 and the forecast card starts at 114, leaving a 14-unit gap.
	 */
	public final RectF headerRect = new RectF(0, 0, width, 100);
	public final RectF forecastRect = new RectF(0, 114, width, height);

	public final float iconRadius = 30f;

	public final float buttonRadius = 20f;
	public final float buttonMargin = 25f;
	/**
	 * A 40-unit square ending 25 units from the right edge, centered on the header's middle (y
	 * 50): with a width of 354 that is x 289 to 329, y 30 to 70.
	 */
	public final RectF buttonBounds = new RectF(width - buttonMargin - buttonRadius * 2, headerRect.centerY() - buttonRadius,
			width - buttonMargin, headerRect.centerY() + buttonRadius);

	public final float paddingTop = 20f;
	public final float paddingSide = 12f;
	public final float lineSpacing = 8f;

	/**
	 * 1 after a collapsed draw, 0 after an expanded one; getClickAreas copies it into the button's
	 * order and label.
	 */
	public int redrawState;

	/**
	 * Width 354 and height 214 go to WidgetBase; the texts and three forecast days set here are
	 * what drawWidget shows until prepare overwrites them.
	 */
	public RainScene() {
		super(354, 214);
		summaryText = "Partly Cloudy, 23°";
		locationText = "New York";
		forecastDays = CollectionsKt.listOf(new ForecastDay[]{
				new ForecastDay(R.drawable.climacons_cloud_sun, "Mon", "17°", "10°"),
				new ForecastDay(R.drawable.climacons_cloud_sun, "Thu", "12°", "4°"),
				new ForecastDay(R.drawable.climacons_cloud_sun, "Wed", "17°", "10°")});
		weatherIconRes = R.drawable.climacons_cloud_sun;
	}

	/**
	 * Draws the header card with the current conditions and the expand/collapse button.
	 */
	public final void drawWidget(Context context, boolean expanded) {
		Map<String, Integer> colors = getThemeColors(context);

		int summaryColor = colors.get("summaryTextColor");
		TextPaint summaryPaint = createTextPaint(summaryColor, 17, -1);

		// The value applyFontAndGet returns for the summary paint and the locationTextColor key
		// becomes the location text color; the location paint then gets its own regular typeface.
		TextPaint locationPaint = createTextPaint(
				((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", summaryPaint, colors,
						"locationTextColor")).intValue(), 17,
				-1
		);
		locationPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));

		int bgColor = colors.get("backgroundColor");
		Paint headerPaint = createFillPaint(bgColor, -1);
		drawRoundRect(headerRect, cornerRadius, cornerRadius, headerPaint);

		// Both axes run from paddingTop + paddingSide to paddingTop + 2 * iconRadius -
		// paddingSide, that is 32 to 68: a 36-unit square centered at (50, 50) inside the
		// 30-radius circle.
		RectF iconBg = new RectF(
				paddingTop + paddingSide, paddingTop + paddingSide,
				paddingTop + iconRadius * 2 - paddingSide, paddingTop + iconRadius * 2 - paddingSide
		);

		float cx = iconBg.centerX();
		float cy = iconBg.centerY();
		drawCircle(cx, cy, iconRadius,
				createFillPaint(colors.get("weatherIconBgColor"), -1)
		);
		drawIconInRect(context, weatherIconRes, colors.get("weatherIconTintColor"), iconBg);

		// Text starts 20 units past the icon circle's right edge: 50 + 30 + 20 = 100.
		float textLeft = iconBg.centerX() + iconRadius + 20;

		// Summary is anchored 4 units above the header's vertical center and location 4 units
		// below, with the alignment codes passed to drawAlignedText as they are.
		drawAlignedText(summaryText, 1, false, textLeft, headerRect.centerY() - lineSpacing / 2f, summaryPaint);
		drawAlignedText(locationText, 2, false, textLeft, headerRect.centerY() + lineSpacing / 2f, locationPaint);

		// buttonBg recomputes the same square as buttonBounds, centered at width - 45.
		float buttonCenterX = width - buttonMargin - buttonRadius;

		RectF buttonBg = new RectF(
				buttonCenterX - buttonRadius, headerRect.centerY() - buttonRadius,
				buttonCenterX + buttonRadius, headerRect.centerY() + buttonRadius
		);

		drawCircle(
				buttonBg.centerX(), buttonBg.centerY(), buttonRadius,
				createStrokePaint(1.5f, colors.get("expansionButtonCircleColor"))
		);

		// Expanded shows the close icon; collapsed shows the arrow-down icon.
		int iconRes = expanded ? R.drawable.ic_widget54_close : R.drawable.ic_widget54_arrow_down;
		drawIconInRect(context, iconRes, colors.get("expansionButtonIconColor"), buttonBg);
	}

	/**
	 * Both palettes build a fresh map with the same eleven keys, so every lookup in drawWidget and
	 * prepare finds an entry; the lookups unbox to int, so a missing key would throw. In the light
	 * palette, -1 is opaque white.
	 */
	public final Map<String, Integer> getThemeColors(Context context) {
		if (isLightTheme(context)) {
			Map<String, Integer> colors = MapsKt.mapOf(new Pair<>("backgroundColor", -1),
					new Pair<>("weatherIconBgColor", Color.parseColor("#DCF2FF")),
					new Pair<>("expansionButtonCircleColor", Color.parseColor("#DCF2FF")),
					new Pair<>("expansionButtonIconColor", Color.parseColor("#43B0FF")),

					new Pair<>("summaryTextColor", Color.parseColor("#0A486A")),
					new Pair<>("locationTextColor", Color.parseColor("#98B3CC")),
					new Pair<>("dateTextColor", Color.parseColor("#8CA7B6")),
					new Pair<>("separatorsColor", Color.parseColor("#E2EBF0")),

					new Pair<>("maxTempTextColor", Color.parseColor("#0A476A")),
					new Pair<>("minTempTextColor", Color.parseColor("#8CA7B6")),
					new Pair<>("weatherIconTintColor", Color.parseColor("#43B0FF")));
			return colors;
		} else {
			Map<String, Integer> colors = MapsKt.mapOf(new Pair<>("backgroundColor", Color.parseColor("#2D2D2D")),
					new Pair<>("weatherIconBgColor", Color.parseColor("#4A4A4A")),
					new Pair<>("expansionButtonCircleColor", Color.parseColor("#4A4A4A")),
					new Pair<>("expansionButtonIconColor", Color.parseColor("#90CAF9")),

					new Pair<>("summaryTextColor", Color.parseColor("#FFFFFF")),
					new Pair<>("locationTextColor", Color.parseColor("#B0BEC5")),
					new Pair<>("dateTextColor", Color.parseColor("#B0BEC5")),
					new Pair<>("separatorsColor", Color.parseColor("#616161")),

					new Pair<>("maxTempTextColor", Color.parseColor("#FFFFFF")),
					new Pair<>("minTempTextColor", Color.parseColor("#B0BEC5")),
					new Pair<>("weatherIconTintColor", Color.parseColor("#90CAF9")));
			return colors;
		}
	}

	@Override
	public final void prepare(Context context) {
		WeatherData weather = getDefaultWeather(context);

		CurrentConditions current = weather.current;
		// Description and location are each passed to truncateText with a limit of 18 and an
		// ellipsis suffix so they fit the header line.
		String condition = WidgetBase.truncateText(current.description, 18, "…");
		String temp = current.formatTemperature(false);

		summaryText = TextJoiner.concat(condition, ", ", temp);
		locationText = WidgetBase.truncateText(weather.location, 18, "…");

		List<DailyItem> dailyForecast = weather.daily;

		// Every daily item becomes a ForecastDay with a Climacons icon, day label and max/min
		// strings, even though only the first three are kept.
		ArrayList<ForecastDay> days = new ArrayList<>(dailyForecast.size());
		int count = dailyForecast.size();
		for (int i = 0; i < count; i++) {
			DailyItem item = dailyForecast.get(i);
			String day = item.formatDay();
			int iconRes = IconResolver.getIconResource(IconPack.CLIMACONS, item.iconCode);
			String tempMax = item.getMaxTemp();
			String tempMin = item.getMinTemp();
			days.add(new ForecastDay(iconRes, day, tempMax, tempMin));
		}

		// At most three days are kept; fewer daily items give fewer columns.
		forecastDays = CollectionsKt.take(days, 3);

		int newState;
		// Collapsed draws only the header and records state 1; expanded draws the header, then the
		// forecast card, and records state 0.
		if (!expanded) {
			drawWidget(context, false);
			newState = 1;
		} else {
			drawWidget(context, true);

			Map<String, Integer> colors = getThemeColors(context);

			int dateColor = colors.get("dateTextColor");
			TextPaint datePaint = createTextPaint(dateColor, 15, -1);

			// As in drawWidget, the value applyFontAndGet returns becomes a color, here the
			// separator stroke color.
			Paint separatorPaint = createStrokePaint(1.5f,
					((Number) FontLoader.applyFontAndGet(context, "metropolis_regular.otf", datePaint, colors,
							"separatorsColor")).intValue()
			);

			int temperatureColor = colors.get("maxTempTextColor");
			TextPaint temperaturePaint = createTextPaint(temperatureColor, 17, -1);

			TextPaint temperaturePaint2 = createTextPaint(
					((Number) FontLoader.applyFontAndGet(context, "metropolis_medium.otf", temperaturePaint, colors,
							"minTempTextColor")).intValue(), 17,
					-1
			);
			temperaturePaint2.setTypeface(loadFont(context, "metropolis_regular.otf"));

			int bgColor = colors.get("backgroundColor");
			Paint forecastBg = createFillPaint(bgColor, -1);
			drawRoundRect(forecastRect, cornerRadius, cornerRadius, forecastBg);

			// Columns share the width minus a 25-unit margin on each side: with a width of 354 and
			// three days, each is 304 / 3 ≈ 101.3 units. With no days the loop below draws
			// nothing.
			float dayWidth = (width - 50f) / (float) forecastDays.size();

			float startX = 25f;

			int dayCount = forecastDays.size();
			for (int i = 0; i < dayCount; i++) {
				ForecastDay day = forecastDays.get(i);

				RectF dayRect = new RectF(startX, forecastRect.top, startX + dayWidth, forecastRect.bottom);

				// The 35-unit icon square sits in the column's center; the day name is anchored 3
				// units above it and the temperatures at its bottom.
				RectF iconRect = new RectF(
						dayRect.centerX() - 35 / 2f, dayRect.centerY() - 35 / 2f,
						dayRect.centerX() + 35 / 2f, dayRect.centerY() + 35 / 2f
				);

				drawIconInRect(context, day.icon, colors.get("weatherIconTintColor"), iconRect);

				drawAlignedText(day.dayName, 9, false, dayRect.centerX(), iconRect.top - 3, datePaint);

				// Max and min temperatures share an anchor 8 units left of the column center; the
				// min text gets a " | " prefix and the regular-weight paint.
				drawAlignedText(day.maxTemp, 4, false, dayRect.centerX() - 8, iconRect.bottom + 3,
						temperaturePaint);

				drawAlignedText(" | ".concat(day.minTemp), 2, false, dayRect.centerX() - 8, iconRect.bottom,
						temperaturePaint2);

				// Every column but the last gets a separator on its right edge, 40 units tall
				// around the column center.
				if (i < forecastDays.size() - 1) {
					drawLine(dayRect.right, dayRect.centerY() - 20, dayRect.right, dayRect.centerY() + 20,
							separatorPaint);
				}

				startX += dayWidth;
			}
			newState = 0;
		}

		redrawState = newState;
	}

	@Override
	public final void setClickType(int state) {
		// Negative states leave expanded unchanged; 1 expands and any other non-negative value
		// collapses.
		if (state < 0) {
			return;
		}

		expanded = state == 1;
	}

	@Override
	public final ClickArea[] getClickAreas() {
		ClickArea headerClick = new ClickArea(headerRect, "b1", null);

		// When collapsed, the forecast area is an empty RectF at the origin, so the array still
		// has three entries.
		RectF rect = expanded ? forecastRect : new RectF();
		ClickArea forecastClick = new ClickArea(rect, "b1", null);

		int oldState = redrawState;
		// The button carries the redrawState from the last prepare, for example label
		// UpdateWidget1 after a collapsed draw.
		ClickArea buttonClick = new ClickArea(buttonBounds, "UpdateWidget", null);
		buttonClick.order = oldState;
		buttonClick.label = "UpdateWidget" + oldState;

		return new ClickArea[]{headerClick, forecastClick, buttonClick};
	}
}
