/*
 * Draws a weather widget with a left column of three day cards and, once a card is selected, a
 * detail panel to its right joined to that card by a notched connector. prepare builds all paints
 * from a light or dark palette and replaces the forecast fields with data from getDefaultWeather.
 * It then draws one of three layouts, chosen by hasSelection and selectedIndex. For touch,
 * getClickAreas gives each day card an action id from getDayClickAction, and setClickType stores
 * an index as the selection state that the next prepare reads. The draw helpers call canvas
 * methods on the widget itself and use the lateinit paints, so prepare must set those paints
 * before any helper runs.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log

class Widget56Drawer : WidgetBase(520, 352), Drawable2, ClickableWidget {
    /**
     * False means no detail panel is drawn; selectedIndex is then ignored by prepare but keeps its
     * last value.
     */
    var hasSelection = false
    /**
     * Index into dailyForecasts and dayCardRects. Index 0 shows the current conditions with an
     * hourly strip instead of a day's details.
     */
    var selectedIndex = 0

    /**
     * These paints are set at the start of prepare; a draw helper called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundCardPaint: Paint
    lateinit var minMaxTextPaint: TextPaint
    lateinit var dailyTextPaint: TextPaint
    lateinit var currentTemperatureTextPaint: TextPaint
    lateinit var summaryTextPaint: TextPaint
    lateinit var summaryTitleTextPaint: TextPaint
    lateinit var primaryValueTextPaint: TextPaint
    lateinit var secondaryValueTextPaint: TextPaint

    /**
     * Column behind the day cards, from x 0 to 127; the cards sit 17.5 in from each side of it.
     */
    val backgroundRect = RectF(0.0f, 0.0f, 127.0f, height.toFloat())
    /**
     * Detail panel from x 162 to the right edge; drawDayCutout bridges the 35-wide gap between it
     * and backgroundRect.
     */
    val detailRect = RectF(162.0f, 0.0f, width.toFloat(), height.toFloat())

    /**
     * Caption for the first info card in a day's detail, next to that day's max and min text.
     */
    val minMaxLabel = "Max | Min"

    /**
     * Initial values for three days; prepare replaces them before any drawing reads them.
     */
    var dailyForecasts = listOf(
        DailyForecast("Mon", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_thunderstorm, "23° | 31°", "Thunderstorm", "85%", "13 km/h", "1200 hPa", "12%", "3"),
        DailyForecast("Thu", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_rain, "19° | 30°", "Rain", "75%", "26 km/h", "1200 hPa", "12%", "3"),
        DailyForecast("Wed", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_fog, "21° | 32°", "Fog", "65%", "8 km/h", "1200 hPa", "12%", "3")
    )

    /**
     * Initial current conditions, also replaced in prepare; locationName ends up holding the
     * weather description.
     */
    var currentWeather = CurrentWeather(
        locationName = "Thunderstorm",
        locationIcon = widget.dd.com.overdrop.free.R.drawable.ic_weatherly_thunderstorm,
        temperature = "28°",
        precipitationText = "85%",
        windText = "13 km/h",
        currentHourForecasts = listOf(
            HourlyForecast("10", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_thunderstorm, "29°"),
            HourlyForecast("11", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_thunderstorm, "30°"),
            HourlyForecast("12", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_rain, "27°"),
            HourlyForecast("13", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_cloudy, "26°"),
            HourlyForecast("14", widget.dd.com.overdrop.free.R.drawable.ic_weatherly_cloudy, "25°")
        )
    )

    // Three stacked day cards, each preceded by a 17.5 gap
    val dayCardRects: ArrayList<RectF> = ArrayList<RectF>().apply {
        // Four 17.5 gaps (one above each card and one below the last) take 70 off the height. For
        // a height of 352, each card is 94 tall, and the cards span 17.5–111.5, 129–223 and
        // 240.5–334.5.
        val cardHeight = (height - 70.0f) / 3f
        var currentY = 0.0f
        repeat(3) {
            val top = currentY + 17.5f
            currentY = top + cardHeight
            add(RectF(17.5f, top, 109.5f, currentY))
        }
    }

    // Connector between the selected day card and the detail panel, with rounded notches cut out
    fun drawDayCutout(day: Int) {
        // day must be 0 to 2, or the lookup throws.
        val rect = dayCardRects[day]
        val cy = rect.centerY()

        // The rectangle runs from x 122 to 167. It overlaps backgroundRect (which ends at 127) and
        // detailRect (which starts at 162) by 5 each, and it is 60 tall, centred on the card.
        val cutoutPath = Path().apply {
            addRect(122.0f, cy - 30.0f, 167.0f, cy + 30.0f, Path.Direction.CW)
            // These circles are centred on the rectangle's top and bottom edges at its middle x.
            // Subtracting them cuts a half circle of radius 17.5 out of each edge, which gives the
            // concave joins.
            val notch1 = Path().apply {
                addCircle(144.5f, cy - 30.0f, 17.5f, Path.Direction.CW)
            }
            val notch2 = Path().apply {
                addCircle(144.5f, cy + 30.0f, 17.5f, Path.Direction.CW)
            }
            op(notch1, Path.Op.DIFFERENCE)
            op(notch2, Path.Op.DIFFERENCE)
        }
        // This uses the same paint as both panels, so the connector merges them into one shape.
        drawPath(cutoutPath, backgroundCardPaint)
    }

    fun drawMultilineText(text: String, paint: TextPaint, maxWidth: Int, startX: Float, startY: Float, maxLines: Int): Int {
        // Lays the text out in lines at most maxWidth pixels wide and cuts it after maxLines, with
        // an ellipsis at the end.
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidth)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(maxLines)
            .build()
        // StaticLayout draws at its own origin, so the canvas is moved to startX, startY; restore
        // undoes the move for later draws.
        save()
        translate(startX, startY)
        staticLayout.draw(this)
        restore()
        // Height of the laid-out lines; callers in this class ignore it.
        return staticLayout.height
    }

    fun drawInfoCardPair(context: Context, bounds: RectF, value1: String, caption1: String, icon1Res: Int, value2: String, caption2: String, icon2Res: Int) {
        // bounds.left is the x of the first square; each square's side equals the row height.
        val top = bounds.top
        val cardWidth  = bounds.left

        val cardHeight = bounds.height()
        val cornerRadius = 12.0f

        // One vertical gradient over the row height serves both squares, since they share the same
        // top and bottom.
        val gradientPaint = createFillPaint(WHITE_COLOR, Color.WHITE).apply {
            shader = LinearGradient(0.0f, top, 0.0f, top + cardHeight, getGradientColors(context), null, Shader.TileMode.REPEAT)
        }

        // Example: for bounds starting at x 177 with a height of 47, rect1 spans x 177 to 224 and
        // its text starts at 234.
        val rect1 = RectF(cardWidth, top, cardWidth + cardHeight, top + cardHeight)
        drawRoundRect(rect1, cornerRadius, cornerRadius, gradientPaint)
        drawIconInRect(context, icon1Res, 0, rect1)
        // The value sits 2.5 above the square's vertical centre and the caption 2.5 below it.
        drawAlignedText(value1, 1, false, rect1.right + 10.0f, rect1.centerY() - 2.5f, primaryValueTextPaint)
        // The first caption must end 5 before the centre of bounds, where the second square
        // starts. Each caption keeps a single line.
        drawMultilineText(caption1, secondaryValueTextPaint, (bounds.centerX() - 5.0f - (rect1.right + 10.0f)).toInt(), rect1.right + 10.0f, rect1.centerY() + 2.5f , 1)

        // The second square starts at the horizontal centre of bounds, so the row splits into two
        // equal halves.
        val rect2 = RectF(bounds.centerX(), top, bounds.centerX() + cardHeight, top + cardHeight)
        drawRoundRect(rect2, cornerRadius, cornerRadius, gradientPaint)
        drawIconInRect(context, icon2Res, 0, rect2)
        drawAlignedText(value2, 1, false, rect2.right + 10.0f, rect2.centerY() - 2.5f, primaryValueTextPaint)
        drawMultilineText(caption2, secondaryValueTextPaint, (bounds.right - (rect2.right + 10.0f)).toInt(), rect2.right + 10.0f, rect1.centerY() + 2.5f, 1)
    }

    /**
     * Same two colours as the info card gradient entries in prepare's palette, top colour first.
     */
    fun getGradientColors(context: Context): IntArray {
        return if (isLightTheme(context)) {
            intArrayOf(Color.parseColor("#E0EEFE"), Color.parseColor("#A3C5F6"))
        } else {
            intArrayOf(Color.parseColor("#4A6A92"), Color.parseColor("#2B4A7F"))
        }
    }

    override fun prepare(context: Context) {
        // The palette is chosen by theme on each prepare. getValue throws if a key is missing, so
        // every key a paint reads must exist in both maps.
        val colorMap = if (isLightTheme(context)) {
            mapOf(
                "backgroundCardColor" to Color.parseColor("#F6F7F9"),
                "infoCardsGradientStartColor" to Color.parseColor("#E0EEFE"),
                "infoCardsGradientEndColor" to Color.parseColor("#A3C5F6"),
                "primaryTextColor" to Color.parseColor("#426CCF"),
                "secondaryTextColor" to Color.parseColor("#9DA8C1"),
                "dailyTextColor" to Color.parseColor("#F6F7F9"),
                "summaryTitleTextColor" to Color.parseColor("#7583A4")
            )
        } else {
            mapOf(
                "backgroundCardColor" to Color.parseColor("#2B2B2B"),
                "infoCardsGradientStartColor" to Color.parseColor("#4A6A92"),
                "infoCardsGradientEndColor" to Color.parseColor("#2B4A7F"),
                "primaryTextColor" to Color.parseColor("#BBDEFB"),
                "secondaryTextColor" to Color.parseColor("#B0BEC5"),
                "dailyTextColor" to Color.parseColor("#E0E0E0"),
                "summaryTitleTextColor" to Color.parseColor("#90A4AE")
            )
        }

        // Paints are rebuilt on every prepare, so a theme change shows on the next draw.
        backgroundCardPaint = createFillPaint(colorMap.getValue("backgroundCardColor"), Color.WHITE)
        minMaxTextPaint = createTextPaint(colorMap.getValue("primaryTextColor"), 17, Color.WHITE).apply { typeface = loadFont(context, "metropolis_medium.otf") }
        dailyTextPaint = createTextPaint(colorMap.getValue("dailyTextColor"), 17, Color.WHITE).apply { typeface = loadFont(context, "metropolis_regular.otf") }
        currentTemperatureTextPaint = createTextPaint(colorMap.getValue("primaryTextColor"), 42, Color.WHITE).apply { typeface = loadFont(context, "metropolis_medium.otf") }
        summaryTextPaint = createTextPaint(colorMap.getValue("secondaryTextColor"), 18, Color.WHITE).apply { typeface = loadFont(context, "metropolis_regular.otf") }
        summaryTitleTextPaint = createTextPaint(colorMap.getValue("summaryTitleTextColor"), 24, Color.WHITE).apply { typeface = loadFont(context, "metropolis_medium.otf") }
        primaryValueTextPaint = createTextPaint(colorMap.getValue("primaryTextColor"), 17, Color.WHITE).apply { typeface = loadFont(context, "metropolis_medium.otf") }
        secondaryValueTextPaint = createTextPaint(colorMap.getValue("secondaryTextColor"), 17, Color.WHITE).apply { typeface = loadFont(context, "metropolis_regular.otf") }

        val weatherData = getDefaultWeather(context)
        val currentDisplay = weatherData.current
        // Only the first five hours are kept for the hourly strip.
        val currentHourly = (weatherData.hourly as List<HourForecast>).map {
            HourlyForecast(
                time = HourForecast.formatTime(it),
                icon = IconResolver.getIconResource(IconPack.WEATHERLY_SHADOW, it.iconCode),
                temperature = it.temperature
            )
        }.take(5)

        currentWeather = CurrentWeather(
            locationName = currentDisplay.description,
            locationIcon = currentDisplay.getIconRes(IconPack.WEATHERLY_SHADOW),
            temperature = currentDisplay.formatTemperature(false),
            precipitationText = currentDisplay.rainChance,
            windText = currentDisplay.windSpeed,
            currentHourForecasts = currentHourly
        )

        // Only the first three days are kept. drawDayCards reads indexes 0 to 2, so it needs at
        // least three days, one per card.
        dailyForecasts = (weatherData.daily as List<DailyItem>).mapIndexed { index, dailyRange ->

            // Today's card uses the current conditions icon
            val iconRes = if (index > 0) {
                IconResolver.getIconResource(IconPack.WEATHERLY_SHADOW, dailyRange.iconCode)
            } else {
                currentDisplay.getIconRes(IconPack.WEATHERLY_SHADOW)
            }

            // Max and min are joined with max first, in the order minMaxLabel shows.
            DailyForecast(
                day = dailyRange.formatDay(),
                icon = iconRes,
                temperature = TextJoiner.concat(dailyRange.getMaxTemp(), " | ", dailyRange.getMinTemp()),
                summary = dailyRange.summary,
                precip = dailyRange.precipitation,
                wind = dailyRange.wind,
                pressure = dailyRange.pressure,
                humidity = dailyRange.humidity,
                uvIndex = dailyRange.uvIndex
            )
        }.take(3)

        // Three layouts: cards only; cards plus current conditions for index 0; cards plus that
        // day's details for any other index.
        if (!hasSelection) {
            drawDayCards(context)
        } else {
            if (selectedIndex == 0) {
                val rainText = context.getString(widget.dd.com.overdrop.free.R.string.rain)
                val windText = context.getString(widget.dd.com.overdrop.free.R.string.wind)

                // Order matters here. The panel is drawn after the cards and the connector after
                // the panel, so the connector overlaps both edges.
                drawDayCards(context)
                drawRoundRect(detailRect, 38.0f, 38.0f, backgroundCardPaint)
                drawDayCutout(selectedIndex)

                // A 98-square icon area is inset 25 from the panel's top-left corner. The
                // temperature goes 15 to its right, centred on it vertically.
                val tempDetailRect = RectF(detailRect.left + 25.0f, detailRect.top + 25.0f, detailRect.left + 148.0f - 25.0f, detailRect.top + 148.0f - 25.0f)
                drawIconInRect(context, currentWeather.locationIcon, 0, tempDetailRect)
                drawAlignedText(currentWeather.temperature, 1, false, tempDetailRect.right + 15.0f, tempDetailRect.centerY(), currentTemperatureTextPaint)

                // The description starts 15 below the icon's centre, takes up to two lines, and
                // stops 25 from the panel's right edge.
                val summaryY = tempDetailRect.centerY() + 15.0f
                val summaryMaxWidth = (detailRect.right - 25.0f - (tempDetailRect.right + 15.0f)).toInt()
                drawMultilineText(currentWeather.locationName, summaryTextPaint, summaryMaxWidth, tempDetailRect.right + 15.0f, summaryY, 2)

                // The rain and wind row is 47 tall, sits 25 below the icon area, and is inset 15
                // from the panel's sides.
                val infoBarTop = tempDetailRect.bottom + 25.0f
                val infoRect = RectF(detailRect.left + 15.0f, infoBarTop, detailRect.right - 15.0f, infoBarTop + 47.0f)

                drawInfoCardPair(context, infoRect,
                    currentWeather.precipitationText, rainText, widget.dd.com.overdrop.free.R.drawable.widget56_rain_icon,
                    currentWeather.windText, windText, widget.dd.com.overdrop.free.R.drawable.widget56_wind_icon
                )

                // The hourly strip fills the rest of the panel, down to 15 above its bottom.
                val hourlyRect = RectF(detailRect.left + 15.0f, infoRect.bottom + 15.0f, detailRect.right - 15.0f, detailRect.bottom - 15.0f)
                val hourlyBgPaint = createFillPaint(WHITE_COLOR, Color.WHITE).also {
                    it.shader = LinearGradient(0.0f, hourlyRect.top, 0.0f, hourlyRect.bottom, getGradientColors(context), null, Shader.TileMode.REPEAT)
                }
                drawRoundRect(hourlyRect, 29.0f, 29.0f, hourlyBgPaint)

                // Cells are equal slices of the strip; with five hours, each cell is a fifth of
                // its width. With no hours, the loop draws nothing.
                val hourCount = currentWeather.currentHourForecasts.size
                val hourWidth = hourlyRect.width() / hourCount
                var currentX = hourlyRect.left

                for (hourData in currentWeather.currentHourForecasts) {
                    val cellRect = RectF(currentX, hourlyRect.top, currentX + hourWidth, hourlyRect.bottom)
                    // A 36-square icon is centred in the cell, with the hour label 10 above it and
                    // the temperature 10 below.
                    val iconRect = RectF(cellRect.centerX() - 18.0f, cellRect.centerY() - 18.0f, cellRect.centerX() + 18.0f, cellRect.centerY() + 18.0f)

                    drawIconInRect(context, hourData.icon, 0, iconRect)
                    drawAlignedText(hourData.time, 9, false, cellRect.centerX(), iconRect.top - 10.0f, secondaryValueTextPaint)
                    drawAlignedText(hourData.temperature, 8, false, cellRect.centerX(), iconRect.bottom + 10.0f, primaryValueTextPaint)

                    currentX += hourWidth
                }

            }
            else {
                // selectedIndex must be below the number of kept days, which is at most three.
                val selectedDay = dailyForecasts[selectedIndex]
                val strRain = context.getString(widget.dd.com.overdrop.free.R.string.rain)
                val strPressure = context.getString(widget.dd.com.overdrop.free.R.string.pressure)
                val strWind = context.getString(widget.dd.com.overdrop.free.R.string.wind)
                val strHumidity = context.getString(widget.dd.com.overdrop.free.R.string.humidity)
                val strUvIndex = context.getString(widget.dd.com.overdrop.free.R.string.uvIndex)
                val strSummary = context.getString(widget.dd.com.overdrop.free.R.string.summary)

                drawDayCards(context)
                drawRoundRect(detailRect, 38.0f, 38.0f, backgroundCardPaint)
                drawDayCutout(selectedIndex)

                // Same 98-square icon area as in the current-conditions layout.
                val iconRect = RectF(detailRect.left + 25.0f, detailRect.top + 25.0f, detailRect.left + 148.0f - 25.0f, detailRect.top + 148.0f - 25.0f)
                drawIconInRect(context, selectedDay.icon, 0, iconRect)


                // The title sits 15 above the icon's centre, and the summary starts 10 above it,
                // taking up to two lines.
                drawAlignedText(strSummary, 1, false, iconRect.right + 15.0f, iconRect.centerY() - 15.0f, summaryTitleTextPaint)
                val summaryY = iconRect.centerY() - 10.0f
                val summaryMaxWidth = (detailRect.right - 25.0f - (iconRect.right + 15.0f)).toInt()
                drawMultilineText(selectedDay.summary, summaryTextPaint, summaryMaxWidth, iconRect.right + 15.0f, summaryY, 2)

                // There are three rows, each 47 tall, with tops 65 apart, leaving 18 between rows.
                // The icon area ends 123 below the panel top, so the row tops fall 148, 213 and
                // 278 below it, and the last row ends at 325.
                val row1Rect = RectF(detailRect.left + 15.0f, iconRect.bottom + 25.0f, detailRect.right - 15.0f, iconRect.bottom + 25.0f + 47.0f)
                drawInfoCardPair(context, row1Rect, selectedDay.temperature, minMaxLabel, widget.dd.com.overdrop.free.R.drawable.widget56_min_max_temp_icon, selectedDay.precip, strRain, widget.dd.com.overdrop.free.R.drawable.widget56_rain_icon)

                val row2Rect = RectF(detailRect.left + 15.0f, row1Rect.top + 65.0f, detailRect.right - 15.0f, row1Rect.top + 65.0f + 47.0f)
                drawInfoCardPair(context, row2Rect, selectedDay.pressure, strPressure, widget.dd.com.overdrop.free.R.drawable.widget56_pressure_icon, selectedDay.wind, strWind, widget.dd.com.overdrop.free.R.drawable.widget56_wind_icon)

                val row3Rect = RectF(detailRect.left + 15.0f, row2Rect.top + 65.0f, detailRect.right - 15.0f, row2Rect.top + 65.0f + 47.0f)
                drawInfoCardPair(context, row3Rect, selectedDay.humidity, strHumidity, widget.dd.com.overdrop.free.R.drawable.widget56_humidity_icon, selectedDay.uvIndex, strUvIndex, widget.dd.com.overdrop.free.R.drawable.widget56_uv_index_icon)
            }
        }
    }

    fun drawDayCards(context: Context) {
        // The column background is drawn first so that the cards land on top of it.
        drawRoundRect(backgroundRect, 38.0f, 38.0f, backgroundCardPaint)
        for ((index, rect) in dayCardRects.withIndex()) {
            // Each card gets its own gradient because the shader is fixed to that card's top and
            // bottom in canvas coordinates.
            val cardBgPaint = createFillPaint(WHITE_COLOR, Color.WHITE).apply {
                shader = LinearGradient(0.0f, rect.top, 0.0f, rect.bottom, getGradientColors(context), null, Shader.TileMode.REPEAT)
            }
            drawRoundRect(rect, 25.0f, 25.0f, cardBgPaint)

            val dayForecast = dailyForecasts[index]
            // A 35-square icon sits 10 below the card top, the max and min text at the card
            // centre, and the day name 10 above the bottom.
            val iconRect = RectF(rect.centerX() - 17.5f, rect.top + 10.0f, rect.centerX() + 17.5f, rect.top + 10.0f + 35.0f)

            drawIconInRect(context, dayForecast.icon, 0, iconRect)
            drawAlignedText(dayForecast.temperature, 8, false, rect.centerX(), rect.centerY(), minMaxTextPaint)
            drawAlignedText(dayForecast.day, 9, false, rect.centerX(), rect.bottom - 10.0f, dailyTextPaint)
        }
    }

    override fun setClickType(index: Int) {
        Log.d("Widget56", "passData: $index")
        // Any negative index clears the selection but leaves selectedIndex unchanged; a
        // non-negative index selects that day.
        hasSelection = index >= 0
        if (index >= 0) selectedIndex = index
    }

    override fun getClickAreas(): Array<ClickArea> {
         // The areas match the three day cards. Each action depends on the selection at the time
         // of this call, so the areas must be fetched again after the selection changes.
         val clickAreas = arrayOf(
                TouchAreaFactory.create(dayCardRects[0], getDayClickAction(0)),
                TouchAreaFactory.create(dayCardRects[1], getDayClickAction(1)),
                TouchAreaFactory.create(dayCardRects[2], getDayClickAction(2))
            )
         return clickAreas
    }

    // Tapping the already selected day clears the selection
    fun getDayClickAction(id: Int): Int {
        // Example: with day 1 selected, card 1 gives -1 and cards 0 and 2 give their own index.
        // With nothing selected, every card gives its own index.
        val newId = if (hasSelection && selectedIndex == id) -1 else id
        Log.d("Widget56", "getDayClickAction - index: $id newIdx: $newId")
        return newId
    }
}
