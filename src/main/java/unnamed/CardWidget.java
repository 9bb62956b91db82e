/*
 * Draws a 1080 by 360 battery card: a rounded background in the theme colour, a bold label with
 * the battery text at the top left, and a gradient bar along the bottom. prepare draws a faint
 * full-width track first and then the gradient fill over it, so the length of the fill shows the
 * level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

/**
 * "Smoothie Battery" in the catalogue: a rounded card with the battery level as a soft gradient
 * bar filled to the level, and the percentage above it.
 */
public final class CardWidget extends WidgetBase {

    public CardWidget() {
        super(1080, 360);
    }

    @Override
    public void prepare(Context context) {
        boolean dark = isDarkTheme(context);
        int cardColor = dark ? Color.parseColor("#212121") : Color.WHITE;
        int textColor = dark ? Color.WHITE : Color.parseColor("#212121");
        int level = getBatteryLevel(context);
        // The corner radius is 60 on the full canvas; a dark theme gives a dark card with white
        // text.
        drawRoundRect(0.0f, 0.0f, width, height, 60.0f, 60.0f, createFillPaint(cardColor, -1));

        TextPaint labelPaint = createTextPaint(textColor, 60, -1);
        labelPaint.setTypeface(loadFont(context, "metropolis-bold.otf"));
        drawAlignedText(TextJoiner.concat(context.getString(widget.dd.com.overdrop.free.R.string.battery), " ", getBatteryText(context)), 2, false, 60.0f, 60.0f, labelPaint);

        float left = 60.0f;
        float right = width - 60.0f;
        float top = height - 160.0f;
        float bottom = height - 60.0f;
        // The track is the text colour at 15% alpha, spanning x 60 to 1020 and y 200 to 300 on
        // this canvas.
        drawRoundRect(left, top, right, bottom, 50.0f, 50.0f, createFillPaint(withAlpha(0.15f, textColor), -1));
        Paint barPaint = createFillPaint(Color.WHITE, -1);
        // The gradient spans the whole track, so a partial fill shows only the left part of the
        // colour range.
        barPaint.setShader(new LinearGradient(left, 0.0f, right, 0.0f, Color.parseColor("#F8B195"), Color.parseColor("#C06C84"), Shader.TileMode.CLAMP));
        // The track is 960 wide and 100 high. At level 50 the fill is 480, so fillRight is 540. At
        // level 5 the fill would be 48, but max raises it to 100, so fillRight is 160 and the
        // round end stays whole. Level 0 also gives 100.
        float fillRight = left + Math.max(bottom - top, (right - left) * level / 100.0f);
        drawRoundRect(left, top, fillRight, bottom, 50.0f, 50.0f, barPaint);
    }
}
