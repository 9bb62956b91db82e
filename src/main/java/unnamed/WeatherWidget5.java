/*
 * Builds a widget from three stacked rounded shapes: a weather icon in the top shape, the time in
 * the middle and the date in the bottom. The instance initializer merges three rounded rectangles
 * and square patches into one outline path. prepare fills that path with a shadowed,
 * theme-dependent colour, then draws the text and icon through WidgetBase helpers. getClickAreas
 * returns one area per shape.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

public final class WeatherWidget5 extends WidgetBase implements Drawable2 {
    public static final int shadowColor = Color.parseColor("#53000000");

    /**
     * All three shapes are 267 high with 80 between them: tops at 0, 347 and 694. mainRect spans x
     * 27 to 294, and each later shape extends 267 past the previous right edge, ending at 561 and
     * 828.
     */
    public final RectF mainRect = new RectF(27f, 0f, 267f + 27f, 267f);
    public final RectF secondRect = new RectF(27f, mainRect.bottom + 80, 267f + mainRect.right, mainRect.bottom + 80f + 267f);
    public final RectF thirdRect = new RectF(27f, secondRect.bottom + 80, 267f + secondRect.right, secondRect.bottom + 80f + 267f);
    /**
     * Insets mainRect by 50 on every side, giving x 77 to 244 and y 50 to 217 for the icon.
     */
    public final RectF innerRect = new RectF(mainRect.left + 50f, mainRect.top + 50f, mainRect.right - 50f, mainRect.bottom - 50f);
    public int iconCode;

    public final Path outlinePath;

    public WeatherWidget5() {
        super(960, 1014);
    }

    {
        Path path = new Path();
        // At about half the 267 height, this radius rounds the short ends of each shape into
        // semicircles.
        float radius = 133f;
        Path.Direction direction = Path.Direction.CCW;
        //main circle
        path.addRoundRect(mainRect, radius, radius, direction);
        //second circle
        path.addRoundRect(secondRect, radius, radius, direction);
        //third circle
        path.addRoundRect(thirdRect, radius, radius, direction);
        //square off two corners of the main circle
        path.addRect(mainRect.left, mainRect.centerY(), mainRect.centerX(), mainRect.bottom, direction);
        path.addRect(mainRect.centerX(), mainRect.top, mainRect.right, mainRect.centerY(), direction);
        //square off two corners of the second circle
        path.addRect(secondRect.left, secondRect.centerY(), secondRect.centerX(), secondRect.bottom, direction);
        path.addRect(secondRect.width() / 2f, secondRect.top, secondRect.right, secondRect.centerY(), direction);
        //square off two corners of the third circle
        path.addRect(thirdRect.left, thirdRect.centerY(), thirdRect.centerX(), thirdRect.bottom, direction);
        path.addRect(thirdRect.centerX(), thirdRect.top, thirdRect.right, thirdRect.centerY(), direction);

        outlinePath = path;
    }

    @Override
    public final void prepare(Context context) {
        // The fill and text colours swap with the theme, so the text always contrasts with the
        // fill.
        final boolean darkTheme = isDarkTheme(context);
        final int fillColor = darkTheme ? WHITE_COLOR : Color.parseColor("#212121");
        final int textColor = darkTheme ? BLACK_COLOR : WHITE_COLOR;
        final Paint fillPaint = createFillPaint(fillColor, Color.WHITE);
        // A soft shadow with blur 27, shifted 13 down.
        fillPaint.setShadowLayer(27f, 0f, 13f, shadowColor);
        final TextPaint normalPaint = createTextPaint(textColor, 107, -1);
        normalPaint.setTypeface(loadFont(context, "ikaros-regular.otf"));

        // Drawing the outline path first keeps the time, date and icon on top of the fill.
        iconCode = getDefaultWeather(context).current.getIconRes(IconPack.CLIMACONS);


        //bg
        drawPath(outlinePath, fillPaint);

        // time
        drawAlignedText(TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31), 5, false, secondRect.centerX(), secondRect.centerY(), normalPaint);
        // date
        drawAlignedText(TimeFormatter.formatPattern(getDefaultWeather(context).dateFormatter, "EEEE dd", 6), 5, false, thirdRect.centerX(), thirdRect.centerY() - 13f, normalPaint);
        //weather icon
        drawIconInRect(context, iconCode, textColor, innerRect);
    }

    /**
     * Each area uses a shape's bounding rectangle, not its rounded outline.
     */
    @Override
    public final ClickArea[] getClickAreas() {
        return new ClickArea[]{
                new ClickArea(mainRect, "b1", null),
                new ClickArea(secondRect, "c1", null),
                new ClickArea(thirdRect, "d1", null),
        };
    }

}
