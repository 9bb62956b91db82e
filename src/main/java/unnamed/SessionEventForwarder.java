/*
 * Relays media load events from one child source to a handler, after translating each event's
 * period id into the parent's terms. Every callback first calls resolveMapping. When that yields a
 * pair of the child index and the rewritten id, a task carrying the pair and the event's data is
 * posted to the handler's eventHandler; when it yields null, the event is dropped. The incoming
 * windowIndex is never read; the holder's child index takes its place.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

public final class SessionEventForwarder implements MediaLoadEventListener, SessionEventListener {
    /**
     * Provides the eventHandler that receives every forwarded task.
     */
    public final PlaybackHandlerHost handler;
    /**
     * Supplies the active period ids, uid and child index that resolveMapping reads on each event.
     */
    public final SourceHolder sessionState;

    public SessionEventForwarder(final PlaybackHandlerHost handler, final SourceHolder sessionState) {
        super();
        this.handler = handler;
        this.sessionState = sessionState;
    }

    // Maps the period id into this holder's uid space; null when no active period matches.
    public final Pair resolveMapping(final PeriodId mediaPeriodId) {
        final SourceHolder sessionState = this.sessionState;
        PeriodId mapped = null;
        // A null id skips the search and yields a pair whose second element is null, so the event
        // is still forwarded, just without a period.
        if (mediaPeriodId != null) {
            int index = 0;
            while (true) {
                final ArrayList activeIds = sessionState.activePeriodIds;
                if (index < activeIds.size()) {
                    // Matching is by kind only: the first active id with the same kind wins.
                    if (((PeriodId) activeIds.get(index)).kind != mediaPeriodId.kind) {
                        ++index;
                        continue;
                    }
                    final Object uid = sessionState.uid;
                    final int state = PeriodUidHelper.state;
                    // The id is rebuilt through withPeriodUid with a pair of the holder's uid and
                    // its original period uid; for example, holder uid u and period uid p give (u,
                    // p).
                    mapped = mediaPeriodId.withPeriodUid(Pair.create(uid, mediaPeriodId.periodUid));
                } else {
                    mapped = null;
                }
                if (mapped == null) {
                    return null;
                }
                break;
            }
        }
        return Pair.create(sessionState.childIndex, mapped);
    }

    @Override
    public final void onLoadCanceled(final int windowIndex, final PeriodId periodId, final LoadDetails loadDetails, final MediaDataInfo mediaData) {
        final Pair mapping = this.resolveMapping(periodId);
        if (mapping != null) {
            // Cancellation and completion share LoadFinishedTask. Its last argument, 1 here and 0
            // in onLoadCompleted, tells them apart.
            final LoadFinishedTask task = new LoadFinishedTask(this, mapping, loadDetails, mediaData, 1);
            ((TaskHandler) this.handler.eventHandler).post(task);
        }
    }

    @Override
    public final void onLoadCompleted(final int windowIndex, final PeriodId periodId, final LoadDetails loadDetails, final MediaDataInfo mediaData) {
        final Pair mapping = this.resolveMapping(periodId);
        if (mapping != null) {
            final LoadFinishedTask task = new LoadFinishedTask(this, mapping, loadDetails, mediaData, 0);
            ((TaskHandler) this.handler.eventHandler).post(task);
        }
    }

    @Override
    public final void onLoadError(final int windowIndex, final PeriodId periodId, final LoadDetails loadDetails, final MediaDataInfo mediaData, final IOException ex, final boolean wasCanceled) {
        final Pair mapping = this.resolveMapping(periodId);
        if (mapping != null) {
            // The exception and the wasCanceled flag travel with the task unchanged.
            final LoadErrorTask task = new LoadErrorTask(this, mapping, loadDetails, mediaData, ex, wasCanceled);
            ((TaskHandler) this.handler.eventHandler).post(task);
        }
    }

    @Override
    public final void onLoadStarted(final int windowIndex, final PeriodId periodId, final LoadDetails loadDetails, final MediaDataInfo mediaData, final int retryCount) {
        final Pair mapping = this.resolveMapping(periodId);
        if (mapping != null) {
            final LoadStartedTask task = new LoadStartedTask(this, mapping, loadDetails, mediaData, retryCount);
            ((TaskHandler) this.handler.eventHandler).post(task);
        }
    }

    @Override
    public final void onUpstreamDiscarded(final int windowIndex, final PeriodId periodId, final MediaDataInfo mediaData) {
        final Pair mapping = this.resolveMapping(periodId);
        if (mapping != null) {
            // Upstream discards carry only the media data, with no load details.
            final UpstreamDiscardedTask task = new UpstreamDiscardedTask(this, mapping, mediaData);
            ((TaskHandler) this.handler.eventHandler).post(task);
        }
    }
}
