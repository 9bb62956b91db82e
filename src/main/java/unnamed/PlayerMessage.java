/*
 * Carries a typed payload to a player's playback thread. send marks it delivered and then posts it
 * to the player's handler. If the player is released or its playback looper thread has died, it
 * logs a warning and wakes any threads waiting on the message instead.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.google.common.base.Preconditions;

public final class PlayerMessage {

    public final PlayerInternals player;
    public final IndexedConsumer target;
    public final Looper looper;
    public int type;
    public Object payload;
    public boolean delivered;

    public PlayerMessage(PlayerInternals player, IndexedConsumer target, Looper looper) {
        this.player = player;
        this.target = target;
        this.looper = looper;
    }

    public final void send() {
        // checkState throws IllegalStateException on a second send, so each message goes out at
        // most once.
        Preconditions.checkState(!delivered);
        delivered = true;
        PlayerInternals player = this.player;
        if (!player.released && player.playbackLooper.getThread().isAlive()) {
            player.handler.obtainMessage(14, this).sendToTarget();
            return;
        }
        Log.w("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        markDelivered(false);
    }

    public final synchronized void markDelivered(boolean released) {
        this.notifyAll();
    }
}
