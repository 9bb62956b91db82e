/*
 * Static forwarders to newer Android platform APIs: RenderNode properties, Canvas drawing, text
 * run cursors, MediaFormat value types, audio offload queries, executor-based service binding, and
 * CoordinatorLayout attribute saving. Most methods make exactly one platform call with their
 * arguments unchanged. The exceptions are asContentCaptureSession, which only casts, and
 * isColorStateListDrawable, which only tests the type. A few methods also fix an argument
 * themselves, as the notes on each say.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.text.MeasuredText;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;
import java.util.concurrent.Executor;

import widget.dd.com.overdrop.free.R;

public abstract class GraphicsApiHelper {
    /**
     * With the layer on, the paint's alpha, blend mode and color filter are applied when the layer
     * is composited; disableCompositingLayer passes false to remove the layer.
     */
    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void setScaleXCompat(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void setTranslationYCompat(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static boolean isProjectedDrawable(Drawable drawable) {
        return drawable.isProjected();
    }

    /**
     * The color is a packed long color in the android.graphics.Color long format, not an ARGB int.
     */
    public static void drawColorCompat(Canvas canvas, long color) {
        canvas.drawColor(color);
    }

    public static void setAlphaCompat(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setScaleYCompat(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    /**
     * Uses no default style attribute and the CoordinatorLayout widget style as the default style
     * resource. saveCoordinatorLayoutAttributes instead takes the attribute and passes no style
     * resource.
     */
    public static void saveDefaultCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void setSystemGestureExclusionRectsCompat(View view, List rects) {
        view.setSystemGestureExclusionRects(rects);
    }

    /**
     * A plain cast: a non-null object of another type fails with ClassCastException.
     */
    public static ContentCaptureSession asContentCaptureSession(Object session) {
        return (ContentCaptureSession) session;
    }

    /**
     * ServiceConnection callbacks are delivered on the given executor; the result tells whether
     * binding was started.
     */
    public static boolean bindServiceCompat(Context context, Intent intent, int flags, Executor executor, ServiceConnection serviceConnection) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    /**
     * Drawing a RenderNode needs a hardware-accelerated canvas.
     */
    public static void drawRenderNodeCompat(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    /**
     * getDrawableColorStateList takes the ColorStateListDrawable type that this test confirms.
     */
    public static boolean isColorStateListDrawable(Drawable drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    public static void setClipToOutlineCompat(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    /**
     * After discarding, the node has no recorded content until it is recorded again.
     */
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }

    public static void setOutlineCompat(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * Always sets overlapping rendering to true; there is no parameter to turn it off.
     */
    public static void setHasOverlappingRenderingCompat(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static ColorStateList getDrawableColorStateList(ColorStateListDrawable colorStateListDrawable) {
        return colorStateListDrawable.getColorStateList();
    }

    public static void drawTextRunCompat(Canvas canvas, MeasuredText measuredText, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(measuredText, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public static void drawColorWithBlend(Canvas canvas, long color, BlendMode blendMode) {
        canvas.drawColor(color, blendMode);
    }

    public static void setClipToBoundsCompat(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static int getValueType(MediaFormat mediaFormat, String key) {
        return mediaFormat.getValueTypeForKey(key);
    }

    /**
     * Asks the audio system whether this format, with these attributes, can use offloaded
     * playback.
     */
    public static boolean isOffloadSupported(AudioFormat audioFormat, AudioAttributes audioAttributes) {
        return AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes);
    }

    public static void enableZ(Canvas canvas) {
        canvas.enableZ();
    }

    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }

    // cursor option 0: position after the offset
    public static int getTextRunCursorNext(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // The context always runs from index 0 to contextEnd, and isRtl is fixed to false.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    // cursor option 2: position before the offset
    public static int getTextRunCursorPrev(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // Uses the same fixed context start and direction as getTextRunCursorNext.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

}
