/*
 * A shared supplier that builds one MeasurementFlags at construction, holds it in an
 * InstanceHolder, and returns that same object on every get.
 */
package unnamed;

public final class MeasurementFlagsSupplier implements Supplier2 {
    public static final MeasurementFlagsSupplier INSTANCE = new MeasurementFlagsSupplier();
    public final InstanceHolder holder;

    public MeasurementFlagsSupplier() {
        MeasurementFlags flags = new MeasurementFlags();
        this.holder = new InstanceHolder(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) this.holder.value;
    }
}
