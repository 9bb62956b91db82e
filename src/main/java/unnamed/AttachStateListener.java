/*
 * Reacts to a view being attached to or detached from its window, with the action picked by the
 * kind set in the constructor. Kind 0 registers a StateObserver with the lifecycle found from the
 * view on attach, then removes it on detach and lowers its state to CREATED. Kind 1 inserts an
 * overlay view at index 0 of the host group on whichever callback comes first, then unregisters
 * itself. Kind 2 acts only on detach, unregistering from the host view and disposing its handler.
 * Any other kind, such as the 3 set by the third constructor, forwards attach to a
 * ViewAttachHandler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * What this holds depends on kind: the view given to the first constructor, the lifecycle
     * registered by kind 0 (null before attach and after detach), or the AttachRequest from the
     * third constructor.
     */
    public Object host;
    public final int kind;
    public final Object target;

    public AttachStateListener(View view, Object payload, int kind) {
        this.kind = kind;
        this.host = view;
        this.target = payload;
    }

    public AttachStateListener(StateObserver observer) {
        this.kind = 0;
        this.target = observer;
    }

    public AttachStateListener(ViewAttachHandler attachHandler, AttachRequest request) {
        this.kind = 3;
        this.host = request;
        // Throws NullPointerException for a null attachHandler before the field is set.
        attachHandler.getClass();
        this.target = attachHandler;
    }

    private final void dispatchAttach(View view) {
    }

    private final void dispatchDetach(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                StateObserver observer = (StateObserver) target;
                view.getClass();
                LifecycleHost owner = ViewTrees.findLifecycleOwner(view);
                // Fails with NullPointerException when no owner is found for the view.
                owner.getClass();
                LifecycleOwner lifecycle = owner.getLifecycle();
                lifecycle.addObserver(observer);
                this.host = lifecycle;
                return;
            }
            case 1:
                ((ViewGroup) this.host).addView((OverlayView) target, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                break;
            default: {
                AttachRequest request = (AttachRequest) this.host;
                ViewAttachHandler attachHandler = (ViewAttachHandler) target;
                attachHandler.onAttach(view, request, 10);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0: {
                StateObserver observer = (StateObserver) this.target;
                view.getClass();
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.host;
                // Null when detach arrives without a prior attach.
                if (lifecycleOwner != null) {
                    lifecycleOwner.removeObserver(observer);
                }
                this.host = null;
                LifecycleState created = LifecycleState.CREATED;
                // Lowers the state only when it is above CREATED, so a lower state is left as it
                // is.
                if (((LifecycleState) observer.state).compareTo(created) > 0) {
                    observer.moveTo(created);
                }
                return;
            }
            case 1:
                ((ViewGroup) this.host).addView((OverlayView) this.target, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                ((View) this.host).removeOnAttachStateChangeListener(this);
                ((DetachHandler) this.target).dispose();
                return;
            default:
                return;
        }
    }
}
