/*
 * Ties playback to a host lifecycle: each lifecycle event the observer receives pauses the held
 * player controller on pause and starts it again on resume.
 */
package widget.dd.com.overdrop.billing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import b7.PlayerController;

final class PlayerLifecycleObserver implements LifecycleEventObserver {
    // Player that is paused and resumed along with the host lifecycle
    PlayerController playerController;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Any other event, such as ON_STOP or ON_DESTROY, matches neither check and leaves
        // playback as it is.
        if (event == Lifecycle.Event.ON_PAUSE) {
            playerController.pause();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            playerController.play();
        }
    }
}
