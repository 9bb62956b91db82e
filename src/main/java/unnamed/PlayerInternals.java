/*
 * Keeps the playback thread's Looper, a Handler built on it so that posted work runs on that
 * thread, and a mutable released flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The player's playback side that PlayerMessage posts to: its thread's looper and handler, and
 * whether it has been released.
 */
public class PlayerInternals {
    public final Looper playbackLooper;
    public final Handler handler;
    public boolean released;

    public PlayerInternals(Looper playbackLooper) {
        this.playbackLooper = playbackLooper;
        this.handler = new Handler(playbackLooper);
    }
}
