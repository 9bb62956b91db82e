/*
 * No-op ads service: every setter, loader and lifecycle call ignores its arguments, and every
 * getter returns a fixed neutral value. Those values are an empty entry list, an empty version
 * string, volume 1.0 and not muted. The service keeps one piece of state, the state listener.
 * initialize logs a warning and posts a DispatchRunnable that carries this instance to the main
 * handler, so any follow-up runs later on that handler instead of inside initialize.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoOpMobileAdsService extends ag9 {
    public StateListener callback;

    public NoOpMobileAdsService() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final List getEntries() {
        return Collections.emptyList();
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final float getVolume() {
        return 1.0f;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final void setTag(String value) {
    }

    @Override
    public final void setName(String value) {
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setVolume(float volume) {
    }

    @Override
    public final void load(ClientCallback clientCallback, String value) {
    }

    @Override
    public final void setLabel(String value) {
    }

    @Override
    public final void setStateListener(StateListener stateListener) {
        // Each call replaces the previous listener, and passing null clears it.
        this.callback = stateListener;
    }

    @Override
    public final void initialize() {
        Log2.warn("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posted rather than run directly, so the work happens after initialize has returned.
        UrlUtil.mainHandler.post(new DispatchRunnable(17, this));
    }

    @Override
    public final void open(ClientCallback clientCallback, String value) {
    }

    @Override
    public final void setPlaybackCallback(PlaybackCallback playbackCallback) {
    }

    @Override
    public final void setQueueListener(QueueListener queueListener) {
    }

    @Override
    public final void register(CallbackRegistrar callbackRegistrar) {
    }
}
