/*
 * Message type with a name string, header and payload fields and a bit field. It registers with
 * vsb under its shared default instance when the class loads. f answers numbered requests by
 * returning a marker byte, an xub built on the default instance, a new instance, a cjb wrapping
 * the default instance, or the default instance itself.
 */
package unnamed;

public final class ProtoMessage2
        extends vsb {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private qkb header;
    private jw9 payload;

    static {
        vsb.k(ProtoMessage2.class, DEFAULT_INSTANCE = new ProtoMessage2());
    }

    @Override
    public final Object f(int i3) {
        switch (i3 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xub(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new cjb(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
