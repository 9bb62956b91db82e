/*
 * Static one-line bridges to the platform Gainmap, Bitmap, ad-services Topic and input-method
 * gesture APIs, so callers reach those types only through these methods. Each method passes its
 * arguments straight through and returns the platform result unchanged.
 */
package unnamed;

import android.adservices.topics.Topic;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.graphics.RectF;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public abstract class PlatformApiCompat {

    /**
     * The three floats go to the red, green and blue channels, in that order.
     */
    public static void setRatioMax(Gainmap gainmap, float f, float f2, float f3) {
        gainmap.setRatioMax(f, f2, f3);
    }

    /**
     * Returns the per-channel values as a three-element array.
     */
    public static float[] getRatioMax(Gainmap gainmap) {
        return gainmap.getRatioMax();
    }

    public static float[] getRatioMin(Gainmap gainmap) {
        return gainmap.getRatioMin();
    }

    public static float getDisplayRatioForFullHdr(Gainmap gainmap) {
        return gainmap.getDisplayRatioForFullHdr();
    }

    public static int getTopicId(Topic topic) {
        return topic.getTopicId();
    }

    /**
     * The granularity comes back as a platform int constant, such as word or character.
     */
    public static int getDeleteGranularity(DeleteGesture deleteGesture) {
        return deleteGesture.getGranularity();
    }

    public static int getDeleteRangeGranularity(DeleteRangeGesture deleteRangeGesture) {
        return deleteRangeGesture.getGranularity();
    }

    public static int getSelectGranularity(SelectGesture selectGesture) {
        return selectGesture.getGranularity();
    }

    public static int getSelectRangeGranularity(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getGranularity();
    }

    public static long getModelVersion(Topic topic) {
        return topic.getModelVersion();
    }

    public static Bitmap getGainmapContents(Gainmap gainmap) {
        return gainmap.getGainmapContents();
    }

    /**
     * Returns null when the bitmap has no gainmap.
     */
    public static Gainmap getGainmap(Bitmap bitmap) {
        return bitmap.getGainmap();
    }

    public static RectF getDeletionEndArea(DeleteRangeGesture deleteRangeGesture) {
        return deleteRangeGesture.getDeletionEndArea();
    }

    public static RectF getDeletionStartArea(DeleteRangeGesture deleteRangeGesture) {
        return deleteRangeGesture.getDeletionStartArea();
    }

    public static RectF getSelectionArea(SelectGesture selectGesture) {
        return selectGesture.getSelectionArea();
    }

    /**
     * instanceof gives false for null, so any object may be passed.
     */
    public static boolean isInsertGesture(Object obj) {
        return obj instanceof InsertGesture;
    }

    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    public static void setDisplayRatioForFullHdr(Gainmap gainmap, float f) {
        gainmap.setDisplayRatioForFullHdr(f);
    }

    /**
     * Sets gamma per channel: red, green, blue.
     */
    public static void setGamma(Gainmap gainmap, float f, float f2, float f3) {
        gainmap.setGamma(f, f2, f3);
    }

    public static float getMinDisplayRatioForHdrTransition(Gainmap gainmap) {
        return gainmap.getMinDisplayRatioForHdrTransition();
    }

    public static void setMinDisplayRatioForHdrTransition(Gainmap gainmap, float f) {
        gainmap.setMinDisplayRatioForHdrTransition(f);
    }

    /**
     * Sets epsilon offsets per channel for the SDR image; setEpsilonHdr below does the same for
     * the HDR side.
     */
    public static void setEpsilonSdr(Gainmap gainmap, float f, float f2, float f3) {
        gainmap.setEpsilonSdr(f, f2, f3);
    }

    public static float[] getEpsilonSdr(Gainmap gainmap) {
        return gainmap.getEpsilonSdr();
    }

    public static void setEpsilonHdr(Gainmap gainmap, float f, float f2, float f3) {
        gainmap.setEpsilonHdr(f, f2, f3);
    }

    public static float[] getEpsilonHdr(Gainmap gainmap) {
        return gainmap.getEpsilonHdr();
    }

    /**
     * The given bitmap becomes the gainmap's contents.
     */
    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }
}
