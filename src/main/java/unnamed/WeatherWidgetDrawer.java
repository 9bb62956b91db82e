/*
 * Draws a one-line widget of date, weather icon and temperature on a canvas that starts at 1080 by
 * 105, and reports tap regions over the date and over the temperature. prepare loads the current
 * weather, measures both texts, widens the canvas if the row does not fit, centres the row and
 * draws it. getClickAreas reuses the offsets, widths and rectangles that prepare stored, so its
 * regions match the drawing only after prepare has run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import widget.dd.com.overdrop.free.R;

public final class WeatherWidgetDrawer extends WidgetBase implements Drawable2 {
    public static final int SHADOW_COLOR = Color.parseColor("#79000000");

    public final Rect textBounds = new Rect();
    public int textOffsetX;
    public int textWidth;
    public int textHeight;
    public Rect dateRect = new Rect();

    public String temperatureText = " 26\u00b0";
    public int weatherIconRes = R.drawable.material_clear_day;

    public WeatherWidgetDrawer() {
        super(1080, 105);
    }

    @Override
    public final void prepare(Context context) {
        context.getClass();
        // -1 is white as an int colour, so dark themes get white text and others get black.
        Paint paint = createTextPaint(isDarkTheme(context) ? -1 : Color.BLACK, 65, -1);
        float f = (float) 7;
        paint.setShadowLayer(f, 0.0f, 0.0f, SHADOW_COLOR);
        paint.setTypeface(loadFont(context, "metropolis_medium.otf"));

        WeatherData weatherData = getDefaultWeather(context);
        weatherData.getClass();
        CurrentConditions curConditions = weatherData.current;
        weatherIconRes = curConditions.getIconRes(IconPack.MATERIAL);
        temperatureText = " ".concat(curConditions.formatTemperature(false));

        save();
        // Shifts everything drawn 15 up until restore() undoes it together with save().
        translate(0.0f, -15.0f);

        String dateText = TimeFormatter.formatByRegion(weatherData.dateFormatter, "EEEE dd MMM |", "EEEE MMM dd |");
        paint.getTextBounds(dateText, 0, dateText.length(), textBounds);
        textWidth = textBounds.width();
        textHeight = textBounds.height();

        // The row width is the date width plus 90 and 40 of spacing, then the temperature width.
        // For example, a date of 500 and a temperature of 120 give 750.
        int totalWidth = textWidth + 90 + 40;
        paint.getTextBounds(temperatureText, 0, temperatureText.length(), textBounds);
        totalWidth += textBounds.width();

        // Widen the widget when the content plus padding does not fit
        int extraPadding = 50;
        int boundedWidth = totalWidth + extraPadding;
        // A row of 750 gives 800, which is below 1080, so the width stays the same. Only rows
        // wider than 1030 enlarge the canvas.
        if (boundedWidth >= width) {
            width = boundedWidth;
        }

        // Centres the row: a width of 1080 and a row of 750 give an offset of 165.
        textOffsetX = (width - totalWidth) / 2;
        int originY = (int) getCenterY();
        float baseline = (float) (textHeight / 2 + originY);
        drawText(dateText, (float) textOffsetX, baseline, paint);

        // The icon box starts 40 after the date, is 80 wide, and spans from 30 above to 50 below
        // the vertical middle. The temperature is then drawn from its right edge.
        dateRect = new Rect(textOffsetX + textWidth + 40, (height / 2) - 30,
                textOffsetX + textWidth + 40 + 80, (height / 2) + 50);
        drawIcon(context, weatherIconRes, 0, dateRect);
        drawText(temperatureText, (float) dateRect.right, baseline, paint);

        restore();
    }

    @Override
    public final ClickArea[] getClickAreas() {
        Rect dateRegion = new Rect(textOffsetX, 0, textOffsetX + textWidth, height);
        ClickArea dateArea = new ClickArea(dateRegion, "d1", null);

        // textBounds still holds the temperature bounds measured in prepare, so this region covers
        // the icon, 10 of spacing and the temperature width.
        Rect tempRegion = new Rect(dateRect.left, 0, dateRect.right + 10 + textBounds.width(), height);
        ClickArea tempArea = new ClickArea(tempRegion, "b1", null);

        return new ClickArea[]{dateArea, tempArea};
    }
}
