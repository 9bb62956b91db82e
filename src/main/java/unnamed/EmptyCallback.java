/*
 * No-op LifecycleCallbacks: every callback, onError included, ignores its arguments and returns at
 * once.
 */
package unnamed;

public final class EmptyCallback implements LifecycleCallbacks {
    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onError(StateMachine stateMachine, String className, String detail) {
    }
}
