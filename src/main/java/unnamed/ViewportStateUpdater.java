/*
 * On each update, sets mode 2 and flags 22 on the host delegate's viewport state, ignoring the
 * profile and decor view.
 */
package unnamed;

public final class ViewportStateUpdater implements StateUpdater {
    public final UpdaterHost host;

    public ViewportStateUpdater(UpdaterHost host) {
        this.host = host;
    }

    @Override // unnamed.StateUpdater
    public final void apply(UpdateProfile profile, DecorTarget decorView) {
        ViewportState viewportState = ((HostDelegate) this.host.delegate).viewportState;
        viewportState.setMode(2);
        viewportState.setFlags(22);
    }
}
