/*
 * Message type with one nested field; its default instance is built and registered with vsb when
 * the class loads.
 */
package unnamed;

public final class SimpleMessage extends vsb {
    private static final SimpleMessage DEFAULT_INSTANCE;
    private int bitField_;
    private zjb nested_;

    static {
        SimpleMessage defaultInstance = new SimpleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        vsb.k(SimpleMessage.class, defaultInstance);
    }

    @Override
    public final Object f(int method) {
        // Dispatch is one-based: method 1 returns the byte 1, methods 3 to 6 return an xub, a new
        // instance, a cjb and the default, and 2 or any other value throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new xub(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SimpleMessage();
            case 4:
                return new cjb(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
