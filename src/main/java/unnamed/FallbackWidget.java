/*
 * Draws an 800×400 card with the current temperature large at the centre and the condition text
 * below it, in a colour chosen by the dark theme. The whole card is one click area "b1".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Widget66" in the catalogue (the factory's default): the current temperature with the
 * condition under it, centred.
 */
public final class FallbackWidget extends WidgetBase implements Drawable2 {

    public FallbackWidget() {
        super(800, 400);
    }

    @Override
    public void prepare(Context context) {
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        CurrentConditions current = getDefaultWeather(context).current;
        TextPaint temperaturePaint = createTextPaint(textColor, 160, -1);
        temperaturePaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        TextPaint textPaint = createTextPaint(textColor, 50, -1);
        textPaint.setTypeface(loadFont(context, "metropolis_regular.otf"));
        // The baselines sit 20 and 60 px below centre, so the large number and the smaller text
        // stay 40 px apart.
        drawAlignedText(current.formatTemperature(false), 9, false, getCenterX(), getCenterY() + 20.0f, temperaturePaint);
        // truncateText is given a 24-character limit and an ellipsis suffix for long descriptions.
        drawAlignedText(truncateText(current.description, 24, "…"), 8, false, getCenterX(), getCenterY() + 60.0f, textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
