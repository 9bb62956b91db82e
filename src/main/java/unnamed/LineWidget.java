/*
 * Draws a single-line weather widget on a 1080 × 160 canvas. prepare picks a text colour for the
 * theme, draws the current condition's material icon at the left, and writes the temperature and
 * description beside it. The whole area is one click target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * "Material Weather 2" in the catalogue: one line of the material icon, the temperature and the
 * condition.
 */
public final class LineWidget extends WidgetBase implements Drawable2 {

    public LineWidget() {
        super(1080, 160);
    }

    @Override
    public void prepare(Context context) {
        // White on a dark theme, a fixed dark colour otherwise.
        int textColor = isDarkTheme(context) ? Color.WHITE : Color.parseColor("#212121");
        CurrentConditions current = getDefaultWeather(context).current;
        TextPaint textPaint = createTextPaint(textColor, 70, -1);
        textPaint.setTypeface(loadFont(context, "roboto_medium.ttf"));

        // The icon fills a 120 px square with 20 px of margin, and the 0 colour leaves it in its
        // own colours.
        drawIconRect(context, current.getIconRes(IconPack.MATERIAL), 0, 20.0f, 20.0f, 140.0f, 140.0f);
        // truncateText limits the description with 20 and an ellipsis; the line starts at x 170,
        // just past the icon's 140 px right edge, and is centred vertically.
        drawAlignedText(TextJoiner.concat(current.formatTemperature(false), " · ", truncateText(current.description, 20, "…")), 7, false, 170.0f, getCenterY(), textPaint);
    }

    @Override
    public ClickArea[] getClickAreas() {
        // One area covering the full 1080 × 160 canvas, tagged "b1".
        return new ClickArea[]{new ClickArea(0, 0, width, height, "b1", null)};
    }
}
