/*
 * Tracks whether the device is interactive and reports it as the boolean "up". Broadcasts set the
 * flag: USER_PRESENT sets it true, SCREEN_OFF sets it false, and every other action leaves it
 * unchanged. It starts as true. Each read and write of the flag is synchronized on this instance,
 * so the broadcast thread and the collector threads see one consistent value. collectAsync runs a
 * DeferredCall on the supplied executor and returns its future.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class ScreenStateReceiver extends BroadcastReceiver implements SignalCollector, ViewSignalCollector {
	public final ExecutorService executor;
	public final Context context;
	public boolean interactive = true;

	public ScreenStateReceiver(Context context, ExecutorService executor) {
		this.context = context;
		this.executor = executor;
	}

	@ Override
	public final ListenableFuture collectAsync() {
		return FutureUtils.submitAsync(
			new DeferredCall(13, this), this.executor
		);
	}

	@ Override
	public final void fillStatus(
		HashMap params
	) {
		boolean interactive;
		// The value is copied out under the lock, so the map is filled without holding it.
		synchronized (this) {
			interactive = this.interactive;
		}
		params.put("up", interactive);
	}

	@ Override
	public final void fillDetails(
		HashMap params
	) {
		boolean interactive;
		synchronized (this) {
			interactive = this.interactive;
		}
		params.put("up", interactive);
	}

	@ Override
	public final void fillView(
		HashMap extra, Context mgrContext, View view
	) {
		boolean interactive;
		synchronized (this) {
			interactive = this.interactive;
		}
		extra.put("up", interactive);
	}

	public final void setInteractive(boolean interactive) {
		synchronized (this) {
			// Shares the instance lock with the readers and with onReceive.
			this.interactive = interactive;
		}
	}

	@ Override
	public final void onReceive(
		Context context, Intent intent
	) {
		if(
			"android.intent.action.USER_PRESENT"
			.equals(intent.getAction())
		) {
			synchronized (this) {
				this.interactive = true;
			}
		} else if(
			"android.intent.action.SCREEN_OFF"
			.equals(intent.getAction())
		) {
			this.setInteractive(false);
		}
	}
}
