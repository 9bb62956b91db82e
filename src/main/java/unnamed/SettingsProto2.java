/*
 * Message class in the protobuf-lite style, holding a title, three booleans, a bytes value, three
 * repeated lists and two nested messages. dynamicMethod answers the runtime's numbered requests
 * for the memoised flag, schema info, new instances, builders, the default instance and the shared
 * parser.
 */
package unnamed;

public final class SettingsProto2 extends ProtoMessage {
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private String title = "";
    private boolean enabled;
    private boolean active;
    private boolean hasFlag;
    private ProtoBytes defaultBytes = ProtoBytes.EMPTY;
    private ProtoList primaryItems = ProtoArrayList.EMPTY;
    private ProtoList secondaryItems = ProtoArrayList.EMPTY;
    private ProtoIntList extraItems = ProtoIntArrayList.EMPTY;
    private ColorScheme colorScheme;
    private StyleConfig styleConfig;

    static {
        // The default instance is registered under this class in the static initialiser, so it is
        // in place as soon as the class loads.
        ProtoMessage.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE);
    }

    public static SettingsProto2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request ids are shifted down by one before the switch. For example, id 1 reaches case 0
        // and returns the byte 1. Ids with no case, including 2, reach "throw null", which throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", EnumVerifiers.verifier, "", "", "", ""});
            case 3:
                return new SettingsProto2();
            case 4:
                return new SettingsProto2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock and then
                // again inside it. As a result, only one DefaultProtoParser is created and stored,
                // even when several threads ask for it together.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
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
