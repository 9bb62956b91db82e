/*
 * Protobuf-lite message with a shared default instance registered in a static block. dispatch
 * answers framework requests by ordinal: an initialization flag, message info, a new instance, a
 * builder, the default instance or a lazily created parser. The parser is built once and shared by
 * all callers.
 */
package unnamed;

public final class SessionConfigProto extends GeneratedMessageBase {
    private static final SessionConfigProto defaultInstance = new SessionConfigProto();
    private static volatile ProtoParser parserInstance;
    private int flags;
    private int maxSessions;
    private int timeoutMillis;
    private ProtoList sessions;
    private int versionCode;
    {
        // The instance initializer runs for every instance, including the default one, so sessions
        // always starts as ProtoArrayList.EMPTY.
        sessions = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageBase message) {
        // The method number is mapped through TextJoiner.ordinalOf before the switch.
        switch (TextJoiner.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SessionConfigProto();
            case 4:
                return new SessionConfigProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoParser parser = parserInstance;
                // Double-checked locking on the volatile field: only the first caller that finds
                // it null creates the parser under the class lock.
                if (parser == null) {
                    synchronized (SessionConfigProto.class) {
                        parser = parserInstance;
                        if (parser == null) {
                            parser = new ProtoParserImpl(defaultInstance);
                            parserInstance = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and any other unlisted ordinal throw NullPointerException.
                throw null;
        }
    }

    static {
        GeneratedMessageBase.registerDefault(SessionConfigProto.class, defaultInstance);
    }
}
