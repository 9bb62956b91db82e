/*
 * Draws a widget image: an abbreviated day-name line over a filled bar, and a time string centred
 * inside that bar. All three are painted with one shared two-color gradient. prepare builds the
 * gradient once, then reuses the bounds rect to measure each string before centring it
 * horizontally. The paints, bounds and rectHeight must be set before prepare runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;

public final class DateWidget extends WidgetBase {
    public TextPaint datePaint;
    public TextPaint temperaturePaint;
    public Paint fillPaint;
    public Rect bounds;
    public int rectHeight;
    public int textX;

    public String dateText;
    public String temperatureText;
    public LinearGradient gradient;

    public DateWidget(int ph, int pw) {
        super(ph, pw);
    }

    @Override
    public final void prepare(Context context) {
        int aux1 = rectHeight;
        Paint paint_fillPaint = fillPaint;
        Rect rect0 = bounds;
        TextPaint paint_temperaturePaint = temperaturePaint;
        paint_temperaturePaint.setTypeface(WidgetBase.loadFont(context, "higher.ttf"));
        TextPaint paint_datePaint = datePaint;
        paint_datePaint.setTypeface(WidgetBase.loadFont(context, "higher.ttf"));
        // The gradient is created only on the first call; later calls reuse it, so a change in
        // height afterwards does not resize it. It spans y from 0 to height, the local matrix
        // rotates it 90 degrees about the origin, and MIRROR tiling reflects it beyond that span.
        if (gradient == null) {
            gradient = new LinearGradient(
                    0.0f, 0.0f,
                    0.0f, (float) height,
                    new int[]{Color.parseColor("#FC466B"), Color.parseColor("#3F5EFB")},
                    null, Shader.TileMode.MIRROR
            );
            Matrix matrix0 = new Matrix();
            matrix0.setRotate(90.0f);
            gradient.setLocalMatrix(matrix0);

            paint_temperaturePaint.setShader(gradient);
            paint_datePaint.setShader(gradient);
            paint_fillPaint.setShader(gradient);
        }

        WidgetBase.measureTextBounds(rect0, paint_datePaint, (dateText = TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEE", 6)));
        // Horizontal centring: for a width of 800 and a measured text width of 300, textX is 250.
        textX = (width - rect0.width()) / 2;
        rect0.height();
        drawText(dateText, textX, 550.0f, paint_datePaint);
        int left = textX;
        // The bar starts at the day text's left edge and is 4 pixels narrower than that text. It
        // runs from y 570 down to 570 plus rectHeight.
        drawRect(left, 570.0f, rect0.width() + left - 4, aux1 + 570, paint_fillPaint);

        WidgetBase.measureTextBounds(rect0, paint_temperaturePaint, (temperatureText = TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, true, true, "", 24)));
        textX = (width - rect0.width()) / 2;
        // The baseline offset centres the text inside the bar. With a text height of 60 and a
        // rectHeight of 140, textY is 100, so the baseline sits at y 670.
        int textY = (rect0.height() + aux1) / 2;
        drawText(temperatureText, textX, textY + 570, paint_temperaturePaint);
    }
}
