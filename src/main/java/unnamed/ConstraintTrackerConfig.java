/*
 * Holds the WorkManager logger tag for constraint-tracker log output.
 */
package unnamed;

import androidx.work.Logger;

public abstract class ConstraintTrackerConfig {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
}
