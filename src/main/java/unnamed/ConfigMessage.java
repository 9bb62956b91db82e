/*
 * Message type with four flags and a timeout defaulting to 5000; its single default instance is
 * created and registered with q9b when the class loads. The v method dispatches on
 * TextJoiner.D(method) to return a byte 1, an xab over the default, a new instance, an ak8 over
 * the default, the default itself, or a shared p9b parser.
 */
package unnamed;

public final class ConfigMessage extends q9b {
    private static volatile tab PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField_;
    private boolean enabled_;
    private boolean flagD_;
    private boolean active_;
    private boolean flagF_;
    private int timeoutMs_ = 5000;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        q9b.t(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getTimeoutMs() {
        return timeoutMs_;
    }

    public final boolean isActive() {
        return active_;
    }

    @Override
    public final Object v(int method, q9b arg) {
        // Ordinal 1 and any ordinal without a case throw a NullPointerException via throw null.
        int ordinal = TextJoiner.D(method);
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new xab(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ak8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the recheck inside the lock stops two threads from each creating a parser.
                tab parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new p9b(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final boolean isEnabled() {
        return enabled_;
    }
}
