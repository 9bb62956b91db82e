/*
 * Draws a weather card on a fixed 1080 by 585 canvas. The constructor sets placeholder texts and a
 * clear-day header image. prepare replaces them with current conditions, picks a color map for the
 * light or dark theme, builds the paints and then draws the layout: a rounded card, a header image
 * with a gradient over it, the day name, a time and date line, a battery label and bar, an accent
 * strip with summary and rain and wind text, the temperature and range on the right, and an icon.
 * While it draws, it stores text bounds in Rect fields, and getClickAreas turns those into tap
 * regions. Until prepare has drawn, those rects are empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import widget.dd.com.overdrop.free.R;

public final class WeatherWidgetView2 extends WidgetBase implements Drawable2 {
   public String bottomInfoText;
   public final Rect bottomBounds;
   public final Rect cardRect;
   public Bitmap cachedBitmap;
   public String feelsLikeText;
   public final Rect dateBounds;
   public final Rect timeBounds;
   public final Rect infoBounds;
   public String temperatureText;
   public final Rect tempBounds;
   public final Rect dayBounds;
   public int iconResId;
   public int iconSetIndex;
   public final Rect iconRect;
   public final Rect batteryBounds;
   public String summaryText;
   public String windText;
   public String humidityText;

   public WeatherWidgetView2() {
      super(1080, 585);
      this.dayBounds = new Rect();
      this.dateBounds = new Rect();
      this.batteryBounds = new Rect();
      this.bottomBounds = new Rect();
      this.tempBounds = new Rect();
      this.timeBounds = new Rect();
      this.infoBounds = new Rect();
      // A narrow accent strip: left 55, right 65, top 387, bottom 585 - 50 = 535, so 10 wide and
      // 148 tall.
      this.cardRect = new Rect(55, 387, 65, this.height - 50);
      // The icon sits left of a 210 margin and is as tall as the card minus 10 on each side: left
      // 1080 - 200 - 148 + 10 = 742, right 870, top 397, bottom 525.
      this.iconRect = new Rect(this.width - 200 - this.cardRect.height() + 10, this.cardRect.top + 10, this.width - 210, this.cardRect.bottom - 10);
      this.summaryText = "Clear Sky";
      this.humidityText = "45%";
      this.windText = "20 m/s";
      this.feelsLikeText = "20\u00b0";
      this.temperatureText = "20\u00b0";
      this.bottomInfoText = "25\u00b0 | 34\u00b0";
      this.iconResId = R.drawable.weather_style1_clear_day;
   }

   @Override
   public final void prepare(Context context) {
      WeatherData data = this.getDefaultWeather(context);
      ArrayList dailyItems = data.daily;
      TimeSettings formatter = data.dateFormatter;
      CurrentConditions current = data.current;
      Map colors;
      // Both maps use the same keys, so the lookups below work in either theme. Only the values
      // differ.
      if(this.isLightTheme(context)) {
         colors = MapsKt.mapOf(new Pair<>("cardColor", -1), new Pair<>("imagePaintColor", -16777216), new Pair<>("dayColor", -1), new Pair<>("hourDateColor", 1107296255), new Pair<>("batteryColor", 1107296255), new Pair<>("currentTextColor", -16777216), new Pair<>("bottomInfoColor", -7829368), new Pair<>("temperatureColor", -16777216), new Pair<>("gradientStartColor", Color.parseColor("#64000000")),
               new Pair<>("gradientEndColor", Color.parseColor("#00000000")));
      } else {
         colors = MapsKt.mapOf(new Pair<>("cardColor", -14606047), new Pair<>("imagePaintColor", -16777216), new Pair<>("dayColor", -4342339), new Pair<>("hourDateColor", 1107296255), new Pair<>("batteryColor", 1107296255), new Pair<>("currentTextColor", -1), new Pair<>("bottomInfoColor", -4342339), new Pair<>("temperatureColor", -1), new Pair<>("gradientStartColor", Color.parseColor("#64000000")),
               new Pair<>("gradientEndColor", Color.parseColor("#00000000")));
      }

      Paint cardPaint = WidgetBase.createFillPaint(((Number)colors.get("cardColor")).intValue(), -1);
      // Corners are rounded with a radius of 40 wherever cardPaint fills.
      cardPaint.setPathEffect(new CornerPathEffect(40.0F));
      Paint imagePaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, 3);
      TextPaint dayPaint = WidgetBase.createTextPaint(((Number)colors.get("dayColor")).intValue(), 70, -1);
      dayPaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));
      TextPaint datePaint = WidgetBase.createTextPaint(-1090519041, 40, -1);
      datePaint.setTypeface(WidgetBase.loadFont(context, "louis_george_cafe_bold.ttf"));
      TextPaint batteryPaint = WidgetBase.createTextPaint(-1090519041, 40, -1);
      // Each setFontAndGetColor call is given the previously built paint, a font file and a color
      // key. Its numeric result becomes the color of the next paint, so batteryPaint gets a font
      // here and summaryPaint takes the currentTextColor entry.
      TextPaint summaryPaint = WidgetBase.createTextPaint(((Number)ColorResolver.setFontAndGetColor(context, "louis_george_cafe_bold.ttf", batteryPaint, colors, "currentTextColor")).intValue(), 45, -1);
      TextPaint infoPaint = WidgetBase.createTextPaint(((Number)ColorResolver.setFontAndGetColor(context, "metropolis-bold.otf", summaryPaint, colors, "bottomInfoColor")).intValue(), 35, -1);
      TextPaint temperaturePaint = WidgetBase.createTextPaint(((Number)ColorResolver.setFontAndGetColor(context, "louis_george_cafe_bold.ttf", infoPaint, colors, "temperatureColor")).intValue(), 80, -1);
      // temperaturePaint is the last paint in the chain and is not handed to a later call, so its
      // typeface is set directly.
      temperaturePaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));
      Paint gradientPaint = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, 3);
      // The gradient runs horizontally across the full width and mirrors past its ends.
      gradientPaint.setShader(new LinearGradient(0.0F, 0.0F, (float)this.width, 0.0F, Color.parseColor("#64000000"),
            Color.parseColor("#00000000"), Shader.TileMode.MIRROR));
      Paint barBackgroundPaint = WidgetBase.createFillPaint(1610612735, -1);
      Paint accentPaint = WidgetBase.createFillPaint(-278483, -1);
      String batteryLabel = context.getString(R.string.battery);
      String rainLabel = context.getString(R.string.rain) + ": ";
      String windLabel = context.getString(R.string.wind) + ": ";
      String feelsLikeLabel = context.getString(R.string.feels_like_temperature) + ": ";
      // The description goes through truncateText with a limit of 25 and an ellipsis suffix.
      this.summaryText = WidgetBase.truncateText(current.description, 25, "\u2026");
      this.humidityText = current.rainChance;
      this.windText = current.windSpeed;
      this.feelsLikeText = current.formatFeelsLike(false);
      this.temperatureText = current.formatTemperature(false);
      // This index selects the icon from the CLIMACONS set that drawIcon paints at the end.
      this.iconSetIndex = current.getIconRes(IconPack.CLIMACONS);
      // Header image for the current weather condition.
      switch(current.condition.ordinal()) {
         case 0: 
         case 13: 
            this.iconResId = R.drawable.weather_style1_clear_day;
            break;
         case 1: 
            this.iconResId = R.drawable.weather_style1_clear_night;
            break;
         case 2: 
         case 9: 
            this.iconResId = R.drawable.weather_style1_cloudy_day;
            break;
         case 3: 
            this.iconResId = R.drawable.weather_style1_cloudy_night;
            break;
         case 4: 
         case 10: 
         case 11: 
            this.iconResId = R.drawable.weather_style1_rain;
            break;
         case 5: 
         case 6: 
            this.iconResId = R.drawable.weather_style1_snow;
            break;
         case 7: 
         case 12: 
            this.iconResId = R.drawable.weather_style1_wind;
            break;
         case 8: 
            this.iconResId = R.drawable.weather_style1_fog;
            break;
         // An ordinal outside 0 to 13 is reported, and prepare returns before anything is drawn.
         default: 
            ErrorReporter.unreachable();
            return;
      }

      // With no daily items, nothing is drawn, though the text fields and image id above are
      // already updated.
      if(dailyItems.isEmpty()) {
         return;
      }

      this.bottomInfoText = ((DailyItem)dailyItems.get(0)).temperatureRange;
      this.drawRect(0.0F, 0.0F, (float)this.width, (float)this.height, cardPaint);
      // The previous bitmap is passed in and the result is kept, so the next prepare can reuse it.
      Bitmap bitmap = this.loadBitmap(context, this.cachedBitmap, this.iconResId);
      this.cachedBitmap = bitmap;
      // The header image fills the top 337 pixels, and the gradient on the next line covers the
      // same band.
      this.drawBitmap(bitmap, null, new Rect(0, 0, this.width, 337), imagePaint);
      this.drawRect(0.0F, 0.0F, (float)this.width, 337.545F, gradientPaint);
      String day = TimeFormatter.formatPattern(formatter, "EEEE", 6);
      this.drawAlignedText(day, 2, false, 55.0F, 35.0F, dayPaint);
      dayPaint.getTextBounds(day, 0, day.length(), this.dayBounds);
      // timeBounds is the tap area for the day name. For a day name measuring 200 by 50 it becomes
      // (55, 0, 255, 100), and dateY is 100.
      this.timeBounds.set(55, 0, this.dayBounds.width() + 55, this.dayBounds.height() + 50);
      int dateY = this.dayBounds.height() + 50;
      String date = TextJoiner.concat(TimeFormatter.formatTime(formatter, false, false, null, 31), " \u2022 ", TimeFormatter.formatDate(formatter, "dd", "MMMM", ", ", 48));
      this.drawAlignedText(date, 2, false, 55.0F, (float)dateY, datePaint);
      datePaint.getTextBounds(date, 0, date.length(), this.dateBounds);
      // infoBounds, the "c1" tap area, runs from the date line's y down to this bottom.
      int dateBottom = FontLoader.accumulateHeight(this.dateBounds, dateY, 25);
      this.infoBounds.set(55, dateY, this.dateBounds.width() + 55, dateBottom);
      // The battery line's y comes from the date bounds, the value 85 and dateY.
      int batteryY = FontLoader.accumulateHeight(this.dateBounds, 85, dateY);
      String battery = TextJoiner.concat(batteryLabel, " ", WidgetBase.getBatteryText(context));
      this.drawAlignedText(battery, 2, false, 55.0F, (float)batteryY, batteryPaint);
      String batteryLower = battery.toLowerCase(Locale.getDefault());
      String batteryLowerCopy = battery.toLowerCase(Locale.getDefault());
      batteryPaint.getTextBounds(batteryLower, 0, batteryLowerCopy.length(), this.batteryBounds);
      // Battery bar: full-width track, then the filled part up to the current level.
      int barEnd = WidgetBase.percentToValue(WidgetBase.getBatteryLevel(context), 350, this.width - 100);
      // The bar is 6 pixels tall and centred on the battery text. With batteryY 200 and a text
      // height of 30, the centre is 215 and the bar spans 212 to 218. Its track runs from x 350 to
      // 1080 - 100 = 980.
      int barCenter = this.batteryBounds.height() / 2 + batteryY;
      float barRight = (float)(this.width - 100);
      float barBottom = (float)(barCenter + 3);
      float barTop = (float)(barCenter - 3);
      this.drawRect(350.0F, barTop, barRight, barBottom, barBackgroundPaint);
      // The filled part uses batteryPaint, the same paint as the battery text, and it ends at
      // barEnd.
      this.drawRect(350.0F, barTop, (float)barEnd, barBottom, batteryPaint);
      int batteryBottom = FontLoader.accumulateHeight(this.batteryBounds, batteryY, 25);
      // tempBounds, the "e1" tap area, starts 25 above the battery line and spans x 55 to 980.
      this.tempBounds.set(55, batteryY - 25, this.width - 100, batteryBottom);
      Rect cardRect = this.cardRect;
      int top = cardRect.top;
      // The text sits to the right of the strip: 10 + 85 = 95.
      int textX = cardRect.width() + 85;
      this.drawRect(cardRect, accentPaint);
      float x = (float)textX;
      this.drawAlignedText(this.summaryText, 2, false, x, (float)top, summaryPaint);
      String info = rainLabel + this.humidityText + " " + windLabel + this.windText;
      this.drawAlignedText(info, 1, false, x, (float)cardRect.bottom, infoPaint);
      infoPaint.getTextBounds(info, 0, info.length(), this.bottomBounds);
      // Feels-like is placed above the rain and wind line. With a line height of 30, y is 535 - 30
      // - 10 = 495.
      int feelsLikeY = cardRect.bottom - this.bottomBounds.height() - 10;
      this.drawAlignedText(feelsLikeLabel + this.feelsLikeText, 1, false, x, (float)feelsLikeY, infoPaint);
      float rightX = (float)(this.width - 55);
      // The temperature and the range are both anchored at x 1025, 10 pixels inside the strip's
      // top (y 397) and its bottom (y 525).
      this.drawAlignedText(this.temperatureText, 4, false, rightX, (float)(top + 10), temperaturePaint);
      this.drawAlignedText(this.bottomInfoText, 3, false, rightX, (float)(cardRect.bottom - 10), infoPaint);
      this.drawIcon(context, this.iconSetIndex, -7829368, this.iconRect);
   }

   @Override
   public final ClickArea[] getClickAreas() {
      // The first area is the whole band below the header, from y 337 to 585. The other three
      // reuse rects that prepare fills, and those stay empty until it has drawn.
      return new ClickArea[]{new ClickArea(0, 337, this.width, this.height, "b1", null), new ClickArea(this.tempBounds, "e1", null), new ClickArea(this.timeBounds, "d1", null),
            new ClickArea(this.infoBounds, "c1", null)};
   }
}
