package unnamed;

/** Holds the number its subclass hands it (SdkTwentyOneHolder: 21). */
public abstract class JobInvoker {
    public final int value;

    protected JobInvoker(int value) {
        this.value = value;
    }
}
