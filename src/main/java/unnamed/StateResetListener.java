/*
 * On stop, pushes a UiState of null and false into the owning SetWrapper; resume does nothing.
 */
package unnamed;

public final class StateResetListener implements LifecycleCallback {
    public final SetWrapper owner;

    public StateResetListener(SetWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
        this.owner.updateState(new UiState(null, false));
    }
}
