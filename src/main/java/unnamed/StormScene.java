/*
 * Paints a weather card onto the widget canvas. On the left is a rounded square with a condition
 * picture and icon. On the right is a shadowed rounded panel with four icon, label and value
 * groups for temperature, feels-like, rain and wind. The constructor fixes every rectangle once
 * from the canvas size. prepare reads theme and current weather from the context and draws in a
 * fixed order. getClickAreas exposes the two rounded areas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

public final class StormScene extends WidgetBase implements Drawable2 {
    /**
     * Reassigned on each prepare from loadBitmap, which also receives the previous value.
     */
    public Bitmap weatherBitmap;
    public final RectF iconArea;
    public final RectF infoArea;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public final Rect iconBounds;
    /**
     * Horizontal gap between an icon's right edge and its two text lines.
     */
    public final int textOffset = 20;
    public final int lineSpacing = 10;
    public final int temperatureIcon;
    public final int feelsLikeIcon;
    public final int rainIcon;
    public final int windIcon;
    public final Rect temperatureRect;
    public final Rect feelsLikeRect;
    public final Rect rainRect;
    public final Rect windRect;
    public final float cornerRadius = 50.0f;

    public StormScene() {
        super(1080, 340);
        this.backgroundPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, Color.WHITE);
        this.bitmapPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, 3);
        // Using height for both right and bottom keeps this a square. With height 340 it is (25,
        // 25, 315, 315).
        this.iconArea = new RectF(25.0f, 25.0f, height - 25.0f, height - 25.0f);
        float right = this.iconArea.right + 50.0f;
        // The panel starts 50 after the square and stops 25 from the right edge. With width 1080
        // it is (365, 25, 1055, 315).
        this.infoArea = new RectF(right, 25.0f, width - 25.0f, height - 25.0f);
        // Insets the square by 60 on each side for the condition icon, giving (85, 85, 255, 255).
        this.iconBounds = new Rect(((int) this.iconArea.left) + 60, ((int) this.iconArea.top) + 60, ((int) this.iconArea.right) - 60, ((int) this.iconArea.bottom) - 60);
        float quarterHeight = this.infoArea.height() / 4.0f;
        // Row centers sit a quarter of the panel height plus 10 in from its top and bottom. For
        // example, 290 / 4 + 10 = 82.5, which the int casts below truncate to 82.
        float f = quarterHeight + 10.0f;
        this.temperatureIcon = widget.dd.com.overdrop.free.R.drawable.ic_temperature;
        this.feelsLikeIcon = widget.dd.com.overdrop.free.R.drawable.ic_feelsliketemp;
        this.rainIcon = widget.dd.com.overdrop.free.R.drawable.ic_chance_rain2;
        this.windIcon = widget.dd.com.overdrop.free.R.drawable.ic_wind;
        // Each icon rect is 70 by 70, centered on its row and starting 60 into the panel.
        // Temperature gets (425, 72, 495, 142).
        this.temperatureRect = new Rect(((int) this.infoArea.left) + 60, (((int) this.infoArea.top) + ((int) f)) - 35, ((int) this.infoArea.left) + 130, ((int) this.infoArea.top) + ((int) f) + 35);
        // Right-column icons start 20 past the panel's center x of 710, so feels-like is (730, 72,
        // 800, 142).
        this.feelsLikeRect = new Rect(((int) this.infoArea.centerX()) + 20, (((int) this.infoArea.top) + ((int) f)) - 35, ((int) this.infoArea.centerX()) + 90, ((int) this.infoArea.top) + ((int) f) + 35);
        // The bottom row mirrors the top from the panel bottom, with center 315 - 82 = 233. This
        // gives rain (425, 198, 495, 268) and wind (730, 198, 800, 268).
        this.rainRect = new Rect(((int) this.infoArea.left) + 60, (((int) this.infoArea.bottom) - ((int) f)) - 35, ((int) this.infoArea.left) + 130, (((int) this.infoArea.bottom) - ((int) f)) + 35);
        this.windRect = new Rect(((int) this.infoArea.centerX()) + 20, (((int) this.infoArea.bottom) - ((int) f)) - 35, ((int) this.infoArea.centerX()) + 90, ((int) this.infoArea.bottom) + (-((int) f)) + 35);
    }

    @Override
    public void prepare(Context context) {
        int valueColor;
        int labelColor;
        String temperature;
        String feelsLike;
        String rain;
        String wind;
        int weatherIcon;
        // The theme decides every color here. Label and icon colors switch between BLACK_COLOR and
        // WHITE_COLOR, and the panel takes WHITE_COLOR in dark theme instead of #262626.
        if (isDarkTheme(context)) {
            valueColor = Color.parseColor("#ff9d9d9d");
        } else {
            valueColor = Color.parseColor("#ffb3b3b3");
        }
        if (isDarkTheme(context)) {
            labelColor = WidgetBase.BLACK_COLOR;
        } else {
            labelColor = WidgetBase.WHITE_COLOR;
        }
        // Labels and values share size 40 but use different font files and colors, so the two
        // lines of each group look distinct.
        TextPaint labelPaint = WidgetBase.createTextPaint(labelColor, 40, Color.WHITE);
        labelPaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));
        TextPaint valuePaint = WidgetBase.createTextPaint(valueColor, 40, Color.WHITE);
        valuePaint.setTypeface(WidgetBase.loadFont(context, "metropolis_medium.otf"));
        int iconColor = WidgetBase.WHITE_COLOR;
        if (isDarkTheme(context)) {
            iconColor = WidgetBase.BLACK_COLOR;
        }
        int cardColor = Color.parseColor("#262626");
        int baseColor = WidgetBase.WHITE_COLOR;
        if (isDarkTheme(context)) {
            cardColor = baseColor;
        }
        // A label longer than four characters goes through truncateText with limit 4 and "."; a
        // label of four characters or fewer is used unchanged.
        if (context.getString(widget.dd.com.overdrop.free.R.string.temperature).length() > 4) {
            temperature = WidgetBase.truncateText(context.getString(widget.dd.com.overdrop.free.R.string.temperature), 4, ".");
        } else {
            temperature = context.getString(widget.dd.com.overdrop.free.R.string.temperature);
        }
        if (context.getString(widget.dd.com.overdrop.free.R.string.feels_like_temperature).length() > 4) {
            feelsLike = WidgetBase.truncateText(context.getString(widget.dd.com.overdrop.free.R.string.feels_like_temperature), 4, ".");
        } else {
            feelsLike = context.getString(widget.dd.com.overdrop.free.R.string.feels_like_temperature);
        }
        if (context.getString(widget.dd.com.overdrop.free.R.string.rain).length() > 4) {
            rain = WidgetBase.truncateText(context.getString(widget.dd.com.overdrop.free.R.string.rain), 4, ".");
        } else {
            rain = context.getString(widget.dd.com.overdrop.free.R.string.rain);
        }
        if (context.getString(widget.dd.com.overdrop.free.R.string.wind).length() > 4) {
            wind = WidgetBase.truncateText(context.getString(widget.dd.com.overdrop.free.R.string.wind), 4, ".");
        } else {
            wind = context.getString(widget.dd.com.overdrop.free.R.string.wind);
        }
        WeatherData weather = getDefaultWeather(context);
        CurrentConditions current = weather.current;
        // conditionIcon comes from the CLIMACONS pack and is drawn inside iconBounds. weatherIcon
        // below is the picture filling the whole square for the same condition.
        int conditionIcon = current.getIconRes(IconPack.CLIMACONS);
        // Ordinals 5 and 6 share the snow picture. Ordinal 0 and any unlisted ordinal fall to
        // clear day.
        switch (current.condition.ordinal()) {
            case 1:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_clear_night;
                break;
            case 2:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_cloudy_day;
                break;
            case 3:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_cloudy_night;
                break;
            case 4:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_rain;
                break;
            case 5:
            case 6:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_snow;
                break;
            case 7:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_wind;
                break;
            case 8:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_fog;
                break;
            default:
                weatherIcon = widget.dd.com.overdrop.free.R.drawable.weather_style1_clear_day;
                break;
        }
        String temperatureValue = current.formatTemperature(true);
        String feelsLikeValue = current.formatFeelsLike(true);
        String rainValue = current.rainChance;
        String windValue = current.windSpeed;
        // Order matters because later draws cover earlier ones: square background, shadowed panel,
        // weather bitmap over the square, then icons and text on top.
        drawRoundRect(this.iconArea, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        Paint cardPaint = WidgetBase.createFillPaint(cardColor, Color.WHITE);
        // The shadow is offset 5 downward with blur radius 15, so it shows below the panel.
        cardPaint.setShadowLayer(15.0f, 0.0f, 5.0f, WidgetBase.SHADOW_COLOR);
        drawRoundRect(this.infoArea, this.cornerRadius, this.cornerRadius, cardPaint);
        this.weatherBitmap = loadBitmap(context, this.weatherBitmap, weatherIcon);
        drawBitmap(this.weatherBitmap, (Rect) null, this.iconArea, this.bitmapPaint);
        isDarkTheme(context);
        drawIcon(context, conditionIcon, WidgetBase.WHITE_COLOR, this.iconBounds);
        drawIcon(context, this.temperatureIcon, iconColor, this.temperatureRect);
        // Each label sits lineSpacing / 2 = 5 above and each value 5 below the icon's center, both
        // starting 20 right of it. For temperature, x = 515, the label's y = 102 and the value's y
        // = 112.
        drawAlignedText(temperature, 1, false, ((float) this.temperatureRect.right) + ((float) textOffset), this.temperatureRect.exactCenterY() - ((float) (lineSpacing / 2)), labelPaint);
        drawAlignedText(temperatureValue, 2, false, ((float) this.temperatureRect.right) + ((float) textOffset), this.temperatureRect.exactCenterY() + ((float) (lineSpacing / 2)), valuePaint);
        drawIcon(context, this.feelsLikeIcon, iconColor, this.feelsLikeRect);
        drawAlignedText(feelsLike, 1, false, ((float) this.feelsLikeRect.right) + ((float) textOffset), this.feelsLikeRect.exactCenterY() - ((float) (lineSpacing / 2)), labelPaint);
        drawAlignedText(feelsLikeValue, 2, false, ((float) this.feelsLikeRect.right) + ((float) textOffset), this.feelsLikeRect.exactCenterY() + ((float) (lineSpacing / 2)), valuePaint);
        drawIcon(context, this.rainIcon, iconColor, this.rainRect);
        drawAlignedText(rain, 1, false, ((float) this.rainRect.right) + ((float) textOffset), this.rainRect.exactCenterY() - ((float) (lineSpacing / 2)), labelPaint);
        drawAlignedText(rainValue, 2, false, ((float) this.rainRect.right) + ((float) textOffset), this.rainRect.exactCenterY() + ((float) (lineSpacing / 2)), valuePaint);
        drawIcon(context, this.windIcon, iconColor, this.windRect);
        drawAlignedText(wind, 1, false, ((float) this.windRect.right) + ((float) textOffset), this.windRect.exactCenterY() - ((float) (lineSpacing / 2)), labelPaint);
        drawAlignedText(windValue, 2, false, ((float) this.windRect.right) + ((float) textOffset), this.windRect.exactCenterY() + ((float) (lineSpacing / 2)), valuePaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        // Both areas carry the label "b1". Their RectF bounds are truncated to ints by ClickArea,
        // giving (25, 25, 315, 315) and (365, 25, 1055, 315).
        return new ClickArea[]{new ClickArea(this.iconArea, "b1", null), new ClickArea(this.infoArea, "b1", null)};
    }
}
