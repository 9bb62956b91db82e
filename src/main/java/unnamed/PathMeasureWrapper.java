/*
 * Wraps an Android PathMeasure to copy part of the measured path into the Android Path held by a
 * PathHolder.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.measure = pathMeasure;
    }

    public final void extractSegment(float f, float f2, PathHolder pathHolder) {
        // If the holder does not pass the validity check, the call logs and returns, and no
        // segment is written.
        if (!LayoutMath.isValid(pathHolder)) {
            ErrorHandler.log("Unable to obtain android.graphics.Path");
            return;
        }
        Path path = pathHolder.path;
        
        // Copies the span between distances f and f2 into the holder's path; true makes the
        // segment begin with a moveTo.
        this.measure.getSegment(f, f2, path, true);
    }
}
