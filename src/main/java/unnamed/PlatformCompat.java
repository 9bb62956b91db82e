/*
 * Static helpers over platform calls for notifications, edge effects, locations, job parameters
 * and display cutouts. The three edge-effect helpers fall back to an older constructor or method,
 * or to 0, when the newer call throws; the other helpers call straight through.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Path;
import android.location.Location;
import android.view.DisplayCutout;
import android.widget.EdgeEffect;

import androidx.work.Logger;

/**
 * Thin wrappers around newer platform APIs.
 */
public abstract class PlatformCompat {

	public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
		builder.setAuthenticationRequired(false);
	}

	public static EdgeEffect createEdgeEffect(Context context) {
		EdgeEffect effect;
		// Any Throwable from the two-argument constructor falls back to the one-argument
		// constructor.
		try {
			effect = new EdgeEffect(context, null);
		} catch (Throwable e) {
			effect = new EdgeEffect(context);
		}

		return effect;
	}

	public static float getEdgeDistance(EdgeEffect edgeEffect) {
		float distance;
		// Reports 0 when getDistance throws, so callers read it as no stretch.
		try {
			distance = edgeEffect.getDistance();
		} catch (Throwable e) {
			distance = 0.0F;
		}

		return distance;
	}

	public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		float consumed;
		// On failure the older onPull still applies the pull, but 0 is returned because that call
		// gives back no consumed distance.
		try {
			consumed = edgeEffect.onPullDistance(deltaDistance, displacement);
		} catch (Throwable e) {
			edgeEffect.onPull(deltaDistance, displacement);
			consumed = 0.0F;
		}

		return consumed;
	}

	public static void setForegroundBehavior(Notification.Builder builder, int behavior) {
		builder.setForegroundServiceBehavior(behavior);
	}

	public static boolean isMockLocation(Location location) {
		return location.isMock();
	}

	/**
	 * Returns the job's stop reason, or -512 when it is not one of the known codes 0..15.
	 */
	public static int getStopReasonCode(JobParameters params) {
		int stopReason = params.getStopReason();
		String tag = Logger.tagWithPrefix("SystemJobService");
		// Codes 0 through 15 pass through unchanged; anything else, for example 20 or -1, becomes
		// -512.
		if (stopReason != 0 && stopReason != 1 && stopReason != 2 && stopReason != 3 && stopReason != 4
				&& stopReason != 5 && stopReason != 6 && stopReason != 7 && stopReason != 8 && stopReason != 9
				&& stopReason != 10 && stopReason != 11 && stopReason != 12 && stopReason != 13
				&& stopReason != 14 && stopReason != 15) {
			stopReason = -512;
		}
		return stopReason;
	}

	public static Path getCutoutPath(DisplayCutout displayCutout) {
		return displayCutout.getCutoutPath();
	}
}
