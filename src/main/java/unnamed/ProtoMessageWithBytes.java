/*
 * Message class with a bit field and a ProtoBytes payload that starts as ProtoBytes.EMPTY.
 * dynamicMethod dispatches on LayoutMath.ordinalOf and returns a constant byte, message info over
 * the default instance, a new instance, a ProtoMapWrapper around the default instance, the default
 * instance itself, or the parser. The default instance is built and registered in the static
 * initializer.
 */
package unnamed;

public final class ProtoMessageWithBytes extends
        GeneratedMessageBase {
    private static final ProtoMessageWithBytes DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private ProtoBytes payload = ProtoBytes.EMPTY;

    static {
        ProtoMessageWithBytes protoMessageWithBytes = new ProtoMessageWithBytes();
        DEFAULT_INSTANCE = protoMessageWithBytes;
        registerDefault(ProtoMessageWithBytes.class, protoMessageWithBytes);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
        switch (LayoutMath.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = {"", ""};
                ProtoMessageWithBytes defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", args);
            case 3:
                return new ProtoMessageWithBytes();
            case 4:
                return new ProtoMapWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // PARSER is volatile and is checked again under the class lock, so racing
                    // first calls still publish a single parser.
                    synchronized(ProtoMessageWithBytes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Other ordinals, including 1, throw a NullPointerException through throw null.
            default: throw null;
        }
    }

}
