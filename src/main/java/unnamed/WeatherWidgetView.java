/*
 * Weather widget whose prepare method gathers text and icons from the default weather data, then
 * draws the card. It draws a rounded background, a scaled condition image, a border, five daily
 * columns, a wrapped temperature line, a summary and the location. With fewer than five daily
 * entries, prepare sets the text fields and returns without drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

public final class WeatherWidgetView extends WidgetBase implements Drawable2 {
    public static final int[] GRADIENT_COLORS = {16777215, 1442840576};
    public Bitmap iconBitmap;
    public int iconResId;
    public Paint backgroundPaint;
    public Paint borderPaint;
    public TextPaint labelPaint;
    public TextPaint titlePaint;
    public TextPaint valuePaint;
    public TextPaint summaryPaint;
    public TextPaint detailPaint;
    public Paint iconPaint;
    public Rect textBounds;
    public Rect[] rowBounds;
    public int rowHeight;
    public String temperatureText;
    public String windText;
    public String humidityText;
    public String summaryText;
    public WeatherTheme locale;
    public DayForecast[] dayItems;

    public WeatherWidgetView(int width, int height) {
        super(width, height);
    }

    @Override
    public final void prepare(Context context) {
        int rowHeight = this.rowHeight;
        Rect[] rowBounds = this.rowBounds;
        Rect textBounds = this.textBounds;
        // rowBounds and dayItems must hold at least five entries, since both are indexed for days
        // 0 to 4.
        DayForecast[] dayItems = this.dayItems;

        String rainLabel = TextJoiner.withSuffix(context, widget.dd.com.overdrop.free.R.string.rain, new StringBuilder(), ": ");
        String windLabel = TextJoiner.withSuffix(context, widget.dd.com.overdrop.free.R.string.wind, new StringBuilder(), ": ");
        Typeface typeface = WidgetBase.loadFont(context, "metropolis-bold.otf");
        TextPaint titlePaint = this.titlePaint;
        titlePaint.setTypeface(typeface);
        TextPaint valuePaint = this.valuePaint;
        valuePaint.setTypeface(typeface);
        TextPaint labelPaint = this.labelPaint;
        labelPaint.setTypeface(typeface);
        TextPaint summaryPaint = this.summaryPaint;
        summaryPaint.setTypeface(typeface);
        TextPaint detailPaint = this.detailPaint;
        detailPaint.setTypeface(typeface);

        WeatherData weatherData = this.getDefaultWeather(context);
        String temperature = weatherData.current.formatTemperature(false);
        CurrentConditions current = weatherData.current;
        this.temperatureText = TextJoiner.concat(temperature, " ", current.description);
        this.windText = current.rainChance;
        this.humidityText = current.windSpeed;
        Units units = current.condition;
        this.iconResId = FlowBuilder.backgroundFor(this.locale.style, units);
        StringBuilder builder = new StringBuilder(rainLabel);
        TextJoiner.appendAll(builder, this.windText, ", ", windLabel);
        // summaryText begins with the rain label, gets windText, ", " and the wind label through
        // TextJoiner.appendAll, and ends with humidityText; windText comes from rainChance and
        // humidityText from windSpeed.
        this.summaryText = builder.append(this.humidityText).toString();

        ArrayList daily = weatherData.daily;
        if (daily.size() < 5) {
            return;
        }

        for (int day = 0; day < 5; day++) {
            DailyItem item = (DailyItem) daily.get(day);
            String dayName = item.formatDay();
            IconPack iconPack = IconPack.REALISTIC;
            int iconRes = IconResolver.getIconResource(iconPack, item.iconCode);
            String description = item.temperatureRange;
            dayItems[day] = new DayForecast(dayName, description, iconRes, 7);
        }

        this.drawRoundRect(0.0f, 0.0f, this.width, this.height, 50.0f, 50.0f, this.backgroundPaint);
        // The image is loaded into iconBitmap, scaled to the full widget rectangle with the -200
        // argument, and drawn between the background and the border, which share a 50-pixel corner
        // radius.
        Matrix matrix = WidgetBase.createScaleMatrix(this.iconBitmap = this.loadBitmap(context, this.iconBitmap, this.iconResId), -200.0f, new Rect(0, 0, this.width, this.height));
        this.drawBitmap(this.iconBitmap, matrix, this.iconPaint);
        this.drawRoundRect(0.0f, 0.0f, this.width, this.height, 50.0f, 50.0f, this.borderPaint);

        for (int day = 0; day < 5; day++) {
            Rect row = rowBounds[day];
            int halfHeight = rowHeight / 2;
            // The icon box is the row inset by 67 pixels on each side, rowHeight tall and centred
            // on the row's vertical centre; e.g. a row spanning 0 to 200 gives a box from 67 to
            // 133.
            Rect iconRect = new Rect(row.left + 67, row.centerY() - halfHeight, rowBounds[day].right - 67, rowBounds[day].centerY() + halfHeight);
            drawIcon(context, dayItems[day].icon, 0, iconRect);
            this.drawAlignedText(dayItems[day].dayName, 9, false, iconRect.centerX(), iconRect.top - 20, titlePaint);

            String details = dayItems[day].temperatureText;
            valuePaint.getTextBounds(details, 0, details.length(), textBounds);
            // Split the details at the "|" separator: the tail keeps the separator
            int separator = dayItems[day].temperatureText.indexOf("|");
            // temperatureText must contain "|"; otherwise indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException. E.g. "21|14" gives the head "21" and the tail
            // "|14".
            String tail = dayItems[day].temperatureText.substring(separator);
            String head = dayItems[day].temperatureText.substring(0, separator);
            // Both halves share a baseline 50 pixels above the widget bottom, placed around the
            // icon centre using the width of the full text measured above.
            this.drawAlignedText(tail, 3, false, FontLoader.halfWidthOffset(textBounds, 2, iconRect.centerX()), this.height - 50, valuePaint);
            this.drawAlignedText(head, 1, false, iconRect.centerX() - textBounds.width() / 2, this.height - 50, labelPaint);
        }

        int layoutWidth = this.width - 90;

        // The temperature line wraps within the widget width less a 45-pixel margin on each side.
        Layout layout = new StaticLayout(this.temperatureText, detailPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // save and restore limit the 45,45 translation to the layout draw, so later text uses
        // untranslated coordinates.
        save();
        translate(45.0f, 45.0f);
        layout.draw(this);
        restore();

        // The summary baseline is the layout height plus 75; e.g. a 60-pixel-tall layout puts it
        // at y 135.
        int summaryY = layout.getHeight() + 75;

        this.drawAlignedText(this.summaryText, 2, false, 45.0f, summaryY, summaryPaint);

        String summaryText = this.summaryText;
        summaryPaint.getTextBounds(summaryText, 0, summaryText.length(), textBounds);
        // The location sits one summary-text height plus 10 pixels lower; a 30-pixel summary at
        // 135 puts it at 175.
        int footerY = textBounds.height() + 10 + summaryY;
        this.drawAlignedText(weatherData.location, 2, false, 45.0f, footerY, summaryPaint);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // One area covers the whole widget, with an empty string and null as its last two
        // arguments.
        return new ClickArea[]{new ClickArea(0, 0, this.width, this.height, "", null)};
    }
}
