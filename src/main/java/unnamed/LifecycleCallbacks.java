/*
 * A callback contract for the lifecycle events, plus onError, which receives the state machine and
 * the class and detail strings for reporting.
 */
package unnamed;

/**
 * Lifecycle callbacks with an error report naming the state machine, class and detail (EmptyCallback ignores all).
 */
public interface LifecycleCallbacks {
    void onCreate();

    void onDestroy();

    void onPause();

    void onStart();

    void onStop();

    void onError(StateMachine stateMachine, String className, String detail);
}
