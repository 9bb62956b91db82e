/*
 * Adapts DrawingCanvas calls onto the android.graphics.Canvas held in a public field, unwrapping
 * each DrawPaint with CoroutineHelpers.unwrapPaint on every call. Offsets passed as longs pack two
 * float bit patterns, x in the high 32 bits and y in the low 32 bits, while drawImageRect packs
 * plain ints the same way. Paths must be AndroidPathWrapper instances; anything else goes to
 * ErrorDialogManager.fail. Save, restore, transform and clip calls go straight through, so each
 * save still needs its matching restore.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.ArrayList;

public final class AndroidCanvas implements DrawingCanvas {
    /**
     * Every call draws into whatever Canvas this field holds at that moment; until a caller
     * assigns one it is CanvasDefaults.EMPTY.
     */
    public Canvas canvas = CanvasDefaults.EMPTY;
    public Rect srcRect;
    public Rect dstRect;

    @Override
    public final void drawLine(long j, long j2, DrawPaint paint) {
        // Example: a packed value of 0x3F800000_40000000 gives x = 1.0f from the high half and y =
        // 2.0f from the low half; the mask keeps only the low 32 bits before the int cast.
        this.canvas.drawLine(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)),
                Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)), CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, DrawPaint paint) {
        this.canvas.drawRoundRect(f, f2, f3, f4, f5, f6, CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void drawPath(DrawPath path, DrawPaint paint) {
        Canvas canvas = this.canvas;
        // Only the wrapper exposes an android.graphics.Path, so other DrawPath implementations
        // cannot be drawn.
        if (path instanceof AndroidPathWrapper) {
            canvas.drawPath(((AndroidPathWrapper) path).path, CoroutineHelpers.unwrapPaint(paint));
        } else {
            ErrorDialogManager.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void scale(float f, float f2) {
        this.canvas.scale(f, f2);
    }

    @Override
    public final void rotate(float f) {
        this.canvas.rotate(f);
    }

    @Override
    public final void drawPoints(ArrayList arrayList, DrawPaint paint) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Each point is drawn by its own call, using the same packed float-bit layout as
            // drawLine.
            long j = ((PackedOffset) arrayList.get(i)).packedValue;
            this.canvas.drawPoint(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)),
                    CoroutineHelpers.unwrapPaint(paint));
        }
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, DrawPaint paint) {
        // useCenter is false, so the arc is drawn without lines to the oval's centre.
        this.canvas.drawArc(f, f2, f3, f4, f5, f6, false, CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void disableZ() {
        ComposeUiHelpers.setCanvasZBarrier(this.canvas, false);
    }

    @Override
    public final void clipPath(DrawPath path) {
        Canvas canvas = this.canvas;
        if (path instanceof AndroidPathWrapper) {
            canvas.clipPath(((AndroidPathWrapper) path).path, Region.Op.INTERSECT);
        } else {
            ErrorDialogManager.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void concat(float[] fArr) {
        // An identity transform changes nothing, so it is skipped without allocating a Matrix.
        if (!ComposeUiHelpers.isIdentityMatrix(fArr)) {
            Matrix matrix = new Matrix();
            MatrixConversions.setFrom(matrix, fArr);
            this.canvas.concat(matrix);
        }
    }

    @Override
    public final void saveLayer(FloatRect floatRect, DrawPaint paint) {
        this.canvas.saveLayer(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom, CoroutineHelpers.unwrapPaint(paint), 31);
    }

    @Override
    public final void drawImageRect(BitmapImage image, long j, long j2, long j3, DrawPaint paint) {
        // Both rects are created together, so checking one is enough; later calls overwrite their
        // fields instead of allocating.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = DelayUtils.asAndroidBitmap(image);
        Rect rect = this.srcRect;
        // j is the source top-left and j2 the source size, each as two plain ints; e.g. j = (10 <<
        // 32) | 20 and j2 = (30 << 32) | 40 give left 10, top 20, right 40, bottom 60.
        int left = (int) (j >> 32);
        rect.left = left;
        int top = (int) (j & 4294967295L);
        rect.top = top;
        rect.right = left + ((int) (j2 >> 32));
        rect.bottom = top + ((int) (j2 & 4294967295L));
        // The destination always starts at the origin and takes its width and height from j3.
        rect = this.dstRect;
        rect.left = 0;
        rect.top = 0;
        rect.right = (int) (j3 >> 32);
        rect.bottom = (int) (j3 & 4294967295L);
        canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        Canvas canvas = this.canvas;
        // Only 0 selects DIFFERENCE, cutting the rect out of the clip; every other value
        // intersects.
        Region.Op op = i == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT;
        canvas.clipRect(f, f2, f3, f4, op);
    }

    @Override
    public final void translate(float f, float f2) {
        this.canvas.translate(f, f2);
    }

    @Override
    public final void drawImage(BitmapImage image, DrawPaint paint) {
        // Float.intBitsToFloat(0) is 0.0f, so the bitmap is drawn at the origin.
        this.canvas.drawBitmap(DelayUtils.asAndroidBitmap(image), Float.intBitsToFloat(0), Float.intBitsToFloat(0), CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void drawOval(float f, float f2, float f3, float f4, DrawPaint paint) {
        this.canvas.drawOval(f, f2, f3, f4, CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void clipToRect(FloatRect floatRect) {
        // Passing 1 makes clipRect intersect the current clip with this rect.
        clipRect(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom, 1);
    }

    @Override
    public final void drawCircle(long j, DrawPaint paint, float f) {
        this.canvas.drawCircle(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), f, CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, DrawPaint paint) {
        this.canvas.drawRect(f, f2, f3, f4, CoroutineHelpers.unwrapPaint(paint));
    }

    @Override
    public final void enableZ() {
        ComposeUiHelpers.setCanvasZBarrier(this.canvas, true);
    }

    @Override
    public final void drawBounds(FloatRect floatRect, DrawPaint paint) {
        drawRect(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom, paint);
    }
}
