/*
 * Sends an ad refresh request and reschedules the next one when its listener callbacks fire.
 * refresh reads the refreshEnabled flag from FlagStore. When the flag is true, it passes the
 * context, request info, current signal and its id, ad unit id, settings and session state to the
 * shared AdService. scheduler.schedule runs afterwards in both cases. onTimer always refreshes,
 * onUpdate refreshes only while refreshOnUpdateEnabled is true, and onMessage and onConfig do
 * nothing.
 */
package unnamed;

import android.content.Context;

public final class ConfigRefreshHandler implements AdEventListener, AdLoadListener {

    public final Context context;
    public final AdConfig config;
    public final RequestInfo requestInfo;
    public final AdLogger logger;
    public final RefreshScheduler scheduler;
    public final AdSettings adSettings;
    public final SessionInfo sessionInfo;

    public ConfigRefreshHandler(
            Context context,
            AdConfig config,
            RequestInfo requestInfo,
            AdLogger logger,
            RefreshScheduler scheduler,
            AdSettings adSettings,
            SessionInfo sessionInfo) {
        this.context = context;
        this.config = config;
        this.requestInfo = requestInfo;
        this.logger = logger;
        this.scheduler = scheduler;
        this.adSettings = adSettings;
        this.sessionInfo = sessionInfo;
    }

    public final void refresh() {
        // The stored flag is cast and unboxed, so a null value throws NullPointerException here
        // instead of reading as false.
        if (((Boolean) FlagStore.instance.values.get(FeatureFlags.refreshEnabled)).booleanValue()) {
            String adUnitId = this.config.adUnitId;
            Signal signal = this.logger.getSignal();
            AdService adService = AdServices.instance.adService;
            boolean hasSession = this.sessionInfo.hasSession();
            // getClass is a null check on the shared service before any request is built.
            adService.getClass();
            // A missing signal is passed on as null, together with a null id.
            String signalId = signal != null ? signal.id : null;
            adService.sendRefresh(
                    this.context,
                    this.requestInfo,
                    false,
                    signal,
                    signalId,
                    adUnitId,
                    null,
                    this.adSettings,
                    null,
                    null,
                    hasSession);
        }
        this.scheduler.schedule();
    }

    @Override
    public final void onMessage(String str) {}

    @Override
    public final void onUpdate(StateUpdate interpolator) {
        if (((Boolean) FlagStore.instance.values.get(FeatureFlags.refreshOnUpdateEnabled)).booleanValue()) {
            refresh();
        }
    }

    @Override
    public final void onConfig(AdRequestConfig config) {}

    @Override
    public final void onTimer(TimerEvent timer) {
        refresh();
    }
}
