/*
 * Widget face, sized 1080 by 850 through the base constructor. It draws the day of the month in
 * large type, seven weekday bars labelled Monday to Sunday, and three right-aligned lines giving
 * the time, the temperature with location, and the battery level. prepare picks colors for the
 * dark or light theme, builds paints with bundled fonts, then lays everything out top to bottom
 * using cursorY as a running vertical position. The whole face is one click area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.Locale;

public final class WeekTemperatureFace extends WidgetBase implements Drawable2 {
   public final int padding;
   public final int labelWidth;
   public final int rowHeight;
   public final int columnX;
   public int cursorY;
   public final int rowGap;
   public final int columnGap;
   public final int textSpacing;
   public final int topMargin;
   public final int dayColumnWidth;
   public final Rect textBounds2 = new Rect();

   public WeekTemperatureFace() {
      super(1080, 850);
      this.padding = 5;
      this.labelWidth = 350;
      this.rowHeight = 60;
      // Bars run from 15 in from the right edge to width minus padding, so each is a narrow strip
      // at the far right: 1065 to 1075.
      this.columnX = this.width - 15;
      this.cursorY = 5;
      this.rowGap = 30;
      this.columnGap = 30;
      this.textSpacing = 20;
      this.topMargin = 10;
      this.dayColumnWidth = 250;
   }

   @Override
   public final void prepare(Context context) {
      boolean is_dark = isDarkTheme(context);

      int accent = Color.parseColor(is_dark ? "#6cffffff" : "#41000000");
      int labelColor = is_dark ? -1 : Color.parseColor("#212121");
      TextPaint paint = WidgetBase.createTextPaint(accent, 750, -1);
      paint.setTypeface(WidgetBase.loadFont(context, "bebasneue_regular.otf"));
      TextPaint labelPaint = WidgetBase.createTextPaint(labelColor, 60, -1);
      labelPaint.setTypeface(WidgetBase.loadFont(context, "bebasneue_regular.otf"));
      TextPaint textPaint = WidgetBase.createTextPaint(labelColor, 45, -1);
      textPaint.setTypeface(WidgetBase.loadFont(context, "elliotsans-regular.ttf"));
      Paint linePaint = WidgetBase.createFillPaint(labelColor, -1);
      String temperatureText = this.getDefaultWeather(context).current.formatTemperature(true);
      // Reset so that repeated calls lay out from the same top position instead of continuing
      // below the last drawing.
      this.cursorY = this.padding;
      String dayTextBig = TimeFormatter.formatPattern(this.getDefaultWeather(context).dateFormatter, "dd", 6);
      this.drawAlignedText(dayTextBig, 4, false, this.width - this.dayColumnWidth, this.topMargin, paint);

      for(int i = 0; i < 7; ++i) {
         int spacing = this.columnGap;
         int row_y = this.cursorY;
         int row_right = this.width - this.padding;
         Rect dayRow = new Rect(this.columnX, row_y, row_right, row_y + this.rowHeight);
         // Today's weekday, cut to its first three letters, is compared case-insensitively with
         // each row's label.
         String currentDay = TimeFormatter.formatPattern(this.getDefaultWeather(context).dateFormatter, "EEEE", 0);
         currentDay = currentDay.substring(0, 3);
         String dayName;
         switch(i % 7) {
            case 0 -> dayName = "Monday";
            case 1 -> dayName = "Tuesday";
            case 2 -> dayName = "Wednesday";
            case 3 -> dayName = "Thursday";
            case 4 -> dayName = "Friday";
            case 5 -> dayName = "Saturday";
            case 6 -> dayName = "Sunday";
            default -> dayName = "";
         }

         String rawDay = dayName;
         dayName = rawDay.substring(0, 3);
         String dayText = dayName.toUpperCase(Locale.getDefault());
         boolean isToday = currentDay.equalsIgnoreCase(dayText);
         int labelX;
         if (isToday) {
            // Today's label moves left of a highlight bar drawn beside the row
            int rightX = dayRow.left - spacing;
            // For today, the label sits labelWidth further left and a bar fills the gap: with left
            // 1065 and spacing 30, rightX is 1035, labelX is 685, and the bar spans 715 to 1035.
            labelX = rightX - this.labelWidth;
            this.drawRect(labelX + spacing, dayRow.top, rightX, dayRow.bottom, linePaint);
         } else {
            labelX = dayRow.left - spacing;
         }

         this.drawAlignedText(dayText, 6, false, labelX, dayRow.centerY(), labelPaint);
         this.drawRect(dayRow, linePaint);
         // Each row advances by 60 of height plus a 30 gap, so the seven rows move cursorY from 5
         // to 635.
         this.cursorY += this.rowGap + this.rowHeight;
      }

      // The text block starts textSpacing below the last row, at 655. Each following line moves
      // down by the measured height of the previous text plus the spacing.
      float timeText = this.cursorY + this.textSpacing;
      String line = String.format("It's %s", Arrays.copyOf(new Object[]{TimeFormatter.formatTime(this.getDefaultWeather(context).dateFormatter, false, false, null, 31)}, 1));
      this.drawAlignedText(line, 4, false, this.width - this.padding, timeText, textPaint);
      int lineCount = line.length();
      Rect bounds = this.textBounds2;
      textPaint.getTextBounds(line, 0, lineCount, bounds);
      timeText += bounds.height() + this.textSpacing;
      String weatherLine = String.format("The temperature is %s in %s", Arrays.copyOf(new Object[]{temperatureText, this.getDefaultWeather(context).location}, 2));
      this.drawAlignedText(weatherLine, 4, false, this.width - this.padding, timeText, textPaint);
      bounds = this.textBounds2;
      textPaint.getTextBounds(weatherLine, 0, line.length(), bounds);
      timeText += bounds.height() + this.textSpacing;
      String batteryInfo = String.format("and the battery level is %s", Arrays.copyOf(new Object[]{WidgetBase.getBatteryText(context)}, 1));
      float rightEdge = this.width;
      int rightPadding = this.padding;
      this.drawAlignedText(batteryInfo, 4, false, rightEdge - rightPadding, timeText + 10.0F, textPaint);
   }

   @Override
   public final ClickArea[] getClickAreas() {
      // A single area covering the whole face, tagged b1.
      return new ClickArea[]{new ClickArea(0, 0, this.width, this.height, "b1", null)};
   }
}
