/*
 * Draws either a bitmap or text held in two StaticLayouts, with an optional background box and one
 * of four shadow effects. The constructor reads line spacing from the theme, derives a
 * density-based shadow size and sets up three paints. Callers fill the public fields, including
 * both layouts, offsets and colours, before calling draw. The style changes that draw makes to
 * textPaint reach the text only through layouts built with that paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StyledTextRenderer {

    public float shadowRadiusScale;
    public float shadowDx;
    public float shadowDy;
    public final float shadowSize;

    public float textSize;
    public int textColor;
    public float spacingMult;
    public float spacingAdd;

    public final float lineSpacingMultiplier;
    public final float lineSpacingExtra;

    public int gravity;
    public int lineLimit;
    public int maxLines;
    public int shadowColor;
    public int shadowStyle;
    public int backgroundColor;
    public int backgroundPadding;
    public int frameColor;

    public int offsetX;
    public int offsetY;
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public int paddingBottom;

    public final float shadowRadius;
    public final float shadowOffset;
    public float letterSpacing;
    public Layout.Alignment alignment;

    public Bitmap bitmap;
    public Rect bitmapBounds;

    public CharSequence text;


    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;

    public StaticLayout textLayout;
    public StaticLayout shadowLayout;


    public StyledTextRenderer(Context context) {
        // Resolves both attributes from the theme with no attribute set or default style. If
        // unset, they fall back to 0 extra pixels and a multiplier of 1.
        TypedArray array = context.obtainStyledAttributes(null,
                new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        lineSpacingExtra = array.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = array.getFloat(1, 1.0F);
        array.recycle();
        // two density-independent pixels, rounded to whole pixels
        shadowSize = Math.round(context.getResources().getDisplayMetrics().densityDpi * 2.0F / 160.0F);
        // The blur radius and shadow offset reuse that size; at 480 dpi, for example, 480 * 2 /
        // 160 makes all three 6 pixels.
        shadowRadius = shadowSize;
        shadowOffset = shadowRadius;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean drawText) {
        // When drawText is false, only the bitmap is drawn, scaled into bitmapBounds. Otherwise
        // nothing is drawn until both layouts are set.
        if (!drawText) {
            //bitmap
            canvas.drawBitmap(bitmap, null, bitmapBounds, this.bitmapPaint);
            return;
        }

        Layout textLayout = this.textLayout;
        Layout shadowLayout = this.shadowLayout;
        if (textLayout == null || shadowLayout == null) return;

        // The save lets restoreToCount undo the translation at the end.
        int saveCount = canvas.save();
        canvas.translate(this.offsetX, this.offsetY);

        // A fully transparent background colour is skipped. The box covers the text layout,
        // widened by backgroundPadding on the left and right.
        if (Color.alpha(this.backgroundColor) > 0) {
            backgroundPaint.setColor(this.backgroundColor);
            canvas.drawRect(
                    -this.backgroundPadding,
                    0f,
                    textLayout.getWidth() + backgroundPadding,
                    textLayout.getHeight(),
                    backgroundPaint
            );
        }

        // 1: outline, 2: drop shadow, 3 and 4: light and dark shadows on opposite sides
        if (this.shadowStyle == 1) {
            // Style 1 strokes the shadow layout in the shadow colour with width shadowSize; the
            // filled text is then drawn over it.
            this.textPaint.setStrokeJoin(Paint.Join.ROUND);
            this.textPaint.setStrokeWidth(this.shadowSize);
            this.textPaint.setColor(this.shadowColor);
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            shadowLayout.draw(canvas);
        } else if (this.shadowStyle == 2) {
            // Style 2 only sets a shadow layer, which the text layout drawn below then uses.
            textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.shadowColor);
        } else if (this.shadowStyle == 3 || this.shadowStyle == 4) {
            // Style 3 casts white up-left and the shadow colour down-right, and style 4 swaps
            // them. The first shadow comes from the shadow layout, the second from the text
            // layout. A radius of 6 gives offsets of 3.
            boolean inverse = this.shadowStyle == 3;
            int clearShadowColor = inverse ? Color.WHITE : this.shadowColor;
            int blurShadowColor = inverse ? this.shadowColor : Color.WHITE;
            float offset = this.shadowRadius / 2f;

            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, clearShadowColor);
            shadowLayout.draw(canvas);
            this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, blurShadowColor);
        }
        this.textPaint.setColor(this.textColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        textLayout.draw(canvas);
        // Clearing the shadow layer keeps styles 2 to 4 from leaking into the next draw.
        this.textPaint.setShadowLayer(0f, 0f, 0f, 0);
        canvas.restoreToCount(saveCount);
    }


}
