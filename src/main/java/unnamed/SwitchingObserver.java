/*
 * Observer whose kind, fixed at construction, picks how each callback is routed between source,
 * usually the downstream, and target, which holds a source, mapper or observer. The object is
 * itself an AtomicReference holding the upstream Disposable, so disposing works on its own slot,
 * and for kind 3 also on a separate Gate. Kinds 0 and 1 chain into completable sources, kind 2
 * subscribes itself to mapped emitters, and kind 3 forwards to target. Higher kinds forward to
 * source, switching to a fallback on a() and, above kind 4, to a resume source on onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingObserver extends AtomicReference implements CompletableObserver, Disposable, MaybeObserver, Observer, SingleObserver {
    public final int kind;
    public final Object source;
    public final Object target;

    public SwitchingObserver(int kind, Object source, Object target) {
        super();
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Kind 3: target is the downstream observer, and source is a fresh Gate that dispose clears as
     * well.
     */
    public SwitchingObserver(MaybeObserver observer) {
        super();
        this.kind = 3;
        this.target = observer;
        this.source = new Gate(2);
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.a(this);
                return;
            case 1:
                DisposableHelper.a(this);
                return;
            case 2:
                DisposableHelper.a(this);
                return;
            case 3:
                DisposableHelper.a(this);
                Gate gate = (Gate) this.source;
                DisposableHelper.a(gate);
                return;
            case 4:
                DisposableHelper.a(this);
                return;
            default:
                DisposableHelper.a(this);
                return;
        }
    }

    /**
     * Kinds 0 to 4 pass the error straight on, kind 3 to target and the rest to source. Higher
     * kinds read a SingleSource from the Holder in target. If that read throws, the downstream
     * gets a CompositeException of both errors; otherwise the source is subscribed with a
     * ForwardingObserver carrying this and the downstream.
     */
    @Override
    public final void onError(Throwable th) {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                ((CompletableObserver) obj).onError(th);
                return;
            case 1:
                ((CompletableObserver) obj).onError(th);
                return;
            case 2:
                ((Observer) obj).onError(th);
                return;
            case 3:
                ((MaybeObserver) this.target).onError(th);
                return;
            case 4:
                ((MaybeObserver) obj).onError(th);
                return;
            default:
                SingleObserver observer = (SingleObserver) obj;
                SingleSource resume;
                try {
                    resume = (SingleSource) ((Holder) this.target).value;
                } catch (Throwable th2) {
                    Exceptions.a0(th2);
                    observer.onError(new CompositeException(th, th2));
                    return;
                }
                resume.a(new ForwardingObserver(12, this, observer));
                return;
        }
    }

    /**
     * Kind 0 subscribes the completable in target with a ServiceHolder wrapping this and the
     * downstream, instead of passing a() on.
     */
    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ((CompletableSource) this.target).c(new ServiceHolder(this, (CompletableObserver) this.source, false, 13));
                return;
            case 1:
                ((CompletableObserver) this.source).a();
                return;
            case 2:
                ((Observer) this.source).a();
                return;
            case 3:
                ((MaybeObserver) this.target).a();
                return;
            default:
                // Clearing the slot by compare-and-set means nothing is subscribed once the slot
                // holds DISPOSED, or when another thread changed it between the read and the swap.
                Disposable current = (Disposable) get();
                // Completed empty: switch over to the fallback source.
                if (current != DisposableHelper.DISPOSED && compareAndSet(current, null)) {
                    ((MaybeSource) this.target).b(new ResumeObserver(1, (MaybeObserver) this.source, this));
                    return;
                }
                return;
        }
    }

    /**
     * For kind 0 and kinds 4 and up, this is handed to the downstream only when DisposableHelper.d
     * returns true, so the downstream disposes through this object. Kind 3 only passes the
     * disposable to DisposableHelper.d, and kinds 1 and 2 use DisposableHelper.c.
     */
    @Override
    public final void c(Disposable disposable) {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                if (DisposableHelper.d(this, disposable)) {
                    ((CompletableObserver) obj).c(this);
                    return;
                }
                return;
            case 1:
                DisposableHelper.c(this, disposable);
                return;
            case 2:
                DisposableHelper.c(this, disposable);
                return;
            case 3:
                DisposableHelper.d(this, disposable);
                return;
            case 4:
                if (DisposableHelper.d(this, disposable)) {
                    ((MaybeObserver) obj).c(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.d(this, disposable)) {
                    ((SingleObserver) obj).c(this);
                    return;
                }
                return;
        }
    }

    @Override
    public void b(Object obj) {
        ((Observer) this.source).b(obj);
    }

    /**
     * Kind 1 maps the value through the Function in target. A throw from the mapper or from the
     * ObjectHelper.H check goes to onError, and the result is subscribed with this only when
     * DisposableHelper.b returns false for the current reference. Kind 2 sends a mapping failure
     * straight to the downstream; otherwise it subscribes this to the emitter.
     */
    @Override
    public void e(Object obj) {
        int kind = this.kind;
        Object downstream = this.source;
        switch (kind) {
            case 1:
                CompletableSource completable;
                try {
                    Object apply = ((Function) this.target).apply(obj);
                    ObjectHelper.H(apply, "The mapper returned a null CompletableSource");
                    completable = (CompletableSource) apply;
                } catch (Throwable th) {
                    Exceptions.a0(th);
                    onError(th);
                    return;
                }
                if (!DisposableHelper.b((Disposable) get())) {
                    completable.c(this);
                    return;
                }
                return;
            case 2:
                BaseEmitter emitter;
                try {
                    emitter = (BaseEmitter) ((DispatchOptions) this.target).apply(obj);
                } catch (Throwable th2) {
                    Exceptions.a0(th2);
                    ((Observer) downstream).onError(th2);
                    return;
                }
                emitter.subscribe(this);
                return;
            case 3:
                ((MaybeObserver) this.target).e(obj);
                return;
            case 4:
                ((MaybeObserver) downstream).e(obj);
                return;
            default:
                ((SingleObserver) downstream).e(obj);
                return;
        }
    }
}
