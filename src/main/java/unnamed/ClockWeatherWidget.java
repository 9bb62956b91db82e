/*
 * Draws a 1104 by 178 widget with a clock panel on the left, showing the time, the date and a
 * clock icon, and a weather panel on the right, showing the temperature and a weather icon. The
 * constructor derives every rectangle from the widget size. prepare picks colors by theme, reads
 * the current weather and then draws. getClickAreas maps the two regions to the ids c1 and b1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * Widget showing the time and date beside the weather.
 */
public final class ClockWeatherWidget extends WidgetBase implements Drawable2 {

  @Override
  public ClickArea[] getClickAreas() {
    Rect rect = this.clockRect;
    Rect rect2 = this.weatherRect;
    // The second area starts at the clock panel's right edge, so the strip where the panels
    // overlap counts only toward c1.
    return new ClickArea[] {
        new ClickArea(rect, "c1", null),
        new ClickArea(rect.right, rect2.top, rect2.right, rect2.bottom, "b1", null)
    };
  }

  public final int clockIcon;
  public final Rect clockIconRect;
  public final Rect clockRect;
  public final int dateX;
  public int weatherIcon;
  public final Rect weatherIconRect;
  public final Rect weatherRect;

  public String temperatureText;

  public ClockWeatherWidget() {
    super(1104, 178);

    this.clockIcon = widget.dd.com.overdrop.free.R.drawable.ic_clock;
    this.weatherIcon = widget.dd.com.overdrop.free.R.drawable.material_partly_cloudy;
    this.clockRect = new Rect(12, 12, (int) ((float) this.width * 0.72F), this.height - 12);
    // The panel starts 160 px left of the clock's right edge, for example 794 - 160 = 634, so the
    // two panels overlap.
    this.weatherRect = new Rect((int) ((float) this.clockRect.right - 90.0F - 70.0F), 12, this.width - 12, this.height - 12);
    Rect bounds = this.clockRect;
    // The square has the panel's height and a 30 px inset: with clockRect (12,12,794,166) it spans
    // 42 to 136 on both axes.
    this.clockIconRect = new Rect(bounds.left + 30, bounds.top + 30, bounds.height() + this.clockRect.left - 30, this.clockRect.bottom - 30);
    bounds = this.weatherRect;
    // The square sits at the weather panel's right end with a 35 px inset: with weatherRect
    // (634,12,1092,166) it spans 973 to 1057 by 47 to 131.
    this.weatherIconRect = new Rect(bounds.right - bounds.height() + 35, this.weatherRect.top + 35, this.weatherRect.right - 35, this.weatherRect.bottom - 35);
    this.temperatureText = "22°";
    // 154 + 20 = 174, so the date starts just right of the clock icon square.
    this.dateX = this.clockRect.height() + 20;
  }

  @Override
  public void prepare(Context context) {
    context.getClass();
    boolean isDark = this.isDarkTheme(context);

    Paint rectPaint;
    Paint clockPaint;
    TextPaint weatherPaint;
    // Between themes, the clock fill color and the date text color swap, so the text keeps its
    // contrast with the panel.
    clockPaint = WidgetBase.createFillPaint(isDark ? -1 : -14606047, -1);
    clockPaint.setShadowLayer(12.0F, 0.0F, 0.0F, 1006632960);

    rectPaint = WidgetBase.createFillPaint(isDark ? -9781761 : Color.parseColor("#3A8BBE"), -1);
    rectPaint.setShadowLayer(12.0F, 0.0F, 0.0F, 1006632960);
    int text_color = (isDark ? -14606047 : Color.parseColor("#FFFFFF"));

    TextPaint datePaint = WidgetBase.createTextPaint(text_color, 40, -1);
    datePaint.setTypeface(WidgetBase.loadFont(context, "roboto_bold.ttf"));
    int tempSize = 65;
    weatherPaint = WidgetBase.createTextPaint(WidgetBase.WHITE_COLOR, tempSize, -1);
    weatherPaint.setTypeface(WidgetBase.loadFont(context, "roboto_bold.ttf"));

    this.temperatureText = getDefaultWeather(context).current.formatTemperature(false);
    this.weatherIcon = getDefaultWeather(context).current.getIconRes(IconPack.MATERIAL);

    // The weather panel is drawn first, so the clock panel covers the overlap.
    drawRoundRect(this.weatherRect.left, this.weatherRect.top, this.weatherRect.right, this.weatherRect.bottom, 90.0F, 90.0F, rectPaint);
    drawRoundRect(this.clockRect.left, this.clockRect.top, this.clockRect.right, this.clockRect.bottom, 90.0F, 90.0F, clockPaint);
    drawAlignedText(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31).concat(TimeFormatter.formatByRegion(getDefaultWeather(context).dateFormatter, " | dd MMMM", " | MMMM dd")), 7, false, this.dateX, this.clockRect.centerY(), datePaint);
    drawIcon(context, this.clockIcon, text_color, this.clockIconRect);
    drawIcon(context, this.weatherIcon, 0, this.weatherIconRect);
    drawAlignedText(this.temperatureText, 6, false, this.weatherIconRect.left - 30, this.weatherRect.centerY(), weatherPaint);
  }
}
