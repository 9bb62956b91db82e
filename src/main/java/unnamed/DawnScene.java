/*
 * Weather widget scene that draws onto itself as a canvas in one of two layouts chosen by
 * layoutType. The constructor lays out the regions once. The same fields hold RectF bounds, Rect
 * bounds or a paint depending on the layout, so getClickAreas and prepare cast them by layoutType.
 * prepare reads the current conditions from getDefaultWeather and draws the shapes, icon and text
 * into those regions. In layout 0 it also replaces shadowColor with the icon resource and measures
 * the time text into textBounds4.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextPaint;

public final class DawnScene extends WidgetBase implements Drawable2 {
    public final Object background;
    public final Parcelable innerBounds;
    public final int layoutType;
    public final Parcelable outerBounds;
    public final Rect textBounds4;
    public int shadowColor;

    public DawnScene(int layoutType) {
        super(layoutType == 1 ? 540 : 1920, layoutType == 1 ? 300 : 987);
        this.layoutType = layoutType;
        switch (layoutType) {
            default:
                // First panel, 400 high, starts at x 25 and leaves 507 on the right for the circle
                // column; with width 1920 its right edge is at 1413.
                RectF bounds = new RectF(25.0f, 0.0f, this.width - 507, 400.0f);
                this.background = bounds;
                // The second panel starts 107 below the first, at y 507, and is 400 high, ending
                // at y 907.
                float f = bounds.bottom + 107.0f;
                this.innerBounds = new RectF(25.0f, f, this.width - 25, 400.0f + f);
                // Icon bounds sit right of the first panel, offset by 107 plus 90 (x 1610 when the
                // width is 1920), run from y 90 to 310 and end 90 in from the right edge.
                this.outerBounds = new RectF(bounds.right + 107.0f + 90.0f, 90.0f, this.width - 90, 310.0f);
                this.textBounds4 = new Rect();
                return;
            case 1:
                // A 350-wide square centred on the 540-wide canvas (95 to 445), reaching 25 beyond
                // the top and bottom of the 300-high canvas.
                Rect area = new Rect(95, -25, 445, 325);
                this.background = WidgetBase.createFillPaint(WidgetBase.WHITE_COLOR, 1);
                // Full-width band 100 inside the square's top and bottom, y 75 to 225; prepare
                // uses it as the shadow drawable's bounds.
                Rect rect = new Rect(0, area.top + 100, this.width, area.bottom - 100);
                this.textBounds4 = rect;
                // Icon area inset 25 on every side of the square: x 120 to 420, y 0 to 300.
                this.innerBounds = new Rect(area.left + 25, area.top + 25, area.right - 25, area.bottom - 25);
                // Band inside the shadow band, y 109 to 193, which prepare fills with the
                // background paint behind the caption.
                this.outerBounds = new Rect(0, rect.top + 34, this.width, rect.bottom - 32);
                this.shadowColor = 2030043136;
                return;
        }
    }

    @Override
    public final ClickArea[] getClickAreas() {
        // Layout 0 makes the icon, the first panel and the second panel clickable; every other
        // layout makes the whole canvas one area.
        switch (this.layoutType) {
            case 0:
                return new ClickArea[]{new ClickArea((RectF) this.outerBounds, "", null), new ClickArea((RectF) this.background, "", null), new ClickArea((int) ((RectF) this.innerBounds).left, (int) ((RectF) this.innerBounds).top, (int) ((RectF) this.innerBounds).right, (int) ((RectF) this.innerBounds).bottom, "", null)};
            default:
                return new ClickArea[]{new ClickArea(new Rect(0, 0, this.width, this.height), "", null)};
        }
    }

    @Override
    public final void prepare(Context context) {
        switch (this.layoutType) {
            case 0:
                context.getClass();
                int parseColor = Color.parseColor("");
                // A dark theme flips the palette to white shapes with black text and icon;
                // otherwise the shapes take a parsed colour and the text and icon are white.
                boolean isDarkTheme = isDarkTheme(context);
                int backgroundColor = isDarkTheme ? WidgetBase.WHITE_COLOR : Color.parseColor("");
                int iconColor = isDarkTheme ? WidgetBase.BLACK_COLOR : WidgetBase.WHITE_COLOR;
                int textColor = isDarkTheme ? WidgetBase.BLACK_COLOR : WidgetBase.WHITE_COLOR;
                Paint fillPaint = WidgetBase.createFillPaint(backgroundColor, -1);
                // Every shape drawn with fillPaint casts a shadow 13 below itself with blur 13.
                fillPaint.setShadowLayer(13.0f, 0.0f, 13.0f, parseColor);
                TextPaint textPaint = WidgetBase.createTextPaint(textColor, 120, -1);
                textPaint.setTypeface(WidgetBase.loadFont(context, "ikaros-regular.otf"));
                CurrentConditions current = getDefaultWeather(context).current;
                // The description is cut by truncateText with limit 16 (20 in the other layout)
                // before the temperature is joined after a comma.
                String shortName = WidgetBase.truncateText(current.description, 16, "");
                String value = current.formatTemperature(false);
                String summary = TextJoiner.concat(shortName, ", ", value);
                // in this layout the field holds the weather icon
                int iconRes = current.getIconRes(IconPack.CLIMACONS);
                this.shadowColor = iconRes;
                drawRoundRect((RectF) this.background, 213.0f, 213.0f, fillPaint);
                drawRoundRect((RectF) this.innerBounds, 213.0f, 213.0f, fillPaint);
                // Circle of radius 175 centred 200 in from the right edge and 200 down, behind the
                // icon bounds.
                drawCircle(this.width - 200, 200.0f, 175.0f, fillPaint);
                String timeText = TimeFormatter.formatTime(getDefaultWeather(context).dateFormatter, false, false, null, 31).concat(" | ");
                String formatDateByLocale = TimeFormatter.formatByRegion(getDefaultWeather(context).dateFormatter, "EEEE dd, MMM", "EEEE MMM, dd");
                String dateLine = timeText.concat(formatDateByLocale);
                // The time and date go in the second panel and the summary in the first; both are
                // drawn 13 above the panel's centre.
                drawAlignedText(dateLine, 5, false, ((RectF) this.innerBounds).centerX(), ((RectF) this.innerBounds).centerY() + (-13.0f), textPaint);
                drawAlignedText(summary, 5, true, ((RectF) this.background).centerX(), ((RectF) this.background).centerY() + (-13.0f), textPaint);
                drawIconInRect(context, iconRes, iconColor, (RectF) this.outerBounds);
                // After drawing, textBounds4 receives the measured bounds of the time part alone,
                // without the date.
                textPaint.getTextBounds(timeText, 0, timeText.length(), this.textBounds4);
                return;
            default:
                context.getClass();
                TextPaint captionPaint = WidgetBase.createTextPaint(isDarkTheme(context) ? WidgetBase.WHITE_COLOR : Color.parseColor(""), 35, -1);
                captionPaint.setTypeface(WidgetBase.loadFont(context, "metropolis-bold.otf"));
                // The caption's shadow uses shadowColor, which in this layout is the value set by
                // the constructor.
                captionPaint.setShadowLayer(7.0f, 0.0f, 0.0f, this.shadowColor);
                CurrentConditions conditions = getDefaultWeather(context).current;
                String truncatedName = WidgetBase.truncateText(conditions.description, 20, "");
                String caption = TextJoiner.concat(truncatedName, ", ", conditions.formatTemperature(false));
                drawIcon(context, conditions.getIconRes(IconPack.MATERIAL), 0, (Rect) this.innerBounds);
                Drawable drawable = context.getDrawable(widget.dd.com.overdrop.free.R.drawable.widget51_shadow);
                // The shadow image is drawn only if the resource loads; the band and the caption
                // are drawn in either case.
                if (drawable != null) {
                    drawable.setBounds(this.textBounds4);
                    drawable.draw(this);
                }
                drawRect((Rect) this.outerBounds, (Paint) this.background);
                drawAlignedText(caption, 5, false, getCenterX(), getCenterY() + (-5.0f), captionPaint);
                return;
        }
    }
}
