/*
 * Draws a date face from top to bottom: a layered weekday initial, the day of the month, three
 * dots, and the month name in capitals. textY serves as a running baseline that each step pushes
 * downward by the height of what it draws plus a fixed gap. Colours switch between white and
 * near-black tints depending on the dark theme. A single click area covers the whole widget.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.Locale;

public final class WatchFaceRenderer extends WidgetBase implements Drawable2 {
    public final Rect textBounds;
    public float textY;

    public WatchFaceRenderer() {
        super(960, 680);
        this.textBounds = new Rect();
    }

    @Override
    public final void prepare(Context context) {
        // Throws NullPointerException on a null context before any drawing starts.
        context.getClass();
        boolean isDarkTheme = isDarkTheme(context);
        int primary = Color.parseColor(isDarkTheme ? "#ffffff" : "#212121");
        int secondary = Color.parseColor(isDarkTheme ? "#a9ffffff" : "#a0212121");
        int tertiary = Color.parseColor(isDarkTheme ? "#51ffffff" : "#51212121");
        Paint dots = createFillPaint(primary, -1);
        TextPaint dateNumbersPaint = createTextPaint(primary, 80, -1);
        dateNumbersPaint.setLetterSpacing(0.4f);
        dateNumbersPaint.setTypeface(loadFont(context, "florsn33.ttf"));
        TextPaint surroundingLettersPaint = createTextPaint(tertiary, 400, -1);
        surroundingLettersPaint.setTypeface(loadFont(context, "dubtronicsolid.otf"));
        TextPaint surroundingLettersPaint2 = createTextPaint(secondary, 400, -1);
        surroundingLettersPaint2.setTypeface(loadFont(context, "dubtronicsolid.otf"));
        TextPaint centralLetterPaint = createTextPaint(primary, 400, -1);
        centralLetterPaint.setTypeface(loadFont(context, "dubtronicsolid.otf"));
        // Keeps only the first character of the weekday name; an empty formatted result would make
        // substring throw.
        String dateFormat = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEE", 6).substring(0, 1);
        centralLetterPaint.getTextBounds(dateFormat, 0, dateFormat.length(), this.textBounds);
        // Starting baseline: a letter 300 pixels tall gives a textY of 166.
        this.textY = (float) (this.textBounds.height() - 134);
        // Three copies sit at centreX−54, centreX−27 and centreX, drawn faint, then medium, then
        // full colour, so the opaque letter is painted last and lies on top.
        drawAlignedText(dateFormat, 5, false, getCenterX() - 54.0f, this.textY, surroundingLettersPaint);
        drawAlignedText(dateFormat, 5, false, (getCenterX() + 27.0f) - 54.0f, this.textY, surroundingLettersPaint2);
        drawAlignedText(dateFormat, 5, false, (getCenterX() + 54.0f) - 54.0f, this.textY, centralLetterPaint);
        centralLetterPaint.getTextBounds(dateFormat, 0, dateFormat.length(), this.textBounds);
        // Moves the baseline down by the letter height minus 50 for the day number.
        this.textY += (float) (this.textBounds.height() - 50);
        String dayOfMonth = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "dd", 6);
        drawAlignedText(dayOfMonth, 5, false, getCenterX(), this.textY, dateNumbersPaint);
        // The dots sit 109 below the day: a central dot of radius 40 and side dots of radius 27 at
        // ±134.
        this.textY += 109.0f;
        drawCircle(getCenterX(), this.textY, 40.0f, dots);
        drawCircle(getCenterX() - 134.0f, this.textY, 27.0f, dots);
        drawCircle(getCenterX() + 134.0f, this.textY, 27.0f, dots);
        String monthOfYear = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "MMMM", 6);
        Locale locale = Locale.getDefault();
        locale.getClass();
        // Capitalises using the device's default locale rules.
        String dateString = monthOfYear.toUpperCase(locale);
        dateString.getClass();
        // Measured with the day-number paint, because that paint also draws the month name.
        dateNumbersPaint.getTextBounds(dateString, 0, dateString.length(), this.textBounds);
        this.textY += (float) (this.textBounds.height() + 44);
        drawAlignedText(dateString, 5, false, getCenterX(), this.textY, dateNumbersPaint);
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // A single area spanning the full width and height, tagged "d1".
        return new ClickArea[]{new ClickArea(0, 0, width, height, "d1", null)};
    }
}
