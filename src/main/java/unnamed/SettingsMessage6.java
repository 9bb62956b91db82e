/*
 * Message class with string, boolean, long and int fields and one default instance registered at
 * class load. Setters store a value and mark its bit in bitField0_; dynamicMethod answers requests
 * by index, handing out the default instance, fresh instances, builders, a field description or a
 * lazily built shared parser.
 */
package unnamed;

public final class SettingsMessage6 extends GeneratedMessageBase {
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";
    private String email_ = "";
    private String token_ = "";
    private boolean sleep_;
    private boolean wakeup_;
    private boolean outdated_;
    private long sleepPatchRate_;
    private int sleepStagingTolerance_;

    static {
        // The default instance is created once here, before newBuilder or dynamicMethod can read
        // it.
        SettingsMessage6 settingsMessage6 = new SettingsMessage6();
        DEFAULT_INSTANCE = settingsMessage6;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage6.class, settingsMessage6);
    }

    public static SettingsMessage6Builder newBuilder() {
        return (SettingsMessage6Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String name) {
        // Bits used: 1 for name_, 2 for sleepPatchRate_, 4 for wakeup_.
        this.bitField0_ |= 1;
        this.name_ = name;
    }

    public final void setTimeoutMillis(long newTimeoutMillis) {
        this.bitField0_ |= 2;
        this.sleepPatchRate_ = newTimeoutMillis;
    }

    public final void setEnabled(boolean z) {
        this.bitField0_ |= 4;
        this.wakeup_ = z;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Index map: 0 returns byte 1, 2 the field description, 3 a new empty message, 4 a new
        // builder, 5 the default instance, 6 the parser; any other index reaches throw null, which
        // raises NullPointerException.
        int methodIndex = LayoutMath.toIndex(i);
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        if (methodIndex != 6) {
                            throw null;
                        }
                        MessageParser parser = PARSER;
                        // Double-checked locking: PARSER is volatile, so the re-read inside the
                        // lock sees a parser stored by another thread, and only one
                        // ProtoParserImpl is created.
                        if (parser == null) {
                            synchronized (SettingsMessage6.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return new SettingsMessage6Builder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage6();
            }
            Object[] oArr = new Object[]{"", "", "", "", "", FieldVerifier.INSTANCE, "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", oArr);
        }
        return (byte) 1;
    }
}
