package unnamed;

/**
 * get returns whatever the holder currently holds, initially the flags built once here.
 */
public final class MeasurementFlagsSupplier implements Supplier {
    public static final MeasurementFlagsSupplier INSTANCE = new MeasurementFlagsSupplier();
    public final ValueHolder holder;

    public MeasurementFlagsSupplier() {
        MeasurementFlags flags = new MeasurementFlags();
        this.holder = new ValueHolder(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) this.holder.value;
    }
}
