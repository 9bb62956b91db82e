/*
 * Generated-message class with a long value and an int status. Each field has a presence bit in
 * bitField0: 1 for value and 2 for status. dynamicMethod answers the message runtime's requests by
 * index. newBuilder() starts a builder from the shared default instance.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private long value;
    private int status;

    static {
        registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Index 0 yields byte 1, 2 the message info with its enum verifier, 3 a new empty message,
        // 4 a builder, 5 the shared default instance and 6 the parser.
        switch (MessageMethods.index(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.settingsVerifier});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls create
                // one parser and all callers share it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    // The argument is one-based; the stored number is zero-based
    public final void setStatus(int i) {
        // E.g. setStatus(3) stores 2 and sets presence bit 2.
        this.status = i - 1;
        this.bitField0 |= 2;
    }

    public final void setValue(long j) {
        this.bitField0 |= 1;
        this.value = j;
    }
}
