/*
 * Draws a weather and clock widget. prepare picks one colour by theme and builds its paints. It
 * then reads the default weather and maps its condition to an icon. It draws that icon inside a
 * centred ring, with time and date to its right and city and temperature to its left.
 * getClickAreas returns three tap regions whose x edges match the text anchors used in prepare, so
 * the geometry in both methods must change together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import widget.dd.com.overdrop.free.R;

public final class LayoutModel extends WidgetBase implements Drawable2 {
    public final float radius;
    public final int padding;
    public final int innerPadding;
    public final int iconPadding;
    public final Rect bounds;
    public Bitmap icon;
    public String topText;
    public String dateText;

    public LayoutModel() {
        super(1080, 208);
        // Half of height, so the ring's diameter equals the widget height.
        this.radius = height / 2f;
        this.padding = 50; // Outer padding
        this.innerPadding = 10; // Inner padding
        this.iconPadding = 10; // Padding for icon
        // Condition-icon box: left cx - r - 110 and right cx - r - 50 give width 60; top cy - 60
        // and bottom cy give height 60. It sits just above the centre line, left of the ring.
        this.bounds = new Rect(
                (int) (getCenterX() - radius - 50.0F - 60.0F),
                (int) (getCenterY() - 10.0F - 30.0F - 20.0F),
                (int) (getCenterX() - radius - 50.0F),
                (int) (getCenterY() - 10.0F + 30.0F - 20.0F));
    }

    @Override
    public final void prepare(Context context) {
        int color;
        if (isDarkTheme(context)) {
            color = -1;
        } else {
            color = -14606047;
        }

        Paint clockRingPaint = createFillPaint(color, 4);
        TextPaint temperatureTextPaint = createTextPaint(color, 50, -1);
        TextPaint dateTextPaint = createTextPaint(color, 40, -1);
        Paint iconBackgroundPaint = createFillPaint(color, -1);
        Paint iconPaint = createFillPaint(color, 3);

        temperatureTextPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        dateTextPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));

        String city = WidgetBase.truncateText(getDefaultWeather(context).location, 15, "");
        int conditionCode = getDefaultWeather(context).current.getIconRes(IconPack.MATERIAL);
        // The ' |' suffix separates the temperature from the condition icon, because the
        // temperature is drawn ending just left of that icon's box.
        String temperature = getDefaultWeather(context).current.formatTemperature(false).concat(" |");
        // Rain is the fallback, kept for ordinals 4, 10, 11 and 12. An ordinal outside 0 to 13
        // reports an unreachable state and returns before anything is drawn.
        int weatherIcon = R.drawable.weather_style1_rain;
        switch (getDefaultWeather(context).current.condition.ordinal()) {
            case 0:
            case 13:
                weatherIcon = R.drawable.weather_style1_clear_day;
                break;
            case 1:
                weatherIcon = R.drawable.weather_style1_clear_night;
                break;
            case 2:
            case 9:
                weatherIcon = R.drawable.weather_style1_cloudy_day;
                break;
            case 3:
                weatherIcon = R.drawable.weather_style1_cloudy_night;
                break;
            case 4:
            case 10:
            case 11:
            case 12:
                break;
            case 5:
            case 6:
                weatherIcon = R.drawable.weather_style1_snow;
                break;
            case 7:
                weatherIcon = R.drawable.weather_style1_wind;
                break;
            case 8:
                weatherIcon = R.drawable.weather_style1_fog;
                break;
            default:
                ErrorReporter.unreachable();
                return;
        }

        // Draw background
        drawCircle(getCenterX(), getCenterY(), radius - iconPadding * 1f, iconBackgroundPaint);

        // Draw icon
        icon = loadBitmap(context, icon, weatherIcon);
        // Dividing by 0.577 widens the icon rectangle: a radius of 104 gives about 180, so after
        // padding it is roughly 340 wide by 188 tall.
        float r = radius / 0.577F;
        drawBitmap(icon, null, new RectF(
                getCenterX() - r + iconPadding,
                getCenterY() - radius + iconPadding,
                getCenterX() + r - iconPadding,
                getCenterY() + radius - iconPadding
        ), iconPaint);

        // Draw ring
        drawCircle(getCenterX(), getCenterY(), radius, clockRingPaint);

        topText = TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31);
        dateText = TimeFormatter.formatDate(getDefaultWeather(context).dateFormatter, null, "MMM", " ", 49);

        // Draw clock time and date
        float textX = (int) (getCenterX() + radius + padding);
        drawAlignedText(topText, 1, false, textX, getCenterY() - innerPadding, temperatureTextPaint);
        drawAlignedText(dateText, 2, false, textX, getCenterY() + innerPadding, dateTextPaint);
        drawAlignedText(city, 4, false, (int) (getCenterX() - radius - padding), getCenterY() + innerPadding, dateTextPaint);
        drawIcon(context, conditionCode, 0, bounds);
        Rect hack = bounds;
        // The temperature ends padding / 2 = 25 left of the icon box.
        drawAlignedText(temperature, 3, false, hack.left - padding / 2, getCenterY() - innerPadding, temperatureTextPaint);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // The left region ends at cx - r - 50. The right side starts at cx + r + 50 and is split
        // at the centre line into time above and date below. The ring band between them has no
        // region.
        return new ClickArea[]{
                // left side (temperature and city)
                new ClickArea(
                        0,
                        0,
                        (int) (getCenterX() - radius - padding),
                        height,
                        "",
                        null),

                // top (time)
                new ClickArea(
                        (int) (getCenterX() + radius + padding),
                        0,
                        width,
                        (int) getCenterY(),
                        "",
                        null),

                // bottom (date)
                new ClickArea(
                        (int) (getCenterX() + radius + padding),
                        (int) getCenterY(),
                        width,
                        height,
                        "",
                        null)
        };
    }
}
