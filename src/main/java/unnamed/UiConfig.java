/*
 * Generated-message class with a type, extras, a name and a list of items. It also has four public
 * int constants, 1 to 4, and a presence bit field. dynamicMethod answers the message runtime's
 * requests by index. name_ and items_ start at empty values, with items_ on the shared empty list.
 */
package unnamed;

public final class UiConfig extends GeneratedMessageBase {
    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    private static volatile MessageParser PARSER;
    private static final UiConfig DEFAULT_INSTANCE = new UiConfig();
    private int bitField0;
    private int type;
    private Extras extras;
    private String name_ = "";
    private ProtoList items_ = ProtoListImpl.EMPTY_LIST;

    static {
        registerDefaultInstance(UiConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Index 0 yields byte 1, 2 the message info with its enum verifier, 3 a new empty message,
        // 4 a builder over the default instance, 5 that default instance and 6 the parser.
        switch (MessageMethods.index(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.uiConfigVerifier, "", ""});
            case 3:
                return new UiConfig();
            case 4:
                return new UiConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls create
                // one parser and all callers share it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (UiConfig.class) {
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
}
