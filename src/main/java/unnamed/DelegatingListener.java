/*
 * Relays callbacks to up to two delegates held in fields. target receives most lifecycle and
 * content events, while listener receives progress levels, finish, parent attachment and coded
 * reports. Every method, setters included, locks this instance. A delegate swap therefore waits
 * for an in-flight callback, and delegate code runs while the lock is held. An event whose
 * delegate is null is dropped, not queued.
 */
package unnamed;

public final class DelegatingListener extends BaseListener implements ListenerContract {
    /**
     * Receives most events; while it is null, those events are ignored.
     */
    public TargetListener target;
    /**
     * Despite its type name, this is the second sink, used by onProgress, onFinish, onAttach and
     * onCode.
     */
    public TextSearchConfig listener;

    /**
     * Ignores both arguments and forwards nothing, though it still takes the lock because the
     * method is synchronized.
     */
    @Override
    public final synchronized void onBind(FocusState state, String reason) {

    }

    /**
     * Takes the concrete TargetImpl but stores it in the TargetListener field; passing null stops
     * forwarding of target events.
     */
    public final void setTarget(TargetImpl target) {
        synchronized(this) {
            this.target = target;
        }
    }

    /**
     * Replaces the second delegate; null stops forwarding of progress, finish, attach and code
     * events.
     */
    @Override
    public final void setConfig(TextSearchConfig config) {
        synchronized(this) {
            this.listener = config;
        }
    }


    @Override
    public final void onState(int state) {
        synchronized (this) {
            if(this.target == null) return;
            this.target.onState(state);
        }
    }

    @Override
    public final void onInfo(InfoService info) {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onInfo(info);
        }
    }

    @Override
    public final void onMessage(String text, String id) {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onMessage(text, id);
        }
    }

    @Override
    public final void onError(String error) {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onError(error);
        }
    }

    /**
     * Progress goes to listener as a level, never to target.
     */
    @Override
    public final void onProgress(int progress) {
        synchronized(this) {
            if(this.listener == null) return;
            this.listener.setLevel(progress);
        }
    }

    /**
     * The only event sent to both delegates: target first, then listener. Each is skipped
     * independently when null, so a missing target does not prevent listener.finish().
     */
    @Override
    public final void onFinish() {
        synchronized(this) {
            if(this.target != null) {
                this.target.onFinish();
            }

            if(this.listener == null) return;
            this.listener.finish();
        }
    }

    @Override
    public final void onReady() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onReady();
        }
    }

    /**
     * Attachment reaches listener only, while onChildAdded, with the same argument type, goes to
     * target.
     */
    @Override
    public final void onAttach(ParentHolder parent) {
        synchronized(this) {
            if(this.listener == null) return;
            this.listener.attachParent(parent);
        }
    }

    @Override
    public final void onChildAdded(ParentHolder parent) {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onChildAdded(parent);
        }
    }

    @Override
    public final void onResult(ResultCallback2 callback) {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onResult(callback);
        }
    }

    @Override
    public final void onReset() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onReset();
        }
    }

    @Override
    public final void onSkip() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onSkip();
        }
    }

    @Override
    public final void onPause() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onPause();
        }
    }

    /**
     * Level and reason are handed unchanged to listener.report.
     */
    @Override
    public final void onCode(int level, String reason) {
        synchronized(this) {
            if(this.listener == null) return;
            this.listener.report(level, reason);
        }
    }

    @Override
    public final void onCancel() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onCancel();
        }
    }

    @Override
    public final void onRefresh() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onRefresh();
        }
    }

    @Override
    public final void onStart() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onStart();
        }
    }

    @Override
    public final void onEnd() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onEnd();
        }
    }

    @Override
    public final void onDone() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onDone();
        }
    }

    @Override
    public final void onOpen() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onOpen();
        }
    }

    @Override
    public final void onClose() {
        synchronized(this) {
            if(this.target == null) return;
            this.target.onClose();
        }
    }
}
