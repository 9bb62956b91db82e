/*
 * Protobuf-style message with one optional ValueMessage field whose presence is tracked by a bit.
 * A default instance created and registered when the class loads is the prototype for builders,
 * new instances and the lazily created parser. All of these are returned through dynamicMethod.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessageBase {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ValueMessage value;

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setValue(ValueMessage value) {
        this.value = value;
        // Bit 0 of bitField0 records that value has been set, so an explicit value can be told
        // apart from an absent one.
        this.bitField0 |= 1;
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // The operation is chosen by methodIndex; case 0 returns 1, which reports the message as
        // initialized.
        switch (TextJoiner.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage4();
            case 4:
                return new SettingsMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so concurrent first calls create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(SettingsMessage4.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
