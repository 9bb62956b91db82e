/*
 * Draws a clock widget in two styles: a large lowercase first letter of the weekday at the centre,
 * a time line above it and a date line below, coloured by the current theme. prepare builds the
 * paints, formats text through the default weather's date formatter and draws the three lines;
 * getClickAreas makes the whole widget one target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.Locale;

public final class ClockWidget2 extends WidgetBase implements Drawable2 {
    /**
     * Zero selects the solid-accent style; every other value selects the gradient style.
     */
    public final int variant;

    public ClockWidget2(int width, int height, int variant) {
        super(width, height);
        this.variant = variant;
    }

    @Override
    public final void prepare(Context context) {
        int variant = this.variant;
        // getClass() makes a null context fail here with a NullPointerException before any paint
        // is built.
        context.getClass();
        switch (variant) {
            case 0: {
                boolean dark = isDarkTheme(context);
                int textColor;
                if(dark) {
                    textColor = Color.parseColor("#ffffff");
                }
                else {
                    textColor = Color.parseColor("#212121");
                }

                // The accent differs between dark and light themes and colours only the large
                // letter.
                int accentColor = Color.parseColor(dark ? "#ffff5454" : "#D32F2F");
                TextPaint timePaint = WidgetBase.createTextPaint(textColor, 133, -1);
                timePaint.setTypeface(WidgetBase.loadFont(context, "league_spartan_bold.otf"));
                TextPaint datePaint = WidgetBase.createTextPaint(textColor, 53, -1);
                datePaint.setTypeface(WidgetBase.loadFont(context, "league_spartan_bold.otf"));
                TextPaint letterPaint = WidgetBase.createTextPaint(accentColor, 1067, -1);
                letterPaint.setTypeface(WidgetBase.loadFont(context, "timber.otf"));
                // The full weekday name is cut to its first character, then lowercased with the
                // default locale, so Monday gives m; an empty name would make substring throw.
                String dayLetter = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE", 6).substring(0, 1);
                Locale locale = Locale.getDefault();
                locale.getClass();
                dayLetter = dayLetter.toLowerCase(locale);
                dayLetter.getClass();
                this.drawAlignedText(dayLetter, 5, false, this.getCenterX(), this.getCenterY(), letterPaint);
                // Both the formatted time and the two-digit minutes are parsed as integers, so
                // non-numeric output throws NumberFormatException. The two converted parts are
                // joined with one space and drawn 67 units above the centre.
                this.drawAlignedText(TextJoiner.concat(WidgetBase.getMinuteText(Integer.parseInt(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 28))), " ", WidgetBase.getMinuteLabel(Integer.parseInt(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "mm", 6)))), 5, false, this.getCenterX(), this.getCenterY() - 67f, timePaint);
                String date = TimeFormatter.formatByRegion(getDefaultWeather(context).dateFormatter, "dd MMMM, EEEE", "MMMM dd, EEEE");
                // The date sits 133 below the time line, matching the time paint size: with a
                // centre of 200 the time is at 133 and the date at 266. The region picks day-first
                // or month-first order.
                this.drawAlignedText(date, 5, false, this.getCenterX(), this.getCenterY() - 67f + 133f, datePaint);
                return;
            }
            default: {
                int textColor = isDarkTheme(context) ? Color.parseColor("#ffffff") : Color.parseColor("#212121");
                TextPaint timePaint = WidgetBase.createTextPaint(textColor, 133, -1);
                timePaint.setTypeface(WidgetBase.loadFont(context, "league_spartan_bold.otf"));
                TextPaint datePaint = WidgetBase.createTextPaint(textColor, 53, -1);
                datePaint.setTypeface(WidgetBase.loadFont(context, "league_spartan_bold.otf"));
                // White is only a base here, since the shader set below supplies the letter's
                // colours.
                TextPaint letterPaint = WidgetBase.createTextPaint(WidgetBase.WHITE_COLOR, 1067, -1);
                letterPaint.setTypeface(WidgetBase.loadFont(context, "timber.otf"));
                // The gradient spans the widget height, with a separate pair of stops for dark and
                // light themes.
                LinearGradient gradient = new LinearGradient(0f, 0f, 0f, this.height, (isDarkTheme(context) ? new int[]{Color.parseColor("#ef32d9"), Color.parseColor("#89fffd")} : new int[]{Color.parseColor("#B025A5"), Color.parseColor("#59C8C7")}), null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                // Rotating the local matrix by 90 degrees about the origin turns the vertical
                // gradient horizontal; MIRROR reflects it beyond its length so the whole letter is
                // covered.
                matrix.setRotate(90f);
                gradient.setLocalMatrix(matrix);
                letterPaint.setShader(gradient);
                String dayLetter = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE", 6).substring(0, 1);
                Locale locale = Locale.getDefault();
                locale.getClass();
                dayLetter = dayLetter.toLowerCase(locale);
                dayLetter.getClass();
                this.drawAlignedText(dayLetter, 5, false, this.getCenterX(), this.getCenterY(), letterPaint);
                this.drawAlignedText(TextJoiner.concat(WidgetBase.getMinuteText(Integer.parseInt(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 28))), " ", WidgetBase.getMinuteLabel(Integer.parseInt(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "mm", 6)))), 5, false, this.getCenterX(), this.getCenterY() - 67f, timePaint);
                String date = TimeFormatter.formatByRegion(getDefaultWeather(context).dateFormatter, "dd MMMM, EEEE", "MMMM dd, EEEE");
                this.drawAlignedText(date, 5, false, this.getCenterX(), this.getCenterY() - 67f + 133f, datePaint);
            }
        }
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // Both variants return a single area covering the full width and height, tagged d1.
        switch (this.variant) {
            case 0: {
                return new ClickArea[]{new ClickArea(0, 0, this.width, this.height, "d1", null)};
            }
            default: {
                return new ClickArea[]{new ClickArea(0, 0, this.width, this.height, "d1", null)};
            }
        }
    }
}
