/*
 * Abstract canvas for drawing widget images. It owns a backing bitmap allocated by resizeBitmap,
 * with a matrix that scales drawing from the design size (width, height) onto it. Subclasses
 * implement prepare and draw with the text, icon, rect and paint helpers here. Decoded bitmaps are
 * tracked in bitmapList so loadBitmap can recycle and replace them. getDefaultWeather builds and
 * caches sample weather, and isLightTheme resolves themeMode against the system night mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;

import java.util.ArrayList;

import kotlin.math.MathKt;

import widget.dd.com.overdrop.aqi.model.AQIForecast;
import widget.dd.com.overdrop.aqi.model.AirQualityIndex;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.weather.SampleWeather;
import widgets.WidgetCatalog;

public abstract class WidgetBase extends Canvas {

    public static final int WHITE_COLOR = Color.parseColor("#FFFFFF");
    public static final int BLACK_COLOR = Color.parseColor("#FF000000");
    public static final int SHADOW_COLOR = Color.parseColor("#53000000");

    /**
     * Design size: resizeBitmap scales drawing from this width to the requested width, and
     * getCenterX and getCenterY halve these values.
     */
    public int height;
    public int width;

    public Bitmap bitmap;
    /**
     * Size of the bitmap actually allocated, which can be smaller than the request after an
     * out-of-memory retry.
     */
    public int bitmapHeight;
    public int bitmapWidth;

    /**
     * Scratch rect reused by drawSpacedText, so each call overwrites it.
     */
    public final Rect textBounds;
    /**
     * Bitmaps decoded by loadBitmap, kept so a replaced one can be removed.
     */
    public final ArrayList bitmapList;
    public final Bundle extras;

    /**
     * Built on the first getDefaultWeather call and reused afterwards.
     */
    public WeatherData cachedWeather = null;

    /**
     * Auto follows the system night mode, Dark forces dark, and any other value counts as light.
     */
    public ThemeMode themeMode = ThemeMode.Auto;

    public WidgetBase(int width, int height) {
        this.width = width;
        this.height = height;
        this.textBounds = new Rect();
        this.bitmapList = new ArrayList<>();
        this.extras = new Bundle();
    }

    public final void resizeBitmap(int width, int height) {
        // An unchanged size keeps the current bitmap and matrix. After a shrink on out-of-memory
        // the stored size differs from the request, so the same request allocates again.
        if (bitmapWidth == width && bitmapHeight == height) {
            return;
        }

        int clockDrawableWidth = this.width;
        int clockDrawableHeight = this.height;

        // The old bitmap is recycled before the new allocation, so its memory is freed first.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        // Zero or negative sizes are clamped to 1 because createBitmap rejects non-positive
        // dimensions.
        int bitmapWidth = width > 0 ? width : 1;
        int bitmapHeight = height > 0 ? height : 1;

        // On OutOfMemoryError each side is cut to 75%, then to 67% of that, truncated to int;
        // 1000x600 becomes 750x450 and then 502x301. The third attempt is not caught, so a further
        // OutOfMemoryError propagates.
        try {
            this.bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            this.bitmapWidth = bitmapWidth;
            this.bitmapHeight = bitmapHeight;
        } catch (OutOfMemoryError e) {
            // Can't allocate ARGB_8888.
            bitmapWidth *= .75F;
            bitmapHeight *= .75F;
            try {
                this.bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                this.bitmapWidth = bitmapWidth;
                this.bitmapHeight = bitmapHeight;
            } catch (OutOfMemoryError ex) {
                // Can't allocate ARGB_8888 anymore.
                bitmapWidth *= .67F;
                bitmapHeight *= .67F;
                this.bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                this.bitmapWidth = bitmapWidth;
                this.bitmapHeight = bitmapHeight;
            }
        }

        setBitmap(this.bitmap);

        Matrix matrix = new Matrix();
        // The scale maps the design width onto the requested width, not the possibly shrunk bitmap
        // width; design 400 with a request of 800 gives 2.0.
        float scaleFactor = (float) width / (float) clockDrawableWidth;
        float yType = (clockDrawableHeight - (scaleFactor * height));

        matrix.postTranslate(0F, yType / 2F);

        matrix.setScale(scaleFactor, scaleFactor);
        // The matrix applies to all later drawing on this canvas.
        setMatrix(matrix);
    }

    public final Bitmap loadBitmap(Context context, Bitmap bitmap, int resourceId) {
        // The bitmap passed in is recycled and removed from bitmapList before its replacement is
        // decoded, so callers must stop using it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmapList.remove(bitmap);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        // From API 26 decoding requests the sRGB colour space; older versions decode with the
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            options.outColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }

        Bitmap result = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
        // Each decoded bitmap is tracked so a later loadBitmap call can remove it.
        bitmapList.add(result);
        return result;
    }

    /**
     * The only abstract method; every drawing helper in this class is final or static.
     */
    public abstract void prepare(Context context);

    public final void drawSpacedText(String text, float x, float y, TextPaint textPaint) {
        Rect textBounds = this.textBounds;
        // Each character is drawn with its baseline-left at x, then x advances by its bounds width
        // plus 25. Glyph widths 10 and 12 put the second glyph at x + 35.
        for (char charr : text.toCharArray()) {
            String cString = String.valueOf(charr);
            textPaint.getTextBounds(cString, 0, cString.length(), textBounds);
            drawAlignedText(cString, 1, false, x, y, textPaint);
            x += (float) (textBounds.width() + 25);
        }
    }


    /**
     * Fills the whole rect, then clears an inner rect inset by padding with a CLEAR xfermode,
     * leaving a transparent hole framed by a padding-thick border. Rect 0,0,100,50 with padding 5
     * clears 5,5,95,45, erasing anything drawn there before.
     */
    public final void drawFramedRect(RectF rect, Paint paint, int padding) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        drawRect(left, top, right, bottom, paint);
        left += padding;
        top += padding;
        right -= padding;
        bottom -= padding;
        Paint clip = new Paint();
        clip.setAntiAlias(true);
        clip.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        drawRect(left, top, right, bottom, clip);
    }

    /**
     * Measurement happens before capitalizing, so the offsets use the original label's width and
     * height.
     */
    public final void drawAlignedText(String label, int align, boolean capitalize, float x, float y, TextPaint paint) {
        Rect textBounds = new Rect();
        paint.getTextBounds(label, 0, label.length(), textBounds);
        float align1 = (float) textBounds.height();
        float align2 = paint.measureText(label);
        if (capitalize) {
            label = capitalizeWords(label);
        }
        // Branch n draws at: 1 (x, y), 2 (x, y + h), 3 (x - w, y), 4 (x - w, y + h), 5 (x - w/2, y
        // + h/2), 6 (x - w, y + h/2), 7 (x, y + h/2), 8 (x - w/2, y + h), 9 (x - w/2, y). Here w
        // is the measured width and h the bounds height. Adding h puts the text's top near y, and
        // any other align value draws nothing.
        if (TextJoiner.equalsValue(align, 1)) {
            drawText(label, x, y, paint);
        } else if (TextJoiner.equalsValue(align, 2)) {
            drawText(label, x, y + align1, paint);
        } else if (TextJoiner.equalsValue(align, 3)) {
            drawText(label, x - align2, y, paint);
        } else if (TextJoiner.equalsValue(align, 4)) {
            drawText(label, x - align2, y + align1, paint);
        } else if (TextJoiner.equalsValue(align, 5)) {
            drawText(label, x - (align2 / 2F), y + (align1 / 2F), paint);
        } else if (TextJoiner.equalsValue(align, 6)) {
            drawText(label, x - (float) align2, y + (align1 / 2F), paint);
        } else if (TextJoiner.equalsValue(align, 7)) {
            drawText(label, x, y + (align1 / 2F), paint);
        } else if (TextJoiner.equalsValue(align, 8)) {
            drawText(label, x - (align2 / 2F), y + align1, paint);
        } else if (TextJoiner.equalsValue(align, 9)) {
            drawText(label, x - (align2 / 2F), y, paint);
        }
    }

    public static final String capitalizeWords(String text) {
        char[] charArray = text.toCharArray();
        int length = charArray.length;
        // Uppercases the first character and each character after a space, so "new york" becomes
        // "New York". Only the space character separates words, and a trailing space is left
        // alone.
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                charArray[i] = Character.toUpperCase(charArray[i]);
            }
            if (charArray[i] == ' ' && i + 1 < length) {
                int next = i + 1;
                charArray[next] = Character.toUpperCase(charArray[next]);
            }
        }
        return new String(charArray);
    }

    public static final String truncateText(String text, int maxLength, String suffix) {
        // maxLength must be at least 1. Longer text is cut to maxLength characters and suffix
        // appended, so ("Sunday", 3, "...") gives "Sun..." and the result can exceed maxLength by
        // the suffix length.
        if (maxLength <= 0) {
            throw new IllegalArgumentException("length is less than 1!");
        } else if (text.length() <= maxLength) {
            return text;
        } else {
            return text.substring(0, maxLength).concat(suffix);
        }
    }

    public static final int withAlpha(float alpha, int color) {
        // Replaces the color's alpha byte with alpha scaled to 0..255 and rounded, keeping the RGB
        // bits. 0.5 gives 128, so withAlpha(0.5f, WHITE_COLOR) is 0x80FFFFFF. Values outside about
        // 0..1 round outside 0..255 and throw.
        int alphaByte = MathKt.roundToInt(255.0F * alpha);
        if (alphaByte >= 0 && alphaByte < 256) {
            return alphaByte << 24 | color & 0xffffff;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public final void drawIconRect(Context context, int icon, int tintColor, float left, float top, float right, float bottom) {
        RectF rect = new RectF(left, top, right, bottom);
        drawIconInRect(context, icon, tintColor, rect);
    }

    public final void drawIconInRect(Context context, int icon, int tintColor, RectF rect) {
        Rect rectImpl = new Rect();
        // roundOut expands outward to whole pixels, so left 0.2 and right 10.6 become 0 and 11.
        rect.roundOut(rectImpl);
        drawIcon(context, icon, tintColor, rectImpl);
    }

    public final void drawIcon(Context context, int icon, int tintColor, Rect bounds) {
        // Icon id 0 falls back to the climacons_error drawable, a tint of 0 keeps the drawable's
        // own colours, and a null drawable draws nothing.
        Drawable drawable = context.getDrawable(icon == 0 ? R.drawable.climacons_error : icon);
        if (drawable != null) {
            drawable.setBounds(bounds);
            if (tintColor != 0) drawable.setTint(tintColor);
            drawable.draw(this);
        }
    }

    // Draws the characters one below the other, each centered in the widest character's width.
    public final void drawCenteredLines(String text, int left, TextPaint textPaint) {
        char[] dateChars = text.toCharArray();
        Rect widthBounds = new Rect();
        int maxWidth = 0;

        for (char charr : dateChars) {
            String chars = String.valueOf(charr);
            textPaint.getTextBounds(chars, 0, chars.length(), widthBounds);
            if (widthBounds.width() > maxWidth) maxWidth = widthBounds.width();
        }

        // Drawing starts 133 units down. Each baseline sits one glyph-height below the current
        // slot, and the next slot starts 53 lower; two glyphs of height 40 get baselines at 173
        // and 266.
        int currentHeight = 133;
        for (char charr : dateChars) {
            String chars = String.valueOf(charr);
            textPaint.getTextBounds(
                    chars, 0, chars.length(), widthBounds);
            int lineBottom = widthBounds.height() + currentHeight;
            // The x offset centres each glyph in the widest glyph's width; widths 30 and 20 give
            // the narrower glyph an offset of 5.
            drawText(chars, (int) ((float) (maxWidth - widthBounds.width()) / 2F) + left,
                    lineBottom, textPaint);
            currentHeight = lineBottom + 53;
        }
    }


    /**
     * Centre of the design size, not of the allocated bitmap.
     */
    public final float getCenterX() {
        return width / 2F;
    }

    public final float getCenterY() {
        return height / 2F;
    }


    public final WeatherData getDefaultWeather(Context context) {
        // Built once per instance from a fixed location, fixed air-quality readings, sample
        // weather and unit settings, then cached, so the context passed to later calls is not
        // used.
        if (cachedWeather == null) {
            GeoPoint defaultPoint = new GeoPoint(
                    -1,
                    40.73061,
                    -73.935242,
                    "New York",
                    "New York, United States"
            );

            AirQualityIndex dummyAirQualityIndex = new AirQualityIndex(
                    0L,
                    40.73061,
                    -73.935242,
                    45.0,
                    17.0,
                    17.0,
                    26.0,
                    14.0,
                    17.0,
                    "",
                    new AQIForecast(),
                    0L
            );

            cachedWeather = new WeatherData(
                    defaultPoint,
                    SampleWeather.create(context),
                    "ca",
                    "km/h",
                    "hPa",
                    "mm",
                    "HH",
                    "dd/MM/yyyy",
                    dummyAirQualityIndex
            );
        }

        return cachedWeather;
    }

    public static String getMinuteLabel(int minute) {
        // 0 gives "O' Clock" and 1..59 look up MapEvent.numberNames with hyphens removed. Other
        // values are logged and return null, so callers must handle null.
        if (minute == 0) return "O' Clock";

        if (minute < 0 || minute >= 60) {
            ErrorLogger.logError("The number must be >= 0 && <= 59");
            return null;
        }

        return MapEvent.numberNames[minute].replace("-", "");
    }

    public static String getMinuteText(int minute) {
        // Only 0..24 reach the lookup; any other value gives an empty string, and 0 is looked up
        // like the rest rather than mapped to "O' Clock".
        if (minute < 0 || minute > 24) return "";

        if (minute < 0 || minute >= 60) {
            ErrorLogger.logError("The number must be >= 0 && <= 59");
            return null;
        }

        return MapEvent.numberNames[minute].replace("-", "");
    }

    public final boolean isLightTheme(Context context) {
        boolean night = false;
        // Auto masks uiMode with UI_MODE_NIGHT_MASK and counts only UI_MODE_NIGHT_YES as night;
        // Dark is always night.
        if (themeMode == ThemeMode.Auto) {
            int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                night = true;
            }
        } else if (themeMode == ThemeMode.Dark) {
            night = true;
        }
        return !night;
    }

    public final boolean isDarkTheme(Context context) {
        return !isLightTheme(context);
    }

    public static int getBatteryLevel(Context context) {
        // Registering a null receiver returns the current sticky broadcast matching the filter
        // without subscribing; the level extra defaults to -1 when absent.
        return context.registerReceiver(null, WidgetCatalog.BATTERY_INTENT_FILTER).getIntExtra("level", -1);
    }

    public static String getBatteryText(Context context) {
        // A missing level shows as "-1%".
        return getBatteryLevel(context) + "%";
    }


    /**
     * Measures the span drawSpacedText covers: glyph widths are summed with 25 per gap and the
     * trailing gap removed, so widths 10 and 12 give right = 47. Right is that total, independent
     * of left. Top and bottom come from the last character only, and an empty string leaves left
     * at Integer.MAX_VALUE.
     */
    public static void getSpacedTextBounds(Rect rect, TextPaint p, String text) {
        int left = Integer.MAX_VALUE;
        int width = 0;

        for (char c : text.toCharArray()) {
            String chars = String.valueOf(c);
            p.getTextBounds(chars, 0, chars.length(), rect);

            if (rect.left < left) left = rect.left;
            width += rect.width() + 25;
        }

        rect.set(left, rect.top, width - 25, rect.bottom);
    }

    public static Rect getTextBoundsRect(String text, int x, TextPaint textPaint) {
        int maxWidth = 0;
        int totalHeight = 0;

        char[] arr = text.toCharArray();
        Rect rect = new Rect();

        for (char min : arr) {
            String minChars = String.valueOf(min);
            textPaint.getTextBounds(minChars, 0, minChars.length(), rect);

            if (rect.width() > maxWidth) maxWidth = rect.width();
            // Heights are combined through FontLoader.accumulateHeight with a 53 gap, and one 53
            // is taken off at the end. The rect spans x to x plus the widest glyph, starting at
            // top 0.
            totalHeight = FontLoader.accumulateHeight(rect, totalHeight, 53);
        }

        int finalTotalHeight = totalHeight - 53;
        return new Rect(x, 0, x + maxWidth, finalTotalHeight);
    }

    public static int percentToValue(int percent, int min, int max) {
        // Linear interpolation truncated toward zero: 25 between 10 and 50 gives 10 + 0.25 * 40 =
        // 20. Percent is not clamped, so 150 gives 70.
        return (int) (min + (((float) percent / 100F) * (max - min)));
    }

    public static void applyXfermode(Paint paint, int xferMode) {
        // Zero or negative values leave the xfermode unchanged, 1..5 select CLEAR, XOR, SRC_ATOP,
        // DST_ATOP and SRC_OVER, and larger values also leave it unchanged.
        if (xferMode <= 0) return;

        if (xferMode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (xferMode == 2) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        } else if (xferMode == 3) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        } else if (xferMode == 4) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        } else if (xferMode == 5) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }

    }

    public static void checkModes(int... xferModes) {
        // Only modes 1 to 4 are accepted.
        for (int xferMode : xferModes) {
            // Any value outside 1..4 hits throw null, which raises a NullPointerException; an
            // empty argument list passes.
            switch (xferMode) {
                case 1:
                case 2:
                case 3:
                case 4:
                    continue;

                default:
                    throw null;
            }
        }
    }

    /**
     * Anti-aliased, subpixel, undithered fill paint; the xfermode follows applyXfermode, so 0
     * keeps normal drawing.
     */
    public static Paint createFillPaint(int color, int xferMode) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setColor(color);
        paint.setDither(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0F);
        applyXfermode(paint, xferMode);
        return paint;
    }

    public static Paint createStrokePaint(float size, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setColor(color);
        paint.setDither(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        // -1 is below applyXfermode's range, so stroke paints never get an xfermode.
        applyXfermode(paint, -1);
        return paint;
    }

    public static void measureTextBounds(Rect textBounds, TextPaint textPaint, String text) {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    public static TextPaint createTextPaint(int color, int size, int xferMode) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setColor(color);
        paint.setDither(false);
        // density is fixed at 1, and size goes straight to setTextSize, which takes pixels.
        paint.density = 1.0F;
        applyXfermode(paint, xferMode);
        paint.setTextSize(size);
        return paint;
    }

    public static Matrix createScaleMatrix(Bitmap bitmap, float translationY, Rect bounds) {
        Matrix matrix = new Matrix();
        // Scales uniformly so the bitmap's width fills the bounds' width, then shifts down by
        // translationY; a 200-wide bitmap in 100-wide bounds scales by 0.5. Height is not fitted
        // separately, and the bounds' position is ignored.
        float scale = (float) bounds.width() / (float) bitmap.getWidth();
        matrix.postScale(scale, scale);
        if (translationY != 0F) {
            matrix.postTranslate(0F, translationY);
        }

        return matrix;
    }

    public static Typeface loadFont(Context context, String fileName) {
        // fileName is resolved under the assets font folder, so "x.ttf" becomes "font/x.ttf";
        // createFromAsset throws if no such asset exists.
        return Typeface.createFromAsset(context.getAssets(), "font/".concat(fileName));
    }
}
