/*
 * InstanceProvider that builds a new PrimaryComponent for kind 0 and a new SecondaryComponent for
 * every other kind, on each get.
 */
package unnamed;

public final class SwitchingSupplier implements InstanceProvider {
    public final int kind;

    public SwitchingSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PrimaryComponent();
            default:
                return new SecondaryComponent();
        }
    }
}
