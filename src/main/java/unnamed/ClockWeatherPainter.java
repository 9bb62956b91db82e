/*
 * Draws a three-section widget image: time, then date, then current weather, each a small label
 * above a larger value filled with a vertical gradient. prepare measures every string into the
 * shared textBounds rectangle and stacks each piece from the height just measured, so every
 * position depends on the one before it. While stacking, it records where the date and weather
 * sections start in dateTop and weatherTop. getClickAreas turns those two values into three tap
 * bands, so prepare has to run before it or both boundaries stay at 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ClockWeatherPainter extends WidgetBase implements Drawable2 {
    /**
     * Vertical space between a section's label and its value.
     */
    public final int labelGap = 25;
    /**
     * Vertical space between the end of one section's value and the next section's label.
     */
    public final int sectionGap = 75;
    public int dateTop;
    public int weatherTop;
    /**
     * Only a placeholder; prepare replaces it with live temperature and description before
     * drawing.
     */
    public String weatherText = "15°, Broken Clouds";
    /**
     * Scratch rectangle reused for every measurement; each getTextBounds call overwrites it, so a
     * value must be read before the next measurement.
     */
    public final Rect textBounds = new Rect();

    @Override
    public final void prepare(Context context) {
        // The dark theme gets the brighter gradient pair and the light theme a darker pair, so
        // each keeps contrast against its background.
        boolean dark = isDarkTheme(context);
        LinearGradient linearGradient = dark ? new LinearGradient(0, 0, 0, 70, Color.parseColor("#9857f2"), Color.parseColor("#Fc00ff"), Shader.TileMode.MIRROR) : new LinearGradient(0, 0, 0, 70, Color.parseColor("#5B2D9F"), Color.parseColor("#8A00B2"), Shader.TileMode.MIRROR);
        LinearGradient linearGradient2 = dark ? new LinearGradient(0, 0, 0, 90, Color.parseColor("#578fe9"), Color.parseColor("#9b55f2"), Shader.TileMode.MIRROR) : new LinearGradient(0, 0, 0, 90, Color.parseColor("#3D6AAE"), Color.parseColor("#6D37A8"), Shader.TileMode.MIRROR);
        LinearGradient linearGradient3 = dark ? new LinearGradient(0, 0, 0, 90, Color.parseColor("#00dbde"), Color.parseColor("#578fe9"), Shader.TileMode.MIRROR) : new LinearGradient(0, 0, 0, 90, Color.parseColor("#007A7A"), Color.parseColor("#3D6AAE"), Shader.TileMode.MIRROR);
        String timeLabel = context.getString(widget.dd.com.overdrop.free.R.string.time);
        String dateLabel = context.getString(widget.dd.com.overdrop.free.R.string.date);
        String weatherLabel = context.getString(widget.dd.com.overdrop.free.R.string.weather);
        // -1 is opaque white and -16777216 is opaque black; on the three value paints the shader
        // set afterwards replaces this solid color.
        TextPaint labelPaint = WidgetBase.createTextPaint(dark ? -1 : -16777216, 50, -1);
        TextPaint timePaint = WidgetBase.createTextPaint(dark ? -1 : -16777216, 90, -1);
        timePaint.setShader(linearGradient);
        TextPaint datePaint = WidgetBase.createTextPaint(dark ? -1 : -16777216, 90, -1);
        datePaint.setShader(linearGradient2);
        TextPaint weatherPaint = WidgetBase.createTextPaint(dark ? -1 : -16777216, 90, -1);
        weatherPaint.setShader(linearGradient3);
        labelPaint.setTypeface(WidgetBase.loadFont(context, "bebas_neue_bold.otf"));
        timePaint.setTypeface(WidgetBase.loadFont(context, "bebas_neue_bold.otf"));
        datePaint.setTypeface(WidgetBase.loadFont(context, "bebas_neue_bold.otf"));
        weatherPaint.setTypeface(WidgetBase.loadFont(context, "bebas_neue_bold.otf"));
        // The description is cut using a limit of 25 and an ellipsis, which keeps the weather line
        // short at this fixed text size.
        this.weatherText = TextJoiner.concat(getDefaultWeather(context).current.formatTemperature(false), ", ", WidgetBase.truncateText(getDefaultWeather(context).current.description, 25, "…"));
        drawAlignedText(timeLabel, 2, false, 0, 0, labelPaint);
        int length = timeLabel.length();
        Rect rect = this.textBounds;
        labelPaint.getTextBounds(timeLabel, 0, length, rect);
        // Start of the time value: label height plus labelGap, for example a 36 px tall label
        // gives 61.
        int height = rect.height() + this.labelGap;
        String timeText = TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31);
        timePaint.getTextBounds(timeText, 0, timeText.length(), rect);
        drawAlignedText(timeText, 2, false, 0, height, timePaint);
        // Derived from the time value's bounds still held in rect, its top, and sectionGap, so the
        // date section begins below the drawn time.
        this.dateTop = FontLoader.baselineBelow(rect, height, this.sectionGap);
        labelPaint.getTextBounds(dateLabel, 0, dateLabel.length(), rect);
        drawAlignedText(dateLabel, 2, false, 0, this.dateTop, labelPaint);
        int dateValueTop = FontLoader.baselineBelow(rect, this.dateTop, this.labelGap);
        String dateText = TimeFormatter.formatByRegion(getDefaultWeather(context).dateFormatter, "dd MMMM, EEE", "MMMM dd, EEE");
        datePaint.getTextBounds(dateText, 0, dateText.length(), rect);
        drawAlignedText(dateText, 2, false, 0, dateValueTop, datePaint);
        this.weatherTop = FontLoader.baselineBelow(rect, dateValueTop, this.sectionGap);
        // Drawing before measuring works here because the label is placed at the known weatherTop;
        // the measurement is only needed for the value below it.
        drawAlignedText(weatherLabel, 2, false, 0, this.weatherTop, labelPaint);
        labelPaint.getTextBounds(weatherLabel, 0, weatherLabel.length(), rect);
        // Weather value sits labelGap below the weather label, offset from weatherTop by the
        // label's measured height.
        drawAlignedText(this.weatherText, 2, false, 0, rect.height() + this.labelGap + this.weatherTop, weatherPaint);
    }

    // Click areas for the time, date and weather sections, top to bottom.
    @Override
    public final ClickArea[] getClickAreas() {
        // Bands share edges (dateTop, weatherTop) so they tile the full width and height with no
        // gap; all three are empty or misplaced if prepare has not run.
        return new ClickArea[]{new ClickArea(0, 0, this.width, this.dateTop, "c1", null), new ClickArea(0, this.dateTop, this.width, this.weatherTop, "d1", null), new ClickArea(0, this.weatherTop, this.width, this.height, "b1", null)};
    }

    public ClockWeatherPainter() {
        // Fixed drawing size handed to the base class.
        super(1080, 570);
    }
}
