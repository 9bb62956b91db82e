/*
 * Draws one of two widget layouts onto its base canvas, chosen by the variant code. Kind 1 is a
 * 960 by 831 stack of four cards plus a microphone button. Kind 0 is a 1920 by 960 block of clock,
 * date and weather text. The constructor lays out geometry. prepare then reads weather, time and
 * battery data through WidgetBase helpers, draws, and for kind 0 resizes the widget to fit the
 * measured text. getClickAreas reports tap regions built from the same rects. The untyped fields
 * hold different types for each kind, so every method casts them according to kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import widget.dd.com.overdrop.free.R;

public final class WidgetRenderer extends WidgetBase implements Drawable2 {

    public final int kind;

    /**
     * Kind 1 uses this as the microphone button rect; kind 0 uses it as a scratch rect for
     * measuring text.
     */
    public final Rect bounds;
    /**
     * Kind 0 keeps the first time box here as a RectF; kind 1 keeps the condition and temperature
     * text.
     */
    public Object primaryValue;
    public Object secondaryValue;
    /**
     * Kind 0 uses this as the running text baseline; kind 1 uses it as the drawable resource of
     * the weather icon.
     */
    public int yOffset;
    /**
     * Kind 0 holds a single Rect tap area here; kind 1 holds a list of the four card rects.
     */
    public final Object rects;
    public final Object iconRects;

    public WidgetRenderer(int variant) {
        super(variant == 1 ? 960 : 1920, variant == 1 ? 831 : 960);
        this.kind = variant;
        switch (variant) {
            default:
                this.yOffset = 0;
                this.bounds = new Rect();
                int i = this.yOffset;
                // Two 200-pixel squares sit side by side with a 50-pixel gap: the first spans x 0
                // to 200, the second x 250 to 450.
                this.primaryValue = new RectF(0.0f, i, 200.0f, i + 200.0f);
                Object obj = this.primaryValue;
                this.secondaryValue = new RectF(((RectF) obj).right + 50.0f, this.yOffset, ((RectF) obj).right + 50.0f + 200.0f, this.yOffset + 200.0f);
                this.rects = new Rect();
                this.iconRects = new Rect();
                return;
            case 1:
                this.rects = new ArrayList();
                this.iconRects = new ArrayList();
                // These are the initial texts, and the icon below is the initial one; prepare
                // replaces all three with live weather values.
                this.primaryValue = "Clear 28°";
                this.secondaryValue = "Wind: 12km/h, rain: 15%";
                int right = this.width;
                // With width 960 the button spans x 782 to 945 and y 30 to 193, a 163-pixel
                // square.
                this.bounds = new Rect(right - 178, 30, right - 15, 193);
                int i2 = 30;
                // Four 163-pixel-high cards start at y 30 and step by 201, giving tops 30, 231,
                // 432 and 633. Each icon is an 83-pixel square at x 55, which is 40 in from the
                // card edge and 40 below the card top.
                for (int i3 = 0; i3 < 4; i3++) {
                    ((ArrayList) this.rects).add(new Rect(15, i2, this.width - 15, i2 + 163));
                    ((ArrayList) this.iconRects).add(new Rect(55, i2 + 40, 138, i2 + 123));
                    i2 += 201;
                }
                this.yOffset = widget.dd.com.overdrop.free.R.drawable.material_clear_day;
                return;
        }
    }

    @Override
    public final void prepare(Context ctx) {
        switch (this.kind) {
            case 0:
                ctx.getClass();
                Map a;
                // The text colour is white on a dark theme and #212121 otherwise, and every paint
                // in this layout uses it.
                if (isDarkTheme(ctx)) {
                    int whiteColor = Color.parseColor("#FFFFFF");
                    a = MapsKt.mapOf(new Pair<>("mainColor", Integer.valueOf(whiteColor)));
                } else {
                    int darkColor = Color.parseColor("#212121");
                    a = MapsKt.mapOf(new Pair<>("mainColor", Integer.valueOf(darkColor)));
                }
                int theme = ((Number) a.get("mainColor")).intValue();
                // Size 110 draws the two time boxes, size 200 the large lines and size 70 the
                // condition line.
                TextPaint txt = WidgetBase.createTextPaint(theme, 110, 1);
                txt.setTypeface(WidgetBase.loadFont(ctx, "poppins_bold.otf"));
                TextPaint bigTxt = WidgetBase.createTextPaint(theme, 200, -1);
                bigTxt.setTypeface(WidgetBase.loadFont(ctx, "poppins_bold.otf"));
                TextPaint smallTxt = WidgetBase.createTextPaint(theme, 70, -1);
                smallTxt.setTypeface(WidgetBase.loadFont(ctx, "poppins_bold.otf"));
                Paint rectPaint = WidgetBase.createFillPaint(theme, -1);

                String today = ctx.getString(R.string.today_is);
                today.getClass();
                WeatherData weather = getDefaultWeather(ctx);
                weather.getClass();
                TimeSettings fmt = weather.dateFormatter;
                CurrentConditions cc = weather.current;
                String rawCondition = cc.description;
                String task = WidgetBase.truncateText(rawCondition, 20, "…");
                RectF rcDate = (RectF) this.primaryValue;
                RectF rcWeekday = (RectF) this.secondaryValue;

                drawRect(rcDate, rectPaint);
                drawRect(rcWeekday, rectPaint);

                String dateTxt = TimeFormatter.formatTime(fmt, false, false, null, 28);
                String minuteTxt = TimeFormatter.formatPattern(fmt, "mm", 6);

                drawAlignedText(dateTxt, 5, false, rcDate.centerX(), rcDate.centerY(), txt);
                drawAlignedText(minuteTxt, 5, false, rcWeekday.centerX(), rcWeekday.centerY(), txt);

                // Text starts at baseline 200, the bottom edge of the two boxes.
                this.yOffset = 200;
                drawAlignedText(today, 2, false, 0.0f, 200.0f, bigTxt);
                // The drawn line is measured so that the next baseline can be found and its width
                // n kept for the final widget width.
                bigTxt.getTextBounds(today, 0, today.length(), this.bounds);
                this.yOffset = FontLoader.baselineBelow(this.bounds, 50, this.yOffset);
                int n = this.bounds.width();

                String dayTxt = TimeFormatter.formatPattern(fmt, "EEEE", 6);
                drawAlignedText(dayTxt, 2, false, 0.0f, this.yOffset, bigTxt);
                bigTxt.getTextBounds(dayTxt, 0, dayTxt.length(), this.bounds);
                int width = this.bounds.width();
                this.yOffset = FontLoader.baselineBelow(this.bounds, 50, this.yOffset);
                // t sits 50 above the new baseline and becomes the bottom edge of the first tap
                // rect.
                int t = this.yOffset - 50;

                Locale locale = Locale.ROOT;
                String upper = task.toUpperCase(locale);
                upper.getClass();
                drawAlignedText(upper, 1, false, 0.0f, this.yOffset + 70, smallTxt);

                String first = task.toUpperCase(locale);
                first.getClass();
                String second = task.toUpperCase(locale);
                second.getClass();
                // The measured string equals the drawn upper-cased condition, so bounds reflects
                // that line.
                smallTxt.getTextBounds(first, 0, second.length(), this.bounds);

                // The widget width becomes the widest of the three lines plus 70; for example,
                // widths 600, 820 and 400 give 890.
                int maxW = Math.max(width, Math.max(n, this.bounds.width()));
                this.width = maxW + 70;
                // The height is derived from the condition line's bounds. The rects that follow
                // become tap areas: the two large lines from y 200 down to t, and the condition
                // line from yOffset down to the new height.
                this.height = FontLoader.baselineBelow(this.bounds, this.yOffset + 70, 30);

                ((Rect) this.rects).set(0, 200, this.width, t);
                ((Rect) this.iconRects).set(0, this.yOffset, this.width, this.height);
                return;

            default:
                ctx.getClass();
                boolean darkMode = isDarkTheme(ctx);
                int mutedColor = Color.parseColor(darkMode ? "#b4babe" : "#bdbdbd");
                int activeColor = Color.parseColor(darkMode ? "#212121" : "#ffffff");
                // In dark mode the cards are filled white (-1 is opaque white) with #212121 accent
                // text; in light mode the colours are reversed.
                int themeText = darkMode ? -1 : Color.parseColor("#212121");
                int iconTint = activeColor;
                // The shadow is black at alpha 0x26, about 15 percent.
                int shadowColor = Color.parseColor("#26000000");

                Paint cardPaint = WidgetBase.createFillPaint(themeText, -1);
                // Every card gets 30-pixel rounded corners and a 15-pixel soft shadow.
                cardPaint.setPathEffect(new CornerPathEffect(30.0f));
                cardPaint.setShadowLayer(15.0f, 0.0f, 0.0f, shadowColor);

                TextPaint textPaint = WidgetBase.createTextPaint(mutedColor, 43, -1);
                textPaint.setTypeface(WidgetBase.loadFont(ctx, "louis_george_cafe_bold.ttf"));

                TextPaint accentPaint = WidgetBase.createTextPaint(iconTint, 48, -1);
                accentPaint.setTypeface(WidgetBase.loadFont(ctx, "louis_george_cafe_bold.ttf"));

                WeatherData weather2 = getDefaultWeather(ctx);
                weather2.getClass();
                TimeSettings fmt2 = weather2.dateFormatter;
                CurrentConditions cc2 = weather2.current;

                String rawCondition2 = cc2.description;
                // Conditions longer than 20 characters are cut to 20 plus an ellipsis, so a
                // 25-character text becomes 21 characters.
                String shortCondition = rawCondition2.length() <= 20 ? rawCondition2 : rawCondition2.substring(0, 20).concat("…");
                this.primaryValue = TextJoiner.concat(shortCondition, ", ", cc2.formatTemperature(true));

                String windLabel = ctx.getString(R.string.wind);
                String windValue = cc2.windSpeed;
                String rainLabel = ctx.getString(R.string.rain);
                String rainValue = cc2.rainChance;
                // This gives the localized wind label with its value and the rain label with its
                // value, in one line.
                this.secondaryValue = TextJoiner.concat(windLabel + ": " + windValue + ", " + rainLabel, ": ", rainValue);

                // The weather icon resource is kept here and drawn later on the fourth card.
                this.yOffset = cc2.getIconRes(IconPack.MATERIAL);

                // Cards are drawn before any text or icon so that those land on top.
                for (int c = 0; c < 4; c++) {
                    drawRect((Rect) ((ArrayList) this.rects).get(c), cardPaint);
                }

                // The search line uses size 40, and the size is then set back to 43 for the
                // remaining cards.
                textPaint.setTextSize(40.0f);
                // Text starts at x 178, to the right of each icon, whose right edge is at 138.
                drawAlignedText(ctx.getString(R.string.search), 7, false, 178.0f, ((Rect) ((ArrayList) this.rects).get(0)).centerY(), textPaint);

                textPaint.setTextSize(43.0f);
                drawIcon(ctx, R.drawable.g_logo, iconTint, (Rect) ((ArrayList) this.iconRects).get(0));
                // On the second card the date sits 10 below centre and the time 8 above it.
                drawAlignedText(TimeFormatter.formatByRegion(fmt2, "dd MMMM, EEEE", "MMMM dd, EEEE"), 2, false, 178.0f, ((Rect) ((ArrayList) this.rects).get(1)).centerY() + 10, textPaint);
                drawAlignedText(TimeFormatter.formatTime(fmt2, false, false, null, 31), 1, false, 178.0f, ((Rect) ((ArrayList) this.rects).get(1)).centerY() - 8, accentPaint);
                drawIcon(ctx, R.drawable.ic_clock, iconTint, (Rect) ((ArrayList) this.iconRects).get(1));

                drawAlignedText(ctx.getString(R.string.battery), 1, false, 178.0f, ((Rect) ((ArrayList) this.rects).get(2)).centerY() - 7, accentPaint);
                drawAlignedText(TextJoiner.concat(ctx.getString(R.string.level), ": ", WidgetBase.getBatteryText(ctx)), 2, false, 178.0f, ((Rect) ((ArrayList) this.rects).get(2)).centerY() + 10, textPaint);
                drawIcon(ctx, R.drawable.ic_battery_charging_full, iconTint, (Rect) ((ArrayList) this.iconRects).get(2));

                // The fourth card shows the weather text, and its icon gets tint 0 rather than
                // iconTint.
                drawAlignedText((String) this.primaryValue, 1, true, 178.0f, ((Rect) ((ArrayList) this.rects).get(3)).centerY() - 7, accentPaint);
                drawAlignedText((String) this.secondaryValue, 2, false, 178.0f, ((Rect) ((ArrayList) this.rects).get(3)).centerY() + 10, textPaint);
                drawIcon(ctx, this.yOffset, 0, (Rect) ((ArrayList) this.iconRects).get(3));

                // Insetting by 40 on each side leaves an 83-pixel square centred in the 163-pixel
                // button.
                drawIconRect(ctx, R.drawable.ic_mic_none, iconTint, this.bounds.left + 40, this.bounds.top + 40, this.bounds.right - 40, this.bounds.bottom - 40);
                return;
        }
    }

    @Override
    public final ClickArea[] getClickAreas() {
        switch (this.kind) {
            case 0:
                // Kind 0 gives one area spanning both time boxes, 0,0 to 450,200, followed by the
                // two text rects. prepare must run first, or those two Rects are still empty.
                return new ClickArea[]{
                        new ClickArea((int) ((RectF) this.primaryValue).left,
                                (int) ((RectF) this.primaryValue).top,
                                (int) ((RectF) this.secondaryValue).right,
                                (int) ((RectF) this.secondaryValue).bottom,
                                "c1", null),
                        new ClickArea((Rect) this.rects, "d1", null),
                        new ClickArea((Rect) this.iconRects, "b1", null)
                };
            default:
                // Kind 1 gives the four cards and the microphone button, all laid out in the
                // constructor, so prepare need not run first.
                return new ClickArea[]{
                        new ClickArea((Rect) ((ArrayList) this.rects).get(0), "a1", null),
                        new ClickArea(this.bounds, "a2", null),
                        new ClickArea((Rect) ((ArrayList) this.rects).get(1), "c1", null),
                        new ClickArea((Rect) ((ArrayList) this.rects).get(2), "e1", null),
                        new ClickArea((Rect) ((ArrayList) this.rects).get(3), "b1", null)
                };
        }
    }
}
