/*
 * Each create call gets a handle from the source and wraps it: variant 0 gives a HandleClient, and
 * any other variant gives a HandleService.
 */
package unnamed;

public final class DataProvider implements Factory {
    public final int variant;
    public final Source source;

    public DataProvider(Source source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object create() {
        int variant = this.variant;
        Source source = this.source;
        switch (variant) {
            case 0:
                Handle handle = source.get();
                return new HandleClient(handle);
            default:
                Handle otherHandle = source.get();
                return new HandleService(otherHandle);
        }
    }
}
