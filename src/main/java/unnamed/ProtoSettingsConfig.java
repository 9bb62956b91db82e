/*
 * A protobuf-lite style message whose f dispatches on n − 1. It returns (byte)1 for 0, an xub over
 * the default instance and its field table for 2, a new instance for 3, a cjb over the default
 * instance for 4, and the shared DEFAULT_INSTANCE for 5. The static block creates DEFAULT_INSTANCE
 * and registers it with vsb.k before any call to f can use it.
 */
package unnamed;

public final class ProtoSettingsConfig extends vsb
{
    private int bitField0;
    private int version;
    private zsb items;
    private int flags;
    private String title;
    private hlb settings;
    private int mode;
    private int count;
    private static final ProtoSettingsConfig DEFAULT_INSTANCE;
    
    public ProtoSettingsConfig() {
        this.items = xsb.w;
        this.title = "";
    }
    
    @Override
    public final Object f(final int n) {
        final int method = n - 1;
        if (method == 0) {
            return (byte)1;
        }
        if (method == 2) {
            return new xub(ProtoSettingsConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", hmb.M, "", ulb.N, "", djb.N, "", amb.M, "", "" });
        }
        if (method == 3) {
            return new ProtoSettingsConfig();
        }
        if (method == 4) {
            return new cjb(ProtoSettingsConfig.DEFAULT_INSTANCE);
        }
        if (method != 5) {
            // throw null raises NullPointerException for any n − 1 not handled above, such as 1 or
            // 6.
            throw null;
        }
        return ProtoSettingsConfig.DEFAULT_INSTANCE;
    }
    
    static {
        vsb.k(ProtoSettingsConfig.class, DEFAULT_INSTANCE = new ProtoSettingsConfig());
    }
}
